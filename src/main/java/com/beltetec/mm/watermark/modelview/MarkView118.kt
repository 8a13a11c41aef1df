/*
 * Fills a watermark layout from mWaterMarkModel, with each item type sent to its own part of the
 * view. The brand logo (type 4) goes to one of two places, and types 21 and 16 set the check-in
 * icon and colour. Type 9 sets the imprint row and types 8 and 11 build the custom text lines.
 * Every other switched-on item becomes a row in a RecyclerView through CommonAdapter. bindData
 * runs the whole pass, while refreshDate, refreshTrends and rebindJwd later update only the time
 * text or the adapter rows that bindData filled.
 */
package com.beltetec.mm.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.App
import com.beltetec.mm.R
import com.beltetec.mm.databinding.ItemMark8Binding
import com.beltetec.mm.databinding.MarkView118Binding
import com.beltetec.mm.lowerright.drawable.TextDrawable
import com.beltetec.mm.page.CameraManager
import com.beltetec.mm.page.edit.common.applyItalicSpans
import com.beltetec.mm.page.video.edit.EditVideoActivity
import com.beltetec.mm.utils.applyTextGradient
import com.beltetec.mm.utils.dpToPx
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.base.BaseMarkView
import com.beltetec.mm.watermark.base.createRoundDrawable
import com.beltetec.mm.watermark.model.MarkItemModel
import com.beltetec.mm.widget.FontTextView
import com.beltetec.mm.widget.StrokeTextView118
import com.beltetec.wms.core.BorderRoundTransform
import com.beltetec.wms.fields.brand.BrandPosition
import java.text.SimpleDateFormat
import java.util.Date

class MarkView118 : BaseMarkView<MarkView118Binding>() {

    /**
     * Shared by bindData (setList), rebindJwd and refreshTrends, so all three work on the same row
     * list.
     */
    private val mAdapter: CommonAdapter by lazy { CommonAdapter() }

