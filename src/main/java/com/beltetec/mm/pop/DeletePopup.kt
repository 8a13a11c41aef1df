package com.beltetec.mm.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.beltetec.mm.databinding.PopDeleteBinding
import com.beltetec.mm.pop.base.BaseBottomPopup
import com.beltetec.mm.utils.setDebouncedClickListener

/** 删除确认弹窗 */
class DeletePopup(context: Context, var deleteAction: () -> Unit) : BaseBottomPopup(context) {

    /**
     * Inflated on first use against bottomPopupContainer without attaching to it; getBindingRoot hands the root over.
     */
    private val binding by lazy {
        PopDeleteBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
    }

    override fun getBindingRoot(): View {
        return binding.root
    }

    override fun onCreate() {
        super.onCreate()
        binding.btCancel.setDebouncedClickListener { dismiss() }
        // deleteAction runs before dismiss(); Cancel only calls dismiss().
        binding.btDelete.setDebouncedClickListener {
            this.deleteAction.invoke()
            dismiss()
        }
    }
}
