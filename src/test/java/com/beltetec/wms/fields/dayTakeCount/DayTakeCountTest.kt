/*
 * Checks DayTakeCount's per-day counter kept in MMKV: onPhotoTaken returns the day's new total and
 * count reads it back. A different day starts from zero.
 */
package com.beltetec.wms.fields.dayTakeCount

import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DayTakeCountTest {
    @Test
    fun eachPhotoCountsAndTheNextDayStartsAgain() {
        // MMKV must be initialized before DayTakeCount reads or writes its store.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val today = Date()
        // One day ahead, 86,400,000 ms, which gives another day's counter.
        val tomorrow = Date(today.time + 24 * 3600 * 1000L)
        // Counts already stored for today may exist, so the assertions are relative to this value.
        val before = DayTakeCount.count(today)
        assertEquals(before + 1, DayTakeCount.onPhotoTaken(today))
        assertEquals(before + 2, DayTakeCount.onPhotoTaken(today))
        assertEquals(before + 2, DayTakeCount.count(today))
        assertEquals(0, DayTakeCount.count(tomorrow))
        assertEquals(1, DayTakeCount.onPhotoTaken(tomorrow))
    }
}
