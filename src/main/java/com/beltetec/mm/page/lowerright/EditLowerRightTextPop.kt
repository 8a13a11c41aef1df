package com.beltetec.mm.page.lowerright

import android.content.Context
import com.blankj.utilcode.util.KeyboardUtils
import com.beltetec.mm.databinding.PopEditLowerRightTextBinding
import com.beltetec.mm.lowerright.LRData
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.wms.core.VBCenterPop

/**
 * 右下角文字：标题与用户名
 */
data class LRText(val text: String, val name: String?)

/**
 * Edits the item's title and user name; completes with an LRText, null when closed without it.
 * focusIndex puts the cursor in the title (-1: at its end); isVbInput opens the keyboard.
 */
class EditLowerRightTextPop(
    context: Context?,
    val item: LRData,
    val focusIndex: Int = -1,
    val isVbInput: Boolean = true,
) : VBCenterPop<PopEditLowerRightTextBinding, LRText>(context!!, PopEditLowerRightTextBinding::inflate) {

    override fun onCreate() {
        super.onCreate()
        viewBinding.apply {
            etTitle.setText(item.title)
            etUserName.setText(item.userName)
            etTitle.setSelection(if (focusIndex in 0..item.title.length) focusIndex else item.title.length)
            tvCancel.setDebouncedClickListener { dismiss() }
            tvComplete.setDebouncedClickListener {
                finishWithResult(LRText(etTitle.text.toString(), etUserName.text.toString()))
            }
        }
    }

    override fun onShow() {
        super.onShow()
        viewBinding.etTitle.requestFocus()
        if (isVbInput) KeyboardUtils.showSoftInput(viewBinding.etTitle)
    }
}
