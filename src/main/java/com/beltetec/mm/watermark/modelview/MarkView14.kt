/*
 * Fills an inflated watermark layout from the model's item list and keeps its time, date,
 * coordinate and spacing views current. bindData runs first: it chooses the time display, assigns
 * fonts to tagged views, walks the items once to show, hide and fill each section, and then hands
 * switched-on extra items to a small list adapter. imageInside, bigTitleShow and smallTitleShow
 * are reset at the start of bindData, set during the item walk and read at its end to decide the
 * fallback title view. refreshDate, rebindJwd and refreshUI later rewrite single parts of the
 * views that bindData has already set up.
 */
package com.beltetec.mm.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.App
import com.beltetec.mm.R
import com.beltetec.mm.databinding.MarkView14Binding
import com.beltetec.mm.databinding.MarkView14ItemBinding
import com.beltetec.mm.utils.dpToPx
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.base.BaseMarkView
import com.beltetec.mm.watermark.model.MarkItemModel
import com.beltetec.mm.widget.FontTextView
import com.beltetec.wms.fields.brand.BrandPosition
import com.beltetec.wms.fields.plate.toCalendar
import com.beltetec.wms.utils.DateFormatUtils
import com.beltetec.wms.views.OutlineTextView
import java.util.Date
import kotlin.math.abs

class MarkView14 : BaseMarkView<MarkView14Binding>() {

    /**
     * Created on first use and reused, so every bindData call sets the same adapter instance on
     * the list.
     */
    private val mAdapter by lazy {
        Mark14Adapter()
    }
    /**
     * Each typeface is read from assets once, on first access, and then shared by every view it is
     * set on.
     */
    private val tf85 by lazy {
        Typeface.createFromAsset(App.context.assets, "fonts/HYQiHeiX2-85W.otf")
    }
    private val tf65 by lazy {
        Typeface.createFromAsset(App.context.assets, "fonts/HYQiHeiX2-65W.otf")
    }
    /**
     * The three flags below are reset at the top of bindData and only mean something once that
     * call has finished.
     */
    var imageInside = false
    var bigTitleShow = true;
    var smallTitleShow = true;

