/*
 * A centered popup offering WeChat or QQ account binding. Tapping either option reports the chosen
 * SHARE_MEDIA through onBindClick and closes the popup, while the close icon closes it without
 * reporting anything. Listeners are set up in onCreate after super.onCreate(), and the layout is
 * inflated on first access.
 */
package com.beltetec.mm.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.beltetec.mm.databinding.BindAccountDialogBinding
import com.beltetec.mm.pop.base.BaseCenterPopup
import com.lxj.xpopup.util.XPopupUtils
import com.umeng.socialize.bean.SHARE_MEDIA

class ThirdBindTipsPopup(context: Context, val onBindClick: (SHARE_MEDIA) -> Unit) :
    BaseCenterPopup(context) {

    /**
     * Inflated lazily against centerPopupContainer without attaching.
     */
    private val binding by lazy {
        BindAccountDialogBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
    }

    override fun onCreate() {
        super.onCreate()
        initListener()
    }

    /**
     * Only WeChat and QQ are offered; each reports its SHARE_MEDIA to onBindClick before dismiss().
     */
    fun initListener() {
        binding.ivWechat.setOnClickListener {
            onBindClick.invoke(SHARE_MEDIA.WEIXIN)
            dismiss()
        }
        binding.ivQQ.setOnClickListener {
            onBindClick.invoke(SHARE_MEDIA.QQ)
            dismiss()
        }
        // Closing calls dismiss() without notifying onBindClick.
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Returns the binding's root; whichever access comes first, this one or initListener, inflates
     * it.
     */
    override fun getBindingRoot(): View {
        return binding.root
    }

    /**
     * Lets the popup grow up to the app's full height.
     */
    override fun getMaxHeight(): Int {
        return XPopupUtils.getAppHeight(context)
    }
}
