/*
 * Holds one track's state (auto-location flag, start timestamp, photo count, distance text,
 * coordinate list); reset restores the constructor defaults, with a fresh timestamp.
 */
package com.beltetec.mm.watermark.model

import androidx.annotation.Keep
import com.amap.api.maps.model.LatLng

/**
 * Describe: 轨迹数据
 */
@Keep
data class PhotoLineModel(
    var autoLocation: Boolean = true,           //自动定位
    var startTime: Long? = System.currentTimeMillis(), //开始时间
    var count: Int = 0,                         //距离过多少张
    var distance: String? = "0",               //距离变化
    var items: MutableList<LatLng>? = null      //经纬度数据
) {

    //重置
    fun reset() {
        autoLocation = true
        startTime = System.currentTimeMillis()
        count = 0
        distance = "0"
        // Empties the existing list in place, so a null list stays null.
        items?.clear()
    }

}
