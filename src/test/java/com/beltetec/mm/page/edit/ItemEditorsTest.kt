/*
 * Checks each item editor end to end. Every test opens EditMarkActivity on a template, taps an
 * item's row to open its popup, fills the popup and presses 完成. It then reads the item back from
 * WaterMarkManager.currentModel. A local AppServer is started before each test, and its URL is
 * passed through a system property under ApiConfig.BASE_URL_KEY. That way the weather and login
 * requests reach it, and after each test the server is stopped and the property cleared. The
 * helpers find popups on the decor view, poll the looper until a condition holds, and force a
 * popup's list to lay out so that its rows exist.
 */
package com.beltetec.mm.page.edit

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.beltetec.mm.App
import com.beltetec.mm.R
import com.beltetec.mm.config.UserManager
import com.beltetec.mm.page.edit.common.EditAlphaPop
import com.beltetec.mm.page.edit.common.EditBackgroundPop
import com.beltetec.mm.page.edit.common.EditBianHaoPop
import com.beltetec.mm.page.edit.common.EditColorPop
import com.beltetec.mm.page.edit.common.EditCustomAddPop
import com.beltetec.mm.page.edit.common.EditWeatherPop
import com.beltetec.mm.page.edit.common.EditWeatherWithIconPop
import com.beltetec.mm.page.edit.common.bgResIds
import com.beltetec.mm.page.edit.common.HaibaEditPop
import com.beltetec.mm.utils.LoginHelper
import com.beltetec.mm.watermark.GlobalData
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.mm.watermark.model.MarkItemModel
import com.beltetec.mm.watermark.model.WaterMarkModel
import com.beltetec.server.AppServer
import com.beltetec.wms.fields.plate.PlateData
import com.blankj.utilcode.util.Utils
import com.lxj.xpopup.core.BasePopupView
import com.tencent.mmkv.MMKV
import java.time.Duration
import java.util.Calendar
import network.ApiConfig
import org.junit.After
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

