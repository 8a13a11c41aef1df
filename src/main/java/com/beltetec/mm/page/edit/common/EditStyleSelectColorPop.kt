/*
 * Shows a centered popup for choosing a color, which it returns to the caller as a text value. A
 * color wheel, a text field and a preview swatch stay in step. The wheel's observer rewrites the
 * swatch and the text. A value typed in the input popup sets all three views at once. Complete
 * checks the text with Color.parseColor before passing it to onComplete. Reset passes null
 * instead.
 */
package com.beltetec.mm.page.edit.common

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.blankj.utilcode.util.ToastUtils
import com.beltetec.mm.databinding.PopEditStyleSelectColorBinding
import com.beltetec.mm.pop.base.BaseCenterPopup
import com.beltetec.mm.utils.ColorFormatUtils
import com.beltetec.mm.utils.PopupHelper
import com.beltetec.mm.utils.setDebouncedClickListener
import top.defaults.colorpicker.ColorObserver

class EditStyleSelectColorPop(
    context: Context,
    val defaultValue: String? = null,
    val onComplete: (value: String?) -> Unit
) : BaseCenterPopup(context) {

    /**
     * The layout is inflated into centerPopupContainer without being attached, and getBindingRoot
     * hands its root to the base popup.
     */
    private val binding by lazy { PopEditStyleSelectColorBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false) }

    override fun getBindingRoot() = binding.root

    override fun onCreate() {
        super.onCreate()

        binding.tvCancel.setDebouncedClickListener {
            dismiss()
        }

        binding.titleReset.setOnClickListener {
            // Reset sends null, not a color string, so the callback has to handle null.
            onComplete(null)
            dismiss()
        }

        binding.colorInput.setOnClickListener {
            PopupHelper.showPopup(EditStyleInputColorPop(context) {
                // Color.parseColor throws on input it rejects, such as "#GG0000", and runCatching
                // swallows that, so all three views keep their previous color.
                runCatching {
                    val color = Color.parseColor(it)
                    binding.selectColorBg.setBackgroundColor(color)
                    binding.colorText.setText(it)
                    binding.colorPicker.setInitialColor(color)
                }
            })
        }

        // Every wheel change rewrites the text field, so the text always shows the wheel's latest
        // color.
        binding.colorPicker.subscribe(object : ColorObserver {
            override fun onColor(color: Int, fromUser: Boolean, shouldPropagate: Boolean) {
                binding.selectColorBg.setBackgroundColor(color)
                binding.colorText.setText(ColorFormatUtils.colorToHex(color))
            }
        })

        binding.tvComplete.setOnClickListener {
            // The text field alone decides the result, so colors from the wheel and from the input
            // popup pass the same check.
            val text = binding.colorText.text.toString()
            if (text.isEmpty()) {
                ToastUtils.showShort("颜色值错误")
                return@setOnClickListener
            }
            try {
                // Parsing here only validates the text; if it throws, the toast shows and the
                // popup stays open.
                Color.parseColor(text)
                onComplete(text)
                dismiss()
            } catch (ex: Exception) {
                ToastUtils.showShort("颜色值错误")
            }
        }

        // Fall back to white when the default value is missing or cannot be parsed
        val initialColor = if (defaultValue.isNullOrEmpty()) {
            Color.WHITE
        } else {
            runCatching {
                Color.parseColor(defaultValue)
            }.getOrDefault(Color.WHITE)
        }
        // The field shows the default after parsing and reformatting through colorToHex, not the
        // raw defaultValue string.
        binding.colorText.setText(ColorFormatUtils.colorToHex(initialColor))
        binding.selectColorBg.setBackgroundColor(initialColor)
        binding.colorPicker.setInitialColor(initialColor)

    }

}
