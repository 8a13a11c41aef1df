package com.beltetec.wms.fields.dayTakeCount

import androidx.lifecycle.MutableLiveData
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 当天拍照张数：每拍一张加一，换天重新从 0 开始。
 * The number of photos taken on a day: each photo adds one; another day starts again from 0.
 */
object DayTakeCount {
    private val store by lazy { MMKV.mmkvWithID("day_take_count") }

    /** 张数变化时通知 */
    val countLiveData: MutableLiveData<Int> by lazy { MutableLiveData(count()) }

    private fun dayKey(date: Date) = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)

    /**
     * 水印时间刷新（BaseMarkView 每次走时）
     */
    fun notifyTime(date: Date) {
        DayTakeCountStore.DayTakeCountRepository.update(date)
    }

    /** date 那天已拍张数 */
    fun count(date: Date = Date()): Int =
        if (store.decodeString("day") == dayKey(date)) store.getInt("count", 0) else 0

    /**
     * 拍照保存后调用：当天张数加一，返回新张数
     */
    fun onPhotoTaken(date: Date = Date()): Int {
        val next = count(date) + 1
        store.putString("day", dayKey(date))
        store.putInt("count", next)
        countLiveData.postValue(next)
        return next
    }
}
