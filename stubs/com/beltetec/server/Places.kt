package com.beltetec.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Stands in for the server's place search (/brand/around, /brand/text, the address of a point):
 * searches the POIs of the data file poi.json ("location" is "lng,lat", as AMap writes it).
 */
object Places {
    /** Meters between two points (haversine). */
    fun distance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val r = Math.toRadians(1.0)
        val h = sin((lat2 - lat1) * r / 2).pow(2) + cos(lat1 * r) * cos(lat2 * r) * sin((lng2 - lng1) * r / 2).pow(2)
        return 2 * 6371000 * asin(sqrt(h))
    }

    private fun JsonObject.latLng() = this["location"].asString.split(",").let { it[1].toDouble() to it[0].toDouble() }

    /** around: within "radius" of "location" (lat,lng); text: "keywords" in name, address or type. Nearest first. */
    fun search(pois: JsonArray, q: Map<String, String>, around: Boolean): JsonObject {
        val at = q["location"]?.split(",")?.mapNotNull { it.toDoubleOrNull() }?.takeIf { it.size == 2 }
        val radius = q["radius"]?.toDoubleOrNull() ?: 1000.0
        val words = q["keywords"].orEmpty()
        val found = pois.map { it.asJsonObject }.map { p ->
            val (lat, lng) = p.latLng()
            p to (at?.let { distance(it[0], it[1], lat, lng) } ?: 0.0)
        }.filter { (p, d) ->
            if (around) at != null && d <= radius
            else words.isNotEmpty() && listOf("name", "address", "type").any { p[it].asString.contains(words) }
        }.sortedBy { it.second }.take(q["page_size"]?.toIntOrNull() ?: 25)
        return JsonObject().apply {
            addProperty("status", "1")
            addProperty("count", found.size.toString())
            add("pois", JsonArray().apply {
                found.forEach { (p, d) -> add(p.deepCopy().apply { addProperty("distance", d.toInt().toString()) }) }
            })
        }
    }

    /** The area of the nearest POI (within 50 km) of "lat"/"lng", and the POIs within 3 km. */
    fun address(pois: JsonArray, q: JsonObject): JsonObject? {
        val lat = q["lat"]?.asDouble ?: return null
        val lng = q["lng"]?.asDouble ?: return null
        val near = pois.map { it.asJsonObject }.map { p -> p.latLng().let { p to distance(lat, lng, it.first, it.second) } }
            .sortedBy { it.second }
        val nearest = near.firstOrNull()?.takeIf { it.second <= 50000 }?.first ?: return null
        return JsonObject().apply {
            add("locationDetail", JsonObject().apply {
                addProperty("country", "中国")
                addProperty("province", nearest["pname"].asString)
                addProperty("city", nearest["cityname"].asString)
                addProperty("district", nearest["adname"].asString)
            })
            add("addressList", JsonArray().apply {
                near.filter { it.second <= 3000 }.forEach { (p, _) ->
                    add(JsonObject().apply {
                        addProperty("name", p["name"].asString)
                        addProperty("address", p["address"].asString)
                        p.latLng().let { addProperty("lat", it.first); addProperty("lng", it.second) }
                    })
                }
            })
        }
    }
}
