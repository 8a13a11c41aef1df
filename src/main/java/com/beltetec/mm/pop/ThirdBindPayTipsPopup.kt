package com.beltetec.mm.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.beltetec.mm.databinding.BindAccountPayDialogBinding
import com.beltetec.mm.pop.base.BaseCenterPopup
import com.lxj.xpopup.util.XPopupUtils

class ThirdBindPayTipsPopup(context: Context, val onBindClick: (String) -> Unit) :
    BaseCenterPopup(context) {

    /**
     * Inflated lazily against centerPopupContainer without attaching; getBindingRoot supplies the root.
     */
    private val binding by lazy {
        BindAccountPayDialogBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
    }

    override fun onCreate() {
        super.onCreate()
        initListener()
    }

    /**
     * Each action passes a fixed key, "bind" or "pay", to onBindClick and then calls dismiss(); close
     * only calls dismiss().
     */
    fun initListener() {
        binding.bind.setOnClickListener {
            onBindClick("bind")
            dismiss()
        }
        binding.pay.setOnClickListener {
            onBindClick("pay")
            dismiss()
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun getBindingRoot(): View {
        return binding.root
    }

    override fun getMaxHeight(): Int {
        return XPopupUtils.getAppHeight(context)
    }
}
