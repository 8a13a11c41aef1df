/*
 * Shows a centered popup with a spinning icon and a title, plus a close button when a callback is
 * set, and can swap its content and close itself a second later. onCreate reads the title, icon
 * and cancel callback, so they must be set before the popup is created. After that, changes reach
 * the views only through setContentAndDismiss.
 */
package com.beltetec.wms.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import com.beltetec.mm.R
import com.beltetec.mm.databinding.LoadingPopViewLayoutBinding
import com.beltetec.mm.pop.base.BaseCenterPopup
import com.beltetec.mm.utils.showView

@Suppress("unused")
class LoadingView(val ctx: Context) : BaseCenterPopup(ctx) {

    private val mainViewHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    var loadTitle: String = "刷新中"
    var loadIcon: Int = R.mipmap.ic_main_refresh1
    var cancelCallback: (() -> Unit)? = null

    private val binding: LoadingPopViewLayoutBinding by lazy {
        LoadingPopViewLayoutBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
    }

    override fun onCreate() {
        super.onCreate()
        binding.text.text = loadTitle
        binding.icon.setImageResource(loadIcon)
        //图标旋转
        mainViewHandler.post {
            val rotate = AnimationUtils.loadAnimation(ctx, R.anim.sign_rotate)
            rotate.interpolator = LinearInterpolator()
            binding.icon.startAnimation(rotate)
        }
        // The close button appears only if a callback was set before creation; a tap runs the
        // callback first, then dismisses.
        if (cancelCallback != null) {
            binding.close.showView()
            binding.close.setOnClickListener {
                cancelCallback?.invoke()
                dismiss()
            }
        }
    }

    fun setContentAndDismiss(title: String = loadTitle, icon: Int = loadIcon) {
        loadTitle = title
        loadIcon = icon
        if (isShown) {
            binding.text.text = title
            binding.icon.setImageResource(icon)
        }
        // Dismisses one second later whether or not the popup is showing; runCatching swallows any
        // failure from dismiss.
        mainViewHandler.postDelayed({ runCatching { dismiss() } }, 1000L)
    }

    override fun getBindingRoot(): View = binding.root

    fun setCancelCallBack(callback: (() -> Unit)? = null) {
        cancelCallback = callback
    }
}
