/*
 * Opens EditLowerRightActivity under Robolectric, works its template list, tabs and popups, taps
 * 完成, and checks the saved state in LRManager.dataFlow and again through restarted(), which builds
 * the state anew from MMKV. The helpers keep the order the UI needs: idle() runs one second of
 * main-looper time after each action so posted work and popups settle, tab() selects a tab before
 * page() looks up its fragment, and row() scrolls a template's row into view before taking its
 * view holder. Tests that preset data call LRManager.saveData before open().
 */
package com.beltetec.mm.page.lowerright

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.beltetec.mm.R
import com.beltetec.mm.albumWith
import com.beltetec.mm.cropAsUCrop
import com.beltetec.mm.pickInGallery
import com.beltetec.mm.adapter.LowerRightAdapter
import com.beltetec.mm.lowerright.LRData
import com.beltetec.mm.lowerright.LRManager
import com.beltetec.mm.lowerright.LRStateInitializer
import com.beltetec.mm.lowerright.LRView
import com.beltetec.mm.lowerright.Offset
import com.beltetec.wms.views.VDHLayout
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.core.BasePopupView
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The lower-right mark's editor as the preview's LRView opens it; 完成 saves through LRManager, read back after a restart. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class EditLowerRightActivityTest {

    /**
     * One second of looper clock per call.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun open(): EditLowerRightActivity =
        Robolectric.buildActivity(EditLowerRightActivity::class.java).setup().get().also { idle() }

    private fun EditLowerRightActivity.tab(title: String) {
        val tabs = findViewById<TabLayout>(R.id.tablayout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.select()
        idle()
    }

    private fun EditLowerRightActivity.complete() {
        findViewById<View>(R.id.bt_complete).performClick()
        // The tests read LRManager right after this, so the tap must both save and finish the
        // editor.
        assertTrue(isFinishing)
    }

    /** The lower-right state as the next start of the app reads it from its store. */
    private fun restarted() = MMKV.initialize(RuntimeEnvironment.getApplication()).let { LRStateInitializer().value!! }

    private inline fun <reified P : BasePopupView> EditLowerRightActivity.pop(): P =
        (window.decorView as ViewGroup).children.filterIsInstance<P>().single()

    /** The list's row of a template, scrolled into view. */
    private fun EditLowerRightActivity.row(template: Int): View {
        val list = findViewById<RecyclerView>(R.id.rv)
        // Template -1 is the own-photo row in this data; a template that is absent also yields -1
        // from indexOfFirst.
        val position = (list.adapter as LowerRightAdapter).data.indexOfFirst { it.template == template }
        list.scrollToPosition(position)
        idle()
        // !! fails if the row is still unbound after the scroll and idle.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private inline fun <reified F : Fragment> EditLowerRightActivity.page(title: String): View =
        tab(title).let { supportFragmentManager.fragments.filterIsInstance<F>().single().requireView() }

    /** A finger put down and lifted at the seek bar's start (its least value). */
    private fun SeekBar.touchStart() {
        // Down and up at x = 0, half-way up the bar, set its least value; the alpha and scale test
        // reads that as alpha 0 and scale 0.5.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 0f, height / 2f, 0)) }
        idle()
    }

    @Test
    fun aChosenTemplateIsShownAndSurvivesARestart() {
        val activity = open()
        activity.row(5).performClick()
        idle()
        assertEquals(5, (activity.findViewById<RecyclerView>(R.id.rv).adapter as LowerRightAdapter).selectedItem!!.template)
        // the editor's preview corner draws it
        val preview = activity.findViewById<VDHLayout>(R.id.vdh).getLowerRightContainer().getChildView() as LRView
        assertEquals(5, preview.getRenderData()!!.template)
        activity.complete()
        assertEquals(5, LRManager.dataFlow.value!!.template)
        assertEquals(5, restarted().template)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun ownPhotoFromTheAlbumIsCroppedShownAndDeleted() {
        // a wide blue picture in the album; uCrop hands back a red square cut from it
        albumWith(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) })
        val activity = open()
        activity.row(-1).performClick()
        idle()
        cropAsUCrop(pickInGallery(), Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) })
        // the editor's preview corner shows the cropped photo, red as far as the gallery's JPEG copy keeps it
        val corner = (activity.findViewById<VDHLayout>(R.id.vdh).getLowerRightContainer().getChildView() as LRView).findViewById<ImageView>(R.id.ivImage)
        // The centre pixel is checked with tolerances (red above 240, blue below 16), not an exact
        // colour.
        fun Bitmap.red() = getPixel(width / 2, height / 2).let { Color.red(it) > 240 && Color.blue(it) < 16 }
        val shown = { (corner.drawable as? BitmapDrawable)?.bitmap?.takeIf { it.red() } }
        // Polls up to 100 times, each one second of looper time plus 20 ms real sleep, until a red
        // bitmap is drawn.
        for (i in 0 until 100) if (shown() == null) idle().also { Thread.sleep(20) }
        // Square sides show the 120×120 crop, not the 300×200 album picture.
        assertEquals(shown()!!.width, shown()!!.height)
        activity.complete()
        val image = LRManager.dataFlow.value!!.image!!
        assertTrue(BitmapFactory.decodeFile(image).red())
        // The own photo is template -1 and its file path is stored with it.
        assertEquals(-1 to image, restarted().let { it.template to it.image })

        // deleted from its row, the mark falls back to none
        val again = open()
        again.row(-1).findViewById<View>(R.id.delAction).performClick()
        idle()
        again.complete()
        // savedJson null means nothing is stored, so the restart falls back to template 0.
        assertNull(LRManager.savedJson)
        assertEquals(0, restarted().template)
    }

    @Test
    fun codeSwitchTitleAndCodeWithinTheirLimits() {
        val activity = open()
        val page = activity.page<EditLowerRightCodeFragment>("防伪码")
        // the code switch turns the anti-fake code over (whatever it was)
        val codeWasOn = page.findViewById<SwitchCompat>(R.id.code_switch).run { isChecked.also { performClick() } }

        page.findViewById<View>(R.id.et_title).performClick()
        idle()
        activity.pop<EditLowerRightSecurityTitlePop>().apply {
            findViewById<EditText>(R.id.et_title).setText("防伪标记")
            findViewById<View>(R.id.tv_complete).performClick()
        }
        idle()
        page.findViewById<View>(R.id.et_code).performClick()
        idle()
        activity.pop<EditLowerRightSecurityCodePop>().apply {
            findViewById<EditText>(R.id.et_title).setText("ABCDEFGHIJKLMNOPQRST")
            findViewById<View>(R.id.tv_complete).performClick()
        }
        idle()
        activity.complete()

        val secure = restarted().secure
        assertEquals(!codeWasOn, secure.enabled)
        // Four characters were typed and three kept, so the title is limited to its first 3
        // characters.
        assertEquals("防伪标", secure.title)
        // Twenty letters were typed and the first 14 kept.
        assertEquals("ABCDEFGHIJKLMN", secure.secureCode)
    }

    @Test
    fun textAndUserNameFromThePopAndTheTextTab() {
        // Template 5 is preset so its row is the chosen one and shows editAction.
        LRManager.saveData(LRData("", "", template = 5))
        val activity = open()
        // the chosen row's edit action opens the text pop
        activity.row(5).findViewById<View>(R.id.editAction).performClick()
        idle()
        activity.pop<EditLowerRightTextPop>().apply {
            findViewById<EditText>(R.id.et_title).setText("工程验收")
            findViewById<EditText>(R.id.et_user_name).setText("张三")
            findViewById<View>(R.id.tv_complete).performClick()
        }
        idle()
        val userName = activity.page<EditLowerRightTextFragment>("文字").findViewById<EditText>(R.id.et_userName)
        assertEquals("张三", userName.text.toString())
        // The text tab's later edit replaces the name from the popup, while the popup's title
        // stays.
        userName.setText("李四")
        activity.complete()
        listOf(LRManager.dataFlow.value!!, restarted()).forEach {
            assertEquals("工程验收", it.title)
            assertEquals("李四", it.userName)
        }
    }

    @Test
    fun alphaPaddingAndScaleFromTheirTabs() {
        LRManager.saveData(LRData("", "", template = 5))
        val activity = open()
        // Read before any edit, as the base the padding steps are added to.
        val offset = LRManager.dataFlow.value!!.offset
        activity.page<EditLowerRightAlphaFragment>("透明度").findViewById<SeekBar>(R.id.sb_x).touchStart()
        activity.page<EditLowerRightPaddingFragment>("边距").apply {
            // Right twice and down once: two steps on x, one on y.
            listOf(R.id.iv_right, R.id.iv_right, R.id.iv_down).forEach { findViewById<View>(it).performClick() }
        }
        activity.page<EditLowerRightScaleFragment>("大小").findViewById<SeekBar>(R.id.sb_x).touchStart()
        activity.complete()
        // 1dp a step at xhdpi: 2px
        listOf(LRManager.dataFlow.value!!, restarted()).forEach {
            assertEquals(0f, it.alpha)
            assertEquals(0.5f, it.scale)
            // Worked: 2 steps × 2 px = 4 on x, 1 step × 2 px = 2 on y, so a step down raises
            // yOffset.
            assertEquals(Offset(offset.xOffset + 4, offset.yOffset + 2), it.offset)
        }
    }
}
