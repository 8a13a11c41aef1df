/*
 * Fills a two-line watermark: a type-0 item's value becomes the title and a type-2 item's value
 * the content, while items of any other type are ignored.
 */
package com.beltetec.mm.watermark.modelview

import android.content.Context
import android.view.LayoutInflater
import com.beltetec.mm.databinding.MarkView38Binding
import com.beltetec.mm.watermark.base.BaseMarkView
import java.util.Date

class MarkView38 : BaseMarkView<MarkView38Binding>() {

    override fun bindData(context: Context) {
        mBinding?.apply {
            // Items are applied in list order, so if two items share a type, the later value
            // overwrites the earlier one.
            mWaterMarkModel?.formatItem()?.let { it.forEach { item ->
                if (item.type == 2) {
                    contentText.text = item.value.toString()
                } else if (item.type == 0) {
                    titleText.text = item.value.toString()
                }
            } }
        }
    }

    override fun getViewBinding(context: Context): MarkView38Binding {
        return MarkView38Binding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
    }

    override fun refreshDate(date: Date, timeStamp: Long) {
    }

}
