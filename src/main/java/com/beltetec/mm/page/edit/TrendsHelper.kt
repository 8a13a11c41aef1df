/*
 * Keeps up to five watermark items (speed, haiba, azimuth, jwd, extra) refreshing on repeating
 * main-thread timers. applyModel picks each item from the model's filtered item list, remembers
 * its position there and reschedules its runnable. Each tick refreshes the item, reports it with
 * its index to changeListener, then posts itself again. The enabled flag gates every post: onStart
 * sets it and schedules everything, and onStop removes all items and pending callbacks before
 * clearing it.
 */
package com.beltetec.mm.page.edit

import android.os.Handler
import android.os.Looper
import com.beltetec.mm.utils.WatermarkManager
import com.beltetec.mm.watermark.model.MarkItemModel
import com.beltetec.mm.watermark.model.MarkItemType
import com.beltetec.mm.watermark.model.WaterMarkModel

class TrendsHelper {
    /**
     * When false, each schedule method only removes its pending callback and posts nothing.
     */
    var enabled = false

    /**
     * Receives the item and its position in applyModel's filtered list. The item can be null when
     * applyModel reports a slot that has just been emptied.
     */
    var changeListener: ((MarkItemModel?, Int) -> Unit)? = null

    var speedItem: MarkItemModel? = null
    /**
     * Index fields are never reset, so they keep their last value after their item becomes null.
     */
    var speedIndex: Int = 0

    var haibaItem: MarkItemModel? = null
    var haibaIndex: Int = 0

    var azimuthItem: MarkItemModel? = null
    var azimuthIndex: Int = 0

    var jwdItem: MarkItemModel? = null
    var jwdIndex: Int = 0

    var extraItem: MarkItemModel? = null
    var extraIndex: Int = 0

    /**
     * All ticks run on the main looper. Calls made from applyModel run on the caller's thread.
     */
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    val speedRunnable = Runnable { notifySpeed() }
    /**
     * The tick reposts itself at the end, which keeps the loop going until clearAll or a failed
     * schedule check stops it.
     */
    private fun notifySpeed() {
        speedItem?.refreshTrends()
        changeListener?.invoke(speedItem, speedIndex)
        scheduleSpeed()
    }

    val haibaRunnable = Runnable { notifyHaiba() }
    private fun notifyHaiba() {
        haibaItem?.refreshTrends()
        changeListener?.invoke(haibaItem, haibaIndex)
        scheduleHaiba()
    }

    val azimuthRunnable = Runnable { notifyAzimuth() }
    private fun notifyAzimuth() {
        azimuthItem?.refreshTrends()
        changeListener?.invoke(azimuthItem, azimuthIndex)
        scheduleAzimuth()
    }

    val jwdRunnable = Runnable { notifyJwd() }
    /**
     * Unlike the other ticks, this one reports the item without calling refreshTrends first.
     */
    private fun notifyJwd() {
        changeListener?.invoke(jwdItem, jwdIndex)
        scheduleJwd()
    }

    val extraRunnable = Runnable { notifyExtra() }
    private fun notifyExtra() {
        extraItem?.refreshTrends()
        changeListener?.invoke(extraItem, extraIndex)
        scheduleExtra()
    }

    fun scheduleAll() {
        scheduleJwd()
        scheduleSpeed()
        scheduleAzimuth()
        scheduleHaiba()
        scheduleExtra()
    }

    /**
     * Removing first means repeated calls never leave two posts pending. For example, a trendsTime
     * of 5 gives a 5000 ms delay. A negative value stops the loop, and 0 reposts on every
     * message-loop pass.
     */
    fun scheduleSpeed() {
        handler.removeCallbacks(speedRunnable)
        if (!enabled) return
        if (speedItem?.isTrends == true) {
            if (speedItem!!.trendsTime < 0) return
            handler.postDelayed(speedRunnable, speedItem!!.trendsTime * 1000L)
        }
    }

    fun scheduleHaiba() {
        handler.removeCallbacks(haibaRunnable)
        if (!enabled) return
        if (haibaItem?.isTrends == true) {
            if (haibaItem!!.trendsTime < 0) return
            handler.postDelayed(haibaRunnable, haibaItem!!.trendsTime * 1000L)
        }
    }

