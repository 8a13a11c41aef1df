/*
 * Tests the editor's style panel on template "9" and the saving of a picked image. The first test
 * opens the style popup from the editor, picks palette colour 2 and the no-alpha mode, and presses
 * 完成 in the popup and then in the editor. It checks the values of the type 16 and type 15 items.
 * The second test calls SaveSelectedImage directly with a source file that does not exist.
 */
package com.beltetec.mm.page.edit

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.beltetec.mm.R
import com.beltetec.mm.watermark.MarkConfig
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.mm.watermark.model.MarkItemModel
import kotlinx.coroutines.runBlocking
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The editor's style panel (样式), opened from EditMarkActivity under the app's own Application (template 9: 透明模式 15、主题色 16), and its picked image. */
@RunWith(RobolectricTestRunner::class)
class EditMarkStyleTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun themeColourAndAlphaModeAreSavedThroughTheEditor() {
        // Template "9" carries the type 15 and type 16 items that the assertions read.
        WaterMarkManager.selectWaterMark("9", false)
        val activity = Robolectric.buildActivity(EditMarkActivity::class.java, Intent(RuntimeEnvironment.getApplication(), EditMarkActivity::class.java))
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        activity.findViewById<View>(R.id.tv_size).performClick()
        idle()
        val pop = (activity.window.decorView as ViewGroup).children.filterIsInstance<EditMarkStylePop>().single()
        // Index 2 of the palette matches the adapter position clicked below, so the saved value
        // should equal this colour.
        val colour = MarkConfig.markColorPalette[2].colorValue
        // each tab shows its own panel: 主题色, then 透明度
        pop.viewBinding.rbThemeColor.performClick()
        // Idling after the tab click lets the panel bind its list, so
        // findViewHolderForAdapterPosition(2) finds a holder.
        idle()
        pop.viewBinding.recyclerThemeColor.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        pop.viewBinding.rbAlpha.performClick()
        pop.viewBinding.llAlphaNone.performClick()
        pop.viewBinding.btComplete.performClick()
        idle()

        // Only the editor's 完成 writes the popup's choices into WaterMarkManager.currentModel.
        activity.findViewById<View>(R.id.bt_complete).performClick()
        val items = WaterMarkManager.currentModel!!.items!!
        assertEquals(colour, items.first { it.type == 16 }.value)
        assertEquals(MarkConfig.noneMode, items.first { it.type == 15 }.value)
    }

    @Test
    fun pickedImageThatIsGoneKeepsTheItemsImage() {
        // Creates a real old image under filesDir/selectImage, making the parent folder first.
        val old = File(RuntimeEnvironment.getApplication().filesDir, "selectImage/old.jpg").apply { parentFile!!.mkdirs(); writeText("old") }
        val item = MarkItemModel(key = "图片", value = old.absolutePath)
        // gone.jpg is never written, so invoke() reports failure. runBlocking waits for the
        // suspend call.
        assertTrue(runBlocking { SaveSelectedImage(old.parent + "/gone.jpg", item).invoke() }.isFailure)
        assertTrue(old.exists())
        // After the failure, the old file still exists and the item still points to it.
        assertEquals(old.absolutePath, item.value)
    }
}
