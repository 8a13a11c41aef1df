/*
 * Robolectric tests of three popup kinds that suspend until they close. Each popup is shown from a
 * coroutine in the activity's lifecycleScope, so the Deferred holds what showWithResult returns. A
 * button gives the popup's own result, and tapping outside or going back gives null. Each case
 * also checks that the popup is attached to the decor view and then removed.
 */
package com.beltetec.mm

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.beltetec.mm.databinding.PopDeleteBinding
import com.beltetec.mm.photo.PhotoCrop
import com.beltetec.wms.core.NoResultVBBottomPopup
import com.beltetec.wms.pop.CenterConfirmPop
import com.gd.baselib.base.BaseActivity
import com.lxj.xpopup.core.BasePopupView
import java.time.Duration
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's centre, bottom and full-screen popups open over an activity and hand back their results. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PopupResultTest {

    /**
     * Minimal BaseActivity host with an empty FrameLayout root for the crop popup.
     */
    class CropHost : BaseActivity() {
        override fun initView() {}
        override fun initData() {}
        override fun bindingRoot(): View = FrameLayout(this)
    }

    /**
     * The theme is set before setup so the activity's views inflate with AppTheme.
     */
    private fun <A : Activity> open(cls: Class<A>): A =
        Robolectric.buildActivity(cls).also { it.get().setTheme(R.style.AppTheme) }.setup().get()

    /**
     * Advances the paused main looper by one second, running the tasks due in that time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** The popup layer over the activity's window, if one is shown. */
    private fun shown(activity: Activity): BasePopupView? =
        (activity.window.decorView as ViewGroup).children.filterIsInstance<BasePopupView>().singleOrNull()

    /**
     * Sends a down, then an up, at (x, y) in the view's own coordinates, both with the same
     * timestamp.
     */
    private fun tapAt(view: View, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        }
    }

    /**
     * async starts show in the activity's scope; idle() then runs it until it suspends with the
     * popup on screen.
     */
    private fun <T> await(activity: AppCompatActivity, show: suspend () -> T?): Deferred<T?> =
        activity.lifecycleScope.async { show() }.also { idle() }

    @Test
    fun centreConfirmGivesTrueAndTapOutsideGivesNull() {
        val activity = open(AppCompatActivity::class.java)
        val pop = CenterConfirmPop(activity, "提示", "允许访问相册", "算了吧", "同意授权")
        val confirmed = await(activity) { pop.showWithResult(false) }
        assertSame(pop, shown(activity))
        assertEquals("允许访问相册", pop.viewBinding.tvContent.text.toString())
        // commitBtn is the confirm button; its click completes the Deferred with true.
        pop.viewBinding.commitBtn.performClick()
        idle()
        assertEquals(true, confirmed.getCompleted())
        assertNull(shown(activity))

        val other = CenterConfirmPop(activity, "提示", "允许访问相册")
        val dismissed = await(activity) { other.showWithResult() }
        // A tap at (2, 2) falls outside the centred dialog, so the popup dismisses and the result
        // is null.
        tapAt(other, 2f, 2f)
        idle()
        assertTrue(dismissed.isCompleted)
        assertNull(dismissed.getCompleted())
        assertNull(shown(activity))
    }

    @Test
    fun bottomSheetGivesItsResultAndTapOutsideGivesNull() {
        val activity = open(AppCompatActivity::class.java)
        val sheet = NoResultVBBottomPopup(activity, PopDeleteBinding::inflate)
        val chosen = await(activity) { sheet.showWithResult() }
        assertSame(sheet, shown(activity))
        // The binding root must sit directly inside the popup's content view.
        assertSame(sheet.popupContentView, sheet.viewBinding.root.parent)
        // finishWithResult hands "delete" to the waiting caller.
        sheet.finishWithResult("delete")
        idle()
        assertEquals("delete", chosen.getCompleted())
        assertNull(shown(activity))

        val other = NoResultVBBottomPopup(activity, PopDeleteBinding::inflate)
        val dismissed = await(activity) { other.showWithResult() }
        tapAt(other, 2f, 2f)
        idle()
        assertTrue(dismissed.isCompleted)
        assertNull(dismissed.getCompleted())
        assertNull(shown(activity))
    }

    @Test
    fun fullScreenCropGivesBitmapOnCompleteAndNullOnBack() {
        val activity = open(CropHost::class.java)
        // A small blank bitmap to crop; only the result's type is checked.
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        val crop = PhotoCrop(activity, bitmap)
        val cropped = await(activity) { crop.showWithResult() }
        assertSame(crop, shown(activity))
        crop.viewBinding.complete.performClick()
        idle()
        assertTrue(cropped.getCompleted() is Bitmap)

        val leaving = PhotoCrop(activity, bitmap)
        val left = await(activity) { leaving.showWithResult() }
        // Back closes the crop without a result, so the Deferred completes with null.
        leaving.viewBinding.ivBack.performClick()
        idle()
        assertTrue(left.isCompleted)
        assertNull(left.getCompleted())
        assertNull(shown(activity))
    }
}
