package com.beltetec.mm.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.beltetec.mm.databinding.BindAccountPayDialogBinding
import com.beltetec.mm.pop.base.BaseCenterPopup
import com.lxj.xpopup.util.h_2

class ThirdBindPayTipsPopup(context: Context, val onBindClick: (String) -> Unit) :
    BaseCenterPopup(context) {

    /**
     * Inflated lazily against u without attaching; getBindingRoot supplies the root.
     */
    private val binding by lazy {
        BindAccountPayDialogBinding.inflate(LayoutInflater.from(context), u, false)
    }

    override fun E() {
        super.E()
        initListener()
    }

    /**
     * Each action passes a fixed key, "bind" or "pay", to onBindClick and then calls o(); close
     * only calls o().
     */
    fun initListener() {
        binding.bindText.setOnClickListener {
            onBindClick("bind")
            o()
        }
        binding.payText.setOnClickListener {
            onBindClick("pay")
            o()
        }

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
