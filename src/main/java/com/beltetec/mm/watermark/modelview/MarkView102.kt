/*
 * Builds a watermark overlay from the WaterMarkModel held by the base class, with a RecyclerView
 * of field rows, a brand logo shown in one of two styles, a check-in icon with its color, an
 * imprint strip and a stack of custom text labels. bindData wires all of these in one pass, and
 * refreshDate, refreshTrends and rebindJwd later update parts of it in place. One lazily created
 * adapter is shared by all of them, so row updates reach the list that bindData filled. When
 * mBinding is null, the view updates do nothing.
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
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.App
import com.beltetec.mm.R
import com.beltetec.mm.page.CameraManager
import com.beltetec.mm.page.edit.common.applyItalicSpans
import com.beltetec.mm.page.video.edit.EditVideoActivity
import com.beltetec.mm.databinding.ItemMark8Binding
import com.beltetec.mm.databinding.MarkView102Binding
import com.beltetec.mm.lowerright.drawable.CheckInDrawable
import com.beltetec.mm.lowerright.drawable.TextDrawable
import com.beltetec.mm.utils.applyTextGradient
import com.beltetec.mm.utils.dpToPx
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.base.BaseMarkView
import com.beltetec.mm.watermark.base.createRoundDrawable
import com.beltetec.mm.watermark.model.MarkItemModel
import com.beltetec.mm.watermark.model.WaterMarkModel
import com.beltetec.mm.widget.FontTextView
import com.beltetec.wms.core.BorderRoundTransform
import com.beltetec.wms.fields.brand.BrandPosition
import java.text.SimpleDateFormat
import java.util.Date

class MarkView102 : BaseMarkView<MarkView102Binding>() {

    /**
     * Inner so that convert can read jwdItem from the enclosing view when it formats coordinate
     * rows.
     */
    inner class CommonAdapter :
        BaseQuickAdapter<MarkItemModel, CommonViewHolder>(R.layout.item_mark_8) {

        /**
         * Holders are recycled, so each optional piece is set in both directions. The title and
         * colon show only when showKey is set, and the highlight background is cleared when the
         * feature is not true, so a row does not keep the previous item's look.
         */
        override fun convert(holder: CommonViewHolder, item: MarkItemModel) {
            holder.itemBinding.tvTitle.apply {
                isVisible = item.showKey
                text = item.key
            }

            val highlight = item.getFeatureValue("highlight") == true
            if (highlight) {
                holder.itemBinding.root.setBackgroundResource(R.drawable.mark_8_highlight)
            } else {
                holder.itemBinding.root.background = null
            }
            holder.itemBinding.ivMaohao.isVisible = item.showKey
            // For type 6 rows the key picks the index passed to getJwdValue: "经度" gives 1, "纬度"
            // gives 0 and any other key gives 2. Without a jwdItem the raw value is shown.
            if (item.type == 6) {
                val i = when (item.key) {
                    "经度" -> 1
                    "纬度" -> 0
                    else -> 2
                }
                holder.itemBinding.tvContent.text =
                    if (jwdItem != null) {
                        jwdItem?.getJwdValue(i, item.value.toString())
                    } else {
                        item.value.toString()
                    }
            } else {
                holder.itemBinding.tvContent.text = item.value.toString()
            }
        }

        /**
         * Runs after convert, so the margin is set on the bound view. Row 0 gets 0 and every later
         * row gets 4dp, and both branches are written because recycled views keep their old
         * params.
         */
        override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            holder.itemView.apply {
                val lp = layoutParams as ViewGroup.MarginLayoutParams
                lp.topMargin = if (position > 0) App.context.dpToPx(4f) else 0
                layoutParams = lp
            }
        }
    }

    /**
     * The list argument is not read. Redrawing every row makes the type 6 rows format again
     * through the current jwdItem.
     */
    override fun rebindJwd(list: List<*>?) {
        mAdapter.notifyDataSetChanged()
    }


    /**
     * 24-hour hours and minutes, so 2:05 PM becomes "14:05".
     */
    private val hourFmt: SimpleDateFormat by lazy {
        SimpleDateFormat("HH:mm")
    }
    /**
     * The same two-color text gradient goes on both time views, and refreshDate later writes the
     * same string into both.
     */
    override fun initView() {
        arrayOf(mBinding?.dt1, mBinding?.atvCheckInTime).forEach {
            it?.applyTextGradient(Color.parseColor("#034FC7"), Color.parseColor("#1A2333"))
        }
    }

    /**
     * The item binding is created on first access and then cached for the life of the holder.
     */
    class CommonViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val itemBinding: ItemMark8Binding by lazy { ItemMark8Binding.bind(itemView) }
    }

    override fun setupPingPai(context: Context) {

    }

    override fun setupCirclePingPai(context: Context, i: Int) {

    }


    /**
     * Finds the first row with the same type and key, tells that row model to recompute its
     * trends, and redraws only that position. With a null model, an empty list or no match it does
     * nothing.
     */
    override fun refreshTrends(model: MarkItemModel?) {
        if (model == null) return
        if (mAdapter.data.isNullOrEmpty()) return
        val found = mAdapter.data.find { it.type == model.type && it.key == model.key }

        if (found == null) return
        val index = mAdapter.data.indexOf(found)
        if (index < 0) return
        found.refreshTrends()
        mAdapter.notifyItemChanged(index)
    }

    /**
     * A single instance is used by bindData, refreshTrends and rebindJwd. The first of these to
     * run creates it.
     */
    private val mAdapter: CommonAdapter by lazy {
        CommonAdapter()
    }

    /**
     * Formats date with hourFmt. The return inside the loop leaves refreshDate entirely as soon as
     * a view already shows dateStr, so any view after it in the array is not written on that call.
     */
    override fun refreshDate(date: Date, time: Long) {
        mBinding?.let {
            val dateStr = TimeUtils.date2String(date, hourFmt)
            arrayOf(mBinding?.dt1, mBinding?.atvCheckInTime).forEach {
                if (it?.text == dateStr) return
                it?.text = dateStr
            }
        }

    }


    /**
     * The RecyclerView is set up before the list is filled further down. A null itemAnimator means
     * notifyItemChanged from refreshTrends redraws a row with no change animation.
     */
    @SuppressLint("SimpleDateFormat")
    override fun bindData(context: Context) {
        mBinding?.rl?.apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
            adapter = mAdapter
        }
        refreshDate(date, date.time)

        mBinding?.apply Binding@{
            // The type 4 item carries the brand. It is drawn only when switched on with a non-null
            // brandValue whose position is INSIDE or FOLLOW. Any other case keeps the top layout
            // and hides both logo containers.
            val item =
                mWaterMarkModel?.items?.find { it.type == 4 }
            val brandValue = item?.brandValue
            if (item == null || !item.isSwitch || brandValue == null || (brandValue.position != BrandPosition.INSIDE && brandValue.position != BrandPosition.FOLLOW)) {
                // 隐藏内置logo
                topLayout.showView()
                clInnerLogoStyle.hideView()
                atvIconGroup.hideView()
                return@Binding
            }

            // FOLLOW puts the logo in atvIconGroup inside the top layout. The alpha and offset
            // come from brandValue, and scaleValue is reset to 1 because the size is applied
            // through layout params below.
            if (brandValue.position == BrandPosition.FOLLOW) {
                topLayout.showView()
                clInnerLogoStyle.hideView()
                atvIconGroup.showView()

                atvIconGroup.setAlpha(brandValue.alpha)
                atvIconGroup.scaleValue = 1.0F

                atvIconGroup.setTranslationY(brandValue.offset.yOffset)
                atvIconGroup.setTranslationX(brandValue.offset.xOffset)

                Glide.with(atvIconType)
                    .asBitmap()
                    .load(brandValue.brandImage)
                    .transform(
                        BorderRoundTransform(
                            brandValue.drawBorder,
                            brandValue.isRound
                        )
                    )
                    .into(object : CustomTarget<Bitmap>() {
                        // Left empty, so the last bitmap stays on atvIconType when the request is
                        // cleared.
                        override fun onLoadCleared(placeholder: Drawable?) {

                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // The width is 66dp times the brand scale, and the height keeps the
                            // bitmap's aspect ratio. For example, at 3x density and scale 1.5 the
                            // width is 198 × 1.5 = 297px, so a 400×200 bitmap gets a height of 297
                            // / 400 × 200 = 148.5, stored as 148.
                            val width: Float =
                                App.context.dpToPx(66f) * brandValue.scale
                            val c = resource.width.toFloat()
                            val height = width / c * resource.height
                            val layoutParams = atvIconType.layoutParams
                            layoutParams.width = width.toInt()
                            layoutParams.height = height.toInt()
                            atvIconType.layoutParams = layoutParams

                            atvIconType.setImageBitmap(resource)
                        }

                    })
            } else {
                // INSIDE hides the top layout and shows the inner badge. Here size comes from view
                // scaleX and scaleY rather than layout params.
                topLayout.hideView()
                atvIconGroup.hideView()
                clInnerLogoStyle.showView()

                // 内置logo
                aivCheckInInSetLogo.setAlpha(brandValue.alpha)
                aivCheckInInSetLogo.scaleX = brandValue.scale
                aivCheckInInSetLogo.scaleY = brandValue.scale
                Glide.with(aivCheckInInSetLogo)
                    .asBitmap()
                    .load(brandValue.brandImage)
                    .placeholder(R.drawable.add_img_white)
                    .listener(object : RequestListener<Bitmap> {
                        // Returning false lets Glide carry on with its normal failure handling for
                        // the target.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Guesses the badge background from the logo's edges. It compares the
                            // left and right edge pixels in the top, middle and bottom rows, in
                            // that order. The first pair that isLookLikeColor accepts and whose
                            // left pixel is fully opaque wins, so a logo whose two top corners
                            // match uses the top-left color. If no pair qualifies, the fallback is
                            // white.
                            var insideLogoBgColor = Color.WHITE
                            resource?.apply RB@{
                                // 取左右边缘的像素推断logo背景色
                                val a =
                                    getPixel(0, 0)
                                val b =
                                    getPixel(0, resource.height / 2)
                                val c =
                                    getPixel(0, resource.height - 1)


                                val d = getPixel(
                                    resource.width - 1,
                                    0
                                )
                                val e = getPixel(
                                    resource.width - 1,
                                    resource.height / 2
                                )
                                val f = getPixel(
                                    resource.width - 1,
                                    resource.height - 1
                                )

                                insideLogoBgColor =
                                    if (this@MarkView102.isLookLikeColor(a, d) && Color.alpha(a) == 255) {
                                        a
                                    } else if (this@MarkView102.isLookLikeColor(
                                            b,
                                            e
                                        ) && Color.alpha(b) == 255
                                    ) {
                                        b
                                    } else if (this@MarkView102.isLookLikeColor(
                                            c,
                                            f
                                        ) && Color.alpha(c) == 255
                                    ) {
                                        c
                                    } else {
                                        Color.WHITE
                                    }

                                this@MarkView102.mBinding?.aivLogoBG?.setImageDrawable(
                                    CheckInDrawable(
                                        insideLogoBgColor
                                    )
                                )
                            }

                            // Returning false lets Glide still put the bitmap into
                            // aivCheckInInSetLogo through into().
                            return false
                        }
                    })
                    .into(aivCheckInInSetLogo)
            }
        }

        mWaterMarkModel?.apply ModelBinding@{
            this@ModelBinding.items?.apply Binding@{
                // The type 21 item controls both check-in icon views. When it is off both are
                // hidden. When it is on, both get a TextDrawable of the trimmed value, each
                // through its own mutate() call.
                this@Binding.find { it.type == 21 }?.apply LogoBinding@{
                    if (!isSwitch) {
                        mBinding?.checkInIcon?.hideView()
                        mBinding?.aivCheckInIcon?.hideView()
                        return@LogoBinding
                    }
                    mBinding?.checkInIcon?.showView()
                    mBinding?.aivCheckInIcon?.showView()
                    this@LogoBinding.value.toString().trim().let {
                        val textDrawable = TextDrawable(it)

                        mBinding?.checkInIcon?.setImageDrawable(textDrawable.mutate())
                        mBinding?.aivCheckInIcon?.setImageDrawable(textDrawable.mutate())
                    }
                }
            }
        }
        mWaterMarkModel?.apply {
            this.items?.apply Binding@{
                // The type 16 value is cast to String and parsed as a color. The icons get rounded
                // backgrounds and blockImg a flat fill. A non-string or unparsable value throws
                // before any of the three is set, and the catch leaves them unchanged.
                this.find { it.type == 16 }?.apply BG@{
                    try {
                        val color: Int =
                            Color.parseColor(this@BG.value as String)
                        mBinding?.aivCheckInIcon?.background = this@BG.createRoundDrawable(
                            3,
                            color
                        )
                        mBinding?.checkInIcon?.background = this@BG.createRoundDrawable(
                            3,
                            color
                        )

                        mBinding?.blockImg?.setBackgroundColor(color)
                    } catch (e: Throwable) {
                        // 颜色无效时忽略
                    }
                }
            }
        }
        // Rows exclude switched-off items and types 4, 8, 9, 11 and 12. Types 4, 9, 8 and 11 are
        // drawn elsewhere in this method.
        mAdapter.setList(
            mWaterMarkModel
                ?.formatItem()
                ?.filter { it.type != 8 && it.type != 9 && it.type != 4 && it.type != 11 && it.type != 12 && it.isSwitch }
        )


        // The type 9 item in inViewItems drives the imprint strip. If it is switched off the strip
        // is hidden.
        mWaterMarkModel
            ?.inViewItems
            ?.find { it.type == 9 }
            ?.let {
                if (!it.isSwitch) {
                    mBinding?.ivImprintLl?.isVisible = false
                } else {
                    mBinding?.ivImprintLl?.isVisible = true

                    // In the video editor, or when CameraManager reports reverse landscape, the
                    // strip uses the video image and bold text. Otherwise it uses the plain image.
                    // Both cases use white text and 0.7 alpha.
                    if (ActivityUtils.getTopActivity() is EditVideoActivity || CameraManager.isLandscapeReverse()) {
                        mBinding?.apply {
                            imprintLlIv.setAlpha(0.7F)
                            imprintLlIv.setImageResource(R.mipmap.imprint_1_video)
                            imprintLlTv.setTextColor(Color.parseColor("#ffffff"))

                            // 加粗
                            imprintLlTv.setTypeface(
                                imprintLlTv.getTypeface(),
                                Typeface.BOLD
                            )
                            imprintLlTv.alpha = 0.7F

                        }
                    } else {
                        mBinding?.apply {
                            imprintLlIv.setAlpha(0.7F)
                            imprintLlIv.setImageResource(R.mipmap.imprint_1)
                            imprintLlTv.setTextColor(Color.parseColor("#ffffff"))
                            imprintLlTv.alpha = 0.7F
                        }
                    }
                    mBinding?.imprintLlTv?.apply {
                        text = it.getValue()?.applyItalicSpans()
                    }
                }
            } ?: let {
            // Reached when inViewItems is null or has no type 9 item.
            mBinding?.ivImprintLl?.isVisible = false
        }

        // Custom labels come from switched-on type 8 and type 11 items in inViewItems.
        mWaterMarkModel?.inViewItems?.filter { (it.type == 8 || it.type == 11) && it.isSwitch }
            ?.apply {
                if (this.isNullOrEmpty()) {
                    mBinding?.customMark?.removeAllViewsInLayout()
                    mBinding?.customMark?.isVisible = false
                } else {
                    // Clearing first means a repeated bindData replaces the labels instead of
                    // adding to them.
                    mBinding?.customMark?.removeAllViewsInLayout()
                    this@apply
                        .mapIndexed { index, model ->
                            if (model.type == 8 && !model.isSwitch) return@mapIndexed null

                            FontTextView(context).also { t ->
                                t.setTextColor(ColorStateList.valueOf(Color.WHITE))
                                t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                                t.setShadowLayer(3.5F, 0F, 1.5F, Color.parseColor("#66000000"))
                                t.setFontPath("fonts/HYQiHeiX2-65W.otf")

                                // 高亮标签
                                if (model.getFeatureValue("highlight") == true) {
                                    t.setBackgroundResource(R.drawable.mark_8_highlight)
                                }

                                // A non-empty key with showKey set gives "key：value" with a
                                // full-width colon. Otherwise only the value is shown.
                                t.text =
                                    if (model.key != "" && model.showKey) model.key + "：" + model.value else {
                                        model.value.toString()
                                    }
                            }
                        }.filterNotNull()
                        .forEachIndexed { index, tv ->
                            ViewGroup.MarginLayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply Params@{
                                // Every label gets a 2dp left margin and all but the first get a
                                // 6dp top margin. With three labels the top margins are 0, 6 and 6
                                // dp.
                                if (index > 0) {
                                    this@Params.topMargin = App.context.dpToPx(6f)
                                }
                                this@Params.leftMargin = App.context.dpToPx(2f)
                            }.apply {
                                mBinding?.customMark?.addView(tv, this@apply)
                            }
                        }
                    // Visibility follows the number of labels actually added.
                    mBinding?.customMark?.apply {
                        if (this.childCount < 1) {
                            hideView()
                        } else {
                            showView()
                        }
                    }
                }
            } ?: kotlin.run {
            // Reached only when inViewItems is null, since filter on a list always returns a list.
            mBinding?.customMark?.removeAllViewsInLayout()
            mBinding?.customMark?.isVisible = false
        }

    }

    /**
     * Inflated with no parent, so the root's layout params are set by whoever adds this view.
     */
    override fun getViewBinding(context: Context): MarkView102Binding {
        return MarkView102Binding.inflate(LayoutInflater.from(context))
    }
}