    @SuppressLint("SimpleDateFormat")
    override fun bindData(context: Context) {
        mBinding?.rl?.apply {
            layoutManager = LinearLayoutManager(context)
            // With no item animator, the notifyItemChanged calls in refreshTrends redraw a row in
            // place without a change animation.
            itemAnimator = null
            adapter = mAdapter
        }

        // Writes the current minute into the time views as soon as the layout is bound, instead of
        // waiting for the next refresh.
        refreshDate(date, date.time)

        mBinding?.apply {
            val brandItem =
                mWaterMarkModel?.items?.firstOrNull { it.type == 4 }
            val brandValue = brandItem?.brandValue
            // The default layout is used when there is no brand item, it is switched off, it has
            // no value, or its position is neither INSIDE nor FOLLOW: the top layout shows and
            // both logo spots hide.
            if (brandItem == null || !brandItem.isSwitch || brandValue == null || (brandValue.position != BrandPosition.INSIDE && brandValue.position != BrandPosition.FOLLOW)) {
                topLayout.showView()
                clInnerLogoStyle.hideView()
                atvIconGroup.hideView()
            } else {
                // FOLLOW keeps the top layout and puts the logo in atvIconGroup, moved by the
                // item's x/y offset and faded by its alpha.
                if (brandValue.position == BrandPosition.FOLLOW) {
                    topLayout.showView()
                    clInnerLogoStyle.hideView()
                    atvIconGroup.showView()
                    atvIconGroup.apply {
                        alpha = brandValue.alpha
                        scaleValue = 1F
                        translationY = brandValue.offset.yOffset
                        translationX = brandValue.offset.xOffset
                    }

                    Glide.with(atvIconType).asBitmap().load(brandValue.brandImage)
                        .transform(BorderRoundTransform(brandValue.drawBorder, brandValue.isRound))
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                // The width is 66dp times the brand scale, and the height keeps
                                // the bitmap's aspect ratio. For example, a 200 px width for a
                                // 100x50 bitmap gives a 100 px height.
                                val iconSize =
                                    App.context.dpToPx(66F) * brandValue.scale
                                val width = iconSize
                                val height = width / resource.width * resource.height
                                atvIconType.apply {
                                    val params = layoutParams
                                    params.width = width.toInt()
                                    params.height = height.toInt()
                                    // The params are assigned back so the view lays itself out
                                    // again at the new size.
                                    layoutParams = params
                                }
                                atvIconType.setImageBitmap(resource)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                } else {
                    // INSIDE hides the top layout and shows the inner logo block. Here size
                    // changes through scaleX/scaleY rather than through the layout params.
                    topLayout.hideView()
                    atvIconGroup.hideView()
                    clInnerLogoStyle.showView()
                    aivCheckInInSetLogo.apply {
                        alpha = brandValue.alpha
                        scaleX = brandValue.scale
                        scaleY = brandValue.scale
                    }
                    // The placeholder stays visible until the brand image has loaded.
                    Glide.with(aivCheckInInSetLogo).asBitmap()
                        .load(brandValue.brandImage)
                        .placeholder(R.drawable.add_img_white)
                        .into(aivCheckInInSetLogo)
                }
            }
        }

        // The type 21 item decides whether both check-in icon views show. If it is on, both get a
        // TextDrawable made from the trimmed value.
        mWaterMarkModel?.items
            ?.firstOrNull { it.type == 21 }
            .also { checkSetModel ->
                if (checkSetModel != null) {
                    if (!checkSetModel.isSwitch) {
                        mBinding?.checkInIcon?.let { it.hideView() }
                        mBinding?.aivCheckInIcon?.let { it.hideView() }
                    } else {
                        mBinding?.checkInIcon?.let { it.showView() }
                        mBinding?.aivCheckInIcon?.let { it.showView() }
                        val drawable = TextDrawable(checkSetModel.value.toString().trim())
                        mBinding?.checkInIcon?.setImageDrawable(drawable.mutate())
                        mBinding?.aivCheckInIcon?.setImageDrawable(drawable.mutate())
                    }
                }
            }

        mWaterMarkModel?.items
            ?.firstOrNull { it.type == 16 }
            .also { colorModel ->
                if (colorModel != null) {
                    // The value must be a String that Color.parseColor accepts. If the cast or the
                    // parse fails, runCatching swallows it and the backgrounds stay as they were.
                    runCatching {
                        val parseColor = Color.parseColor(colorModel.value as String)
                        mBinding?.aivCheckInIcon?.background =
                            colorModel.createRoundDrawable(3, parseColor)
                        mBinding?.checkInIcon?.background =
                            colorModel.createRoundDrawable(3, parseColor)
                        mBinding?.blockImg?.setBackgroundColor(parseColor)
                    }
                }
            }

        // 列表只显示已开启且不属于以下类型的项
        mAdapter.setList(
            mWaterMarkModel?.formatItem()?.filter {
                // Types 4, 9, 8 and 11 are drawn by their own views in this method, so leaving
                // them out stops them showing twice. The list comes from formatItem(), while the
                // imprint and custom lines read inViewItems.
                !(it.type == 8
                        || it.type == 9
                        || it.type == 4
                        || it.type == 11
                        || it.type == 12
                        || !it.isSwitch)
            }
        )

        val imprintModel
                = mWaterMarkModel?.inViewItems?.firstOrNull { it.type == 9 }
        // The imprint row only appears when a type 9 item exists and is switched on. Otherwise the
        // whole row is GONE.
        if (imprintModel != null && imprintModel.isSwitch) {
            mBinding?.ivImprintLl?.visibility = View.VISIBLE
            // On the video edit screen, or when the camera is in reversed landscape, the video
            // icon and bold text are used. Otherwise the plain icon and normal weight are used.
            if (ActivityUtils.getTopActivity() is EditVideoActivity || CameraManager.isLandscapeReverse()) {
                mBinding?.apply {
                    imprintLlIv.alpha = 0.7f
                    imprintLlIv.setImageResource(R.mipmap.imprint_1_video)
                    imprintLlTv.setTextColor(Color.parseColor("#ffffff"))
                    imprintLlTv.alpha = 0.7f
                    imprintLlTv.setTypeface(imprintLlTv.typeface, Typeface.BOLD)
                }
            } else {
                mBinding?.apply {
                    imprintLlIv.alpha = 0.7f
                    imprintLlIv.setImageResource(R.mipmap.imprint_1)
                    // Typeface.create with NORMAL drops a bold style left by an earlier bind,
                    // which setTypeface(typeface, NORMAL) alone would keep.
                    imprintLlTv.setTypeface(Typeface.create(imprintLlTv.typeface, Typeface.NORMAL), Typeface.NORMAL)
                    imprintLlTv.alpha = 0.7f
                    imprintLlTv.setTextColor(Color.parseColor("#ffffff"))
                }
            }
            // If getValue() returns null, the text view is set to null and shows nothing.
            mBinding?.imprintLlTv?.text = imprintModel.getValue()?.let { it.applyItalicSpans() }
        } else {
            mBinding?.ivImprintLl?.visibility = View.GONE
        }

        val customItems = mWaterMarkModel?.inViewItems?.filter {
            (it.type == 8 || it.type == 11) && it.isSwitch
        }
        // 清空自定义文字列表
        if (customItems.isNullOrEmpty()) {
            // removeAllViewsInLayout does not request a layout itself. The visibility change on
            // the next line triggers the relayout.
            mBinding?.customMark?.removeAllViewsInLayout()
            mBinding?.customMark?.visibility = View.GONE
        } else {
            mBinding?.customMark?.removeAllViewsInLayout()

            //视图列表
            val views = mutableListOf<View>()
            for (item in customItems) {
                if (item.type == 8 && !item.isSwitch) {
                    continue
                }
                // Each custom line is a new FontTextView: white, 15sp, with a soft dark shadow and
                // a font loaded from assets.
                val view = FontTextView(context)
                view.setTextColor(ColorStateList.valueOf(Color.WHITE))

                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                view.setShadowLayer(3.5f, 0f, 1.5f, Color.parseColor("#66000000"))
                view.setFontPath("fonts/HYQiHeiX2-65W.otf")

                // Only a value equal to true turns on the highlight. A null or any other value
                // leaves the default background.
                if (item.getFeatureValue("highlight") == true) {
                    view.setBackgroundResource(R.drawable.mark_8_highlight)
                }

                @SuppressLint("SetTextI18n")
                view.text = if (item.key != "" && item.showKey) {
                    item.key + "：" + item.value
                } else {
                    item.value.toString()
                }

                views.add(view)
            }
            // The first line has no top margin and later lines get 6dp. Every line gets a 2dp left
            // indent.
            views.forEachIndexed { index, view ->
                mBinding?.customMark?.apply {
                    addView(view, ViewGroup.MarginLayoutParams(
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT
                    ).apply {
                        if (index > 0) {
                            topMargin = App.context.dpToPx(6F)
                        }
                        leftMargin = App.context.dpToPx(2f)
                    })
                }
            }
            mBinding?.customMark?.apply {
                // If the loop added nothing, the container hides instead of leaving an empty gap.
                if (childCount < 1) {
                    this.hideView()
                } else {
                    this.showView()
                }
            }
        }

    }

