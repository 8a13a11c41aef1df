/*
 * Keeps the value of the watermark item of type 19 in step with DayTakeCount. bind subscribes to
 * three sources: the watermark model, the day's photo count and the watermark's day. Each one
 * calls update and refreshes the watermark only when the value changed. update keeps the time part
 * and writes the count for the repository's date, or for today when it has none.
 */
package com.beltetec.wms.fields.dayTakeCount

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.mm.watermark.model.WaterMarkModel
import com.beltetec.wms.utils.LiveDataBinder
import com.beltetec.wms.utils.Subscription
import com.beltetec.wms.views.VDHLayout
import java.util.Calendar
import java.util.Date

/**
 * 上班打卡条目（type 19，值为 "时间,张数"）的张数跟上当天拍照张数。
 * Keeps the count of the clock-in item (type 19, value "time,count") at the day's photo count.
 */
class DayTakeCountStore {
    private var markSubscription: Subscription? = null
    private var countSubscription: Subscription? = null
    private var daySubscription: Subscription? = null

    /**
     * Old subscriptions are disposed first, so binding again does not stack observers.
     */
    fun bind(owner: LifecycleOwner, layout: VDHLayout) {
        markSubscription?.dispose()
        countSubscription?.dispose()
        daySubscription?.dispose()
        markSubscription = LiveDataBinder.observe(WaterMarkManager.getWaterMarkLiveData(), owner) {
            // If refresh publishes the model again, the repeated update finds the value unchanged
            // and returns false, so the cycle stops.
            if (update(layout, it)) WaterMarkManager.refresh()
        }
        // 拍了一张，或换了一天
        countSubscription = LiveDataBinder.observe(DayTakeCount.countLiveData, owner) {
            if (update(layout, WaterMarkManager.currentModel)) WaterMarkManager.refresh()
        }
        daySubscription = LiveDataBinder.observe(DayTakeCountRepository.liveData(), owner) {
            if (update(layout, WaterMarkManager.currentModel)) WaterMarkManager.refresh()
        }
    }

    /**
     * 写入水印日期那天的张数，值变了返回 true
     */
    fun update(layout: VDHLayout, model: WaterMarkModel?): Boolean {
        val item = model?.getItemWithType(19, true) ?: return false
        val list = item.value?.toString()?.split(",")
        // Any value that does not split into exactly two parts, such as null or one with extra
        // commas, falls back to 09:00. For example, "08:30,4" with a count of 5 becomes "08:30,5".
        val time = if (list?.size == 2) list[0] else "09:00"
        val count = DayTakeCount.count(DayTakeCountRepository.liveData().value ?: Date())
        val value = "$time,$count"
        // Returns false without writing when the stored value already equals the new text.
        if (item.value == value) return false
        item.value = value
        return true
    }

    /**
     * 水印当前的日期（拍摄日期），只在换天时更新
     */
    object DayTakeCountRepository {
        private val date = MutableLiveData<Date>()

        fun liveData(): LiveData<Date> = date

        /**
         * A date on the same day as the held one is dropped. On the main thread the value is set
         * at once; other threads post it.
         */
        fun update(value: Date) {
            val old = date.value
            if (old != null && sameDay(old, value)) return
            if (Looper.myLooper() == Looper.getMainLooper()) date.value = value else date.postValue(value)
        }

        /**
         * Compares year and day of year in the default time zone, so times of day are ignored.
         */
        private fun sameDay(a: Date, b: Date): Boolean {
            val ca = Calendar.getInstance().apply { time = a }
            val cb = Calendar.getInstance().apply { time = b }
            return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) &&
                ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR)
        }
    }
}
