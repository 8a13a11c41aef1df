/*
 * Inflates a fixed watermark layout; binding, view setup and date refresh do nothing, so the view
 * shows only what its XML holds.
 */
package com.beltetec.mm.watermark.modelview

import android.content.Context
import android.view.LayoutInflater

import com.beltetec.mm.databinding.MarkView116Binding
import com.beltetec.mm.watermark.base.BaseMarkView

import java.util.Date

class MarkView116 : BaseMarkView<MarkView116Binding>() {
    override fun bindData(context: Context){
    }

    override fun initView() {}

    override fun refreshDate(date: Date, offSetMills: Long) { }

    override fun getViewBinding(context: Context): MarkView116Binding {
        return MarkView116Binding.inflate(LayoutInflater.from(context))
    }
}