    override fun rebindJwd(jwdList: List<*>?) {
        // Rebinds every row, so type 6 rows read jwdItem again through getJwdValue.
        mAdapter.notifyDataSetChanged()
    }

    override fun setupPingPai(context: Context) {
    }

    @SuppressLint("SimpleDateFormat")
    override fun refreshDate(date: Date, time: Long) {
        mBinding?.apply {
            // Both time views get the same HH:mm string.
            val arrayOf = arrayOf(
                dt1, atvCheckInTime
            )
            val hourString = TimeUtils.date2String(date, hourFmt)
            arrayOf.forEach {
                // This return leaves refreshDate entirely, not just the loop. Once dt1 already
                // shows the current minute, atvCheckInTime is not checked at all.
                if (it.text == hourString) {
                    return
                }
                it.text = hourString
            }
        }
    }

    override fun refreshTrends(model: MarkItemModel?) {
        // Nothing happens for a null model, an empty list, or a model whose type and key match no
        // row.
        if (model == null) return
        val list = mAdapter.data
        if (list.isNullOrEmpty()) return
        val item = list.firstOrNull {
            it.type == model.type && it.key == model.key
        } ?: return
        val position = mAdapter.data.indexOf(item)
        if (position < 0) return
        // The model updates itself first, then only that row is rebound, which keeps the rest of
        // the list from redrawing.
        item.refreshTrends()
        mAdapter.notifyItemChanged(position)
    }

