/*
 * Keeps a session copy of the watermark longitude and latitude. init copies them from GlobalData
 * and sets isEditMode. saveToGlobal writes them back with a fresh modify time, clears
 * WaterMarkManager and resets everything through dispose.
 */
package com.beltetec.mm.page.edit

import androidx.annotation.Keep
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.watermark.GlobalData
import com.beltetec.mm.watermark.WaterMarkManager

@Keep
object EditUtil {
    var isEditMode = false

    var mywatermarkLongitude = 0.0
    var mywatermarkLatitude = 0.0

    fun dispose() {
        isEditMode = false
        mywatermarkLongitude = 0.0
        mywatermarkLatitude = 0.0
    }

    fun init() {
        isEditMode = true

        mywatermarkLongitude = GlobalData.myWatermarkLongitude
        mywatermarkLatitude = GlobalData.myWatermarkLatitude
    }

    fun saveToGlobal() {
        GlobalData.apply {
            // GlobalData and CameraSettings get the same timestamp, so both hold one modify time.
            modifyTimeAndLocDate = getTimenNowMilli()
            CameraSettings.modifyTime = modifyTimeAndLocDate
            myWatermarkLongitude = mywatermarkLongitude
            myWatermarkLatitude = mywatermarkLatitude
        }

        WaterMarkManager.clearAll()
        dispose()
    }
}
