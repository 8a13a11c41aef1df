/*
 * Shows a centered yes/no popup whose Boolean result is true from the confirm button and false
 * from the deny button. onCreate fills the title, message and button labels from the constructor
 * values, hides the parts that have no text, and wires both click listeners.
 */
package com.beltetec.wms.pop

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.beltetec.mm.databinding.WmsPopMessageCenterBinding
import com.beltetec.mm.utils.hideView
import com.beltetec.wms.core.VBCenterPop

class CenterConfirmPop(
    context: Context,
    val title: String = "",
    val message: String = "",
    val denyText: String = "取消",
    val confirmText: String = "确认"
) : VBCenterPop<WmsPopMessageCenterBinding, Boolean>(context, { inflater, parent, attachToParent ->
    WmsPopMessageCenterBinding.inflate(inflater, parent, attachToParent)
}) {

    private fun onConfirmClick(view: View) {
        finishWithResult(true)
    }

    private fun onDenyClick(view: View) {
        finishWithResult(false)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        viewBinding.title.text = title
        if (title.isBlank()) {
            viewBinding.title.hideView()
        }
        viewBinding.tvContent.text = message

        viewBinding.cancelBtn.text = denyText
        // The deny button is hidden only when its text is exactly empty, unlike the title's
        // isBlank check, so a label of " " still shows a button.
        if (denyText.isEmpty()) {
            viewBinding.cancelBtn.hideView()
        }

        viewBinding.commitBtn.text = confirmText
        viewBinding.commitBtn.setOnClickListener(::onConfirmClick)
        viewBinding.cancelBtn.setOnClickListener(::onDenyClick)
    }
}
