/*
 * Renders a watermark whose header shows the time, date and short weekday above a vertical list of
 * the watermark model's items, each row a value text with an optional icon chosen from its key.
 * bindData fills the header from GlobalData.myMarkTimeStamp, attaches the lazily built adapter and
 * loads the filtered items. refreshDate later rewrites only the three header texts from the date
 * it is given and leaves the list untouched.
 */
package com.beltetec.mm.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.R
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.databinding.ItemMark47Binding
import com.beltetec.mm.databinding.MarkView47Binding
import com.beltetec.mm.utils.AppUtil
import com.beltetec.mm.utils.WeatherIcons
import com.beltetec.mm.watermark.GlobalData
import com.beltetec.mm.watermark.base.BaseMarkView
import com.beltetec.mm.watermark.model.MarkItemModel

import java.text.SimpleDateFormat
import java.util.Date

class MarkView47 : BaseMarkView<MarkView47Binding>() {

    // 创建适配器对象
    private val mAdapter by lazy {
        CommonAdapter()
    }

    /**
     * Uses the same patterns as bindData, HH:mm for the time and yyyy/MM/dd for the date, so both
     * paths render the header the same way; new formatters are built on each call.
     */
    @SuppressLint("SimpleDateFormat")
    override fun refreshDate(date: Date, timeStamp: Long) {
        val sdf = SimpleDateFormat("HH:mm")
        mBinding?.tvTime?.text = TimeUtils.date2String(date, sdf)
        val sdf2 = SimpleDateFormat("yyyy/MM/dd")
        mBinding?.tvDate?.text = TimeUtils.date2String(date, sdf2)
        mBinding?.tvWeek?.text = AppUtil.getShortWeekday(date)
    }

    override fun getViewBinding(context: Context): MarkView47Binding {
        return MarkView47Binding.inflate(LayoutInflater.from(context))
    }

    override fun bindData(context: Context) {
        // The header starts from the stored mark timestamp rather than the current clock, until
        // refreshDate supplies another date.
        val date = Date(GlobalData.myMarkTimeStamp)

        mBinding?.apply {
            val sdf = SimpleDateFormat("HH:mm")
            tvTime.text = TimeUtils.date2String(date, sdf)
            val sdf2 = SimpleDateFormat("yyyy/MM/dd")
            tvDate.text = TimeUtils.date2String(date, sdf2)
            tvWeek.text = AppUtil.getShortWeekday(date)
        }
        // The layout manager and adapter are reassigned on every bindData call, because initView
        // sets nothing up.
        mBinding?.rv?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        // Rows of type 9 or 4 are dropped and the rest keep formatItem's order; with no watermark
        // model the list is given null.
        mAdapter.setList(
            mWaterMarkModel?.formatItem()?.filter { model ->
                model.type != 9 && model.type != 4
            }
        )
    }

    override fun initView() {

    }

    /*
    * 适配器
    * */
    inner class CommonAdapter :
        BaseQuickAdapter<MarkItemModel, CommonAdapter.CommonViewHolder>(R.layout.item_mark_47) {

        inner class CommonViewHolder(itemView: View) : BaseViewHolder(itemView) {
            val itemBinding by lazy {
                ItemMark47Binding.bind(itemView)
            }
        }

        override fun convert(holder: CommonViewHolder, item: MarkItemModel) {
            holder.itemBinding.tvContent.text = item.value.toString()
            // Holders are reused, so the icon is cleared before the key is matched; without this,
            // a row whose key matches no icon branch would keep the icon of the item it showed
            // before.
            holder.itemBinding.ivIcon.setImageDrawable(null)
            // The first matching branch wins, so a key holding both 体温 and 地点 gets the temperature
            // icon. Keys matching no icon branch, 防控单位 among them, show no icon.
            when {
                item.key.orEmpty().contains("体温") -> {
                    // 体温字段
                    holder.itemBinding.ivIcon.setImageResource(R.mipmap.tw)

                }

                item.key.orEmpty().contains("备注") -> {
                    // 备注字段
                    holder.itemBinding.ivIcon.setImageResource(R.mipmap.remark_icon)
                }

                item.key.orEmpty().contains("防控单位") -> {
                    // 防控字段不设置图标
                }

                item.key.orEmpty().contains("地点") -> {
                    // 位置字段
                    holder.itemBinding.ivIcon.setImageResource(R.mipmap.location_icon)
                }

                item.key.orEmpty().contains("天气") -> {
                    val iconIds = WeatherIcons.getWeatherIconIds()
                    val settingWeatherIcon = CameraSettings.weatherWithIcon

                    // The icon follows the camera setting rather than the item's value, because
                    // the setting is used as an index into the weather icon table.
                    val iconId = iconIds[settingWeatherIcon]
                    holder.itemBinding.ivIcon.setImageResource(iconId)
                }

                else -> {}
            }
        }
    }


}
