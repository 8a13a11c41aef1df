/*
 * Renders a watermark panel as three stacked vertical lists (title, center and bottom rows) built
 * from the items of mWaterMarkModel. bindData splits formatItem() into the three adapters by
 * className and styles the center list depending on whether bottom rows exist. Each adapter fills
 * plain "label：value" rows, plus a weather icon, coordinate formatting and a date row.
 * refreshTrends, rebindJwd and refreshDate update center rows after binding; refreshDate finds its
 * rows by the view tag that onBindViewHolder sets to the item type.
 */
package com.beltetec.mm.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltetec.mm.R
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.databinding.ItemMark105NormalBinding
import com.beltetec.mm.databinding.ItemMark105TitleBinding
import com.beltetec.mm.databinding.MarkView105Binding
import com.beltetec.mm.utils.AppUtil
import com.beltetec.mm.utils.WeatherIcons
import com.beltetec.mm.utils.dp2px
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.base.BaseMarkView
import com.beltetec.mm.watermark.model.MarkItemModel
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MarkView105: BaseMarkView<MarkView105Binding>() {

    /**
     * One instance of the inner adapter per list; created lazily on first use, which happens in
     * initView or bindData.
     */
    private val mTitleAdapter by lazy { Mark105Adapter() }
    private val mCenterAdapter by lazy { Mark105Adapter() }
    private val mBottomAdapter by lazy { Mark105Adapter() }

    override fun getViewBinding(context: Context): MarkView105Binding {
        return MarkView105Binding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        // The 0.7 dp gap is converted to pixels and truncated, so a value of 2.6 px becomes 2.
        val padding = 0.7f.dp2px().toInt()
        mBinding?.apply {
            rvTitle.adapter = mTitleAdapter
            // With no item animator, notifyItemChanged and notifyDataSetChanged redraw rows
            // without change animations.
            rvTitle.itemAnimator = null
            rvTitle.layoutManager = LinearLayoutManager(rvTitle.context)

            rvCenter.adapter = mCenterAdapter
            rvCenter.itemAnimator = null
            rvCenter.layoutManager = LinearLayoutManager(rvCenter.context)
            // Adds the converted gap below every center row, the first and last included.
            rvCenter.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
                    outRect.bottom = padding
                }
            })

            rvBottom.adapter = mBottomAdapter
            rvBottom.itemAnimator = null
            rvBottom.layoutManager = LinearLayoutManager(rvBottom.context)
        }
    }

    override fun refreshTrends(model: MarkItemModel?) {
        // The list is read before the null check, but nothing is done with it when model is null.
        val center = mCenterAdapter.mList
        model ?: return
        if (center.isEmpty()) return
        // A center row matches only when both type and key are equal; the first match wins, and no
        // match (-1) leaves the list untouched.
        val index = center.indexOfFirst { it.type == model.type && it.key == model.key }.apply {
            if (this < 0) return
        }
        center[index].refreshTrends()
        mCenterAdapter.notifyItemChanged(index)
    }

    override fun rebindJwd(list: List<*>?) {
        // The argument is ignored; every center row is rebound, so coordinate rows re-read jwdItem
        // in onBindViewHolder.
        mCenterAdapter.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun refreshDate(date: Date, allDay: Long) {
        mBinding?.apply {
            // Only the visible item of type 2 is used; without one nothing changes.
            val dateModel = mWaterMarkModel?.findVisibleItemWithType(2) ?: return@apply
            // This walks only the row views currently attached to rvCenter, so a row scrolled out
            // of view gets the new date when it is bound again.
            rvCenter.children.forEach {
                // Rows are matched by the tag onBindViewHolder set to the item type, so only date
                // rows are rewritten.
                if (it.tag != 2) {
                    return@forEach
                }
                val binding = ItemMark105NormalBinding.bind(it)
                // The item's own format wins, then the model's, then the fixed pattern.
                val dateFormat = dateModel.dateFormat ?: mWaterMarkModel?.dateFormat ?: "yyyy.MM.dd HH:mm:ss"
                binding.tvValue.text = "${dateModel.key.padLabel()}：${AppUtil.formatDate(date, dateFormat)}"
            }
        }
    }

    override fun bindData(context: Context) {
        mBinding?.apply {
            // formatItem() is called once per list here, so each adapter gets its own result.
            mTitleAdapter.setList(mWaterMarkModel?.formatItem()?.filter { it.className == "title" })
            // Center items, plus class-less items of type 11
            mCenterAdapter.setList(mWaterMarkModel?.formatItem()?.filter {
                (it.className == "center" && it.type != 1)
                        || it.className.isNullOrEmpty() && it.type == 11
            })
            // Bottom rows must be set before the size check below; mList.size is read right after
            // setList.
            mBottomAdapter.setList(mWaterMarkModel?.formatItem()?.filter { it.className == "bottom" })

            // With no bottom rows the center list becomes the last visible block and takes a
            // drawable with rounded bottom corners instead of a flat color.
            if (mBottomAdapter.mList.size == 0) {
                rvBottom.hideView()
                rvCenter.background = ResourcesCompat.getDrawable(context.resources, R.drawable.shape_color_57376bbe_bottom_radiu_6, null)
            } else {
                rvBottom.showView()
                rvCenter.setBackgroundColor(Color.parseColor("#57376BBE"))
            }
        }
    }

    inner class Mark105Adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val mList = mutableListOf<MarkItemModel>()

        override fun getItemCount() = mList.size

        override fun getItemViewType(position: Int): Int {
            // Items whose className is "title" get the title layout (type 0); every other item
            // gets the normal layout (type 1).
            return if (mList[position].className != "title") {
                1
            } else {
                0
            }
        }

        @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = mList[position]
            // The tag holds the item type, which refreshDate matches against 2.
            holder.itemView.tag = item.type
            when (holder) {
                is TitleHolder -> {
                    holder.text.text = mList[position].value.toString()
                }
                is NormalHolder -> {
                    when (item.type) {
                        2 -> {
                            mWaterMarkModel?.formatItem()
                            holder.text.text = "${item.key?.padLabel()}：${item.value}"
                        }
                        10 -> {
                            val icon = kotlin.runCatching {
                                // runCatching turns an out-of-range index or a failed resource
                                // lookup into a null icon, so the row then shows text only.
                                holder.itemView.context.resources.getDrawable(WeatherIcons.getWeatherIconIds()[CameraSettings.weatherWithIcon], null)
                            }.getOrNull()
                            val builder = "${item.key.padLabel()}："
                            val text = SpannableStringBuilder(builder)
                            if (icon != null) {
                                // The icon is drawn at 35% of its intrinsic size, so a 100×80
                                // drawable becomes 35×28 px.
                                icon.setBounds(0, 0,(icon.intrinsicWidth * 0.35).toInt(),(icon.intrinsicHeight * 0.35).toInt())
                                text.append(" ")
                                // The span covers only the space just appended, so the icon
                                // replaces that one character and sits on the text baseline.
                                text.setSpan(ImageSpan(icon, DynamicDrawableSpan.ALIGN_BASELINE), text.length - 1, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            }
                            text.append(item.value.toString())
                            holder.text.text = text
                        }
                        6 -> {
                            // The first label yields 1, the second yields 0, and any other key
                            // yields 2; this number is passed to getJwdValue.
                            val type = if ("经度" == item.key) 1 else if ("纬度" == item.key) 0 else 2
                            if (jwdItem != null) {
                                holder.text.text = "${item.key.padLabel()}：${jwdItem?.getJwdValue(type, item.value.toString())}"
                            } else {
                                holder.text.text = "${item.key.padLabel()}：${item.value}"
                            }
                        }
                        else -> {
                            holder.text.text = "${item.key.padLabel()}：${item.value}"
                        }
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 0) {
                val binding = ItemMark105TitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TitleHolder(binding)
            } else {
                val binding = ItemMark105NormalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NormalHolder(binding)
            }
        }

        fun setList(list: List<MarkItemModel>?) {
            // A null list keeps the current rows.
            list ?: return
            // A copy is taken, so later changes to the caller's list do not affect the rows.
            val items = list.toList()
            // The list is replaced and notified together on the main thread. Called on the main
            // thread this runs at once; from any other thread it runs after setList returns.
            // runCatching drops any exception thrown by notifyDataSetChanged.
            GlobalScope.launch(Dispatchers.Main.immediate) {
                mList.clear()
                mList.addAll(items)
                kotlin.runCatching { notifyDataSetChanged() }
            }
        }

        /**
         * Both holders only expose the single TextView their layout provides.
         */
        inner class NormalHolder(binding: ItemMark105NormalBinding): RecyclerView.ViewHolder(binding.root) {
            val text: TextView = binding.tvValue
        }

        inner class TitleHolder(binding: ItemMark105TitleBinding): RecyclerView.ViewHolder(binding.root) {
            val text: TextView = binding.tvValue
        }
    }
}