    fun scheduleAzimuth() {
        handler.removeCallbacks(azimuthRunnable)
        if (!enabled) return
        if (azimuthItem?.isTrends == true) {
            if (azimuthItem!!.trendsTime < 0) return
            handler.postDelayed(azimuthRunnable, azimuthItem!!.trendsTime * 1000L)
        }
    }

    /**
     * The delay comes from jwdTrendsTime, not trendsTime.
     */
    fun scheduleJwd() {
        handler.removeCallbacks(jwdRunnable)
        if (!enabled) return
        if (jwdItem?.isTrends == true) {
            if (jwdItem!!.jwdTrendsTime < 0) return
            handler.postDelayed(jwdRunnable, jwdItem!!.jwdTrendsTime * 1000L)
        }
    }

    fun scheduleExtra() {
        handler.removeCallbacks(extraRunnable)
        if (!enabled) return
        if (extraItem?.isTrends == true) {
            if (extraItem!!.trendsTime < 0) return
            handler.postDelayed(extraRunnable, extraItem!!.trendsTime * 1000L)
        }
    }

    fun applyModel(model: WaterMarkModel?, switchOnly: Boolean = false) {
        if (model == null) {
            clearAll()
            return
        }
        // Style items are dropped, and type 9 is dropped unless isWaterEdit() is true. The stored
        // indices refer to this filtered list, not to model.items.
        val whole = model.items.orEmpty()
            .filter { !MarkItemType.isStyleItem(it.type) }
            .filter { WatermarkManager.instance.isWaterEdit() || it.type != 9 }

        // jwdItem is replaced outright, even with null, and the previous item is not reported.
        // jwdIndex changes only when an item is found.
        jwdItem = whole.firstOrNull { it.type == 6 }?.takeIf {
            !switchOnly || it.isSwitch
        }
        if (jwdItem != null) jwdIndex = whole.indexOf(jwdItem!!)
        scheduleJwd()

        // With switchOnly set, a match whose isSwitch is false counts as absent. An item with
        // several of the isSpeed, isAzimuth and isHaiba flags can fill several slots.
        val speed = whole.firstOrNull { it.type == 0 && it.isSpeed }?.takeIf {
            !switchOnly || it.isSwitch
        }
        if (speed != null) {
            speedItem = speed
            speedIndex = whole.indexOf(speed)
        } else {
            // Report the previous item before dropping it
            changeListener?.invoke(speedItem, speedIndex)
            speedItem = null
        }
        scheduleSpeed()

        val azimuth = whole.firstOrNull { it.type == 0 && it.isAzimuth }?.takeIf {
            !switchOnly || it.isSwitch
        }
        if (azimuth != null) {
            azimuthItem = azimuth
            azimuthIndex = whole.indexOf(azimuth)
        } else {
            changeListener?.invoke(azimuthItem, azimuthIndex)
            azimuthItem = null
        }
        scheduleAzimuth()

        val haiba = whole.firstOrNull { it.type == 0 && it.isHaiba }?.takeIf {
            !switchOnly || it.isSwitch
        }
        if (haiba != null) {
            haibaItem = haiba
            haibaIndex = whole.indexOf(haiba)
        } else {
            changeListener?.invoke(haibaItem, haibaIndex)
            haibaItem = null
        }
        scheduleHaiba()

        val extra = whole.firstOrNull { it.type == 35 }?.takeIf {
            !switchOnly || it.isSwitch
        }
        if (extra != null) {
            extraItem = extra
            extraIndex = whole.indexOf(extra)
        } else {
            changeListener?.invoke(extraItem, extraIndex)
            extraItem = null
        }
        scheduleExtra()
    }

    /**
     * The enabled flag is left unchanged, so a later applyModel call can restart the timers.
     */
    fun clearAll() {
        jwdItem = null
        speedItem = null
        haibaItem = null
        azimuthItem = null
        extraItem = null
        handler.removeCallbacks(azimuthRunnable)
        handler.removeCallbacks(jwdRunnable)
        handler.removeCallbacks(speedRunnable)
        handler.removeCallbacks(haibaRunnable)
        handler.removeCallbacks(extraRunnable)
    }

    fun onStart() {
        enabled = true
        scheduleAll()
    }

    /**
     * Runs clearAll before disabling, so every pending callback is removed.
     */
    fun onStop() {
        clearAll()
        enabled = false
    }
}
