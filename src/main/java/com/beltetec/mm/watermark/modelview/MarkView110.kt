/*
 * Draws a watermark made of a title header, a body list, a footer list and an optional brand
 * image, all filled from `mWaterMarkModel`. `bindData` is the main entry. It wires both
 * RecyclerViews to their adapters once through `bindListView`, pushes colours into the adapters
 * before handing them new lists, and then loads and sizes the brand bitmap. Each row is drawn by
 * the inner adapter's `convert`, which tags the row's root with its item type. `refreshDate` later
 * finds rows by that tag and rewrites their text in place, while `refreshTrends` and `rebindJwd`
 * ask the body adapter to rebind rows so `convert` runs again.
 */
package com.beltetec.mm.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.format.DateFormat
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.App
import com.beltetec.mm.R
import com.beltetec.mm.databinding.ItemMark110Binding
import com.beltetec.mm.databinding.MarkView110Binding
import com.beltetec.mm.utils.dpToPx
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.invisibleView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.MarkConfig
import com.beltetec.mm.watermark.base.BaseMarkView
import com.beltetec.mm.watermark.model.MarkItemModel
import com.beltetec.mm.widget.FontTextView
import com.beltetec.wms.core.BorderRoundTransform
import com.beltetec.wms.fields.brand.BrandPosition
import java.util.Date

/**
 * Watermark view whose body rows come from "white" items and whose footer rows come from "blue"
 * then "user" items, shown under a theme-coloured title header.
 */
open class MarkView110 : BaseMarkView<MarkView110Binding>() {

    /**
     * Row adapter shared by the body and footer lists; colour and mode are held as adapter state
     * and only applied when `convert` next runs for a row.
     */
    inner class MarkView110ItemAdapter(
        private var textColor: Int = Color.WHITE,
        private val font: String = "85"
    ) :
        BaseQuickAdapter<MarkItemModel, MarkView110ItemHolder>(R.layout.item_mark_110) {
        /**
         * Set while the adapter is attached to a RecyclerView and cleared on detach.
         */
        private var attachedRecyclerView: RecyclerView? = null
        /**
         * Stored by `updateAlpha`; starts as `MarkConfig.noneMode` until `bindData` supplies the
         * model's value.
         */
        private var alphaType: String = MarkConfig.noneMode

        /**
         * Each character of the title becomes its own TextView, with weighted spaces between them
         * so the characters spread across the row. For example, "ABCDEFG" gives a row "ABCDE" and
         * a row "FG" plus three invisible padding cells. A null or empty title leaves the parent
         * empty, so a recycled row shows no earlier title.
         */
        fun addItemTitle(parent: LinearLayout, title: String?, color: Int) {
            // Clearing first matters because this layout belongs to a recycled holder and would
            // otherwise keep the previous item's characters.
            parent.removeAllViews()
            title ?: return
            if (title.isEmpty()) {
                return
            }

            var itemLayout = LinearLayout(parent.context)
            itemLayout.orientation = LinearLayout.HORIZONTAL
            parent.addView(itemLayout, ViewGroup.LayoutParams(-1, -2))
            var itemIndex = 0
            for (char in title) {
                // at most five characters per row
                if (itemIndex >= 5) {
                    itemLayout = LinearLayout(parent.context)
                    itemLayout.orientation = LinearLayout.HORIZONTAL
                    parent.addView(itemLayout, ViewGroup.LayoutParams(-1, -2))
                    itemIndex = 0
                }
                // A weighted space goes only between characters, so the first and last characters
                // sit at the row's edges.
                if (itemIndex > 0) {
                    val space = Space(parent.context)
                    val spaceLayoutParams = LinearLayout.LayoutParams(0, 2)
                    spaceLayoutParams.weight = 1f
                    itemLayout.addView(space, spaceLayoutParams)
                }
                val textView = FontTextView(parent.context)
                textView.setFontPath("fonts/Akshar-Medium.ttf")
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                textView.setTextColor(color)
                itemLayout.addView(textView)
                textView.text = char.toString()

                itemIndex++
            }
            // pad a short last row with invisible characters so it aligns with the rows above
            if (parent.childCount > 1 && itemIndex in 2..4) {
                for (i in itemIndex until 5) {
                    val space = Space(parent.context)
                    val spaceLayoutParams = LinearLayout.LayoutParams(0, 2)
                    spaceLayoutParams.weight = 1f
                    itemLayout.addView(space, spaceLayoutParams)
                    val textView = FontTextView(parent.context)
                    textView.setFontPath("fonts/Akshar-Medium.ttf")
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    textView.setTextColor(color)
                    itemLayout.addView(textView)
                    // The placeholder character is made invisible but still takes up its width, so
                    // the weighted spaces divide the row as in a full row.
                    textView.text = "哈"
                    textView.invisibleView()
                }
            }
        }

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            attachedRecyclerView = recyclerView
        }

