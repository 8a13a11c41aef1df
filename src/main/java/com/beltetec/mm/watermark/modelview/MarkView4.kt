/*
 * Lays out a patrol-style watermark with a title, a clock-in time, an address, a remark and patrol
 * content. Each optional section is looked up by item type, and for type 11 also by key. Each is
 * shown or hidden according to the item's isSwitch flag. After binding, startLoop is called, and
 * refreshDate later rewrites the two time fields with the date it is given.
 */
package com.beltetec.mm.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.blankj.utilcode.util.TimeUtils
import com.beltetec.mm.databinding.MarkView4Binding
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.GlobalData
import com.beltetec.mm.watermark.base.BaseMarkView
import java.text.SimpleDateFormat
import java.util.Date

class MarkView4 : BaseMarkView<MarkView4Binding>() {

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun bindData(context: Context) {
        val markList = mWaterMarkModel?.formatItem()
        val title = markList?.find { it.type == 0 && "执勤巡逻".equals(it.key, ignoreCase = true) }
        mBinding?.itemTitle?.text = title?.getValue()
        // The first render uses the global mark timestamp rather than the current time.
        val date = Date(GlobalData.myMarkTimeStamp)

        //打卡时间
        var isHaveTime = false
        // Only the first type-2 item counts. With no such item the flag stays false and the time
        // group is hidden.
        markList?.find { it.type == 2 }?.let {
            isHaveTime = it.isSwitch
        }
        if (isHaveTime) {
            mBinding?.itemTime1?.text = TimeUtils.date2String(date, SimpleDateFormat("HH:mm"))
            mBinding?.itemTime2?.text = TimeUtils.date2String(date, SimpleDateFormat("yyyy.MM.dd"))
            mBinding?.itemTimeGroup?.showView()
        } else {
            mBinding?.itemTimeGroup?.hideView()
        }

        //打卡地址
        var isHaveAddress = false
        // This is a plain let, not ?.let, so the block still runs when no type-3 item exists. In
        // that case it treats the missing item as switched off and hides the group.
        markList?.find { it.type == 3 }.let {
            isHaveAddress = it?.isSwitch == true
            if (isHaveAddress) {
                mBinding?.itemAddress?.text = it?.getValue()
                mBinding?.itemAddressGroup?.showView()
            } else {
                mBinding?.itemAddressGroup?.hideView()
            }
        }
        //备注内容
        var isHaveMark = false
        markList?.find { it.type == 11 && "备注".equals(it.key, ignoreCase = true) }.let {
            isHaveMark = it?.isSwitch == true
            if (isHaveMark) {
                mBinding?.itemMark?.text = it?.getValue()
                mBinding?.itemMarkGroup?.showView()
            } else {
                mBinding?.itemMarkGroup?.hideView()
            }
        }
        //巡逻内容
        var isHaveContent = false
        markList?.find { it.type == 11 && "巡逻内容".equals(it.key, ignoreCase = true) }.let {
            isHaveContent = it?.isSwitch == true
            if (isHaveContent) {
                mBinding?.itemContent?.text = it?.getValue()
                mBinding?.itemContentGroup?.showView()
                // The bottom line is only ever shown here. No branch in this method hides it.
                mBinding?.itemLineBottom?.showView()
            } else {
                mBinding?.itemContentGroup?.hideView()
            }
        }
        // The separator depends only on the address, remark and content sections. The time section
        // does not affect it.
        if (isHaveAddress || isHaveMark || isHaveContent) {
            mBinding?.itemLine0?.showView()
        } else {
            mBinding?.itemLine0?.hideView()
        }
        startLoop()
    }

    override fun getViewBinding(context: Context): MarkView4Binding {
        return MarkView4Binding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
    }

    @SuppressLint("SimpleDateFormat")
    override fun refreshDate(date: Date, timeStamp: Long) {
        mBinding?.itemTime1?.text = TimeUtils.date2String(date, SimpleDateFormat("HH:mm"))
        mBinding?.itemTime2?.text = TimeUtils.date2String(date, SimpleDateFormat("yyyy.MM.dd"))
    }

}
