/*
 * Drives the watermark editor under Robolectric on template "0" and checks where its edits land.
 * Before each test, setup points App.context at the test application, starts MMKV and selects
 * template "0" again. Each test opens an editor, changes rows through the shown views and presses
 * 完成 or the close button. It then reads the result from WaterMarkManager.currentModel, or from
 * WaterMarkState for the editor that does not save the template.
 */
package com.beltetec.mm.page.edit

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.beltetec.mm.App
import com.beltetec.mm.R
import com.beltetec.mm.page.edit.common.EditInputPop
import com.beltetec.mm.photo.WaterMarkState
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.mm.watermark.model.WaterMarkModel
import com.tencent.mmkv.MMKV
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The watermark editor, opened as the app opens it once a template is current (0: 时间、内容、地点、水印). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditMarkActivityTest {

    /**
     * Runs before every test, so each one opens the editor with template "0" freshly selected as
     * current.
     */
    @Before
    fun currentTemplate() {
        val app = RuntimeEnvironment.getApplication()
        App.context = app
        MMKV.initialize(app)
        WaterMarkManager.selectWaterMark("0", false)
    }

    /**
     * The theme is set on the built activity before setup() runs its lifecycle through resume, so
     * it is in place when the activity creates its views.
     */
    private fun <A : Activity> open(cls: Class<A>): A =
        Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls))
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()

    /**
     * Runs the main looper's tasks over two seconds of virtual time, including tasks posted with
     * delays up to that long.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /** The editor's row of the item with this key. */
    private fun row(activity: Activity, key: String): View {
        val list = activity.findViewById<RecyclerView>(R.id.item_rl)
        // An unknown key gives -1 here, findViewByPosition then returns null and the !! fails the
        // test. The same happens for a row that is not laid out.
        val position = (list.adapter as ItemAdapter).data.indexOfFirst { it.key == key }
        return list.layoutManager!!.findViewByPosition(position)!!
    }

    private fun switchOff(activity: Activity, key: String) {
        // Sets the checked state directly instead of clicking; idle() then runs whatever work that
        // posts.
        row(activity, key).findViewById<SwitchCompat>(R.id.switch_view).isChecked = false
        idle()
    }

    /**
     * first throws if the model has no item with this key.
     */
    private fun item(model: WaterMarkModel?, key: String) = model!!.items!!.first { it.key == key }

    @Test
    fun switchAndTextAreSavedOnComplete() {
        val activity = open(EditMarkActivity::class.java)
        switchOff(activity, "时间")

        // the text item opens its editor; the new text is written back on 完成
        row(activity, "内容").performClick()
        idle()
        // single() requires exactly one EditInputPop attached to the window's decor view.
        val pop = (activity.window.decorView as ViewGroup).children.filterIsInstance<EditInputPop>().single()
        pop.binding.editText.setText("巡检记录")
        pop.binding.tvComplete.performClick()
        idle()

        // 完成 writes the edit to the current model and finishes the activity.
        activity.findViewById<View>(R.id.bt_complete).performClick()
        assertTrue(activity.isFinishing)
        val current = WaterMarkManager.currentModel
        assertFalse(item(current, "时间").isSwitch)
        assertEquals("巡检记录", item(current, "内容").value)
        // 地点 was not touched, so it keeps the template's switched-on state.
        assertTrue(item(current, "地点").isSwitch)
    }

    @Test
    fun closeDiscardsTheEdit() {
        val activity = open(EditMarkActivity::class.java)
        switchOff(activity, "时间")
        // The close button finishes the activity without saving, so 时间 is still switched on in the
        // current model.
        activity.findViewById<View>(R.id.iv_close).performClick()
        assertTrue(activity.isFinishing)
        assertTrue(item(WaterMarkManager.currentModel, "时间").isSwitch)
    }

    @Test
    fun batchEditGoesToThePhotosNotTheTemplate() {
        // The no-save editor edits a deep copy placed in WaterMarkState, so the template in
        // WaterMarkManager stays unchanged.
        WaterMarkState.instance.replaceWatermark(WaterMarkManager.currentModel!!.deepCopy())
        val activity = open(EditMarkNoSaveActivity::class.java)
        switchOff(activity, "地点")
        activity.findViewById<View>(R.id.bt_complete).performClick()

        // consumeWatermark hands back the edited copy with 地点 off, while the current template
        // still has it on.
        assertFalse(item(WaterMarkState.instance.consumeWatermark(), "地点").isSwitch)
        assertTrue(item(WaterMarkManager.currentModel, "地点").isSwitch)
    }
}
