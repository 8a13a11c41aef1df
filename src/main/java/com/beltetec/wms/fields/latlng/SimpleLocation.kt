/*
 * Holds a flat snapshot of a location fix under Gson field names, built by copying the matching
 * AMapLocation properties. The address template from AddressStore drives naming: fillTemplate
 * turns template letters into concatenated region fields, and displayName puts that text in front
 * of the best available place name.
 */
package com.beltetec.wms.fields.latlng

import com.amap.api.location.AMapLocation
import com.beltetec.wms.fields.address.store.AddressStore
import com.google.gson.annotations.SerializedName

data class SimpleLocation(
    @SerializedName("lat") val lat: Double,  //纬度
    @SerializedName("lng") val lng: Double,  //经度
    @SerializedName("height") val height: Double, //海拔
    @SerializedName("bearing") val bearing: Float, //方向角
    @SerializedName("speed") val speed: Float, //速度
    @SerializedName("country") val country: String, //国家
    @SerializedName("province") val province: String, //省份
    @SerializedName("city") var city: String, //城市
    @SerializedName("district") val district: String, //区县
    @SerializedName("street") val street: String, //街道
    @SerializedName("address") val address: String,
    @SerializedName("description") val description: String,
    @SerializedName("poiName") val poiName: String,
    @SerializedName("coordType") val coordType: String
) {
    companion object {
        /**
         * Copies each field one-to-one from the AMap fix, with no conversion of coordinates or
         * units.
         */
        fun fromAMapLocation(location: AMapLocation): SimpleLocation {
            return SimpleLocation(
                lat = location.latitude,
                lng = location.longitude,
                height = location.altitude,
                bearing = location.bearing,
                speed = location.speed,
                country = location.country,
                province = location.province,
                city = location.city,
                district = location.district,
                street = location.street,
                address = location.address,
                description = location.description,
                poiName = location.poiName,
                coordType = location.coordType
            )
        }
    }
    /**
     * Returns the raw address when the filled template is blank. Otherwise it picks poiName, then
     * description, then address, and strips a leading copy of the prefix so it is not repeated.
     * For example, prefix "AB" with address "ABRoad 5" and blank poiName and description gives
     * "AB·Road 5".
     */
    val displayName: String
        get() {
            val addrTemplate = AddressStore.template()
            val preName = fillTemplate(addrTemplate)
            return if (preName.isBlank()){
                address
            }else{
                val name = poiName.ifBlank {
                    description.ifBlank {
                        address
                    }
                }
                "$preName·${name.removePrefix(preName)}"
            }
        }
    /**
     * Reads the template one character at a time: 'C' adds province, 'P' city, 'D' district, 'S'
     * street, 'E' nothing, and any other character is skipped. So "CPX" with province "A" and city
     * "B" gives "AB", and an empty template gives "".
     */
    fun fillTemplate(template: String): String {
        val builder = StringBuilder()
        template.toCharArray().forEach { c ->
            when (c) {
                'C' -> builder.append(province)
                'P' -> builder.append(city)
                'D' -> builder.append(district)
                'S' -> builder.append(street)
                'E' -> builder.append("")
                else -> {}
            }
        }
        return builder.toString()
    }
}
