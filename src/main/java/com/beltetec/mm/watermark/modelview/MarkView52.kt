/*
 * Renders a watermark as a vertical list of label rows that all use one text color. bindData reads
 * that color from the model, filters the formatted items and hands them to the adapter. initView
 * attaches the same adapter to the RecyclerView. refreshDate stores a formatted time in mMarkTime
 * and rebinds every row. convert reads both mMarkTime and textColor each time a row is bound, so
 * they must be set before rows render.
 */
package com.beltetec.mm.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.R
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.databinding.ItemMark52Binding
import com.beltetec.mm.databinding.MarkView52Binding
import com.beltetec.mm.utils.LinearSpaceItemDecoration
import com.beltetec.mm.utils.WeatherIcons
import com.beltetec.mm.utils.dp2px
import com.beltetec.mm.utils.invisibleView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.base.BaseMarkView
import com.beltetec.mm.watermark.model.MarkItemModel
import com.beltetec.mm.watermark.model.WaterMarkModel
import java.util.Date

class MarkView52 : BaseMarkView<MarkView52Binding>() {

    /**
     * Set to the yyyy-MM-dd HH:mm:ss form by refreshDate. It stays empty until the first refresh,
     * so time rows show no value before then.
     */
    private var mMarkTime = ""
    private var textColor = Color.WHITE
    /**
     * Lazy, so initView and bindData share one adapter instance whichever of them runs first.
     */
    private val mAdapter: MarkView52Adapter by lazy {
        MarkView52Adapter()
    }

    override fun bindData(context: Context) {
        // The type 17 item holds the text color; a missing or unparsable value falls back to white
        val colorValue = mWaterMarkModel?.items?.firstOrNull { it.type == 17 }?.let { it.value as String }
        textColor =
            kotlin.runCatching { Color.parseColor(colorValue) }.getOrDefault(Color.WHITE)
        // Items of types 1, 4, 8, 9 and 23 never appear as rows. Every other formatted item gets a
        // row.
        mAdapter.setList(mWaterMarkModel?.formatItem()?.filter {
            it.type != 1 && it.type != 8 &&
                    it.type != 9 && it.type != 4 && it.type != 23
        })
    }

    override fun initView() {
        mBinding?.apply {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                // The only non-zero spacing value is 1dp, passed in the third position.
                addItemDecoration(
                    LinearSpaceItemDecoration(
                        0,
                        0,
                        1.dp2px()
                    )
                )
                adapter = mAdapter
            }
        }
    }

    override fun getViewBinding(context: Context): MarkView52Binding {
        return MarkView52Binding.inflate(LayoutInflater.from(context))
    }

    override fun refreshDate(date: Date, timestamp: Long) {
        mMarkTime = TimeUtils.date2String(date, "yyyy-MM-dd HH:mm:ss")
        // Rebinds all rows, not just time rows, because any row whose key contains 时间 takes
        // mMarkTime only when it is bound.
        mAdapter.notifyDataSetChanged()
    }

    inner class MarkView52Adapter :
        BaseQuickAdapter<MarkItemModel, MarkView52Adapter.Mark52Holder>(R.layout.item_mark_52) {
        @SuppressLint("SetTextI18n")
        override fun convert(holder: Mark52Holder, item: MarkItemModel) {
            holder.itemBinding.apply {
                tvTitle.text = item.key
                tvTitle.setTextColor(textColor)
                tvContent.setTextColor(textColor)
                tvMaohao.setTextColor(textColor)
                tvMaohao.showView()
                tvContent.showView()
                // A key containing 时间 is checked before the type. Type 6 rows pick an index for
                // jwdItem by key: 经度 gives 1, 纬度 gives 0, and any other key gives 2.
                val value = if (item.key.orEmpty().contains("时间")) {
                    mMarkTime
                } else if (item.type == 6) {
                    val index = if (item.key == "经度") {
                        1
                    } else if (item.key == "纬度") {
                        0
                    } else {
                        2
                    }
                    // With no jwdItem the raw value is shown. A null from getJwdValue shows as
                    // empty text.
                    jwdItem?.let {
                        it.getJwdValue(index, "${item.value}") ?: ""
                    } ?: "${item.value}"
                } else {
                    "${item.value}"
                }
                // Only the 天气 row keeps the separate colon view and content. Every other row hides
                // the colon but keeps its space, and writes key, full-width colon and value into
                // the title: key A with value B renders as A：B.
                if (item.key == "天气") {
                    tvMaohao.showView()
                    tvContent.text = value
                } else {
                    tvMaohao.invisibleView()
                    tvContent.text = ""
                    tvTitle.text = "${item.key}：$value"
                }

                // Type 10 rows show the weather icon. All other rows use GONE, so the icon takes
                // no space.
                if (item.type == 10) {
                    icon.visibility = View.VISIBLE
                    // The icon table must hold an entry for the current weather setting, or the
                    // lookup throws.
                    val id =
                        WeatherIcons.getWeatherIconIds()[CameraSettings.weatherWithIcon]
                    icon.setImageResource(id)
                } else {
                    icon.visibility = View.GONE
                }
            }
        }

        inner class Mark52Holder(itemView: View) : BaseViewHolder(itemView) {
            /**
             * Bound once per holder and reused on every later convert of that holder.
             */
            val itemBinding by lazy {
                ItemMark52Binding.bind(itemView)
            }
        }
    }
}
