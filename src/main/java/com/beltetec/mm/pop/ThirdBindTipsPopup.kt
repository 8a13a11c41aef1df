package com.beltetec.mm.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.beltetec.mm.databinding.BindAccountDialogBinding
import com.beltetec.mm.pop.base.BaseCenterPopup
import com.lxj.xpopup.util.h_2
import com.umeng.socialize.bean.SHARE_MEDIA

class ThirdBindTipsPopup(context: Context, val onBindClick: (SHARE_MEDIA) -> Unit) :
    BaseCenterPopup(context) {

    /**
     * Inflated lazily against u without attaching.
     */
    private val binding by lazy {
        BindAccountDialogBinding.inflate(LayoutInflater.from(context), u, false)
    }

    override fun E() {
        super.E()
        initListener()
    }

    /**
     * Only WeChat and QQ are offered; each reports its SHARE_MEDIA to onBindClick before o().
     */
    fun initListener() {
        binding.wechatIcon.setOnClickListener {
            onBindClick.invoke(SHARE_MEDIA.WEIXIN)
            o()
        }
        binding.qqIcon.setOnClickListener {
            onBindClick.invoke(SHARE_MEDIA.QQ)
            o()
        }
        // Closing calls o() without notifying onBindClick.
        binding.closeIcon.setOnClickListener {
            o()
        }
    }

    override fun getBindingRoot(): View {
        return binding.root
    }

    override fun getMaxHeight(): Int {
        return h_2.s(context)
    }
}
