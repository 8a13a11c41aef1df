/*
 * Builds a watermark from the model's items: bindData first fills the time fields through
 * refreshDate, then toggles the location and big-title sections and passes switched-on, user-set
 * type-11 items to a RecyclerView adapter. refreshDate writes a time-period label, the HH:mm time
 * and a date line with full weekday plus the visible type-7 weather text, so weather is read again
 * on every refresh.
 */
package com.beltetec.mm.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.beltetec.mm.databinding.MarkView44Binding
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.base.BaseMarkView
import com.beltetec.wms.fields.plate.toCalendar
import com.beltetec.wms.utils.DateFormatUtils
import java.util.Date

class MarkView44 : BaseMarkView<MarkView44Binding>() {
    /**
     * Created on first use and reused, so repeated bindData calls only replace its list.
     */
    private val adapter: Mark44Adapter by lazy {
        Mark44Adapter()
    }

    override fun bindData(context: Context) {
        refreshDate(date, date.time)
        mBinding?.run {
            rvSanitationCustomItems.adapter = adapter
            mWaterMarkModel?.items?.forEach {
                if (it.type == 3) {
                    if (it.isSwitch) {
                        tvSanitationLocationInfo.showView()
                        tvSanitationLocationInfo.text = it.stringValue()
                    } else {
                        tvSanitationLocationInfo.hideView()
                    }
                } else if (it.type == 0 && it.key == "大标题") {
                    // The big-title header shows only when switched on and non-blank; otherwise
                    // the whole top block is hidden.
                    if (it.isSwitch && !it.stringValue().isBlank()) {
                        tvSanitationTitle.text = it.stringValue("")
                        clSanitationTop.showView()
                    } else {
                        clSanitationTop.hideView()
                    }
                }
            }
            val items = mWaterMarkModel?.items?.filter { it.isSwitch && it.type == 11 && it.isUserSet == true }
                ?.toMutableList()
            // A null model or no matching items hides the list instead of giving the adapter an
            // empty list.
            if (items.isNullOrEmpty()) {
                rvSanitationCustomItems.hideView()
            } else {
                rvSanitationCustomItems.showView()
                adapter.setList(items)
            }
        }
    }

    override fun initView() {}

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    override fun refreshDate(date: Date, timeMillis: Long) {
        mBinding?.run {
            val calendar = date.toCalendar()
            tvSanitationTimeDescribe.text = DateFormatUtils.getHour(calendar).getTimePeriod()
            tvSanitationTime.text = DateFormatUtils.format(calendar, "HH:mm")
            val wm = mWaterMarkModel?.findVisibleItemWithType(7)
            val weatherValue = wm?.stringValue("") ?: ""
            // A missing type-7 item still leaves a trailing space after the date text.
            tvSanitationDateWeekWeather.text =
                "${DateFormatUtils.format(calendar, "yyyy.MM.dd EEEE")} $weatherValue"
        }
    }

    override fun getViewBinding(context: Context): MarkView44Binding {
        return MarkView44Binding.inflate(LayoutInflater.from(context))
    }
}
