/*
 * Copies item values straight into three text views in bindData with no formatting: type 0 to
 * tvTitle, type 2 to tvDate, and every other type to tvContent. initView and refreshDate do
 * nothing.
 */
package com.beltetec.mm.watermark.modelview

import android.content.Context
import android.view.LayoutInflater
import com.beltetec.mm.databinding.MarkView35Binding
import com.beltetec.mm.watermark.base.BaseMarkView
import java.util.Date

class MarkView35 : BaseMarkView<MarkView35Binding>() {
    override fun getViewBinding(context: Context): MarkView35Binding {
        return MarkView35Binding.inflate( LayoutInflater.from(context))
    }

    override fun bindData(context: Context) {
        // Without a binding there are no views to fill, so nothing is done.
        mBinding?:return
        mWaterMarkModel?.formatItem()?.forEach {
            when(it.type){
                0->{
                    mBinding?.tvTitle?.text="${it.value}"
                }
                2->{
                    mBinding?.tvDate?.text="${it.value}"
                }
                else->{
                    // When several items fall here, each later one overwrites the text of the
                    // earlier ones.
                    mBinding?.tvContent?.text="${it.value}"
                }
            }
        }
    }

    override fun initView() {

    }

    override fun refreshDate(date: Date, timeStamp: Long) {
    }
}