/** Each item editor, opened from its row in EditMarkActivity, writes its value into the saved watermark. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h1200dp")
class ItemEditorsTest {
    /**
     * A new server is started for each test in setUp.
     */
    private lateinit var server: AppServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        App.context = app
        Utils.init(app)
        MMKV.initialize(app)
        server = AppServer().start()
        // The property is set before any activity opens, so the editor's requests go to this
        // server.
        System.setProperty(ApiConfig.BASE_URL_KEY, server.baseUrl)
    }

    @After
    fun stopServer() {
        server.stop()
        // Clearing the property keeps the next test from using the URL of a stopped server.
        System.clearProperty(ApiConfig.BASE_URL_KEY)
    }

    /** The editor on template [id], with [extra] items the watermark carries besides the template's. */
    private fun open(id: String, vararg extra: MarkItemModel): EditMarkActivity {
        WaterMarkManager.selectWaterMark(id, false)
        // Adds items the template lacks, such as 海拔 or 车牌 on template "0", to the current model
        // before the editor reads it.
        WaterMarkManager.currentModel!!.items!!.addAll(extra)
        val cls = EditMarkActivity::class.java
        return Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls))
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
    }

    /**
     * Makes up to 50 rounds, each advancing the looper 100 ms of virtual time and sleeping 20 ms
     * of real time for background threads, then checks done() once more. With the default
     * condition, idleUntil() just runs all 50 rounds.
     */
    private fun idleUntil(done: () -> Boolean = { false }): Boolean {
        repeat(50) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return done()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun rows(a: Activity) = a.findViewById<RecyclerView>(R.id.item_rl)

    /** Taps the editor's row of the item with this key. */
    private fun tapRow(a: Activity, key: String) {
        val list = rows(a)
        val position = (list.adapter as ItemAdapter).data.indexOfFirst { it.key == key }
        list.layoutManager!!.findViewByPosition(position)!!.performClick()
        idle()
    }

    private fun popups(a: Activity) = (a.window.decorView as ViewGroup).children.filterIsInstance<BasePopupView>().toList()

    /**
     * last() takes the most recently attached popup of that type and throws if there is none.
     */
    private inline fun <reified P> pop(a: Activity): P = popups(a).filterIsInstance<P>().last()

    private fun View.set(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun View.tap(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /** The back key, which closes a bottom sheet. */
    private fun back(pop: View) {
        // A key down followed by a key up makes up one full back press.
        pop.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        pop.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idle()
    }

    /** The row at [position] of a popup's list, scrolled to and laid out as on a 360×1200dp screen. */
    private fun RecyclerView.row(position: Int): View {
        // The popup's list may never have been laid out, so it is measured and laid out at
        // 720×2400 px. This binds the holder at the scrolled position; without it the lookup
        // returns null and the !! fails.
        scrollToPosition(position)
        measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        layout(0, 0, 720, 2400)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** 完成 in the editor: the edit becomes the current watermark. */
    private fun complete(a: Activity): WaterMarkModel {
        a.findViewById<View>(R.id.bt_complete).performClick()
        // 完成 must finish the editor; only then is the returned model the saved edit.
        assertTrue(a.isFinishing)
        return WaterMarkManager.currentModel!!
    }

    private fun WaterMarkModel.item(key: String) = items!!.first { it.key == key }

    @Test
    fun serialNumber() {
        val a = open("8")
        tapRow(a, "编号")
        val pop = pop<EditBianHaoPop>(a)
        pop.binding.etTitle.setText("工单号")
        pop.binding.etNum1.setText("12")
        pop.binding.etNum2.setText("34")
        pop.binding.etNum3.setText("5678")
        pop.binding.tvComplete.performClick()
        idle()
        val item = complete(a).item("工单号")
        // The fields are saved padded: "12" becomes "0012", "34" becomes "034", and "5678" stays
        // as it is. getValue() joins them with "-".
        assertEquals(listOf("0012", "034", "5678"), item.value)
        assertEquals("0012-034-5678", item.getValue())
    }

    @Test
    fun weatherChosenFromTheServersOptions() {
        val a = open("31")
        tapRow(a, "天气")
        val pop = pop<EditWeatherPop>(a)
        // the options come from /weatherApi/getWeather2 for the fallback city 重庆
        assertTrue(idleUntil { pop.binding.hsRl.adapter!!.itemCount == 6 })
        idle()
        // Row 1 is the second option, whose text the assertions expect with trendsType 1.
        pop.binding.hsRl.row(1).performClick()
        pop.binding.tvComplete.performClick()
        idle()
        val item = complete(a).item("天气")
        assertEquals(listOf("多云 26℃ 东南风2级"), item.value)
        assertEquals(1, item.trendsType)
    }

    @Test
    fun fetchedWeatherShowsOnAWeatherItemLeftWithoutValue() {
        val a = open("31")
        tapRow(a, "天气")
        val pop = pop<EditWeatherPop>(a)
        assertTrue(idleUntil { pop.binding.hsRl.adapter!!.itemCount == 6 })
        // Cancelling leaves the item without a chosen value, so getValue() shows the weather the
        // popup fetched.
        pop.binding.tvCancel.performClick()
        idle()
        // no option chosen: the watermark shows the weather the editor fetched
        assertEquals("多云 26℃", complete(a).item("天气").getValue().trim())
    }

    @Test
    fun weatherWithIconOpensBeforeAnyWeatherIsFetched() {
        // With no weather stored, the test only checks that the popup still opens.
        GlobalData.myWatermarkWeather = null
        val a = open("0", MarkItemModel(key = "天气", type = 10, isSwitch = true))
        tapRow(a, "天气")
        assertTrue(popups(a).any { it is EditWeatherWithIconPop })
    }

    @Test
    fun altitudeDriftsWithinItsRange() {
        val a = open("0", MarkItemModel(key = "海拔", isSwitch = true))
        // a blank height and step are kept as no height and step 0, not a bare 米 or a failure
        tapRow(a, "海拔")
        // Both the height and the step are blank.
        pop<HaibaEditPop>(a).binding.run { editText.setText(""); haibaStep.setText(""); tvComplete.performClick() }
        idle()
        val blank = (rows(a).adapter as ItemAdapter).data.first { it.key == "海拔" }
        // A blank step is saved as 0 and a blank height as an empty default value.
        assertEquals(0, blank.trendsStep)
        assertEquals("", blank.defaultValue)
        tapRow(a, "海拔")
        val b = pop<HaibaEditPop>(a).binding
        b.editText.setText("500")
        b.trendsSwitch.isChecked = true
        b.trendsTime.setText("3")
        b.haibaMin.setText("480")
        b.haibaMax.setText("520")
        b.haibaStep.setText("5")
        b.tvComplete.performClick()
        idle()
        // the editor's TrendsHelper redraws the row with a new value within the range
        idleUntil()
        val row = rows(a).layoutManager!!.findViewByPosition((rows(a).adapter as ItemAdapter).data.indexOfFirst { it.key == "海拔" })!!
        val text = row.findViewById<TextView>(R.id.tv_value).text.toString()
        // Strips 米 and parses the rest. The text is the failure message if it falls outside
        // 480..520.
        assertTrue(text, text.removeSuffix("米").toInt() in 480..520)
        val item = complete(a).item("海拔")
        assertTrue(item.isTrends)
        assertEquals(3, item.trendsTime)
        assertEquals(480, item.trendsMin)
        assertEquals(520, item.trendsMax)
        // The typed height 500 is kept with its 米 suffix as the default value.
        assertEquals("500米", item.defaultValue)
    }

    @Test
    fun textColourFromThePickerAndAlpha() {
        val a = open("51")
        tapRow(a, "文字颜色")
        val colours = pop<EditColorPop>(a)
        colours.binding.viewCustom.performClick()
        idle()
        // the colour wheel (colorpicker replacement): its right edge is pure red
        val picker = popups(a).last().findViewById<View>(R.id.color_picker)
        // On a 600×600 layout, the touch at (600, 300) lands on the wheel's right edge, halfway
        // down.
        picker.layout(0, 0, 600, 600)
        val t = SystemClock.uptimeMillis()
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600f, 300f, 0))
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 600f, 300f, 0))
        popups(a).last().tap(R.id.tv_confirm)
        // The back key closes the colour popup once the picker has confirmed.
        back(colours)

        tapRow(a, "背景透明度")
        val alpha = pop<EditAlphaPop>(a)
        // A progress of 40 is saved as an alpha of 0.4.
        alpha.binding.seekBar.progress = 40
        back(alpha)

        val saved = complete(a)
        assertEquals("#ff0000", saved.item("文字颜色").value)
        assertEquals(0.4, saved.item("背景透明度").alpha, 1e-9)
    }

    @Test
    fun background() {
        val a = open("46")
        tapRow(a, "背景")
        val pop = pop<EditBackgroundPop>(a)
        pop.viewBinding.resListView.row(2).performClick()
        pop.viewBinding.save.performClick()
        idle()
        // The third background shown is saved as bgResIds[2].
        assertEquals(bgResIds[2], complete(a).item("背景").defaultForBackground)
    }

    @Test
    fun latLngTypedByHand() {
        val a = open("1")
        tapRow(a, "经纬度")
        val pop = popups(a).last()
        // confirmBtn is tapped before the latitude and longitude fields are filled.
        pop.tap(R.id.confirmBtn)
        pop.set(R.id.latEt, "29.56")
        pop.set(R.id.lngEt, "106.55")
        pop.tap(R.id.tv_complete)
        val item = complete(a).item("经纬度")
        // The value holds the latitude, the longitude and both joined by a comma. isUserSet marks
        // the position as typed by hand.
        assertEquals(listOf("29.56", "106.55", "29.56,106.55"), item.value)
        assertEquals(true, item.isUserSet)
        assertEquals("29.56,106.55", item.getValue())
    }

    @Test
    fun plateCountdownToADate() {
        val a = open("0", MarkItemModel(key = "车牌", type = 20, isSwitch = true))
        tapRow(a, "车牌")
        val pop = popups(a).last()
        pop.set(R.id.jg_title, "竣工")
        // the year wheel turned one year on, as the wheel reports it
        val year = pop.findViewById<NumberPicker>(R.id.yearWheel)
        val next = Calendar.getInstance().get(Calendar.YEAR) + 1
        year.value = next
        // Setting value does not call the change listener, so the test calls it by hand with the
        // old and new year.
        shadowOf(year).onValueChangeListener.onValueChange(year, next - 1, next)
        pop.tap(R.id.tv_complete)
        val item = complete(a).item("车牌")
        val plate = PlateData.fromAny(item.value)
        assertEquals("竣工", plate.getTitleValue())
        assertEquals(next, Calendar.getInstance().apply { time = plate.getEndDateValue() }.get(Calendar.YEAR))
        // A date one year on is 365 or 366 days away, depending on leap years, so the regex
        // accepts both.
        assertTrue(item.getValue(), item.getValue().matches(Regex("还有36[56]天")))
    }

    @Test
    fun tag() {
        val a = open("8")
        tapRow(a, "打卡")
        val pop = popups(a).last()
        pop.set(R.id.tagValue, "质检")
        pop.tap(R.id.tv_complete)
        assertEquals("质检", complete(a).item("打卡").value)
    }

    @Test
    fun customItemAddedAndOneDeleted() {
        val a = open("8")
        // sub_container opens the popup for adding a custom item; idleUntil waits until it is
        // attached.
        a.findViewById<View>(R.id.sub_container).performClick()
        assertTrue(idleUntil { popups(a).isNotEmpty() })
        val add = pop<EditCustomAddPop>(a)
        add.binding.etTitle.setText("监理")
        add.binding.etContent.setText("王工")
        add.binding.tvComplete.performClick()
        idle()
        // the template's own custom item, deleted from its editor
        tapRow(a, "自定义")
        pop<EditCustomAddPop>(a).binding.tvDelete.performClick()
        idle()
        assertFalse((rows(a).adapter as ItemAdapter).data.any { it.key == "自定义" })

        val saved = complete(a)
        assertFalse(saved.items!!.any { it.key == "自定义" })
        assertEquals("王工", saved.item("监理").value)
        // The added item has type 11.
        assertEquals(11, saved.item("监理").type)
    }

    @Test
    fun favouriteOfTheEditAsGuest() {
        val a = open("4")
        UserManager.equipmentCode = "dev-editor"
        LoginHelper.loginByType(a, 0)
        // The guest login (type 0) uses the equipment code set above. The wait is tried up to
        // three times, each up to 50 rounds.
        assertTrue(idleUntil { UserManager.isLogIn } || idleUntil { UserManager.isLogIn } || idleUntil { UserManager.isLogIn })
        tapRow(a, "标题")
        pop<com.beltetec.mm.page.edit.common.EditInputPop>(a).binding.apply { editText.setText("收藏的标题"); tvComplete.performClick() }
        idle()
        a.findViewById<View>(R.id.bt_collect).performClick()
        // bt_collect finishes the editor once the favourite is stored.
        assertTrue(idleUntil { a.isFinishing })
        // the favourites tab of the watermark list reads these
        val saved = ApiConfig.preferenceStore.collectItems().value.first().module()
        assertEquals(4, saved.moduleId)
        assertEquals("收藏的标题", saved.item("标题").value)
        // Clears the logged-in user so it does not carry into later tests.
        UserManager.putUser(null)
    }
}
