/*
 * Builds a watermark with a title, a date line and an address, all set once in bindData. Type 0
 * items fill tvTitle, type 3 items fill tvAddress, and a type 2 item makes tvDate show
 * GlobalData.myMarkTimeStamp as yyyy.MM.dd plus the AppUtil.getShortWeekday text. Other types are
 * ignored, and initView and refreshDate leave the views untouched.
 */
package com.beltetec.mm.watermark.modelview

import android.content.Context
import android.view.LayoutInflater
import com.blankj.utilcode.util.TimeUtils
import com.beltetec.mm.databinding.MarkView37Binding
import com.beltetec.mm.utils.AppUtil
import com.beltetec.mm.watermark.GlobalData
import com.beltetec.mm.watermark.base.BaseMarkView
import java.util.Date

/**
 *@Description: 标题（合同 证件 集团名称等），日期，详细地址
 */

class MarkView37 : BaseMarkView<MarkView37Binding>() {
    override fun getViewBinding(context: Context): MarkView37Binding {
        return MarkView37Binding.inflate(LayoutInflater.from(context))
    }

    override fun bindData(context: Context) {
        mBinding?:return
        mWaterMarkModel?.formatItem()?.forEach {
            when(it.type){
                0->{
                    mBinding?.tvTitle?.text="${it.value}"
                }
                2->{
                    // The timestamp is read as epoch milliseconds, and the type 2 item's stored
                    // value plays no part.
                    val date = Date(GlobalData.myMarkTimeStamp)
                    mBinding?.tvDate?.text="${TimeUtils.date2String(date, "yyyy.MM.dd")} ${AppUtil.getShortWeekday(date)}"
                }
                3->{
                    mBinding?.tvAddress?.text="${it.value}"
                }
            }
        }
    }

    override fun initView() {

    }

    override fun refreshDate(date: Date, timeStamp: Long) {
    }
}
