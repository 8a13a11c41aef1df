/*
 * A purchase prompt: the sure button hands off to the caller's onPurchase callback and cancel just
 * closes the dialog. onStart then sizes the window to its content, centres it and sets how much
 * the background dims.
 */
package com.beltetec.mm.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.beltetec.mm.R
import com.beltetec.mm.databinding.DialogVipPurchaseBinding

class VipPurchaseDialog(ctx: Context, private val onPurchase: () -> Unit) :
    Dialog(ctx, R.style.DialogTheme) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DialogVipPurchaseBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        binding.tvCancel.setOnClickListener(::onCancelClick)
        binding.tvSure.setOnClickListener(::onPurchaseClick)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Unlike the logout dialogs, the callback runs before dismiss, so it executes while this
     * dialog is still showing.
     */
    private fun onPurchaseClick(view: View) {
        onPurchase()
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // Returns early, with nothing sized, when the dialog has no window.
        val lp: WindowManager.LayoutParams = window?.attributes ?: return
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        @Suppress("DEPRECATION")
        val screenWidth = wm.defaultDisplay.width
        // Wrap-content on both axes plus centre gravity keeps the dialog at its layout's size in
        // the middle of the screen.
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        //设置透明度
        lp.dimAmount = 0.6f
    }
}
