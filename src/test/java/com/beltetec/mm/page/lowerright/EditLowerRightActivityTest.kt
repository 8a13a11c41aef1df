package com.beltetec.mm.page.lowerright

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.beltetec.mm.R
import com.beltetec.mm.adapter.LowerRightAdapter
import com.beltetec.mm.lowerright.LRData
import com.beltetec.mm.lowerright.LRManager
import com.beltetec.mm.lowerright.LRStateInitializer
import com.beltetec.mm.lowerright.LRView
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
import java.io.File
import java.time.Duration

/** The lower-right mark's editor as the preview's LRView opens it; 完成 saves through LRManager, read back after a restart. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class EditLowerRightActivityTest {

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
        assertTrue(isFinishing)
    }

    /** The lower-right state as the next start of the app reads it from its store. */
    private fun restarted() = MMKV.initialize(RuntimeEnvironment.getApplication()).let { LRStateInitializer().value!! }

    private inline fun <reified P : BasePopupView> EditLowerRightActivity.pop(): P =
        (window.decorView as ViewGroup).children.filterIsInstance<P>().single()

    @Test
    fun aChosenTemplateIsShownAndSurvivesARestart() {
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.rv)
        val adapter = list.adapter as LowerRightAdapter
        val position = adapter.data.indexOfFirst { it.template == 5 }
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
        assertEquals(5, adapter.selectedItem!!.template)
        // the editor's preview corner draws it
        val preview = activity.findViewById<VDHLayout>(R.id.vdh).getLowerRightContainer().getChildView() as LRView
        assertEquals(5, preview.getRenderData()!!.template)
        activity.complete()
        assertEquals(5, LRManager.dataFlow.value!!.template)
        assertEquals(5, restarted().template)
    }

    @Test
    fun ownPhotoMarkIsDeletedFromItsRow() {
        // a photo the user chose earlier as the mark (template -1)
        val photo = File(RuntimeEnvironment.getApplication().filesDir, "mark.png")
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        LRManager.saveValue(photo.path)
        LRManager.saveData(LRData("", "", template = -1, image = photo.path))
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.rv)
        val row = list.findViewHolderForAdapterPosition((list.adapter as LowerRightAdapter).data.indexOfFirst { it.template == -1 })!!.itemView
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.delAction).visibility)
        row.findViewById<View>(R.id.delAction).performClick()
        idle()
        activity.complete()
        assertNull(LRManager.savedJson)
        assertEquals(0, restarted().template)
    }

    @Test
    fun codeSwitchTitleAndCodeWithinTheirLimits() {
        val activity = open()
        activity.tab("防伪码")
        val page = activity.supportFragmentManager.fragments.filterIsInstance<EditLowerRightCodeFragment>().single().requireView()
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
        assertEquals("防伪标", secure.title)
        assertEquals("ABCDEFGHIJKLMN", secure.secureCode)
    }
}
