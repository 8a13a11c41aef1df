/*
 * Runs one case per entry in module.json, with each entry's integer moduleId as the parameter.
 * Each case builds that template's model, checks that the model carries the same id, creates the
 * view through WaterMarkFactory, attaches it to a content-view FrameLayout and measures it at 1080
 * px wide. A view that measures to zero width passes only for a full-screen model.
 */
package com.beltetec.mm.watermark

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.beltetec.mm.R
import com.google.gson.JsonParser
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric

/** Every template id in the app's template list (assets json/module.json): its MarkView is made by WaterMarkFactory and binds the model, as on the preview. */
@RunWith(ParameterizedRobolectricTestRunner::class)
class MarkViewTest(private val id: Int) {

    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "MarkView{0}")
        fun ids() = JsonParser.parseString(File("src/main/assets/json/module.json").readText()).asJsonArray
            .map { arrayOf<Any>(it.asJsonObject["moduleId"].asInt) }
    }

    @Test
    fun buildsAndBinds() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val model = WaterMarkManager.buildModel(id.toString())
        assertEquals(id, model!!.moduleId)
        val parent = FrameLayout(activity)
        activity.setContentView(parent)
        val view = WaterMarkFactory.createWaterMarkView(activity, parent, model)
        assertNotNull("MarkView$id", view)
        // The factory may have attached the view itself, and adding a view with a parent throws.
        if (view!!.parent == null) parent.addView(view)
        parent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        parent.layout(0, 0, 1080, parent.measuredHeight)
        // A full-screen template may measure to zero width here and still pass.
        assertTrue(view.measuredWidth > 0 || model.fullScreen)
    }
}