    @SuppressLint("SetTextI18n")
    override fun bindData(context: Context) {
        // Reset before each bind so that a brand or title state from an earlier model does not
        // carry over.
        imageInside = false;
        smallTitleShow = false;
        bigTitleShow = true;
        mBinding?.apply {

            // Resolves to -1 when no type 34 item exists or it is switched off; otherwise it is
            // the item's default as an int, also -1 if that value is missing. For example, an item
            // that is switched off gives -1, which takes the gradient branch below.
            val DATE_M_D =
                    mWaterMarkModel?.items?.firstOrNull { it.type == 34 }
                            ?.run {
                                if (!isSwitch) {
                                    return@run -1
                                }
                                return@run getDefaultAsInt(-1)
                            } ?: -1

            val lp = date.layoutParams as ViewGroup.MarginLayoutParams
            // Any value up to 1 shows the gradient time group with a 5dp date margin; larger
            // values show the plain time view with a 3dp margin.
            if (DATE_M_D <= 1) {
                lp.bottomMargin = App.context.dpToPx(5f)
                timeTextGroup.showView()
                time.hideView()
                // The shader spans the view's width, which is only known after layout, so it is
                // built just before the first draw. At a width of 200px the five colour stops land
                // at 0, 60, 108, 176 and 200px.
                timeText.doOnPreDraw {
                    timeText.paint?.shader = LinearGradient(
                            0f, 0f, timeText.width.toFloat(), 0f,
                            intArrayOf(
                                    Color.parseColor("#bf52bafc"),
                                    Color.parseColor("#bffed8ff"),
                                    Color.parseColor("#bfffc2e7"),
                                    Color.parseColor("#bf5dfbe0"),
                                    Color.parseColor("#bf72bbff"),
                            ),
                            floatArrayOf(0f, 0.3f, 0.54f, 0.88f, 1f),
                            Shader.TileMode.CLAMP
                    )
                }
            } else {
                lp.bottomMargin = App.context.dpToPx(3f)
                timeTextGroup.hideView()
                time.showView()
            }
            // Set back on the view so the new bottom margin is applied.
            date.layoutParams = lp

            // Checks tags binding_0 to binding_28 and skips any tag the layout lacks. A when takes
            // its first matching branch, so the two specific view classes are tested before the
            // general TextView case.
            for (i in 0..28) {
                val view = root.findViewWithTag<View>("binding_$i") ?: continue
                when (view) {
                    is OutlineTextView -> {
                        view.typeface = tf85
                    }

                    is FontTextView -> {
                        // FontTextView 保持自身字体
                    }

                    is TextView -> {
                        view.typeface = tf65
                    }
                }
            }

            var itemBackgroundAlpha: MarkItemModel? = null
            mWaterMarkModel?.items?.apply {
                // Looked up before the loop so that a type 16 item finds its alpha wherever the
                // type 26 item sits in the list.
                itemBackgroundAlpha = firstOrNull { it.type == 26 }
                forEach { item ->
                    if (item.type == 16) {
                        // The alpha is read as a percentage. "60" becomes 0.6, while a missing or
                        // non-numeric value falls back to 100, which becomes 1.0.
                        val alpha = runCatching {
                            (itemBackgroundAlpha?.value?.toString() ?: "100").toInt()
                        }.getOrElse { 100 }
                        mBinding?.itemBackgroundValue?.setBackgroundColor(
                                Color.parseColor(item.value as String).toAlphaColor(alpha * 0.01f)
                        )
                    } else if (item.type == 4) {
                        val brandValue = item.brandValue
                        // Only a switched-on brand positioned INSIDE swaps to the inner title
                        // layout and the binding_15 view. Any other type 4 item restores the outer
                        // title container and binding_16.
                        if (item.isSwitch && brandValue != null && (brandValue.position == BrandPosition.INSIDE)) {
                            imageInside = true
                            root.findViewWithTag<View>("binding_15").showView()
                            root.findViewWithTag<View>("binding_16").hideView()
                            mBinding?.innerTitleLayout?.showView()
                            mBinding?.titleContainer?.hideView()

                            mBinding?.inlineIconType?.alpha = brandValue.alpha
                            mBinding?.inlineIconType?.scaleX = brandValue.scale
                            mBinding?.inlineIconType?.scaleY = brandValue.scale
                            mBinding?.inlineIconType?.let { iv ->
                                Glide.with(iv)
                                    .asBitmap()
                                    .load(brandValue.brandImage)
                                    .listener(object : RequestListener<Bitmap> {
                                        override fun onLoadFailed(
                                            e: GlideException?,
                                            model: Any?,
                                            target: Target<Bitmap>?,
                                            isFirstResource: Boolean,
                                        ): Boolean {
                                            // Returning false lets Glide go on to its normal
                                            // failure handling for the target.
                                            return false
                                        }

                                        override fun onResourceReady(
                                            resource: Bitmap?,
                                            model: Any?,
                                            target: Target<Bitmap>?,
                                            dataSource: DataSource?,
                                            isFirstResource: Boolean,
                                        ): Boolean {
                                            if (resource != null) {
                                                // Samples the leftmost and rightmost columns at the
                                                // top, middle and bottom rows, giving three
                                                // left/right pairs.
                                                val color1 = resource.getPixel(0, 0)
                                                val color2 = resource.getPixel(0, resource.height / 2)
                                                val color3 = resource.getPixel(0, resource.height - 1)

                                                val color4 =
                                                        resource.getPixel(resource.width - 1, 0)
                                                val color5 = resource.getPixel(
                                                    resource.width - 1, resource.height / 2
                                                )
                                                val color6 =
                                                        resource.getPixel(
                                                            resource.width - 1, resource.height - 1
                                                        )

                                                // 左右边缘颜色接近且不透明时，用该颜色作为背景，否则为白色
                                                var tempColor = -1

                                                // The pairs are tried from top to bottom, and the
                                                // first pair whose values differ by less than 10 and
                                                // whose left pixel is fully opaque supplies the
                                                // tint. If no pair qualifies, tempColor stays -1.
                                                if (abs(color1 - color4) < 10 && Color.alpha(color1) == 255) {
                                                    tempColor = color1
                                                } else if (abs(color2 - color5) < 10 && Color.alpha(color2) == 255) {
                                                    tempColor = color2
                                                } else if (abs(color3 - color6) < 10 && Color.alpha(color3) == 255) {
                                                    tempColor = color3
                                                }

                                                iv.backgroundTintList =
                                                        ColorStateList.valueOf(tempColor)
                                            }
                                            // Returning false still lets Glide place the bitmap
                                            // into iv after the tint has been set.
                                            return false
                                        }
                                    }).into(iv)
                            }
                        } else {
                            mBinding?.innerTitleLayout?.hideView()
                            mBinding?.titleContainer?.showView()
                            root.findViewWithTag<View>("binding_15").hideView()
                            root.findViewWithTag<View>("binding_16").showView()
                            imageInside = false
                        }
                    } else if (item.type == 0) {
                        if (item.key == "大标题") {
                            // True only when the item is switched on and its text is not blank.
                            // This value later decides whether titleNo can appear.
                            bigTitleShow = !(!item.isSwitch || item.stringValue().isBlank())
                            if (!item.isSwitch || item.stringValue().isBlank()) {
                                mBinding?.inlineTitle?.hideView()
                                mBinding?.title?.hideView()
                            } else {
                                mBinding?.inlineTitle?.text = item.stringValue()
                                mBinding?.title?.text = item.stringValue()
                                mBinding?.inlineTitle?.showView()
                                mBinding?.title?.showView()
                            }
                        } else if (item.key == "小标题") {
                            // Both the inner and the outer subtitle views are shown or hidden
                            // together, so either title layout shows the same text.
                            if (!item.isSwitch || item.stringValue().isBlank()) {
                                mBinding?.secondaryTitle?.hideView()
                                mBinding?.subtitle?.hideView()
                            } else {
                                mBinding?.secondaryTitle?.showView()
                                mBinding?.subtitle?.showView()
                                mBinding?.secondaryTitle?.text = item.stringValue()
                                mBinding?.subtitle?.text = item.stringValue()
                                // Only set here, so smallTitleShow stays false unless a
                                // switched-on, non-blank small title item is present.
                                smallTitleShow = true
                            }
                        }
                    } else if (item.type == 7) {
                        if (!item.isSwitch) {
                            mBinding?.weatherLayout?.hideView()
                        } else {
                            mBinding?.weatherLayout?.showView()
                            mBinding?.weatherTip?.text = item.stringValue()
                        }
                    } else if (item.type == 3) {
                        if (!item.isSwitch) {
                            mBinding?.locationLayout?.hideView()
                        } else {
                            mBinding?.locationLayout?.showView()
                            mBinding?.location?.text = item.stringValue()
                        }
                    } else if (item.type == 5) {
                        if (!item.isSwitch) {
                            mBinding?.identifierLayout?.hideView()
                        } else {
                            mBinding?.identifierLayout?.showView()
                            mBinding?.identifierTitle?.text = item.getValue()
                        }
                    } else if (item.type == 6) {
                        val jwd = item.jwdValue
                        var jwdStr: CharSequence? = null
                        // jwdData from the base class takes precedence over the item's own
                        // jwdValue. Index 1 is printed as longitude and index 0 as latitude, in
                        // both sources.
                        val jwdData = jwdItem?.jwdData
                        if (jwdData != null && jwdData.size >= 3) {
                            jwdStr =
                                    "经度 ${jwdData[1].toString()}\n纬度 ${jwdData[0]}"
                        }
                        if (!item.isSwitch) {
                            mBinding?.latLngLayout?.hideView()
                        } else {
                            mBinding?.latLngLayout?.showView()
                            // When jwdValue has fewer than two entries, the failure text is shown
                            // even if jwdData held usable coordinates.
                            if (jwd != null && jwd.size >= 2) {
                                mBinding?.latLng?.text =
                                        if (jwdStr.isNullOrEmpty()) "经度 ${jwd[1]}\n纬度 ${jwd[0]}"
                                        else jwdStr
                            } else {
                                mBinding?.latLng?.text = "获取定位失败"
                            }
                        }
                    } else if (item.type == 8) {
                        if (!item.isSwitch) {
                            mBinding?.tipLayout?.hideView()
                        } else {
                            mBinding?.tipLayout?.showView()
                            mBinding?.tip?.text = item.stringValue()
                        }
                    }
                }
            }
            mBinding?.addItemsList?.adapter = mAdapter
            // Only switched-on items of type 11 whose isUserSet is exactly true reach the extra
            // list.
            mAdapter.setList(mWaterMarkModel?.items?.filter { it.isSwitch && it.isUserSet == true && it.type == 11 })
        }
        // titleNo appears only when there is no big title, no inside brand, and a small title was
        // shown. For example, big title off, brand outside and small title on gives hidden,
        // hidden, shown, so titleNo is shown.
        if (bigTitleShow || imageInside) {
            mBinding?.titleNo?.hideView()
        } else {
            if (smallTitleShow) {
                mBinding?.titleNo?.showView()
            } else {
                mBinding?.titleNo?.hideView()
            }
        }
    }

