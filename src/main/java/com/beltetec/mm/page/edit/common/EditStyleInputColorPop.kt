/*
 * A centered popup takes a color value typed without a leading "#". On complete, "#" is added in
 * front and Color.parseColor checks the result. A valid color is passed to onComplete and the
 * popup closes. Empty or unparseable input shows a toast and leaves the popup open.
 */
package com.beltetec.mm.page.edit.common

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.beltetec.mm.databinding.PopEditStyleInputColorBinding
import com.beltetec.mm.pop.base.BaseCenterPopup
import com.beltetec.mm.utils.setDebouncedClickListener

class EditStyleInputColorPop(
    context: Context,
    val onComplete: (String) -> Unit
) : BaseCenterPopup(context) {
    override fun onCreate() {
        super.onCreate()
        // The input is cleared each time the popup is created.
        binding.etContent.setText(null)

        binding.tvCancel.setDebouncedClickListener { dismiss() }
        binding.tvComplete.setOnClickListener {
            val rgb = binding.etContent.text.toString()
            if (rgb.isEmpty()) {
                ToastUtils.showShort("颜色值错误")
                return@setOnClickListener
            }
            try {
                // 校验颜色格式
                Color.parseColor("#$rgb")
                onComplete("#$rgb")
                dismiss()
            } catch (e: Exception) {
                ToastUtils.showShort("颜色值错误")
            }
        }
    }

    override fun getBindingRoot(): View = binding.root

    /**
     * The layout is inflated into centerPopupContainer without attaching it, and getBindingRoot
     * hands its root to the base class.
     */
    private val binding by lazy { PopEditStyleInputColorBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false) }
}
