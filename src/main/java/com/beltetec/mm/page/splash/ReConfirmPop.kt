/*
 * Offers a second chance after consent is refused: the exit button dismisses and terminates the
 * app, and the retry button calls func.onConfirm and then dismisses. The binding is created in
 * getBindingRoot, so initViews depends on the base class calling that first.
 */
package com.beltetec.mm.page.splash

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.beltetec.mm.databinding.PopReconfirmBinding
import com.beltetec.mm.pop.base.BaseCenterPopup
import com.beltetec.mm.utils.dp2px
import com.beltetec.mm.utils.setDebouncedClickListener

class ReConfirmPop(
    context: Context,var func: ConfirmListener
) : BaseCenterPopup(context) {
    /**
     * Assigned only in getBindingRoot, so reading it earlier throws.
     */
    lateinit var mBinding: PopReconfirmBinding


    override fun initViews() {
        mBinding.ivExit.setDebouncedClickListener {
            dismiss()
            AppUtils.exitApp()
        }
        mBinding.ivAgain.setDebouncedClickListener {
            func.onConfirm()
            dismiss()
        }
    }

    override fun getBindingRoot(): View {
        mBinding = PopReconfirmBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun getMaxWidth(): Int {
        // Leaves a 50dp total margin: where 50dp converts to 150 px, a 1080 px screen gives 930.
        return ScreenUtils.getScreenWidth() - 50.dp2px()
    }

    interface ConfirmListener {
        fun onConfirm()
    }

}
