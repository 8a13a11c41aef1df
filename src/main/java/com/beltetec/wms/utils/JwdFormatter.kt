/*
 * Formats latitude and longitude in decimal degrees, degrees and minutes, or degrees, minutes and
 * seconds.
 */
package com.beltetec.wms.utils

import java.util.Locale
import kotlin.math.abs

/**
 * 经纬度格式：每个格式写作 "纬度格式,经度格式"
 * d 度（30.123456），dm 度分（30°7.4074′N），dms 度分秒（30°7′24.44″N）
 */
object JwdFormatter {
    fun formats(): List<String> = listOf("d,d", "dm,dm", "dms,dms")

    /**
     * @param isLat true 纬度（N/S），false 经度（E/W）
     */
    fun formatCoord(format: String, value: Double, isLat: Boolean): String {
        // The hemisphere letter carries the sign, so the numbers below use the absolute value.
        val hemisphere = if (isLat) (if (value < 0) "S" else "N") else (if (value < 0) "W" else "E")
        val deg = abs(value)
        val d = deg.toInt()
        val minutes = (deg - d) * 60
        // A format other than "dm" or "dms" prints the signed value with six decimals and no
        // letter. For example, 30.123456 in "dms" gives 30°, 7.40736 minutes, then 7′ and 24.44″,
        // so "30°7′24.44″N".
        return when (format) {
            "dm" -> String.format(Locale.US, "%d°%.4f′%s", d, minutes, hemisphere)
            "dms" -> {
                val m = minutes.toInt()
                String.format(Locale.US, "%d°%d′%.2f″%s", d, m, (minutes - m) * 60, hemisphere)
            }
            else -> String.format(Locale.US, "%.6f", value)
        }
    }

    /**
     * 纬度与经度合成一行，用 "," 分隔
     */
    fun formatJwd(format: String, latitude: Double, longitude: Double): String {
        val parts = format.split(",")
        // A format with no comma uses its one part for both, so "dm" formats both coordinates as
        // degrees and minutes.
        return formatCoord(parts[0], latitude, true) + "," + formatCoord(parts.getOrElse(1) { parts[0] }, longitude, false)
    }
}
