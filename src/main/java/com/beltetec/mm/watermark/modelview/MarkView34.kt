/*
 * Fills tvDate and tvContent from the model's items in bindData; initView and refreshDate are
 * empty, so nothing changes afterwards.
 */
package com.beltetec.mm.watermark.modelview

import android.content.Context
import android.view.LayoutInflater
import com.beltetec.mm.databinding.MarkView34Binding
import com.beltetec.mm.utils.AppUtil
import com.beltetec.mm.watermark.GlobalData
import com.beltetec.mm.watermark.base.BaseMarkView
import java.util.Date

/**
 *@Description: 日期+星期 在上，标准时间在下  标准时间居中显示
 */
class MarkView34 : BaseMarkView<MarkView34Binding>() {
    override fun getViewBinding(context: Context): MarkView34Binding {
        return MarkView34Binding.inflate(LayoutInflater.from(context))
    }

    override fun bindData(context: Context) {
        mBinding?:return
        mWaterMarkModel?.formatItem()?.forEach {
            if(it.type==2){
                // The type 2 item's stored value is used as the date text; only the suffix after
                // it comes from GlobalData.myMarkTimeStamp.
                mBinding?.tvDate?.text="${it.value} "+ AppUtil.getShortWeekday(Date(GlobalData.myMarkTimeStamp))
            }else{
                // Every item not of type 2 writes tvContent, so the last such item in the list is
                // the one shown.
                mBinding?.tvContent?.text="${it.value}"
            }
        }
    }

    override fun initView() {
    }

    override fun refreshDate(date: Date, timeStamp: Long) {
    }
}
