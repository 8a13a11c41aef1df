/*
 * Renders a watermark card showing a gradient-coloured hour:minute clock, a coloured tag made of
 * an icon or up to two characters, a list of mark items, an optional imprint line and stacked
 * custom text lines. bindData must run first: it attaches the shared adapter to the list and reads
 * the model, which is not declared in this class. After that, refreshDate rewrites only the clock,
 * refreshTrends redraws one matching list row, and rebindJwd redraws every row. The adapter and
 * the time formatter are shared between these calls.
 */
package com.beltetec.mm.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.App
import com.beltetec.mm.R
import com.beltetec.mm.databinding.ItemMark8Binding
import com.beltetec.mm.databinding.MarkView8Binding
import com.beltetec.mm.page.CameraManager
import com.beltetec.mm.page.edit.common.applyItalicSpans
import com.beltetec.mm.page.video.edit.EditVideoActivity
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.invisibleView
import com.beltetec.mm.utils.applyTextGradient
import com.beltetec.mm.utils.showView
import com.beltetec.mm.utils.dpToPx
import com.beltetec.mm.watermark.base.BaseMarkView
import com.beltetec.mm.watermark.base.createRoundDrawable
import com.beltetec.mm.watermark.MarkIconMap
import com.beltetec.mm.watermark.model.MarkItemModel
import com.beltetec.mm.watermark.model.WaterMarkModel
import com.beltetec.mm.widget.FontTextView
import java.text.SimpleDateFormat
import java.util.Date

class MarkView8 : BaseMarkView<MarkView8Binding>() {
    /**
     * Created once and reused, so bindData, rebindJwd and refreshTrends all act on the same list
     * data.
     */
    private val mAdapter: CommonAdapter by lazy { CommonAdapter() }
    /**
     * Shared by bindData and refreshDate so both write the same 24-hour form, e.g. a time of 2:05
     * pm becomes "14:05".
     */
    private val hourFmt: SimpleDateFormat by lazy { SimpleDateFormat("HH:mm") }

    override fun getViewBinding(context: Context): MarkView8Binding {
        return MarkView8Binding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        mBinding?.tvTime?.applyTextGradient(Color.parseColor("#0B5FD2"), Color.parseColor("#000924"))
    }

