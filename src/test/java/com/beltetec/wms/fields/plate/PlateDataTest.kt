package com.beltetec.wms.fields.plate

import com.beltetec.wms.fields.dayTakeCount.DayTakeCount
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlateDataTest {
    private val day = 24 * 3600 * 1000L

    @Test
    fun countdownShowsTheDaysLeft() {
        val now = Date()
        DayTakeCount.notifyTime(now)
        // the item's value as the editor saves it (PlatEditPop) and the watermark reads it (MarkItemModel type 20)
        val saved = PlateData("项目竣工", Date(now.time + 5 * day)).toJson2()
        assertEquals("还有5天", PlateData.fromAny(saved).daysText())
        assertEquals("已经3天", PlateData.fromAny(PlateData("开工", Date(now.time - 3 * day)).toJson2()).daysText())
        // the mark's day moves on two days: two days fewer are left
        DayTakeCount.notifyTime(Date(now.time + 2 * day))
        assertEquals("还有3天", PlateData.fromAny(saved).daysText())
    }
}
