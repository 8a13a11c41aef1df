package com.beltetec.mm.pop

import android.content.Context
import android.view.View
import com.beltetec.mm.databinding.PopBindThirdBinding
import com.beltetec.mm.pop.base.BaseBottomPopup
import com.beltetec.mm.utils.setDebouncedClickListener
import com.lxj.xpopup.util.XPopupUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import android.view.LayoutInflater

/** 第三方绑定弹窗 */
class ThirdBindPopup(
    context: Context,
    val onBindClick: (SHARE_MEDIA) -> Unit
) : BaseBottomPopup(context) {

    private val binding by lazy {
        PopBindThirdBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
    }

    override fun getBindingRoot(): View {
        return binding.root
    }

    override fun getMaxHeight(): Int {
        return XPopupUtils.getAppHeight(context)
    }

    override fun onCreate() {
        super.onCreate()
        initListener()
    }

    /**
     * WeChat and QQ report their SHARE_MEDIA and then call dismiss(); the close icon only calls dismiss().
     */
    fun initListener() {
        binding.tvWechat.setOnClickListener {
            onBindClick.invoke(SHARE_MEDIA.WEIXIN)
            dismiss()
        }
        binding.tvQq.setOnClickListener {
            onBindClick.invoke(SHARE_MEDIA.QQ)
            dismiss()
        }
        // Unlike the other entries, SMS uses setDelayClickListener and does not call dismiss() after
        // reporting.
        binding.viewDuanxin.setDebouncedClickListener {
            onBindClick.invoke(SHARE_MEDIA.SMS)
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }
}