        override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
            super.onDetachedFromRecyclerView(recyclerView)
            // Only clears the reference when the detaching RecyclerView is the one recorded, so a
            // detach from a different list leaves it intact.
            if (attachedRecyclerView === recyclerView) {
                attachedRecyclerView = null
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        fun updateAlpha(alphaType: String) {
            this.alphaType = alphaType
        }

        @SuppressLint("NotifyDataSetChanged")
        fun updateTextColor(textColor: Int) {
            this.textColor = textColor
        }

        override fun convert(helper: MarkView110ItemHolder, item: MarkItemModel) {
            val binding = helper.itemBinding
            // Both title views are shown again first, because a recycled holder may still have
            // them hidden from an earlier type-2 item.
            binding.tvTitleGroup.showView()
            binding.itemCenterText.showView()

            val isHighlight = item.getFeatureValue("highlight") == true

            if (item.type == 2) {
                binding.tvTitleGroup.hideView()
                binding.itemCenterText.hideView()
            } else {
                // Title characters live inside `tvTitleGroup`, not directly under the root, so the
                // loops below cannot recolour them and the highlight colour must be passed in
                // here.
                addItemTitle(binding.tvTitleGroup, item.key, if (isHighlight) Color.BLACK else textColor)
            }
            // `refreshDate` relies on this tag to find date rows (type 2) without rebinding them.
            binding.root.tag = item.type
            binding.tvValue.text = item.value?.toString() ?: ""
            if (item.type == 6) {
                if (jwdItem != null) {
                    val jwd = jwdItem?.getJwdValue(2, item.value.toString())
                    // Each ASCII comma in the value returned by `getJwdValue` becomes a look-alike
                    // character; a null result shows as empty text.
                    binding.tvValue.text = jwd.orEmpty().replace(",", "‚")
                } else {
                    binding.tvValue.text = item.value?.toString() ?: ""
                }
            } else if (item.type == 7) {
                val temp = item.value?.toString() ?: ""
                // Example: "25℃" becomes "25°C".
                binding.tvValue.text = temp.replace("℃", "°C")
            } else {
                binding.tvValue.text = item.value?.toString() ?: ""
            }
            binding.root.background = null
            binding.tvValue.showView()
            binding.remarkGroup.hideView()
            // Copies whatever `tvValue` ended up showing, including the converted type 6 and 7
            // text.
            binding.itemText1.text = binding.tvValue.text
            if (item.type == 11) {
                // The remark layout replaces the plain value only for a type-11 item with exactly
                // this key; every other row keeps `remarkGroup` hidden from the reset above.
                if (item.key == "备注") {
                    binding.tvValue.hideView()
                    binding.remarkGroup.showView()
                }
            }
            if (isHighlight) {
                binding.root.setBackgroundColor(Color.parseColor("#F3D200"))
                // Only direct TextView children of the root are recoloured, which is why
                // `itemText1` is coloured separately below.
                for (child in binding.root.children) {
                    if (child is TextView) {
                        child.setTextColor(Color.BLACK)
                    }
                }
                binding.itemText1.setTextColor(Color.BLACK)
                binding.remarkLine.setBackgroundResource(R.drawable.mark_110_remark_text_line)
            } else {
                binding.tvValue.setPadding(0, 0, 0, 0)
                for (child in binding.root.children) {
                    if (child is TextView) {
                        child.setTextColor(textColor)
                    }
                }
                binding.itemText1.setTextColor(textColor)
                binding.remarkLine.setBackgroundResource(R.drawable.mark_51_remark_text_line)
            }
        }
    }

