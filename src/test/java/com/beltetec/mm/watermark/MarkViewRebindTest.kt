/*
 * Builds a watermark template's view from WaterMarkFactory and its model from WaterMarkManager
 * inside a themed Robolectric activity, lays it out at 1080 px wide, then edits the model in place
 * and calls bindData to check that the views follow. The bind helper must run before any edit,
 * because the edit targets the model it returns and the test reads the view tree it attached. Each
 * layout pass runs pending main-looper work, measures and draws, and the draw also clears the
 * views' dirty flags.
 */
package com.beltetec.mm.watermark

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.beltetec.mm.R
import com.beltetec.mm.watermark.model.WaterMarkModel
import com.beltetec.mm.watermark.base.BaseMarkView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A mark bound again after its model changed (as after an edit) shows the new values. */
@RunWith(RobolectricTestRunner::class)
class MarkViewRebindTest {
    /**
     * The theme is set on the activity before setup creates it, so inflation during onCreate uses
     * AppTheme.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
    /**
     * The tests share this parent, so a test that binds more than once empties it first.
     */
    private val parent = FrameLayout(activity)

    private fun bind(id: Int): Pair<BaseMarkView<*>, WaterMarkModel> {
        val model = WaterMarkManager.buildModel(id.toString())!!
        val mark = WaterMarkFactory.createWaterMarkById(id)!!
        // bindView may already have attached the view. It is added only when it has no parent,
        // because addView throws for a child that already has one.
        mark.bindView(activity, model, parent)!!.also { if (it.parent == null) parent.addView(it) }
        layOut()
        return mark to model
    }

    private fun layOut() {
        // Posted work, such as adapter updates, runs before the measure, so the rows exist when
        // layout happens.
        shadowOf(Looper.getMainLooper()).idle()
        parent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        parent.layout(0, 0, 1080, parent.measuredHeight)
        // Drawing clears each view's dirty flag. The height is forced to at least 1 because
        // createBitmap rejects a zero size.
        parent.draw(Canvas(Bitmap.createBitmap(1080, parent.measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
    }

    /**
     * Depth-first: the view itself comes before its descendants, and each child's whole subtree
     * comes before the next child.
     */
    private fun <T : View> all(v: View, cls: Class<T>): List<T> =
        (if (cls.isInstance(v)) listOf(cls.cast(v)!!) else emptyList()) + ((v as? ViewGroup)?.children?.flatMap { all(it, cls) }?.toList() ?: emptyList())

    @Test
    fun rowWhoseTitleIsClearedShowsNoneOfTheOldTitle() {
        // Each case holds a template id, the item key whose title gets blanked, and the adapter
        // row that shows that item's title.
        for ((id, key, row) in listOf(Triple(110, "地点", 1), Triple(117, "单位名称", 0))) {
            parent.removeAllViews()
            val (mark, model) = bind(id)
            fun RecyclerView.title() = findViewHolderForAdapterPosition(row)?.itemView?.findViewById<LinearLayout>(R.id.tv_title_group)
            // This list is found before the edit and kept, so the assertion checks that the same
            // list was rebound in place.
            val body = all(parent, RecyclerView::class.java).first { (it.title()?.childCount ?: 0) > 0 }
            model.items!!.first { it.key == key }.key = ""
            mark.bindData(activity)
            layOut()
            assertEquals("MarkView$id", 0, body.title()!!.childCount)
        }
    }

    @Test
    fun dayCountOfTheSameLengthIsRedrawn() {
        val (mark, model) = bind(39)
        val count = parent.findViewById<View>(R.id.day_count_text)
        assertFalse(count.isDirty)
        model.items!!.first { it.key == "时间" }.value = "2026-12-02"
        mark.bindData(activity)
        // Only the looper is run here, with no layOut, because drawing would clear the dirty flag
        // the test is about to read.
        shadowOf(Looper.getMainLooper()).idle()
        // The flag was cleared by the draw in bind, so it is true here only if the rebind
        // invalidated the count view.
        assertTrue(count.isDirty)
    }
}