    @SuppressLint("SimpleDateFormat")
    override fun bindData(context: Context) {
        mBinding?.rl?.apply {
            layoutManager = LinearLayoutManager(context)
            // With no item animator, the single-row notifyItemChanged calls from refreshTrends
            // redraw in place without a change animation.
            itemAnimator = null
            adapter = mAdapter
        }

        //时间显示
        val time = TimeUtils.date2String(date, hourFmt)
        mBinding?.tvTime?.apply {
            // The text is assigned only when it differs from the formatted time, so repeated binds
            // within the same minute leave the view untouched.
            if (text != time) {
                text = time
            }
        }

        //标签
        val tagItem = mWaterMarkModel?.items?.find { it.type == 21 }
        // Type 21 drives the tag; if the model has no such item, the tag views keep whatever state
        // they had before.
        if (tagItem != null) {
            if (!tagItem.isSwitch) {
                mBinding?.tagImg?.hideView()
                mBinding?.tagView?.hideView()
            } else {
                val value = tagItem.value.toString().trim()
                mBinding?.apply {
                    // The lookup uses the trimmed value, so surrounding spaces do not prevent an
                    // icon match.
                    val icon = MarkIconMap.iconMap[value]
                    when {
                        //能得到图标时显示图标
                        icon != null -> {
                            tagImg.showView()
                            tagTv.hideView()
                            tagImg.setImageResource(icon)
                        }
                        //得不到图标时显示文字，不显示图标
                        else -> {
                            if (value.isBlank()) {
                                tagImg.hideView()
                                tagTv.hideView()
                            } else {
                                tagImg.invisibleView()
                                tagTv.showView()
                                // At most two characters are shown, e.g. "Site A" gives "Si";
                                // minOf keeps substring in range for a one-character value.
                                tagTv.text = value.substring(0, minOf(value.length, 2))
                            }
                        }
                    }
                }
            }
        }

        //标签颜色
        val tagColorItem = mWaterMarkModel?.items?.find { it.type == 16 }
        if (tagColorItem != null) {
            // A failure here, either from a value that is not a String or from an unparsable
            // colour, is swallowed, and the previous backgrounds stay in place.
            kotlin.runCatching {
                val color = Color.parseColor(tagColorItem.value as String)
                mBinding?.tagImg?.background = tagColorItem.createRoundDrawable(3, color)
                mBinding?.tagTv?.background = tagColorItem.createRoundDrawable(3, color)
                mBinding?.blockImg?.setBackgroundColor(color)
            }
        }

        //构造水印内容
        val list = mWaterMarkModel?.formatItem()?.filter {
            // Types 8 and 11 are drawn in the custom text area and type 9 as the imprint, so they
            // are kept out of the list along with types 4 and 12 and every item that is switched
            // off.
            it.type != 8 && it.type != 9 && it.type != 4
                    && it.type != 11 && it.type != 12 && it.isSwitch
        }
        mAdapter.apply {
            setList(list)
        }

        //印记
        val imprintItem = mWaterMarkModel?.inViewItems?.firstOrNull { it.type == 9 }
        if (imprintItem != null && imprintItem.isSwitch) {
            mBinding?.ivImprintLl?.visibility = View.VISIBLE
            //印记内容
            if (!(ActivityUtils.getTopActivity() is EditVideoActivity) && !CameraManager.isLandscapeReverse()) {
                mBinding?.imprintLlIv?.alpha = 0.7f
                mBinding?.imprintLlIv?.setImageResource(R.mipmap.imprint_1)
                mBinding?.imprintLlTv?.apply {
                    alpha = 0.7f
                    setTextColor(Color.parseColor("#ffffff"))
                }
            } else {
                mBinding?.imprintLlIv?.alpha = 0.7f
                mBinding?.imprintLlIv?.setImageResource(R.mipmap.imprint_1_video)
                mBinding?.imprintLlTv?.setTextColor(Color.parseColor("#ffffff"))
                mBinding?.imprintLlTv?.apply {
                    alpha = 0.7f
                    setTypeface(typeface, Typeface.BOLD)
                }
            }
            // The text is set after either branch, so both layouts show the same italic-span
            // content.
            mBinding?.imprintLlTv?.text = imprintItem.getValue()?.applyItalicSpans()
        } else {
            mBinding?.ivImprintLl?.visibility = View.GONE
        }

        //自定义文字
         mWaterMarkModel?.inViewItems?.filter { it.type == 8 || it.type == 11 }
            ?.filter { it.isSwitch }.let { customMarkList ->
                if (customMarkList.isNullOrEmpty()) {
                    // Old lines are cleared on every bind, so a rebind never stacks duplicates.
                    mBinding?.customMark?.removeAllViewsInLayout()
                    mBinding?.customMark?.visibility = View.GONE
                } else {
                    mBinding?.customMark?.removeAllViewsInLayout()
                    val views = arrayListOf<FontTextView>()
                    customMarkList.forEach { item ->
                        if(item.type == 8){
                            // Type 8 items that are switched off are skipped, while type 11 items
                            // are added whatever their switch.
                            if (!item.isSwitch) {
                                return@forEach
                            }
                        }

                        val textView = FontTextView(context).apply {
                            //如需设置文本颜色, 改这个即可
                            setTextColor(ColorStateList.valueOf(Color.WHITE))
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                            // 白色文字带灰色阴影
                            setShadowLayer(3.5f, 0f, 1.5f, Color.parseColor("#66000000"))
                            setFontPath("fonts/HYQiHeiX2-65W.otf")
                            if(item.getFeatureValue("highlight") == true){
                                setBackgroundResource(R.drawable.mark_8_highlight);
                            }
                        }
                        // An empty key or showKey off shows only the value; otherwise a full-width
                        // colon joins them, e.g. key "Note", value "x" gives "Note：x".
                        textView.text = if (item.key == "" || !item.showKey) item.value.toString() else item.key + "：" + item.value
                        views += textView
                    }
                    // The first line has no top margin, and each later line gets 6dp above it;
                    // every line gets a 2dp left margin.
                    views.forEachIndexed { index, fontTextView ->
                        mBinding?.customMark?.addView(fontTextView,
                            ViewGroup.MarginLayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                if (index > 0) {
                                    topMargin = App.context.dpToPx(6f)
                                }
                                leftMargin = App.context.dpToPx(2f)
                            })
                    }
                    mBinding?.customMark?.apply {
                        // The container is shown only if at least one line was added.
                        if (childCount < 1) {
                            hideView()
                        } else {
                            showView()
                        }
                    }
                }
            }
    }

    override fun rebindJwd(list: List<*>?) {
        // The list argument is ignored; every row is rebound so convert reads the current jwdItem
        // again.
        mAdapter.notifyDataSetChanged()
    }


    @SuppressLint("SimpleDateFormat")
    override fun refreshDate(date: Date, timestamp: Long) {
        // 时间显示
        val time = TimeUtils.date2String(date, hourFmt)
        mBinding?.tvTime?.apply {
            if (text != time) {
                text = time
            }
        }
    }

    /**
     * Finds the first row with the same type and key, updates that item, and redraws only its row;
     * it does nothing if data is null, the list is empty or there is no match.
     */
    override fun refreshTrends(data: MarkItemModel?) {
        if (data == null) {
            return
        }
        mAdapter.data.apply {
            if (isEmpty()) {
                return
            }
            val item = firstOrNull { it.type == data.type && it.key == data.key } ?: return
            val index = mAdapter.data.indexOf(item)
            if (index < 0) return
            // The stored item is changed in place before the notify, so the redraw in convert
            // reads the new value.
            item.refreshTrends()
            mAdapter.notifyItemChanged(index)
        }
    }


    /**
     * Declared inner so convert can read jwdItem from the enclosing view.
     */
    inner class CommonAdapter : BaseQuickAdapter<MarkItemModel, CommonViewHolder>(R.layout.item_mark_8) {
        override fun convert(holder: CommonViewHolder, item: MarkItemModel) {
            holder.itemBinding.tvTitle.apply {
                visibility = if (item.showKey) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                text = item.key
            }

            val highlightStatus = item.getFeatureValue("highlight") == true
            if (highlightStatus) {
                holder.itemBinding.root.setBackgroundResource(R.drawable.mark_8_highlight)
            } else {
                // Holders are recycled, so the background is cleared explicitly; otherwise a row
                // that was highlighted before could keep that background.
                holder.itemBinding.root.background = null
            }

            holder.itemBinding.ivMaohao.visibility = if (item.showKey) View.VISIBLE else View.GONE

            // For coordinate rows, the key picks the format passed to getJwdValue: 1 for longitude
            // ("经度"), 0 for latitude ("纬度"), 2 for any other key. With no jwdItem, the raw value
            // is shown.
            if (item.type == 6) {
                val jwdType = when (item.key) {
                    "经度" -> 1
                    "纬度" -> 0
                    else -> 2
                }
                jwdItem?.let {
                    holder.itemBinding.tvContent.text = it.getJwdValue(jwdType, item.value.toString())
                } ?: kotlin.run {
                    holder.itemBinding.tvContent.text = item.value.toString()
                }
            } else {
                holder.itemBinding.tvContent.text = item.value.toString()
            }

        }

        override fun onBindViewHolder(holder: CommonViewHolder, index: Int) {
            super.onBindViewHolder(holder, index)
            (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = if (index > 0) {
                    App.context.dpToPx(4f)
                } else {
                    0
                }
                // The params are assigned back so the changed margin takes effect.
                holder.itemView.layoutParams = this
            }
        }
    }

    class CommonViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * The binding is created on first access and then kept for the holder's lifetime, so
         * recycled rows reuse it.
         */
        val itemBinding by lazy {
            ItemMark8Binding.bind(itemView)
        }
    }
}
