/*
 * Builds a two-part watermark: a header with a title and a brand logo, a body list of "white"
 * items, and a footer list of "blue" then "user" items, each list driven by its own
 * MarkView9ItemAdapter. bindData reads the transparency mode (type 15) and the line and area
 * colours (type 16). It fixes the list layout once through bindListView, styles the header, body
 * and footer for the mode, and gives both adapters a text colour before filling them. setupPingPai
 * then places the logo using the hasTitle flag that bindData sets. refreshDate and refreshTrends
 * update body rows in place.
 */
package com.beltetec.mm.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.format.DateFormat
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.beltetec.mm.App
import com.beltetec.mm.R
import com.beltetec.mm.databinding.ItemMark9Binding
import com.beltetec.mm.databinding.MarkView9Binding
import com.beltetec.mm.utils.dpToPx
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.widget.FontTextView
import com.beltetec.mm.watermark.MarkConfig
import com.beltetec.mm.watermark.base.BaseMarkView
import com.beltetec.mm.watermark.model.MarkItemModel
import com.beltetec.wms.core.BorderRoundTransform
import com.beltetec.wms.fields.brand.BrandPosition
import java.util.Date
import kotlin.math.abs

/**
 * Spreads keys of two to four characters with spaces so they take more width. split("") yields an
 * empty string at each end, and after joining these become edge spaces that trim removes. Length 4
 * uses one space between characters, length 3 uses three and length 2 uses nine, so "ab" becomes
 * "a", nine spaces, "b". Keys of length 0, 1, or 5 and more come back unchanged.
 */
fun String.alignment(): String {
    if (length >= 5) {
        return this
    }
    return when (this.length) {
        4 -> {
            this.split("").joinToString(" ", postfix = "").trim()
        }
        3 -> {
            this.split("").joinToString("   ", postfix = "").trim()
        }
        2 -> {
            this.split("").joinToString("         ", postfix = "").trim()
        }
        else -> this
    }
}

/**
 * Keeps this colour's red, green and blue and replaces its alpha with alpha times 255, truncated.
 * For example, 0.5f gives 127, whatever alpha the colour had before.
 */
fun Int.toAlphaColor(alpha: Float): Int {
    val red = Color.red(this)
    val green = Color.green(this)
    val blue = Color.blue(this)
    return Color.argb((alpha * 255).toInt(), red, green, blue)
}

/**
 * A Long is narrowed with toInt. A String is parsed and gives null unless it is a whole number. A
 * Float or Double is truncated toward zero. null and any other type give null.
 */
fun Any?.toIntValue(): Int? {
    return when (val value = this) {
        null -> null
        is Int -> value
        is Long -> value.toInt()
        is String -> value.toIntOrNull()
        is Float -> runCatching { value.toInt() }.getOrNull()
        is Double -> runCatching { value.toInt() }.getOrNull()
        else -> null
    }
}
/*扩展：RecyclerView显示与收起*/
fun RecyclerView.visibleWithItemCount(){
    // A missing adapter counts as zero rows, so the list then goes through hideView. One or more
    // rows calls showView.
    if(this.adapter?.itemCount ?: 0 >= 1){
        this.showView()
    }else{
        this.hideView()
    }
}


open class MarkView9: BaseMarkView<MarkView9Binding>() {

    /**
     * The font string selects the font file that non-highlighted rows use: "65" for the body, and
     * the default "85" for the footer.
     */
    private val bodyAdapter by lazy { MarkView9ItemAdapter(font = "65") }
    private val footerAdapter by lazy { MarkView9ItemAdapter() }

    /**
     * Set by the first bindListView call. After that, layout managers, OCC sizing and adapters are
     * never assigned again, so the mode passed on the first call stays for this view's life.
     */
    var isBindListView = false

