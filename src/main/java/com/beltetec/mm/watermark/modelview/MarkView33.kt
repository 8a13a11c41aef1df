/*
 * Fills a two-line date and content watermark, and all of the work happens in initView. A type 2
 * item sets tvDate from GlobalData.myMarkTimeStamp and a type 3 item sets tvContent from its own
 * value. bindData and refreshDate are empty, so the text stays as initView left it.
 */
package com.beltetec.mm.watermark.modelview

import android.content.Context
import android.view.LayoutInflater
import com.blankj.utilcode.util.TimeUtils
import com.beltetec.mm.databinding.MarkView33Binding
import com.beltetec.mm.utils.AppUtil
import com.beltetec.mm.watermark.GlobalData
import com.beltetec.mm.watermark.base.BaseMarkView
import java.util.Date

/**
 *@Description: 日期+星期 在上，标准时间在下
 */
class MarkView33 : BaseMarkView<MarkView33Binding>() {
    override fun getViewBinding(context: Context): MarkView33Binding {
        return MarkView33Binding.inflate(LayoutInflater.from(context))
    }

    override fun bindData(context: Context) {

    }

    override fun initView() {
        // Without a binding there are no views to fill.
        mBinding?:return
        mWaterMarkModel?.formatItem()?.forEach {
            if(it.type==2){
                // The item's own value is not used; the timestamp is read as epoch milliseconds.
                val date = Date(GlobalData.myMarkTimeStamp)
                mBinding?.tvDate?.text= TimeUtils.date2String(date, "yyyy-MM-dd")+" "+AppUtil.getShortWeekday(date)
            }else if(it.type==3){
                mBinding?.tvContent?.text="${it.value}"
            }
        }

    }

    override fun refreshDate(date: Date, timeStamp: Long) {

    }
}
