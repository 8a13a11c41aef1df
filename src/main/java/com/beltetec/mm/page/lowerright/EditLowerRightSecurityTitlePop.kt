/*
 * Shows a centered popup for editing a title of at most 3 characters, prefilled with text.
 * onCreate fills the field and wires cancel, complete and a watcher. The watcher cuts input past
 * maxLength and refreshes the counter, reading maxLength and writing lastText on the popup.
 * Complete passes the field's current text to onComplete, then closes.
 */
package com.beltetec.mm.page.lowerright

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.beltetec.mm.databinding.PopEditSecurityTitleBinding
import com.beltetec.mm.pop.base.BaseCenterPopup
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.wms.fields.latlng.addInputFilter
import com.lxj.xpopup.util.XPopupUtils

class EditLowerRightSecurityTitlePop(
    context: Context,
    val text: String,
    val onComplete: (String) -> Unit,
) : BaseCenterPopup(context) {

    private val binding: PopEditSecurityTitleBinding by lazy {
        PopEditSecurityTitleBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
    }

    private var maxLength: Int = 3

    override fun onCreate() {
        super.onCreate()
        binding.apply {
            etTitle.setText(text)
            etTitle.maxEms = maxLength
            etTitle.addInputFilter()
            tvCancel.setDebouncedClickListener {
                dismiss()
            }
            // Passes the text as typed; onComplete runs before dismiss.
            tvComplete.setDebouncedClickListener {
                onComplete(binding.etTitle.text.toString())
                dismiss()
            }
            // Attached after the prefill, so the initial text is neither trimmed nor counted.
            etTitle.addTextChangedListener(TitleTextWatcher(binding, this@EditLowerRightSecurityTitlePop))
        }
    }

    /**
     * Starts empty; only the watcher updates it, and only when the text differs from it.
     */
    private var lastText = ""

    // Cuts the input to maxLength and keeps the character counter up to date
    private class TitleTextWatcher(
        private val binding: PopEditSecurityTitleBinding,
        private val pop: EditLowerRightSecurityTitlePop
    ) : TextWatcher {
        /**
         * Trimming calls setText, which re-enters this method; the inner call updates lastText and
         * the counter if needed, so the outer call does nothing more. Example: pasting abcde into
         * an empty field keeps abc, puts the cursor at 3, and the counter reads 3/3字.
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
                    binding.tvTitleNum.text = "${etTitle.text.length}/${pop.maxLength}字"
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
        return (XPopupUtils.getScreenWidth(context) * .9f).toInt()
    }
}
