/*
 * Fills a fixed four-field watermark layout by position. bindData writes the first four formatted
 * items into the east, north, location and time views. rebindJwd later reformats the coordinate
 * texts already shown through jwdItem.
 */
package com.beltetec.mm.watermark.modelview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.beltetec.mm.databinding.MarkView109Binding
import com.beltetec.mm.watermark.base.BaseMarkView
import java.util.Date

@StabilityInferred(parameters = 0)
class MarkView109 : BaseMarkView<MarkView109Binding>() {

    override fun getViewBinding(context: Context): MarkView109Binding {
        return MarkView109Binding.inflate(LayoutInflater.from(context))
    }

    override fun getViewBindingWithContainer(
        context: Context,
        container: ViewGroup?
    ): MarkView109Binding {
        return MarkView109Binding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
    }

    override fun rebindJwd(list: List<*>?) {
        // Reformats the text currently displayed, so it relies on bindData having filled
        // northValue and eastValue first.
        if (jwdItem == null) return
        mBinding?.let {
            it.northValue.text = jwdItem?.getJwdValue(0,it.northValue.text.toString())
            it.eastValue.text = jwdItem?.getJwdValue(1,it.eastValue.text.toString())
        }
    }

    override fun refreshDate(date: Date, time:Long) {
    }

    override fun bindData(context: Context) {
        // If the binding, model or formatted items are null, the views keep their current text.
        val binding = mBinding ?: return
        val model = mWaterMarkModel ?: return
        val items = model.formatItem() ?: return
        // Items beyond index 3 are ignored, and missing ones leave their view unchanged; for
        // example, two items set only east and north.
        items.forEachIndexed { index, item ->
            val value = item.value.toString()
            if (index == 0) {
                // When jwdItem is set, index 0 is formatted with mode 1 (east) and index 1 with
                // mode 0 (north).
                binding.eastValue.text = if (jwdItem != null) jwdItem?.getJwdValue(1, value) else value
            } else if (index == 1) {
                binding.northValue.text = if (jwdItem != null) jwdItem?.getJwdValue(0,value) else value
            } else if (index == 2) {
                binding.location.text = value
            } else if (index == 3) {
                binding.time.text = value
            }
        }
    }
}
