/*
 * Builds a title and one combined content line from the model's formatted items. A type-0 item
 * sets the title and a type-2 item supplies the first part of the line. Any other type supplies
 * the second part, and the last item of each kind wins.
 */
package com.beltetec.mm.watermark.modelview

import android.content.Context
import android.view.LayoutInflater
import com.beltetec.mm.databinding.MarkView40Binding
import com.beltetec.mm.watermark.base.BaseMarkView
import java.util.Date

class MarkView40 : BaseMarkView<MarkView40Binding>() {

    override fun bindData(context: Context) {
        mBinding?.apply {
            var model = ""
            var content = ""
            mWaterMarkModel?.formatItem()?.let { it.forEach { item ->
                when (item.type) {
                    0 -> {
                        titleText.text = item.value.toString()
                    }
                    2 -> {
                        model = item.value.toString()
                    }
                    else -> {
                        content = item.value.toString()
                    }
                }
            } }
            // The two parts are joined with a space. A model "A" with content "B" gives "A B", and
            // when neither exists the text is a single space.
            contentText.text = "$model $content"
        }
    }

    override fun getViewBinding(context: Context): MarkView40Binding {
        return MarkView40Binding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
    }

    override fun refreshDate(date: Date, timeStamp: Long) {
    }

}
