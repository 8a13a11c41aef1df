/*
 * Turns watermark ids into view objects by reflection: the id is appended to
 * com.beltetec.mm.watermark.modelview.MarkView and the class with that name is loaded.
 * createWaterMarkView does this with the model's moduleId and returns null when the model or the
 * class is missing. isSupportMark and needBlock only test whether such a class exists.
 */
package com.beltetec.mm.watermark

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.blankj.utilcode.util.LogUtils
import com.beltetec.mm.utils.WatermarkManager
import com.beltetec.mm.watermark.base.BaseMarkView
import com.beltetec.mm.watermark.model.WaterMarkModel

@Keep
object WaterMarkFactory {

    fun createWaterMarkById(useMarkId: Int): BaseMarkView<*>? {
        LogUtils.v("WaterMarkManager，useMarkId = $useMarkId")
        try {
            // Example: id 39 loads MarkView39, and newInstance needs a no-argument constructor it
            // can access.
            val baseMark = Class.forName("com.beltetec.mm.watermark.modelview.MarkView$useMarkId").newInstance()
            return baseMark as BaseMarkView<*>
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
        return null
    }

    fun createWaterMarkView(context: Context, container: ViewGroup?, model: WaterMarkModel?): View? {
        if (model == null) {
            return null
        }
        val baseMark = createWaterMarkById(model.moduleId)
        return baseMark?.bindView(context, model, container)
    }

    fun isSupportMark(id: String?): Boolean {
        if (id.isNullOrBlank()) {
            return false
        }
        // Any exception from the lookup, not only ClassNotFoundException, gives false.
        return runCatching {
            Class.forName("com.beltetec.mm.watermark.modelview.MarkView${id}")
            true
        }.getOrDefault(false)
    }

    /**
     * True means block: a blank id, an id in WatermarkManager's list, or one with no MarkView class.
     */
    fun needBlock(id: String?): Boolean {
        if (id.isNullOrBlank()) {
            return true
        }
        // The blank check runs first so that id is smart-cast to non-null here.
        if (WatermarkManager.instance.isInWaterList(id)) {
            return true
        }
        return !isSupportMark(id)
    }
}
