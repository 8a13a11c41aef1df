/*
 * Starts MainActivity after StandInCamera.installForAgreedUser, finds the GuideIntroView added to
 * its content view, and taps each step's action button, collecting tip texts, until the guide
 * removes itself. It then checks the camera was started, destroys that activity and starts a
 * second one, which must add no guide. The qualifiers fix a 360×640 dp xhdpi screen so the buttons
 * get real sizes.
 */
package com.beltetec.mm.page.guide

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.beltetec.mm.R
import com.beltetec.mm.page.CameraManager
import com.beltetec.mm.page.MainActivity
import com.beltetec.mm.page.StandInCamera
import com.beltetec.mm.page.runFor
import com.beltetec.mm.page.StandInCaptureSession
import com.beltetec.mm.page.StandInImage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowImageReader

/** The camera's guide: on the first start it steps through to 完成 and the camera starts; the next start has none. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [StandInCaptureSession::class, StandInImage::class, ShadowImageReader::class])
class GuideFirstStartTest {
    /**
     * Only direct children of the content view are searched.
     */
    private fun guides(activity: MainActivity) =
        activity.findViewById<ViewGroup>(android.R.id.content).children.filterIsInstance<GuideIntroView>().toList()

    @Test
    fun guideStepsToTheEndOnTheFirstStartOnly() {
        StandInCamera.installForAgreedUser()
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        runFor(1000)
        // single fails if the first start shows no guide or several.
        val guide = guides(first.get()).single()
        val tips = mutableListOf<String>()
        // Six steps bounds the loop so a guide that never closes still ends it; the assertion
        // after it then fails.
        while (guide.parent != null && tips.size < 6) {
            tips += guide.findViewById<TextView>(R.id.tipText).text.toString()
            // a user can only tap what is shown: each step's button has a size, and the last one (完成) closes the guide
            val action = guide.findViewById<View>(R.id.actionView)
            assertTrue(action.isShown && action.width > 0 && action.height > 0)
            action.performClick()
            runFor(100)
        }
        assertEquals(null, guide.parent)
        // Only the first three tips are compared; later steps are checked only for being tappable.
        assertEquals(listOf("点击水印可修改时间,地点", "丰富水印列表,任意使用", "点击添加【右下角】防伪水印"), tips.take(3))
        runFor(2000)
        // Two more seconds of runFor let the camera open once the guide is gone.
        assertNotNull(CameraManager.camera)
        // The first activity is fully destroyed before the second start.
        first.pause().stop().destroy()

        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runFor(1000)
        assertEquals(emptyList<GuideIntroView>(), guides(second))
    }
}
