/*
 * Collects one line or block of text in a centered popup and returns it as a String result.
 * onCreate sets the hint, line count and attention note and installs a watcher that trims to
 * maxLength and updates the counter. It sets the initial value only after that watcher is
 * installed. Confirm checks for blank input and truncates before calling finishWithResult. Cancel
 * dismisses without calling it.
 */
package com.beltetec.wms.pop

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.beltetec.mm.databinding.WmsPopInputCenterBinding
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.wms.core.VBCenterPop
import com.beltetec.wms.fields.latlng.applyInputFilter
import kotlin.math.min

class CenterInputPop(
    context: Context,
    val title: String = "",
    val value: String = "",
    val valueHint: String = "请输入内容",
    val allowBlank: Boolean = true,
    val lines: Int = 1,
    val attentionText: String? = null,
    val maxLength: Int = -1
) : VBCenterPop<WmsPopInputCenterBinding, String>(context, { inflater, parent, attachToParent ->
    WmsPopInputCenterBinding.inflate(inflater, parent, attachToParent)
}) {

    private fun onConfirmClick(view: View) {
        // With allowBlank false, empty or whitespace-only input is rejected: the hint is shown as
        // a toast and the popup stays open.
        if (!allowBlank) {
            if (viewBinding.inputEt.text.toString().isBlank()) {
                ToastUtils.showLong(valueHint)
                return
            }
        }
        val text = viewBinding.inputEt.text
        val length = text.length
        // maxLength of zero or less, such as the default -1, means no limit; with maxLength 5 and
        // "abcdefgh" entered, the result is "abcde".
        if (maxLength > 0) {
            finishWithResult(text.subSequence(0, min(length, maxLength)).toString())
        } else {
            finishWithResult(text.subSequence(0, length).toString())
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        viewBinding.title.text = title
        if (title.isBlank()) {
            viewBinding.title.hideView()
        }

        viewBinding.inputEt.hint = valueHint
        viewBinding.inputEt.setLines(lines)
        viewBinding.inputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // setText here fires this watcher again, but the second pass has length equal to
                // maxLength, so it stops; pasting 15 characters with maxLength 10 leaves the first
                // 10.
                if (s != null && maxLength > 0 && s.length > maxLength) {
                    viewBinding.inputEt.setText(s.subSequence(0, maxLength).toString())
                    // setText moves the cursor to the start, so it is placed back at the end.
                    viewBinding.inputEt.setSelection(viewBinding.inputEt.text.length)
                    ToastUtils.showShort("最多输入${maxLength}个字符")
                }
                //更新计数指示
                if (maxLength > 0) {
                    viewBinding.tvIndicator.text = "${viewBinding.inputEt.text?.length ?: 0}/$maxLength"
                    viewBinding.tvIndicator.showView()
                } else {
                    viewBinding.tvIndicator.hideView()
                }
            }
        })

        // Set after the watcher is added so an over-long preset value is trimmed and the counter
        // shows its length from the start.
        viewBinding.inputEt.setText(value)

        viewBinding.attentionTv.text = attentionText ?: ""
        // A null or whitespace-only note uses GONE, so it takes no layout space.
        viewBinding.attentionTv.visibility = if (attentionText == null || attentionText.isBlank()) View.GONE else View.VISIBLE

        viewBinding.commitBtn.setOnClickListener(::onConfirmClick)
        applyInputFilter(viewBinding.inputEt)
        viewBinding.cancelBtn.setOnClickListener(::onCancelClick)

    }
}
