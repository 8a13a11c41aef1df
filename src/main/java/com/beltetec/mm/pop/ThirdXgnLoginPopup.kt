/*
 * Shows a centered popup with two download buttons and a close button. Either download button
 * opens a download popup for a fixed file and then dismisses this one, while the close button only
 * dismisses it. The view binding is inflated into the center container and returned as the content
 * root. The maximum height is the app's full height.
 */
package com.beltetec.mm.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.beltetec.mm.databinding.XgnLoginTipsPopLayoutBinding
import com.beltetec.mm.pop.base.BaseCenterPopup
import com.lxj.xpopup.util.XPopupUtils

class ThirdXgnLoginPopup(context: Context) : BaseCenterPopup(context) {

    /**
     * Created on first access and reused after that; attachToRoot is false, so the root reaches
     * the popup only through getBindingRoot.
     */
    private val binding: XgnLoginTipsPopLayoutBinding by lazy {
        XgnLoginTipsPopLayoutBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
    }

    override fun onCreate() {
        super.onCreate()
        // Listeners are bound only after super.onCreate() runs.
        bindClickListeners()
    }

    fun bindClickListeners() {
        binding.quick.setOnClickListener { downloadLoginApp(it) }
        binding.update.setOnClickListener { downloadBetaApp(it) }
        binding.ivClose.setOnClickListener { closePopupOnClick(it) }
    }

    private fun downloadLoginApp(v: View) {
        // Each tap opens a new DownLoadPopup for its own file, then calls dismiss().
        DownLoadPopup(context).showDownload("https://files.example/apks/xgn_login_app.apk")
        dismiss()
    }

    private fun downloadBetaApp(v: View) {
        DownLoadPopup(context).showDownload("https://files.example/apks/beta.apk")
        dismiss()
    }

    private fun closePopupOnClick(v: View) {
        dismiss()
    }

    override fun getBindingRoot(): View {
        return binding.root
    }

    override fun getMaxHeight(): Int = XPopupUtils.getAppHeight(context)
}
