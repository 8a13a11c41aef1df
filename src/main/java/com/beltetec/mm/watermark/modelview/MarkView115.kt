/*
 * Reuses MarkView9's behaviour with its own icon and layout, which it hands back as a
 * MarkView9Binding.
 */
package com.beltetec.mm.watermark.modelview

import android.content.Context
import android.view.LayoutInflater

import com.beltetec.mm.R
import com.beltetec.mm.databinding.MarkView115Binding
import com.beltetec.mm.databinding.MarkView9Binding

class MarkView115 : MarkView9() {
    override fun getIcon(): Int {
        return R.drawable.jr_icon_circle_6dp_fbc43f_115
    }

    override fun getViewBinding(context: Context): MarkView9Binding {
        val viewBinding = MarkView115Binding.inflate(LayoutInflater.from(context))
        // bind finds views by ID, so this layout needs every view that MarkView9Binding requires.
        return MarkView9Binding.bind(viewBinding.root)
    }
}