    override fun setupCirclePingPai(context: Context, margin: Int) {
    }

    override fun initView() {
        mBinding?.apply {
            val arrayOf = arrayOf(
                dt1, atvCheckInTime
            )
            for (textView in arrayOf) {
                // Both time views get the same blue-to-black text gradient. The check-in time then
                // gets a thicker stroke (3dp) than dt1 (2dp).
                textView.applyTextGradient(
                    Color.parseColor("#0075FF"),
                    Color.parseColor("#000000")
                )
            }
            atvCheckInTime.strokeWidth = App.context.dpToPx(3f)
            dt1.strokeWidth = App.context.dpToPx(2f)
        }
    }

    override fun getViewBinding(context: Context): MarkView118Binding =
        MarkView118Binding.inflate(LayoutInflater.from(context))

    /**
     * A lazy, 24-hour format such as 21:07, built on first use by refreshDate.
     */
    private val hourFmt: SimpleDateFormat by lazy { SimpleDateFormat("HH:mm") }

    /**
     * An inner class, so convert can reach jwdItem and getJwdValue on the enclosing view. Rows use
     * the item_mark_8 layout.
     */
    inner class CommonAdapter :
        BaseQuickAdapter<MarkItemModel, CommonViewHolder>(R.layout.item_mark_8) {
        override fun convert(holder: CommonViewHolder, item: MarkItemModel) {

            holder.itemBinding.apply {
                // The title and the colon view hide together when showKey is off, leaving only the
                // value.
                tvTitle.setVisibility(if (item.showKey) View.VISIBLE else View.GONE)
                tvTitle.text = item.key

                val highlight = item.getFeatureValue("highlight") == true

                if (highlight) {
                    root.setBackgroundResource(R.drawable.mark_8_highlight)
                } else {
                    // Holders are recycled, so the background is cleared when there is no
                    // highlight. Otherwise a reused row would keep an old highlight.
                    root.setBackground(null)
                }
                ivMaohao.visibility = if (item.showKey) View.VISIBLE else View.GONE

                if (item.type == 6) {
                    // 经度取 1，纬度取 0，其余取 2
                    val jwdType =
                        if ("经度" == item.key) 1 else if ("纬度" == item.key) 0 else 2
                    // If jwdItem is null, the raw value is shown instead of a formatted
                    // coordinate.
                    jwdItem?.apply {
                        tvContent.text = getJwdValue(jwdType, item.value.toString())
                    } ?: let {
                        tvContent.text = item.value.toString()
                    }
                } else {
                    tvContent.text = item.value.toString()
                }
            }
        }

        override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            holder.itemView.apply {
                // RecyclerView item params are MarginLayoutParams, so the cast holds. Setting the
                // margin on every bind matters because a recycled holder can move between the
                // first position and later ones. For example, position 0 gets 0 and position 3
                // gets 4dp.
                val lp = layoutParams as ViewGroup.MarginLayoutParams
                lp.topMargin =
                    if (position > 0) App.context.dpToPx(4F) else 0
                layoutParams = lp
            }
        }
    }

    class CommonViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * The binding is made once per holder on first access, then reused across every convert
         * call.
         */
        val itemBinding by lazy { ItemMark8Binding.bind(view) }
    }
}