    override fun initView() {
    }

    var isBindListView = false
    /**
     * Runs its body only once per view instance; later `bindData` calls skip it, so layout
     * managers and adapters are not set again on each refresh.
     */
    private fun bindListView(isOcc: Boolean) {
        if (isBindListView) {
            return
        }
        isBindListView = true
        mBinding?.apply {
            bodyRecycler.itemAnimator = null
            footerRecycler.itemAnimator = null
            // 给图片的背景框加圆角
            markRootView.radius = App.context.dpToPx(4f)
            bodyRecycler.layoutManager = LinearLayoutManager(bodyRecycler.context)
            footerRecycler.layoutManager = LinearLayoutManager(bodyRecycler.context)
            // The adapters are lazy, so this is where each one is first created.
            bodyRecycler.adapter = bodyAdapter
            footerRecycler.adapter = footerAdapter
        }
    }

    private val bodyAdapter: MarkView110ItemAdapter by lazy { MarkView110ItemAdapter(font = "65") }
    private val footerAdapter: MarkView110ItemAdapter by lazy { MarkView110ItemAdapter() }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun bindData(context: Context) {
        val waterMarkModel = mWaterMarkModel ?: return
        mBinding?.apply {
            waterMarkModel.getVisibleItemWithClass("title")?.let {
                buildingName.text = it.value?.toString().orEmpty()
                // `lineCount` is only known after layout, so the gravity check is posted until the
                // text has been measured.
                buildingName.post {
                    if (buildingName.lineCount > 1) {
                        buildingName.gravity = Gravity.CENTER_VERTICAL
                    } else {
                        buildingName.gravity = Gravity.CENTER
                    }
                }
                header.showView()
            } ?: header.hideView()
            // Type 15 supplies the mode string and type 16 a colour string; without them the
            // adapters get `noneMode` and the header uses the default blue.
            val alphaType = waterMarkModel.getItemWithType(15, false)?.value?.toString() ?: MarkConfig.noneMode
            bindListView(isOCCModel())
            val themeColor = waterMarkModel.getItemWithType(16, false)?.value?.toString()?.let { Color.parseColor(it) }
                ?: Color.parseColor("#166EFB")
            bodyAdapter.updateAlpha(alphaType)
            footerAdapter.updateAlpha(alphaType)
            rootBackground.setBackgroundColor(Color.TRANSPARENT)
            footerRecycler.setPadding(0, 0, 0, 0)
            header.setBackgroundColor(themeColor)
            // The footer gets the theme colour with 0.5 applied through `toAlphaColor`, while the
            // header uses the full colour.
            footerRecycler.setBackgroundColor(themeColor.toAlphaColor(0.5f))
            bodyAdapter.updateTextColor(Color.WHITE)
            footerAdapter.updateTextColor(Color.WHITE)
            bodyAdapter.setList(waterMarkModel.findVisibleItemWithClass("white"))
            val footerItems = mutableListOf<MarkItemModel>()
            // Footer order is all visible "blue" items followed by all visible "user" items.
            footerItems.addAll(waterMarkModel.findVisibleItemWithClass("blue"))
            footerItems.addAll(waterMarkModel.findVisibleItemWithClass("user"))
            footerAdapter.setList(footerItems)
            bodyRecycler.visibleWithItemCount()
            footerRecycler.visibleWithItemCount()
        }
        // Uses the first type-4 item that is switched on; without one the brand image is hidden.
        val brandValue = waterMarkModel.items?.firstOrNull {
            it.type == 4 && it.isSwitch
        }?.brandValue
        if (brandValue != null) {
            mBinding?.brandImage?.showView()
            mBinding?.brandImage?.alpha = brandValue.alpha
            mBinding?.brandImage?.translationY = brandValue.offset.yOffset
            mBinding?.brandImage?.translationX = brandValue.offset.xOffset
            mBinding?.brandImage?.let { brandImageView ->
                if (brandValue.position == BrandPosition.INSIDE || brandValue.position == BrandPosition.FOLLOW) {
                    Glide.with(brandImageView).asBitmap().load(brandValue.brandImage)
                        .transform(
                            BorderRoundTransform(
                                brandValue.drawBorder,
                                brandValue.isRound
                            )
                        )
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                val max = 1f * App.context.dpToPx(200f)
                                val scale = brandValue.scale
                                // The width is scaled to 200dp times `scale`, and the height keeps
                                // the bitmap's aspect ratio. Example at density 3: max = 600px,
                                // scale 0.5, bitmap 1000x400 gives resultScale 0.3, so the view
                                // becomes 300x120.
                                val resultScale = max * scale / resource.width
                                val newWidth = resource.width * resultScale
                                val newHeight = resource.height * resultScale
                                brandImageView.updateLayoutParams {
                                    width = newWidth.toInt()
                                    height = newHeight.toInt()
                                }
                                brandImageView.setImageBitmap(resource)
                            }

                            // Nothing is cleared here, so the last bitmap stays on the view.
                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
                } else {
                    brandImageView.hideView()
                }
            }
        } else {
            mBinding?.brandImage?.hideView()
        }
    }

    override fun refreshDate(date: Date, timestamp: Long) {
        mBinding?.apply {
            // Returns at once when the model has no visible type-2 item.
            val dateItemModel = mWaterMarkModel?.findVisibleItemWithType(2) ?: return
            // Only rows currently attached as children are updated; rows bound later get their
            // value from `convert` instead.
            for (child in bodyRecycler.children) {
                if (child.tag != 2) continue
                val itemBinding = ItemMark110Binding.bind(child)
                // The pattern comes from the item first, then the model, then "yyyy.MM.dd HH:mm".
                itemBinding.tvValue.text = DateFormat.format(
                    dateItemModel.dateFormat ?: mWaterMarkModel?.dateFormat
                    ?: "yyyy.MM.dd HH:mm", date
                )
            }
        }
    }

    override fun refreshTrends(model: MarkItemModel?) {
        val bindingModel = model ?: return
        if (bodyAdapter.data.isEmpty()) return
        // The row is matched by type and key, not by object identity.
        val item = bodyAdapter.data.firstOrNull {
            it.type == bindingModel.type && it.key == bindingModel.key
        } ?: return
        val index = bodyAdapter.data.indexOf(item)
        if (index < 0) return
        item.refreshTrends()
        // Rebinds only that row, so `convert` redraws it with the refreshed item.
        bodyAdapter.notifyItemChanged(index)
    }

    override fun rebindJwd(jwd: List<*>?) {
        // The argument is not read; the whole body list is rebound so type-6 rows reread `jwdItem`
        // in `convert`, while footer rows are left as they are.
        bodyAdapter.notifyDataSetChanged()
    }

    override fun setupPingPai(context: Context) {
        val waterMarkModel = mWaterMarkModel ?: return
        val itemBinding = mBinding ?: return
        val brandItem = waterMarkModel.getItemWithType(4)
        val brandData = brandItem?.brandValue
        if (brandItem != null && brandData != null) {
            if (brandData.position == BrandPosition.INSIDE) {
            }
        }
    }

    override fun getViewBinding(context: Context): MarkView110Binding {
        return MarkView110Binding.inflate(LayoutInflater.from(context))
    }
}
