/*
 * Renders a plate item as a title, an end date and a signed day count, and keeps it current by
 * re-binding when the repository's date changes. bindModel stores the model so that dateObs can
 * replay it. The observer is registered on attach and removed on detach, so a detached view stops
 * receiving updates.
 */
package com.beltetec.wms.fields.plate

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.beltetec.mm.databinding.PlateRenderBinding
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.model.MarkItemModel
import com.beltetec.wms.fields.dayTakeCount.DayTakeCountStore.DayTakeCountRepository
import java.util.Date

class PlateDisplay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated into this layout on first access, which happens in bindModel.
     */
    private val viewBinding by lazy { PlateRenderBinding.inflate(LayoutInflater.from(context), this, true) }
    private val dateObs by lazy {
        Observer<Date> {
            // Re-running bindModel recomputes daysRemaining against the new date.
            model?.run { bindModel(this) }
        }
    }

    init {
        tag = "plate.display"
    }

    private var model: MarkItemModel? = null

    fun bindModel(data: MarkItemModel) {
        model = data
        val plateData: PlateData = PlateData.fromAny(data.value)
        val days: Int = plateData.daysRemaining()
        viewBinding.apply {
            jzDateTv.text = DateFormat.format("yyyy年MM月dd日", plateData.getEndDateValue())
            // Zero shows todayTv instead of the count; jzDaysTv keeps whatever text it had before.
            if (days == 0) {
                jzTitleTv.text = plateData.getTitleValue() + "就在"
                jzLabelTv.text = "截止日期"
                todayTv.showView()
                daysTv.hideView()
            } else if (days < 0) {
                jzTitleTv.text = plateData.getTitleValue() + "已经"
                jzDaysTv.text = Math.abs(days).toString()
                jzLabelTv.text = "开始日期"
                jzDaysTv.setTextColor(ColorStateList.valueOf(Color.parseColor("#FF4FAE7D")))
                // dayFlag takes the same colour as the count it accompanies.
                dayFlag.setTextColor(jzDaysTv.textColors)
                daysTv.showView()
                todayTv.hideView()
            } else {
                jzTitleTv.text = plateData.getTitleValue() + "还有"
                jzDaysTv.text = Math.abs(days).toString()
                jzLabelTv.text = "截止日期"
                jzDaysTv.setTextColor(ColorStateList.valueOf(Color.parseColor("#FFFC7C03")))
                dayFlag.setTextColor(jzDaysTv.textColors)
                daysTv.showView()
                todayTv.hideView()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever is not tied to a lifecycle, so the removal in onDetachedFromWindow is
        // needed to release this view.
        DayTakeCountRepository.liveData().observeForever(dateObs)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        DayTakeCountRepository.liveData().removeObserver(dateObs)
    }
}
