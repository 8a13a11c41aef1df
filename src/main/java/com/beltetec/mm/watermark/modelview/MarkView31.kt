/*
 * Renders a watermark as three stacked lists (title, center and bottom), each fed by its own
 * Mark31Adapter from the rows of mWaterMarkModel.formatItem(). initView must attach the adapters
 * and layout managers before bindData fills them, because bindData only hands lists to the
 * adapters. Each row view carries its item type as its tag. That lets refreshDate rewrite visible
 * type 2 rows in place without a rebind. refreshTrends and rebindJwd instead go through the center
 * adapter's notify calls, and every normal row aligns its label with padLabel.
 */
package com.beltetec.mm.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableStringBuilder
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
import com.beltetec.mm.databinding.ItemMark31NormalBinding
import com.beltetec.mm.databinding.ItemMark31TitleBinding
import com.beltetec.mm.databinding.MarkView31Binding
import com.beltetec.mm.utils.AppUtil
import com.beltetec.mm.utils.WeatherIcons
import com.beltetec.mm.utils.dp2px
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.base.BaseMarkView
import com.beltetec.mm.watermark.model.MarkItemModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Date

class MarkView31 : BaseMarkView<MarkView31Binding>() {

    /**
     * The adapters are created on first use, so bindData, refreshTrends and rebindJwd all reach
     * the same instances that initView attached.
     */
    private val mTitleAdapter by lazy {
        Mark31Adapter()
    }
    private val mCenterAdapter by lazy {
        Mark31Adapter()
    }
    private val mBottomAdapter by lazy {
        Mark31Adapter()
    }

