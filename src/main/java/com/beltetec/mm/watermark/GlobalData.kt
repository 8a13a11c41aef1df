/*
 * Holds process-wide watermark state in a singleton: the chosen times, a random number,
 * coordinates, weather and location text, plus preview color names paired with hex values. The two
 * timestamp getters turn a stored time of zero into the current clock, so setting a time to 0
 * makes the watermark follow now. The location fallback and the modify time are copied from
 * CameraSettings once, when the object is first used.
 */
package com.beltetec.mm.watermark

import androidx.annotation.Keep
import com.blankj.utilcode.util.TimeUtils
import com.beltetec.mm.beans.WeatherItem
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.utils.HashUtils

@Keep
object GlobalData {
    /**
     * Zero is the unset marker that myMarkTimeStamp replaces with the current time.
     */
    var myWatermarkTime = 0L //电子铭牌水印时间
    var mark39EventTime = 0L //39水印选择的时间
    var mywatermarkNumber = HashUtils.randomSegments() //选择的编号
    var myWatermarkLongitude = 158.45423 //位置水印的经度
    var myWatermarkLatitude = 45.633825 //位置水印的纬度

    /**
     * This is read only once, at first access, so later changes to CameraSettings.lastLocationPath
     * do not update it.
     */
    var LOCATION_NULL = CameraSettings.lastLocationPath?:"广东省深圳市南山区好运大酒店" //对应显示的省市区
    const val INPUT_NULL = "点击编辑本条内容"
    var myWatermarkWeather: WeatherItem? = null

    fun getTimenNowMilli(): Long {
        return TimeUtils.getNowMills()
    }

    fun isModifyEffective(): Boolean {
        return true
    }

    var modifyTimeAndLocDate = CameraSettings.modifyTime

    val myMarkTimeStamp: Long
        get() {
            return if (isModifyEffective()) {
                // Example: a myWatermarkTime of 0 returns the current millis, and a
                // myWatermarkTime of 1000 returns 1000.
                if (myWatermarkTime == 0L) {
                    getTimenNowMilli()
                } else {
                    myWatermarkTime
                }
            } else {
                getTimenNowMilli()
            }
        }

    val mark39EventTimeStamp: Long
        get() {
            return if (isModifyEffective()) {
                if (mark39EventTime == 0L) {
                    getTimenNowMilli()
                } else {
                    mark39EventTime
                }
            } else {
                getTimenNowMilli()
            }
        }


    /**
     * 预览时使用的颜色
     */

    val color_default = "default"
    val color_red = "red"
    val color_black = "black"
    val color_white = "white"
    val color_yellow = "yellow"
    val color_blue = "blue"
    val color_purple = "purple"

    val color_default_value = "#FFFFFF"
    val color_red_value = "#FF3C3C"
    val color_black_value = "#000000"
    val color_white_value = "#F5F7FB"
    val color_yellow_value = "#FFDE4A"
    val color_blue_value = "#4A55FF"
    val color_purple_value = "#CB4AFF"
}
