/*
 * Shows a centered popup for editing a code of at most 14 characters, prefilled with text.
 * onCreate fills the field and wires cancel, complete and a watcher. The watcher trims over-long
 * input and refreshes a counter, reading maxLength and writing lastText on the popup. Complete
 * passes the field's text to onComplete, then closes.
 */
package com.beltetec.mm.page.lowerright

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.beltetec.mm.databinding.PopEditSecurityCodeBinding
import com.beltetec.mm.pop.base.BaseCenterPopup
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.wms.fields.latlng.addInputFilter
import com.lxj.xpopup.util.XPopupUtils

class EditLowerRightSecurityCodePop(
    context: Context,
    val text: String,
    val onComplete: (String) -> Unit,
) : BaseCenterPopup(context) {

    /**
     * Inflated on first use without attaching to centerPopupContainer; getBindingRoot hands the
     * view out.
     */
    private val binding: PopEditSecurityCodeBinding by lazy {
        PopEditSecurityCodeBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
    }

    private var maxLength: Int = 14

    override fun onCreate() {
        super.onCreate()
        binding.apply {
            etTitle.setText(text)
            etTitle.maxEms = maxLength
            etTitle.addInputFilter()
            tvCancel.setDebouncedClickListener {
                dismiss()
            }
            tvComplete.setDebouncedClickListener {
                onComplete(etTitle.text.toString())
                dismiss()
            }
            // Added after setText, so the prefilled text skips the trim and the counter.
            etTitle.addTextChangedListener(CodeTextWatcher(binding, this@EditLowerRightSecurityCodePop))

        }
    }

    private var lastText = ""

    // Cuts the input to maxLength and keeps the character counter up to date
    private class CodeTextWatcher(
        private val binding: PopEditSecurityCodeBinding,
        private val pop: EditLowerRightSecurityCodePop
    ) : TextWatcher {
        /**
         * setText below re-enters this method: the inner call updates lastText and the counter if
         * the text changed, so the outer call finds nothing left to do. Example: pasting 16
         * characters into an empty field keeps the first 14, puts the cursor at 14 and shows
         * 14/14字.
         */
        @SuppressLint("SetTextI18n")
        override fun afterTextChanged(editable: Editable?) {
            binding.apply {
                if (etTitle.text.toString().length > pop.maxLength) {
                    etTitle.setText(etTitle.text.toString().subSequence(0, pop.maxLength))
                    etTitle.setSelection(pop.maxLength)
                }
                if (pop.lastText != etTitle.text.toString()) {
                    pop.lastText = etTitle.text.toString()
                    binding.tvCodeNum.text = "${etTitle.text.length}/${pop.maxLength}字"
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }

    override fun getBindingRoot(): View {
        return binding.root
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenWidth(context) * .8f).toInt()
    }

    override fun getMaxWidth(): Int {
        // 90% of the screen width, e.g. 1080 px gives 972.
        return (XPopupUtils.getScreenWidth(context) * .9f).toInt()
    }
}