    override fun initView() {

    }

    /**
     * Reads jwdItem rather than the list argument, and only rewrites the text when jwdData has at
     * least three entries, with longitude from index 1 and latitude from index 0.
     */
    override fun rebindJwd(list: List<*>?) {
        if (jwdItem?.jwdData != null && (jwdItem?.jwdData?.size ?: 0) >= 3) {
            (mBinding?.latLng)?.apply {
                text = "经度 ${jwdItem!!.jwdData!![1].toString()}\n纬度 ${jwdItem!!.jwdData!![0]}"
            }
        }
    }

    /**
     * The same HH:mm string goes to all three time views, so whichever one bindData left visible
     * shows the current time.
     */
    override fun refreshDate(date: Date, timestamp: Long) {
        mBinding?.apply {
            val cd = date.toCalendar()
            time.text = DateFormatUtils.format(cd, "HH:mm")
            bottomTimeText.text = DateFormatUtils.format(cd, "HH:mm")
            timeText.text = DateFormatUtils.format(cd, "HH:mm")
            this.date.text = DateFormatUtils.format(cd, "yyyy年MM月dd日")
        }
    }

    override fun refreshUI() {
        mBinding?.apply {
            val lp = itemBackground.layoutParams as ViewGroup.MarginLayoutParams
            // Measuring the root with unspecified specs fills in measured heights even before
            // layout has run. The top margin is the height difference, clamped at zero: a parent
            // of 120 and a title of 80 give 40, while 70 and 80 give 0.
            if (titleContainer.visibility == View.VISIBLE && title.visibility == View.VISIBLE) {
                root.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                lp.topMargin =
                        (titleParentLayout.measuredHeight - titleLayout.measuredHeight).let { if (it < 0) 0 else it }
            } else {
                // When the outer title is hidden, no offset is kept.
                lp.topMargin = 0
            }
            itemBackground.layoutParams = lp
        }
    }

    override fun setupPingPai(context: Context) {

    }

    override fun getViewBinding(context: Context): MarkView14Binding {
        return MarkView14Binding.inflate(LayoutInflater.from(context))
    }


    /**
     * Inner class, so it can reach the outer view's members. Each row inflates mark_view_14_item.
     */
    inner class Mark14Adapter :
            BaseQuickAdapter<MarkItemModel, Mark14Adapter.MarkView14Holder>(R.layout.mark_view_14_item) {
        inner class MarkView14Holder(item: View) : BaseViewHolder(item) {
            /**
             * Bound once per holder on first access, then reused whenever the row is recycled.
             */
            val itemBinding by lazy {
                MarkView14ItemBinding.bind(item)
            }
        }

        @SuppressLint("SetTextI18n")
        override fun convert(holder: MarkView14Holder, item: MarkItemModel) {
            // Writes key and value joined by a full-width colon; a null value is printed as the
            // text "null".
            holder.itemBinding.addItemText.text = "${item.key}：${item.value}"
        }

    }
}
