/*
 * Looks up nearby places and keyword matches as AMap PoiItem lists by trying several sources in a
 * fixed order and returning the first non-empty answer. requestPoiList tries the app backend's
 * reverse-geocode call, then the backend's own around-search, then the AMap SDK's bounded search.
 * searchKeyPoi tries the AMap web API with configured keys, then the backend text search, then the
 * SDK keyword search, and wraps the hits as SearchPoiItem. Every HTTP reply in the pois format
 * goes through parsePoiItems. Blocking network and SDK calls run on Dispatchers.IO, and the shared
 * enabled flag changes only which web API endpoint the keyed search uses.
 */
package com.beltetec.wms.fields.address

import android.content.Context
import com.amap.api.services.poisearch.PoiSearch
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.beltetec.mm.config.AppOnlineConfig
import com.beltetec.wms.fields.latlng.LatLngProvider
import com.beltetec.wms.fields.latlng.SimpleLocation
import network.ApiConfig
import okhttp3.Request
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AmapHelper {
    /**
     * When true and a location is given, searchPoiByKeys queries the 5 km around endpoint instead
     * of the text endpoint; it starts false.
     */
    var enabled = false

    /**
     * Turns a pois JSON array into PoiItems and returns null when the array is empty. The location
     * string is read as longitude then latitude, so "120.1,30.2" gives LatLonPoint(30.2, 120.1).
     * When it is blank or has fewer than two parts, the point falls back to the current device
     * location, or to 0.0 when none is known.
     */
    fun parsePoiItems(data: JsonObject): ArrayList<PoiItem>? {
        data.get("pois").asJsonArray?.takeIf { !it.isEmpty() }?.let { items ->
            return ArrayList<PoiItem>().apply {
                val size = items.size()
                for (i in 0 until size) {
                    val item = items.get(i).asJsonObject
                    // Takes cityname, and uses pname instead when cityname is null or empty.
                    val city = item?.get("cityname")?.asString.takeUnless { it.isNullOrEmpty() }
                        ?: item?.get("pname")?.asString
                    val address = item.get("address").asString
                    val name = item.get("name").asString
                    val locationString = item.get("location").asString
                    var longitude = LatLngProvider.currentLocation()?.lng ?: 0.0
                    var latitude = LatLngProvider.currentLocation()?.lat ?: 0.0
                    if (!locationString.isNullOrEmpty()) {
                        // runCatching keeps a number that fails to parse from aborting the whole
                        // list, and the fallback coordinates stay in place.
                        locationString.split(",").takeIf { it.size >= 2 }?.let { parts ->
                            locationString.runCatching {
                                longitude = parts[0].toDouble()
                                latitude = parts[1].toDouble()
                            }
                        }
                    }
                    // The id is left empty, the name becomes the title and the address becomes the
                    // snippet, which searchKeyPoi later shows as the subtitle.
                    add(
                        PoiItem("", LatLonPoint(latitude, longitude), name, address).apply {
                            setCityName(city ?: "")
                            setProvinceName(item?.get("pname")?.asString)
                        },
                    )
                }
            }
        }
        return null
    }

    /**
     * 请求Poi数据
     */
    suspend fun requestPoiList(
        context: Context,
        loc: SimpleLocation,
        radius: Int = 500,
        size: Int = 200,
    ): ArrayList<PoiItem>? {
        // Sources are tried in order: backend reverse-geocode, backend around-search within
        // radius, then the SDK. An empty list counts as a miss for the first two, but the SDK's
        // answer is returned as it is, empty or null included. size reaches only the SDK step, and
        // radius is not sent to the reverse-geocode call.
        var result = requestPoiOwn(loc)
        if (result.isNullOrEmpty()) {
            result = searchPoiFromOwn(loc, radius)
        }
        if (!result.isNullOrEmpty()) {
            return result
        }
        return requestPois(context, loc, radius, size)
    }

    /**
     * Asks the app backend to reverse-geocode loc and turns its addressList into PoiItems that all
     * share the city and province from locationDetail. A failure to build the call, an
     * unsuccessful reply, or any missing or mistyped field ends in null rather than an exception.
     */
    suspend fun requestPoiOwn(loc: SimpleLocation): ArrayList<PoiItem>? = withContext(Dispatchers.IO) {
        val call = try {
            // The coordinate type is sent lower-cased, or as an empty string when loc has none.
            ApiConfig.configApi
                .queryLocationAddress(loc.lat, loc.lng, loc.coordType?.lowercase() ?: "")
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
        kotlin.runCatching {
            if (call != null && call.isSuccess()) {
                // The payload must be a JsonObject; any other type makes the cast throw, and
                // runCatching turns that into null.
                call.getData()?.let { it as JsonObject }?.let {
                    val addrInfo = it.getAsJsonObject("locationDetail")
                    val countryName = addrInfo?.get("country")?.asString
                    val cityName = addrInfo?.get("city")?.asString
                    val provinceName = addrInfo?.get("province")?.asString
                    val districtName = addrInfo?.get("district")?.asString
                    // fall back to the province when no city is given
                    val city = if (cityName.isNullOrEmpty()) provinceName else cityName
                    val list = it.getAsJsonArray("addressList")
                    list?.let { pois ->
                        val size = pois.size()
                        ArrayList<PoiItem>().apply {
                            for (i in 0 until size) {
                                val item = pois.get(i).asJsonObject
                                val address = item.get("address").asString
                                val name = item.get("name").asString
                                // Unlike in parsePoiItems, coordinates arrive as separate lng and
                                // lat numbers, and a missing one fails the whole list instead of
                                // falling back.
                                val longitude = item.get("lng").asDouble
                                val latitude = item.get("lat").asDouble
                                add(
                                    PoiItem("", LatLonPoint(latitude, longitude), name, address).apply {
                                        setCityName(city ?: "")
                                        setProvinceName(provinceName)
                                    },
                                )
                            }
                        }
                    }
                }
            } else null
        }.getOrNull()
    }

    /**
     * 请求Poi数据
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun requestPois(
        context: Context,
        loc: SimpleLocation,
        radius: Int = 500,
        size: Int = 200,
    ): ArrayList<PoiItem>? {
        // The query has an empty keyword and the category list, limited to loc.city, inside a
        // circle of radius metres around loc. searchPOI blocks until the SDK replies, so it runs
        // on the IO dispatcher, and because nothing here catches its exceptions, they reach the
        // caller.
        return withContext(Dispatchers.IO) {
            PoiSearch.SearchBound(LatLonPoint(loc.lat, loc.lng), radius, false)
                .let {
                    val query = PoiSearch.Query(
                        "",
                        "汽车服务,汽车销售,汽车维修,摩托车服务,餐饮服务,购物服务,生活服务,体育休闲服务,医疗保健服务,住宿服务,风景名胜,商务住宅,政府机构及社会团体,科教文化服务,交通设施服务,公司企业,道路附属设施,地名地址信息",
                        loc.city,
                    )
                    // One page of up to size results is requested, through a single searchPOI
                    // call.
                    query.setPageSize(size)
                    val handler = PoiSearch(context, query)
                    handler.setBound(it)
                    handler
                }.let {
                    it.searchPOI()
                }
        }.pois as ArrayList<PoiItem>?
    }

    /**
     * Runs a keyword search that tries the keyed AMap web API, then the backend text search, then
     * the SDK. It wraps each hit as a SearchPoiItem with a title and a subtitle. Any exception, or
     * all three sources coming back empty, yields null.
     */
    suspend fun searchKeyPoi(context: Context, keyWord: String, location: SimpleLocation?) = withContext(Dispatchers.IO) {
        try {
            var pois = searchPoiByKeys(keyWord, location)
            if (pois.isNullOrEmpty()) pois = searchBrandText(keyWord, location)
            if (pois.isNullOrEmpty()) pois = searchPoiWithSdk(context, keyWord, location)
            if (pois.isNullOrEmpty()) null else {
                pois.map { poi ->
                    if (poi.cityName.isNullOrEmpty()) {
                        SearchPoiItem(poi, poi.title ?: "", poi.snippet ?: "")
                    } else {
                        // When a city is known it prefixes the snippet, so city "Hangzhou" and
                        // snippet "1 Wensan Rd" give "Hangzhou.1 Wensan Rd".
                        SearchPoiItem(poi, poi.title ?: "", "${poi.cityName}.${poi.snippet}")
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Runs an around-search on the app backend within radius metres of loc, sorted by distance,
     * taking the first page of 25. The reply goes through parsePoiItems, and a failed request, a
     * non-success status, an empty body or an exception gives null.
     */
    private suspend fun searchPoiFromOwn(loc: SimpleLocation, radius: Int = 500) = withContext(Dispatchers.IO) {
        val client = ApiConfig.httpClient
        var request = "${ApiConfig.baseUrl}/brand/around?radius=$radius&output=json&sortrule=distance&city_limit=false&language=zh-CN"
        // This backend takes lat before lng, while the AMap web URLs in searchPoiByKeys put lng
        // first.
        request += "&location=${loc.lat},${loc.lng}"
        request += "&page_num=1&page_size=25"
        val types = mutableListOf<String>(
            "010000",
            "020000",
            "030000",
            "040000",
            "050000",
            "060000",
            "070000",
            "080000",
            "090000",
            "100000",
            "110000",
            "120000",
            "130000",
            "140000",
            "150000",
            "160000",
            "170000",
            "180000",
            "190000",
            "200000",
            "210000",
            "220000",
        )
        // The 22 type codes are joined with | and URL-encoded, so the separator is sent as %7C.
        request += "&types=" + URLEncoder.encode(types.joinToString("|"), StandardCharsets.UTF_8.name())
        try {
            client.newCall(Request.Builder().url(request).get().build()).execute().use {
                if (it.isSuccessful) {
                    it.body?.string()?.takeIf { body -> body.isNotEmpty() }?.let { data ->
                        val response = JsonParser.parseString(data).asJsonObject
                        parsePoiItems(response)
                    }
                } else null
            }
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Runs a keyword text search on the app backend, taking the first page of 50. The location is
     * appended only when one is given, and failures give null as in searchPoiFromOwn.
     */
    private suspend fun searchBrandText(keyWord: String, location: SimpleLocation?): ArrayList<PoiItem>? {
        val client = ApiConfig.httpClient
        // The keyword is URL-encoded as UTF-8 so spaces and non-ASCII characters survive in the
        // query string.
        val keywords = URLEncoder.encode(keyWord, StandardCharsets.UTF_8.name())
        var request = "${ApiConfig.baseUrl}/brand/text?keywords=$keywords&output=json&sortrule=distance&city_limit=false&language=zh-CN"
        location?.let { request += "&location=${it.lat},${it.lng}" }
        request += "&page_num=1&page_size=50"
        val types = mutableListOf<String>(
            "010000",
            "020000",
            "030000",
            "040000",
            "050000",
            "060000",
            "070000",
            "080000",
            "090000",
            "100000",
            "110000",
            "120000",
            "130000",
            "140000",
            "150000",
            "160000",
            "170000",
            "180000",
            "190000",
            "200000",
            "210000",
            "220000",
        )
        request += "&types=" + URLEncoder.encode(types.joinToString("|"), StandardCharsets.UTF_8.name())
        return try {
            client.newCall(Request.Builder().url(request).get().build()).execute().use {
                if (it.isSuccessful) {
                    it.body?.string()?.takeIf { body -> body.isNotEmpty() }?.let { data ->
                        val response = JsonParser.parseString(data).asJsonObject
                        parsePoiItems(response)
                    }
                } else null
            }
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Runs an SDK keyword search with a page size of 50, limited to the location's city when one
     * is given. It has no withContext of its own, so its blocking searchPOI relies on searchKeyPoi
     * already running on the IO dispatcher.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun searchPoiWithSdk(context: Context, keyWord: String, location: SimpleLocation?) =
        PoiSearch.Query(
            keyWord,
            "汽车服务,汽车销售,汽车维修,摩托车服务,餐饮服务,购物服务,生活服务,体育休闲服务,医疗保健服务,住宿服务,风景名胜,商务住宅,政府机构及社会团体,科教文化服务,交通设施服务,公司企业,道路附属设施,地名地址信息",
            location?.city
        ).also {
            it.setPageSize(50)
        }.let {
            PoiSearch(context, it).searchPOI()
        }?.pois as ArrayList<PoiItem>?

    private suspend fun searchPoiByKeys(keyWord: String, location: SimpleLocation?): ArrayList<PoiItem>? {
        // Each configured key is tried in order until one yields a non-empty list; with no keys
        // configured, the web API is skipped.
        val keys = AppOnlineConfig.mapKeyConfig
        if (keys.isNullOrEmpty()) return null
        val client = ApiConfig.httpClient
        val keywords = URLEncoder.encode(keyWord, StandardCharsets.UTF_8.name())
        // With a location and enabled set, the around endpoint within 5000 m is used. Otherwise
        // the text endpoint is used, and it still gets the location for distance sorting when one
        // is given.
        val request = if (location != null && enabled) {
            var temp = "https://restapi.amap.com/v5/place/around?keywords=$keywords&radius=5000&output=json&sortrule=distance&city_limit=false&language=zh-CN"
            temp += "&location=${location.lng},${location.lat}"
            temp
        } else {
            var temp = "https://restapi.amap.com/v5/place/text?keywords=$keywords&output=json&sortrule=distance&city_limit=false&language=zh-CN"
            location?.let {
                temp += "&location=${it.lng},${it.lat}"
            }
            temp
        }
        val req = "$request&page_num=1&page_size=50&types=010000|020000|030000|040000|050000|060000|070000|080000|090000|100000|110000|120000|130000|140000|150000|160000|170000|180000|190000|200000|210000|220000"
        var result: ArrayList<PoiItem>? = null
        for (key in keys) {
            // sig is appended only for keys that carry one.
            val request = "$req&key=${key.key}" + if (key.sig.isNullOrEmpty()) "" else "&sig=${key.sig}"
            try {
                client.newCall(Request.Builder().url(request).get().build()).execute().use {
                    if (it.isSuccessful) {
                        it.body?.string()?.takeIf { body -> body.isNotEmpty() }?.let { data ->
                            val response = JsonParser.parseString(data).asJsonObject
                            result = parsePoiItems(response)
                        }
                    }
                }
            } catch (e: Throwable) {
                // a failing key is skipped in favour of the next one
            }
            // A null or empty result, including one left by a failed or non-success reply, moves
            // on to the next key; the first non-empty list stops the loop.
            if (result.isNullOrEmpty()) {
                continue
            } else {
                break
            }
        }
        // Returns null rather than an empty list when every key misses.
        return result.takeIf { !it.isNullOrEmpty() }
    }

}
