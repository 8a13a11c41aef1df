/*
 * A bottom sheet whose three choices pass item type 2, 3 or 0 to onTypeSelected and then dismiss;
 * cancel only dismisses.
 */
package com.beltetec.mm.page.edit.own

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.beltetec.mm.databinding.PopAddOwnItemLayoutBinding
import com.beltetec.mm.pop.base.BaseBottomPopup
import com.beltetec.mm.utils.setDebouncedClickListener

/**
 * 自定义水印(107)添加条目：选时间(2)、地址(3)或自定义文字(0)，选中的类型交给 onTypeSelected。
 */
class OwnItemSelectPopup(context: Context) : BaseBottomPopup(context) {

    var onTypeSelected: ((Int) -> Unit)? = null

    /**
     * Inflated against bottomPopupContainer for layout params but not attached; getBindingRoot
     * gives the root to the base popup.
     */
    private val binding by lazy { PopAddOwnItemLayoutBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false) }

    override fun getBindingRoot(): View = binding.root

    override fun initViews() {
        super.initViews()
        binding.itemDate.setDebouncedClickListener { select(2) }
        binding.itemAddress.setDebouncedClickListener { select(3) }
        binding.itemContent.setDebouncedClickListener { select(0) }
        binding.itemCancel.setDebouncedClickListener { dismiss() }
    }

    private fun select(type: Int) {
        // With no callback set, a choice just closes the sheet.
        onTypeSelected?.invoke(type)
        dismiss()
    }
}