    private fun bindListView(isOCC: Boolean) {
        if (isBindListView) {
            return
        }
        isBindListView = true
        mBinding?.apply {
            bodyRv.itemAnimator = null
            footerRv.itemAnimator = null
            // In OCC mode both lists use two-column vertical staggered grids, the root loses its
            // corner radius, and markRootView and root are widened to MATCH_PARENT. Reassigning
            // layoutParams is what applies the new width. Otherwise both lists are single-column
            // and the root gets a 4dp radius.
            if(isOCC) {
                markRootView.setRadius(0)
                markRootView.tag = "xxx"
                bodyRv.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                footerRv.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                // 占满全屏
                markRootView.layoutParams?.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    markRootView.layoutParams = this
                }
                root.layoutParams?.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    root.layoutParams = this
                }
            } else {
                markRootView.setRadius(App.context.dpToPx(4f))
                bodyRv.layoutManager = LinearLayoutManager(bodyRv.context)
                footerRv.layoutManager = LinearLayoutManager(bodyRv.context)
            }
            bodyRv.adapter = bodyAdapter
            footerRv.adapter = footerAdapter
        }
    }

    /**
     * Interleaves the first half and the second half of the list for the two-column grid, where
     * rowCount is the item count divided by 2 and rounded up. With 5 items, rowCount is 3 and the
     * result is indices 0, 3, 1, 4, 2. Lists of two items or fewer, any list outside OCC mode, and
     * any input that makes the loop throw come back as given.
     */
    private fun changeList(dataList: List<MarkItemModel>, isOCC: Boolean): List<MarkItemModel> {
        if (isOCC && dataList.isNotEmpty() && dataList.size > 2) {
            try {
                val itemCount = dataList.size
                var rowCount = itemCount / 2
                if(itemCount % 2 != 0) {
                    rowCount += 1
                }
                val newList = ArrayList<MarkItemModel>()
                for (rIdx in 0 until rowCount) {
                    newList.add(dataList[rIdx])
                    if (rowCount + rIdx < itemCount) {
                        newList.add(dataList[rowCount + rIdx])
                    }
                }
                return newList
            } catch (e: Throwable) {
                return dataList
            }
        }
        return dataList
    }

    override fun getViewBinding(context: Context): MarkView9Binding {
        return MarkView9Binding.inflate(LayoutInflater.from(context))
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun bindData(context: Context) {
        mWaterMarkModel ?: return
        mBinding?.apply {
            // The title text is set at once, but gravity is chosen in post so that lineCount
            // reflects the laid-out text. If the "center" feature is true the title is centred.
            // Otherwise more than one line gives CENTER_VERTICAL and a single line gives CENTER.
            val titleItem = mWaterMarkModel?.getVisibleItemWithClass("title")
            titleItem?.apply {
                buildingName.text = this.value?.toString() ?: ""
                buildingName.post {
                    if(this.getFeatureValue("center") == true) {
                        buildingName.gravity = Gravity.CENTER
                    } else {
                        // 多行
                        if (buildingName.lineCount > 1) {
                            buildingName.gravity = Gravity.CENTER_VERTICAL
                        } else {
                            buildingName.gravity = Gravity.CENTER
                        }
                    }
                }
            }
            // setupPingPai reads this flag to decide whether the header is hidden or made
            // transparent when no title exists.
            hasTitle = titleItem != null
            // The mode defaults to noneMode and is compared below with allMode, halfMode and
            // occlusionKey. Any other value gets the opaque styling of the last branch.
            val alphaType: String = mWaterMarkModel?.getItemWithType(15, false)?.value?.toString() ?: MarkConfig.noneMode
            bindListView(isOCCModel())

            // 品牌线颜色
            val brandLineColor: String = mWaterMarkModel?.getItemWithType(16, false)?.value?.toString() ?: "#166EFB"
            // The line colour comes from the type-16 item's value and the area colour from its
            // value2. "#166EFB" is used only when the item or the field is missing.
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            val lineColor = brandLineColor.let { Color.parseColor(it) }

            // 区域颜色
            val areaColor: String = mWaterMarkModel?.getItemWithType(16, false)?.value2?.toString() ?: "#166EFB"
            val areaColorColor = areaColor.let { Color.parseColor(it) }

            // updateAlpha and updateTextColor only store values. They take effect when rows are
            // bound by the setList calls further down, so those calls must come after this.
            bodyAdapter.updateAlpha(alphaType)
            footerAdapter.updateAlpha(alphaType)
            // The background is reset to transparent first, so only halfMode ends up with the
            // white overlay, even when bindData runs again with a different mode.
            rootBackground.setBackgroundColor(Color.TRANSPARENT)
            if(alphaType == MarkConfig.allMode) {
                // 全透明 - 透明
                footerRv.setPadding(0, 0, 0, 0)

                // allMode draws the header and footer as left-to-right gradients from the colour
                // at half alpha to transparent, keeps the body transparent, and makes all text
                // white.
                header.background = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        lineColor.toAlphaColor(0.5f),
                        Color.TRANSPARENT,
                    )
                )
                footerRv.background = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        areaColorColor.toAlphaColor(0.5f),
                        Color.TRANSPARENT,
                    )
                )
                bodyAdapter.updateTextColor(Color.WHITE)
                footerAdapter.updateTextColor(Color.WHITE)
                bodyRv.setBackgroundColor(Color.TRANSPARENT)

            } else if(alphaType == MarkConfig.halfMode) {
                rootBackground.setBackgroundColor(Color.parseColor("#80FFFFFF"))
                // 半透明 - 非透明
                footerRv.setPadding(0, 0, 0, 0)
                header.setBackgroundColor(lineColor.toAlphaColor(0.6f))
                bodyAdapter.updateTextColor(Color.BLACK)
                footerAdapter.updateTextColor(Color.WHITE)
                bodyRv.setBackgroundColor(Color.parseColor("#FFFAFAFA").toAlphaColor(0.5f))
                footerRv.setBackgroundColor(areaColorColor.toAlphaColor(0.6f))

            } else if(alphaType == MarkConfig.occlusionKey) {
                // 遮挡 - 透明
                header.setBackgroundColor(lineColor.toAlphaColor(0.7f))
                bodyAdapter.updateTextColor(Color.BLACK)
                footerAdapter.updateTextColor(Color.BLACK)
                // Only this mode gives the footer 5dp of top and bottom padding; every other
                // branch resets the padding to zero.
                footerRv.setPadding(0, App.context.dpToPx(5f), 0, App.context.dpToPx(5f))
                bodyRv.setBackgroundColor(Color.parseColor("#FFFAFAFA").toAlphaColor(0.7f))
                footerRv.setBackgroundColor(areaColorColor.toAlphaColor(0.7f))

            } else {
                // The default mode uses the full line and area colours, a near-white body, black
                // body text and white footer text.
                footerRv.setPadding(0, 0, 0, 0)
                header.setBackgroundColor(lineColor)
                bodyAdapter.updateTextColor(Color.BLACK)
                footerAdapter.updateTextColor(Color.WHITE)
                bodyRv.setBackgroundColor(Color.parseColor("#FFFAFAFA"))
                footerRv.setBackgroundColor(areaColorColor)
            }

            // The `!!` relies on the null check at the top of bindData. The body gets the visible
            // "white" items, and the footer gets the "blue" items followed by the "user" items.
            // Both lists are reordered by changeList in OCC mode.
            bodyAdapter.setList(changeList(mWaterMarkModel!!.findVisibleItemWithClass("white"), isOCCModel()))
            footerAdapter.setList(mutableListOf<MarkItemModel>().apply {
                addAll(mWaterMarkModel!!.findVisibleItemWithClass("blue"))
                addAll(mWaterMarkModel!!.findVisibleItemWithClass("user"))
            }.let {
                changeList(it, isOCCModel())
            })
            // A list with no rows is hidden, so an empty footer takes no space.
            bodyRv.visibleWithItemCount()
            footerRv.visibleWithItemCount()
        }
    }

    override fun initView() {

    }

    /**
     * Only the body adapter is rebound. Footer rows keep their old type-6 text until they are
     * bound for another reason.
     */
    override fun rebindJwd(list: List<*>?) {
        bodyAdapter.notifyDataSetChanged()
    }

    /**
     * Runs only when the model has a visible type-2 item. It rewrites the value text of attached
     * body rows directly, without the adapter. A child matches when its tag equals 2, the tag that
     * convert sets from item.type. The format comes from the date item first, then the model, then
     * "yyyy.MM.dd HH:mm". Rows not attached are untouched and show their stored value when they
     * are next bound.
     */
    override fun refreshDate(date: Date, time: Long) {
        mBinding?.apply {
            val dateModel = mWaterMarkModel?.findVisibleItemWithType(2)
            if(dateModel != null) {
                // 修改界面下标对应时间.
                val list = bodyRv
                for (view in list.children) {
                    if (view.tag == 2) {
                        val binding = ItemMark9Binding.bind(view)
                        binding.tvValue.text = DateFormat.format(dateModel.dateFormat ?: mWaterMarkModel?.dateFormat ?: "yyyy.MM.dd HH:mm", date)
                    }
                }
            }
        }
    }

    /**
     * Finds the first body row with the same type and key as the argument. It calls refreshTrends
     * on that stored row, not on the argument, and rebinds only that position. A null argument, an
     * empty body or no match does nothing, and the footer is never searched.
     */
    override fun refreshTrends(markItemModel: MarkItemModel?) {
        // 修改指定类型
        markItemModel?.apply {
            if(bodyAdapter.data.isEmpty()) {
                return
            }
            bodyAdapter.data.find { it.type == this.type && it.key == this.key }?.let {
                val index = bodyAdapter.data.indexOf(it)
                if(index < 0) {
                    return
                }
                it.refreshTrends()
                // 修改所在位置的 index
                bodyAdapter.notifyItemChanged(index)
            }
            return
        }
    }

    /**
     * Starts as true, so until bindData sets it, setupPingPai treats the header as having a title.
     */
    var hasTitle = true

    override fun setupPingPai(context: Context) {
        mWaterMarkModel ?: return
        mBinding?.apply {
            // brandLine is hidden and the header shown on every call. brandLine comes back only
            // when a loaded logo has removeBackground set.
            brandLine.hideView()
            header.showView()

            // 品牌
            var itemModel = mWaterMarkModel?.getItemWithType(4)
            val brandValue = itemModel?.brandValue
            // With an INSIDE brand the logo is drawn in rlContainerLogoBg, the title's start icon
            // is cleared, and a header without a title becomes transparent. A missing item, a
            // missing brand value or any other position takes the else branch.
            if (itemModel != null && brandValue != null && brandValue.position == BrandPosition.INSIDE) {
                // 内
                buildingName.setCompoundDrawablesRelative(null, null, null, null)
                if(!hasTitle) {
                    header.setBackgroundColor(Color.TRANSPARENT)
                }
                rlContainerLogoBg.showView()

                atvIconType.alpha = brandValue.alpha
                atvIconType.scaleX = brandValue.scale
                atvIconType.scaleY = brandValue.scale
                // Both listener methods return false, so Glide still places the bitmap into
                // atvIconType after they run. A failed load shows whatever the request sets for
                // failure, with the container colour untouched.
                Glide.with(atvIconType)
                    .asBitmap()
                    .load(brandValue.brandImage)
                    .transform(BorderRoundTransform(brandValue.drawBorder, brandValue.isRound, cornerRadius = App.context.dpToPx(5f)))
                    .placeholder(R.drawable.add_img_white)
                    .listener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // 加载失败了.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            if (resource != null) {
                                var color = Color.WHITE
                                // With removeBackground the container is transparent and brandLine
                                // is shown. Otherwise the colour is taken from the image edges.
                                if(brandValue.removeBackground) {
                                    brandLine.showView()
                                    color = Color.TRANSPARENT
                                } else {
                                    // 查找背景颜色, 先查找第 0 行, 第中行, 最后一行 的颜色, 找差异小的
                                    val topLeftColor = resource.getPixel(0, 0)
                                    val centerLeftColor = resource.getPixel(0, resource.height / 2)
                                    val bottomLeftColor = resource.getPixel(0, resource.height - 1)
                                    val topRightColor = resource.getPixel(resource.width - 1, 0)
                                    val centerRightColor = resource.getPixel(resource.width - 1, resource.height / 2)
                                    val bottomRightColor = resource.getPixel(resource.width - 1, resource.height - 1)

                                    // The packed ARGB ints are compared directly. The first row
                                    // (top, middle, then bottom) whose left and right edge pixels
                                    // differ by less than 10, and whose left pixel is fully
                                    // opaque, supplies the colour. For example, 0xFFFFFFFF against
                                    // 0xFFFFFFFA differ by 5, so opaque white is used. If no row
                                    // matches, the colour stays white.
                                    if (abs(topLeftColor - topRightColor) < 10 && Color.alpha(topLeftColor) == 255) {
                                        color = topLeftColor
                                    } else if (abs(centerLeftColor - centerRightColor) < 10 && Color.alpha(centerLeftColor) == 255) {
                                        color = centerLeftColor
                                    } else if (abs(bottomLeftColor - bottomRightColor) < 10 && Color.alpha(bottomLeftColor) == 255) {
                                        color = bottomLeftColor
                                    }
                                }
                                mBinding?.rlContainerLogoBg?.setBackgroundColor(color)
                                // 不在顶部时显示圆角并留出边距, 否则直角
                                mBinding?.rlContainerLogoBg?.apply {
                                    if (top != 0) {
                                        setRadius(App.context.dpToPx(4f))
                                        (layoutParams as ViewGroup.MarginLayoutParams).apply {
                                            leftMargin = App.context.dpToPx(4f)
                                            rightMargin = App.context.dpToPx(2f)
                                            layoutParams = this
                                        }
                                    } else {
                                        setRadius(0)
                                        (layoutParams as ViewGroup.MarginLayoutParams).apply {
                                            leftMargin = 0
                                            rightMargin = 0
                                            layoutParams = this
                                        }
                                    }
                                }
                            }
                            return false
                        }
                    })
                    .into(atvIconType)
            } else {
                // 外
                rlContainerLogoBg.hideView()
                // Without a title the whole header is hidden. With a title, the drawable from
                // getIcon is placed at the start of buildingName at its intrinsic size.
                if(!hasTitle) {
                    header.hideView()
                } else {
                    buildingName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ResourcesCompat.getDrawable(context.resources, getIcon(), context.theme), null, null, null
                    )
                }
            }
        }
    }

    /**
     * Subclasses can override this to change the drawable placed before the title when the logo is
     * not inside.
     */
    open fun getIcon(): Int = R.drawable.jr_icon_circle_6dp_fbc43f


    /**
     * textColor and font are per adapter. convert reads textColor and alphaType on every bind, so
     * the body and footer can differ.
     */
    inner class MarkView9ItemAdapter(private var textColor: Int = Color.WHITE, private val font: String = "85"): BaseQuickAdapter<MarkItemModel, MarkView9ItemHolder>(R.layout.item_mark_9) {
        private var attachedRecyclerView: RecyclerView? = null
        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            attachedRecyclerView = recyclerView
        }

        override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
            super.onDetachedFromRecyclerView(recyclerView)
            if (attachedRecyclerView == recyclerView) {
                attachedRecyclerView = null
            }
        }

        /**
         * Only highlighted rows read this. In allMode they default to yellow text and get no
         * highlight background.
         */
        private var alphaType = MarkConfig.noneMode
        @SuppressLint("NotifyDataSetChanged")
        fun updateAlpha(alphaType: String) {
            this.alphaType = alphaType
        }

        @SuppressLint("NotifyDataSetChanged")
        fun updateTextColor(textColor: Int) {
            this.textColor = textColor
        }

        override fun convert(holder: MarkView9ItemHolder, item: MarkItemModel) {
            with(holder.itemBinding) {
                // Both adapters check the body list's layout manager, so the footer follows the
                // body. The staggered OCC grid gets 12sp text and the linear layout gets 13sp.
                when (mBinding?.bodyRv?.layoutManager) {
                    is StaggeredGridLayoutManager -> {
                        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                        itemCenterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                        weekWeatherTextHigh.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    }
                    else -> {
                        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                        itemCenterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                        weekWeatherTextHigh.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    }
                }

                // Tagging the row with its type lets refreshDate find the date rows, which have
                // type 2.
                root.tag = item.type
                tvTitle.text = item.key?.alignment()
                tvValue.text = item.value?.toString()?:""
                // The first escaped key maps to index 1, the second to 0 and any other key to 2.
                // With no jwdItem, the raw value is shown.
                if (item.type == 6) {
                    // 经纬度只取其中一项
                    val jwdType = if("\u7ecf\u5ea6" == item.key) {
                        1
                    } else if("\u7eac\u5ea6" == item.key) {
                        0
                    } else {
                        2
                    }
                    if(jwdItem != null) {
                        tvValue.text = jwdItem?.getJwdValue(jwdType, item.value.toString()) ?: ""
                    } else {
                        tvValue.text = item.value?.toString()?:""
                    }
                } else {
                    tvValue.text = item.value?.toString() ?: ""
                }
                // Background, font, padding, stroke and colours are set on every bind in both
                // branches because holders are reused. Without this, a plain row could keep a
                // previous highlight.
                root.background = null
                if (item.getFeatureValue("highlight") == true) {
                    // tvValue's strokeWidth becomes half of 2dp. Its bottom padding grows by that
                    // amount plus 2dp, and its line spacing grows by 3dp.
                    tvValue.strokeWidth = App.context.dpToPx(2f) / 2f
                    tvValue.linePositionHeight = App.context.dpToPx(4f)
                    tvValue.setLineSpacing(App.context.dpToPx(3f).toFloat(), 1.0f)
                    root.children.forEach {
                        if(it is FontTextView) {
                            it.setFontPath("fonts/HYQiHeiX2-85W.otf")
                        }
                    }
                    tvValue.setPadding(0, 0,0,tvValue.strokeWidth.toInt() + App.context.dpToPx(2f))
                    // The text colour is highlightTextColor when it parses; otherwise it is
                    // "#ffdc00" in allMode or "#000000". White is used only if that colour fails
                    // to parse. The background comes from highlightColor or "#F3D200", except in
                    // allMode. An unparseable highlightColor leaves the null background set above.
                    var color = if(alphaType == MarkConfig.allMode) "#ffdc00" else "#000000"
                    item.highlightTextColor?.toString()?.also {
                        try {
                            Color.parseColor(it)
                            color = it
                        } catch (_: Throwable) {}
                    }
                    var ivColor = try {
                        Color.parseColor(color)
                    } catch (e: Throwable) {
                        Color.WHITE
                    }
                    root.children.forEach {
                        if(it is TextView) {
                            it.setTextColor(ivColor)
                        }
                    }
                    tvValue.underColor = ivColor
                    if(alphaType != MarkConfig.allMode) {
                        try {
                            root.setBackgroundColor(Color.parseColor(item.highlightColor?.toString() ?:"#F3D200"))
                        } catch (_: Throwable) {
                        }
                    }
                } else {
                    // Plain rows take the adapter's font and textColor and drop the extra spacing,
                    // padding and stroke.
                    tvValue.setLineSpacing(0f, 1.0f)
                    root.children.forEach {
                        if(it is FontTextView) {
                            it.setFontPath("fonts/HYQiHeiX2-${font}W.otf")
                        }
                    }
                    tvValue.setPadding(0,0,0,0)
                    tvValue.strokeWidth = 0f
                    root.children.forEach {
                        if(it is TextView) {
                            it.setTextColor(textColor)
                        }
                    }
                }


                // An empty title or value hides its view, and itemCenterText shows only when both
                // are visible.
                if (tvTitle.text == "") {
                    tvTitle.hideView()
                } else {
                    tvTitle.showView()
                }
                if (tvValue.text == "") {
                    tvValue.hideView()
                } else {
                    tvValue.showView()
                }
                if (tvTitle.visibility == View.VISIBLE && tvValue.visibility == View.VISIBLE) {
                    itemCenterText.showView()
                } else {
                    itemCenterText.hideView()
                }
            }
            // This runs after the value logic, so for a type-7 row with isWeatherHigh it
            // overwrites tvValue with the extra "title". It builds the high text from
            // badWeatherTitle and the extra "content" with one symbol replaced, and centres the
            // row vertically. Every other row hides the group and aligns top-start.
            if(item.type == 7 && item.isWeatherHigh()) {
                holder.itemBinding.weekWeatherTextHighGroup.showView()
                holder.itemBinding.tvValue.text = item.extra?.optString("title") ?: ""
                holder.itemBinding.weekWeatherTextHigh.text = "${item.badWeatherTitle} ${item.extra?.optString("content")?.replace("\u2103", "\u00b0C") ?: ""}"
                holder.itemBinding.weekWeatherTextHighIcon.setBackgroundResource(item.badWeatherIcon)
                (holder.itemBinding.root as? LinearLayout)?.gravity = Gravity.CENTER_VERTICAL
            } else {
                holder.itemBinding.weekWeatherTextHighGroup.hideView()
                (holder.itemBinding.root as? LinearLayout)?.gravity = Gravity.TOP or Gravity.START
            }
        }

    }
}
