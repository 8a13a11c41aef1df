/*
 * Shows a watermark's items as a vertical list, plus a separate viewWhite text view. bindData
 * attaches the adapter, loads the formatted items except types 8, 9, 4, 1 and 18, then lets a type
 * 18 item control viewWhite. mDate is shared between the view and the adapter: refreshDate
 * replaces it and redraws every row, so rows whose key contains "时间" show the new time. rebindJwd
 * only redraws, so coordinate rows read jwdItem again.
 */
package com.beltetec.mm.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.R
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.databinding.ItemMark45Binding
import com.beltetec.mm.databinding.MarkView45Binding
import com.beltetec.mm.utils.WeatherIcons
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.base.BaseMarkView
import com.beltetec.mm.watermark.model.MarkItemModel
import java.util.Date

class MarkView45 : BaseMarkView<MarkView45Binding>() {
    /**
     * Read by every row whose key contains "时间"; it starts at construction time until refreshDate
     * replaces it.
     */
    private var mDate: Date = Date()

    @SuppressLint("SimpleDateFormat")
    override fun bindData(context: Context) {
        mBinding?.rl?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }

        mAdapter.setList(mWaterMarkModel?.formatItem()
            ?.filter { it.type != 8 && it.type != 9 && it.type != 4 && it.type != 1 && it.type != 18 })

        // The last item of type 18 decides whether viewWhite is shown
        mWaterMarkModel?.formatItem(includeHidden = true)?.findLast {
            it.type == 18
        }?.apply whiteItem@{
            // Hidden items are searched too, so a type 18 item left out of the list still controls
            // viewWhite. If no type 18 item exists, viewWhite keeps whatever visibility it already
            // had.
            if (this@whiteItem.isSwitch) {
                mBinding?.viewWhite?.apply {
                    this.showView()
                    text = this@whiteItem.getValue()
                }
            } else {
                mBinding?.viewWhite?.hideView()
            }
        }
    }

    override fun initView() {
    }

    /**
     * Created on first use and reused, so each bindData and refresh works on the same adapter and
     * list.
     */
    private val mAdapter by lazy {
        CommonAdapter()
    }

    inner class CommonAdapter :
        BaseQuickAdapter<MarkItemModel, CommonAdapter.CommonViewHolder>(R.layout.item_mark_45) {
        inner class CommonViewHolder(itemView: View) : BaseViewHolder(itemView) {
            val itemBinding: ItemMark45Binding by lazy {
                ItemMark45Binding.bind(itemView)
            }
        }

        /**
         * The "时间" check comes first, so a type 6 item whose key contains "时间" shows the formatted
         * date, for example "2024-01-01 14:05:09" style text, instead of its coordinate value.
         */
        override fun convert(holder: CommonViewHolder, item: MarkItemModel) {
            holder.itemBinding.apply {
                item.apply {
                    // When showKey is false the title is hidden but its text is still set, so
                    // toggling visibility later shows the right key.
                    titleText.isVisible = showKey
                    titleText.text = key
                    when {
                        key.orEmpty().contains("时间") -> contentText.text =
                            TimeUtils.date2String(mDate, "yyyy-MM-dd HH:mm:ss")
                        // Type 6 rows use jwdItem when it is set; without it they fall back to the
                        // raw value.
                        type == 6 -> {
                            if (jwdItem != null) {
                                // Coordinate part: 1 for longitude, 0 for latitude, 2 otherwise
                                contentText.text = jwdItem?.getJwdValue(
                                    when (key) {
                                        "经度" -> 1
                                        "纬度" -> 0
                                        else -> 2
                                    }, value.toString()
                                )
                            } else {
                                contentText.text = value.toString()
                            }
                        }

                        else -> contentText.text = value.toString()
                    }

                    // Visibility is set in both branches because holders are recycled. Without the
                    // else branch, a non-type 10 row could keep the icon from an earlier type 10
                    // row.
                    if (type == 10) {
                        iconImage.isVisible = true
                        // CameraSettings.weatherWithIcon is used as an index into the icon id
                        // array, so it must stay within that array's bounds.
                        iconImage.setImageResource(WeatherIcons.getWeatherIconIds()[CameraSettings.weatherWithIcon])
                    } else {
                        iconImage.isVisible = false
                    }


                }
            }
        }
    }

    /**
     * Every row is redrawn, so each "时间" row reformats from the new date.
     */
    override fun refreshDate(date: Date, time: Long) {
        mDate = date
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Redraws all rows, so type 6 rows call getJwdValue again against jwdItem.
     */
    override fun rebindJwd(list: List<*>?) {
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Inflated with no parent view.
     */
    override fun getViewBinding(context: Context): MarkView45Binding {
        return MarkView45Binding.inflate(LayoutInflater.from(context))
    }
}
