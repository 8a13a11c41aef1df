/*
 * Holds one weather observation as nullable strings and builds a pressure label from it.
 */
package com.beltetec.mm.beans

/**
 * 描述   天气
 *
 */
data class WeatherObserve(
    val shidu: String?,
    val temp: String?, /* 温度 */
    /**
     * 气压
     */
    val pressure: String?,
    /**
     * 风向
     */
    val wd: String?,
    val wthr: String?, /* 天气 */
    val tigan: String?
) {

    /**
     * Empty when pressure is null or empty; otherwise it prefixes 气压 and swaps hPa for 百帕, so
     * "1013hPa" becomes "气压1013百帕".
     */
    val QY: String
        get() = if (!pressure.isNullOrEmpty()) {
            "气压" + pressure.replace("hPa", "百帕")
        } else {
            ""
        }

}
