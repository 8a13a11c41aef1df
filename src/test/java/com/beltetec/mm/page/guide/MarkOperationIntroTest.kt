/*
 * Shows the hint over a 200×100 view, checks its text, then checks both ways it leaves:
 * MarkOperationIntro.onMarkOperated, and running out the display time passed as a third argument.
 * The hint is found by its tag in the content view, so a removed hint reads as null.
 */
package com.beltetec.mm.page.guide

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The edit hint over the watermark shows its text, and goes when the mark is operated or its time is up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MarkOperationIntroTest {

    private fun hint(activity: Activity) = activity.contentView()!!.findViewWithTag<TextView>("tag-mark-operation-intro")

    @Test
    fun hintShowsAndGoes() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val mark = View(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(mark, 200, 100) })

        mark.showMarkOperationIntro(activity, "点击修改,按住拖动")
        // The hint appears only after the main looper runs its posted work.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("点击修改,按住拖动", hint(activity).text)
        MarkOperationIntro.onMarkOperated(activity)
        assertNull(hint(activity))

        mark.showMarkOperationIntro(activity, "点击修改,按住拖动", 1000)
        // 1100 ms of looper time passes the 1000 ms given, with 100 ms to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertNull(hint(activity))
    }
}