    /**
     * formatItem() is called once per list and its rows are split by className; a null result
     * leaves each adapter's current rows unchanged, since setList ignores null.
     */
    override fun bindData(context: Context) {
        mBinding?.let {
            mTitleAdapter.setList(mWaterMarkModel?.formatItem()?.filter { item ->
                item.className == "title"
            })
            // Center takes center rows except type 1, plus rows with no className whose type is
            // 11; rows with className "title" or "bottom" never land here.
            mCenterAdapter.setList(mWaterMarkModel?.formatItem()?.filter { item ->
                (item.className == "center" && item.type != 1) ||
                        (item.className.isNullOrEmpty() && item.type == 11)
            })
            mBottomAdapter.setList(mWaterMarkModel?.formatItem()?.filter { item ->
                item.className == "bottom"
            })
            // With no bottom rows, the bottom list is hidden and the center list gets a drawable
            // background in place of the flat color it has when bottom rows exist.
            if (mBottomAdapter.mList.size == 0) {
                it.rvBottom.hideView()
                it.rvCenter.background = ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.shape_color_57376bbe_bottom_radiu_6,
                    null
                )
            } else {
                it.rvBottom.showView()
                it.rvCenter.setBackgroundColor(Color.parseColor("#57376BBE"))
            }
        }
    }

    override fun initView() {
        // One dp in pixels, computed once and shared by both decorations below as the gap under
        // each center and bottom row; title rows get no gap.
        val offsetValue = 1.dp2px()
        mBinding?.let {
            it.rvTitle.apply {
                adapter = mTitleAdapter
                // With no item animator, notifyItemChanged from refreshTrends swaps the row
                // without a change animation.
                itemAnimator = null
                layoutManager = LinearLayoutManager(context)
            }
            it.rvCenter.apply {
                adapter = mCenterAdapter
                itemAnimator = null
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        position: Int,
                        parent: RecyclerView
                    ) {
                        outRect.bottom = offsetValue
                    }
                })
            }
            it.rvBottom.apply {
                adapter = mBottomAdapter
                itemAnimator = null
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        position: Int,
                        parent: RecyclerView
                    ) {
                        outRect.bottom = offsetValue
                    }
                })
            }
        }
    }


    /**
     * Inner so that binding can read mWaterMarkModel and jwdItem of the enclosing view.
     */
    inner class Mark31Adapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val mList = mutableListOf<MarkItemModel>()
        override fun getItemCount(): Int {
            return mList.size
        }

        override fun getItemViewType(position: Int): Int {
            // Rows whose className is "title" use the title layout (0); every other row uses the
            // normal layout (1).
            return if (mList.get(position).className == "title") 0 else 1
        }

        @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = mList[position]
            // The tag holds the item type so refreshDate can pick out type 2 rows among the
            // attached child views.
            holder.itemView.tag = item.type
            when (holder) {
                is TitleHolder -> {
                    holder.text.text = mList[position].value.toString()
                }

                is NormalHolder -> {
                    when (item.type) {
                        // Type 2 shows getValue() rather than the raw value.
                        2 -> {
                            mWaterMarkModel?.formatItem()
                            holder.text.text =
                                "${item.key?.padLabel()}：${item.getValue()}"
                        }

                        10 -> {
                            // Any failure while loading the icon, such as an index outside the
                            // icon table, leaves temp null and the row shows text only.
                            val temp = try {
                                holder.itemView.getContext().resources.getDrawable(
                                    WeatherIcons.getWeatherIconIds()[CameraSettings.weatherWithIcon],
                                    null
                                )
                            } catch (e: Throwable) {
                                null
                            }

                            val builder = SpannableStringBuilder("${item.key.padLabel()}：")
                            temp?.run {
                                // Scales the icon to 35% of its intrinsic size, truncated; a 100 x
                                // 60 drawable is drawn at 35 x 21.
                                setBounds(
                                    0,
                                    0,
                                    (this.intrinsicWidth.times(0.35)).toInt(),
                                    (this.intrinsicHeight.times(0.35)).toInt()
                                )
                                // The appended space is the character the ImageSpan draws over, so
                                // the icon sits between the colon and the value.
                                builder.append(" ")
                                builder.setSpan(
                                    ImageSpan(this, ImageSpan.ALIGN_BASELINE),
                                    builder.length - 1,
                                    builder.length,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }
                            builder.append("${item.value}")
                            holder.text.text = builder
                        }

                        6 -> {
                            // Picks the index passed to getJwdValue from the row key: 1 for "经度",
                            // 0 for "纬度", 2 for any other key.
                            val value = when (item.key) {
                                "经度" -> {
                                    1
                                }

                                "纬度" -> {
                                    0
                                }

                                else -> {
                                    2
                                }
                            }
                            // Without jwdItem the stored value is shown as is.
                            if (jwdItem != null) {
                                holder.text.text =
                                    "${item.key.padLabel()}：${jwdItem?.getJwdValue(value, "${item.value}")}"
                            } else {
                                holder.text.text =
                                    "${item.key.padLabel()}：${item.value}"
                            }
                        }

                        else -> {
                            holder.text.text =
                                "${item.key.padLabel()}：${item.value}"
                        }
                    }

                }
            }

        }


        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return if (viewType == 0) TitleHolder(
                ItemMark31TitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ) else NormalHolder(
                ItemMark31NormalBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        /**
         * A null list keeps the current rows, while an empty list clears them. The list update and
         * notify run on the main thread, so callers need not be on it; runCatching swallows any
         * failure in the notify.
         */
        fun setList(list: List<MarkItemModel>?) {
            list?.let {
                GlobalScope.launch(Dispatchers.Main.immediate) {
                    mList.clear()
                    mList.addAll(it)
                    runCatching {
                        notifyDataSetChanged()
                    }
                }
            }
        }

        inner class TitleHolder(binding: ItemMark31TitleBinding) :
            RecyclerView.ViewHolder(binding.root) {
            val text: TextView = binding.valueText
        }

        inner class NormalHolder(binding: ItemMark31NormalBinding) :
            RecyclerView.ViewHolder(binding.root) {
            val text: TextView = binding.valueText

        }
    }

    @SuppressLint("SetTextI18n")
    override fun refreshDate(date: Date, time: Long) {
        mBinding?.let {
            // Stops when the model has no visible type 2 item, leaving all row text unchanged.
            val model = mWaterMarkModel?.findVisibleItemWithType(2)
                ?: return
            // Only child views currently attached to rvCenter are visited; a type 2 row bound
            // later gets its text from onBindViewHolder instead.
            it.rvCenter.children.forEach { item ->
                if (item.tag == 2) {
                    it.rvCenter.apply {
                        val text = ItemMark31NormalBinding.bind(item)
                        // The format falls back from the item to the model, then to the fixed
                        // pattern.
                        val dateFormat = model.dateFormat ?: mWaterMarkModel?.dateFormat
                        ?: "yyyy.MM.dd HH:mm:ss"
                        // Writes the text straight into the row's view, so the adapter's list
                        // keeps its old value and the adapter is not notified.
                        text.valueText.text =
                            "${model.key.padLabel()}：${
                                AppUtil.formatDate(
                                    date,
                                    dateFormat
                                )
                            }"
                    }
                }
            }
        }
    }

    /**
     * Finds the first center row matching the given item's type and key, lets it refresh itself,
     * then redraws that position only; a null argument, an empty list or no match changes nothing.
     */
    override fun refreshTrends(waterMark: MarkItemModel?) {
        waterMark?.let {
            mCenterAdapter.mList.let { list ->
                if (list.isEmpty()) return@let
                val item = list.firstOrNull { item ->
                    item.type == waterMark.type && item.key == waterMark.key
                } ?: return
                val index = list.indexOf(item)
                if (index < 0) return
                item.refreshTrends()
                mCenterAdapter.notifyItemChanged(index)
            }
        }
    }

    override fun rebindJwd(list: List<*>?) {
        // The list argument is not read; every center row is rebound so type 6 rows pick up the
        // current jwdItem.
        mCenterAdapter.notifyDataSetChanged()
    }

    override fun getViewBinding(context: Context): MarkView31Binding {
        // Inflated without a parent ViewGroup.
        return MarkView31Binding.inflate(LayoutInflater.from(context))
    }
}
