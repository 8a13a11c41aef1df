package com.beltetec.wms.fields.latlng

/**
 * 经纬度编辑结果（EditLatLngPopup's result）: the latitude and longitude texts, the joined text,
 * whether it was typed by hand, the highlight switch (null when hidden), the format, whether the
 * shown place was left as located, and the trend (动态) interval, digit count and switch.
 */
data class LatLngResult(
    val lat: String,
    val lng: String,
    val all: String,
    val isCustom: Boolean,
    val highLight: Boolean?,
    val format: String,
    val unchanged: Boolean,
    val trendsTime: Int,
    val trendsCount: Int,
    val trends: Boolean,
)
