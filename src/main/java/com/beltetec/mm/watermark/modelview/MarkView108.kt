/*
 * Renders a watermark overlay from mWaterMarkModel. bindData shows or hides pzTag based on the
 * type 1 item, and loads and sizes brandImage from the first switched-on type 4 item. It then
 * caches the type 2 item's text in mMarkTime and hands the remaining formatted items to the list
 * adapter. Each row is built in MarkView108Adapter.convert as a padded key, a full-width colon and
 * a value; time rows read mMarkTime, and type 6 rows go through jwdItem. refreshDate depends on
 * bindData having set timeItem, and initView must attach the adapter before any rows can appear.
 */
package com.beltetec.mm.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.App
import com.beltetec.mm.R
import com.beltetec.mm.databinding.ItemMark108Binding
import com.beltetec.mm.databinding.MarkView108Binding
import com.beltetec.mm.utils.dpToPx
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.base.BaseMarkView
import com.beltetec.mm.watermark.model.MarkItemModel
import com.beltetec.wms.core.BorderRoundTransform
import com.beltetec.wms.fields.brand.BrandPosition
import java.util.Date

@StabilityInferred(parameters = 0)
class MarkView108 : BaseMarkView<MarkView108Binding>() {
    /**
     * Created on first access; initView attaches it to the RecyclerView and every bindData call
     * replaces its rows.
     */
    private val mAdapter by lazy { MarkView108Adapter() }
    /**
     * Set by bindData to the first type 2 item, or null. refreshDate uses it to recompute
     * mMarkTime and keeps the old text while it is null.
     */
    var timeItem:MarkItemModel? = null
    /**
     * Read when convert runs by every row whose key contains 时间, so a change only shows once the
     * list is redrawn.
     */
    private var mMarkTime:String = ""

    override fun getViewBinding(context: Context): MarkView108Binding {
        return MarkView108Binding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        mBinding?.rv?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
    }

    override fun bindData(context: Context) {
        val model = mWaterMarkModel?.items?.firstOrNull { it.type == 1 }
        // pzTag is shown only when a type 1 item exists, is switched on and has
        // defaultForBackground of zero or less. If evaluating that throws, the tag is shown
        // anyway.
        if (model != null && model.isSwitch) {
            runCatching {
                mBinding?.pzTag?.let {
                    (if (model.defaultForBackground <= 0) it.showView() else it.hideView())
                }
            }.onFailure {
                mBinding?.pzTag?.showView()
            }
        } else {
            mBinding?.pzTag?.hideView()
        }
        //水印品牌
        mWaterMarkModel?.items?.firstOrNull { it.type == 4 && it.isSwitch }?.brandValue?.let { brandValue ->
            mBinding?.brandImage?.showView()
            // Reached only for the first switched-on type 4 item that has a brandValue; without
            // one, the trailing elvis hides the image. Alpha and offsets are applied before the
            // bitmap arrives.
            mBinding?.brandImage?.alpha = brandValue.alpha
            mBinding?.brandImage?.translationY = brandValue.offset.yOffset.toFloat()
            mBinding?.brandImage?.translationX = brandValue.offset.xOffset.toFloat()
            // Only INSIDE and FOLLOW load a bitmap into this view; any other position hides it.
            if (brandValue.position == BrandPosition.INSIDE ||
                    brandValue.position == BrandPosition.FOLLOW) {
                mBinding?.brandImage?.let { iv-> Glide.with(iv).asBitmap().load(brandValue.brandImage)
                        .transform(BorderRoundTransform(brandValue.drawBorder, brandValue.isRound))
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onLoadCleared(placeholder: Drawable?) {
                            }

                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                val scale = brandValue.scale
                                // Sizes the view so its width is 130dp times brandValue.scale and
                                // its height keeps the bitmap's aspect ratio. For example, if
                                // 130dp is 390px, scale is 1 and the bitmap is 780x390, then
                                // targetS is 0.5 and the view becomes 390x195.
                                val targetS = App.getApp().dpToPx(130f) * 1.0f * scale / (resource.width)
                                val width = resource.width * targetS
                                val height = resource.height * targetS
                                // Assigning layoutParams back makes the view lay itself out again
                                // at the computed size.
                                iv.layoutParams.apply {
                                    this.width = width.toInt()
                                    this.height = height.toInt()
                                }.let { iv.layoutParams = it }
                                iv.setImageBitmap(resource)
                            }
                        }
                        )
                }
            } else {
                mBinding?.brandImage?.hideView()
            }
        } ?: mBinding?.brandImage?.hideView()

        // Unlike types 1 and 4, isSwitch is not checked here, so a switched-off time item still
        // supplies mMarkTime.
        timeItem = mWaterMarkModel?.items?.firstOrNull { it.type == 2 }
        mMarkTime = timeItem?.getValue()?:  ""

        // Types 1 and 4 are drawn by pzTag and brandImage above, so they are kept out of the rows
        // along with types 8, 9 and 23.
        mAdapter.setList(mWaterMarkModel?.formatItem()?.filter {
            it.type != 1 && it.type != 8 && it.type != 9
                    && it.type != 4 && it.type != 23
        })
    }

    override fun refreshDate(date: Date, time: Long) {
        // Passing time as timeDefault lets getValue produce the new time text. The full notify
        // rebinds every row because only convert copies mMarkTime into the views.
        mMarkTime = timeItem?.getValue(timeDefault = time)?: mMarkTime
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Pads short keys so the rows line up. Null gives a run of blanks, and zero or one character
     * gets trailing spaces. A key like "AB" becomes A, spaces, then B, "ABC" becomes "A B C", and
     * longer keys pass unchanged.
     */
    fun padKey(value: String?) :String {
        value ?: return "        "
        return when (value.length) {
            in 0..1 -> "${value.take(1)}          "
            2 -> "" + value[0] + "      " + value[1]
            3 -> "${value[0]} ${value[1]} ${value[2]}"
            else -> value
        }
    }

    /**
     * Declared as an inner class so convert can read mMarkTime, padKey and jwdItem from the
     * enclosing view.
     */
    inner class MarkView108Adapter : BaseQuickAdapter<MarkItemModel, MarkView108Adapter.Mark108Holder>(R.layout.item_mark_108) {

        @SuppressLint("SetTextI18n")
        override fun convert(holder: Mark108Holder, item: MarkItemModel) {
            holder.itemBinding.tvContent.text = buildString {
                this.append(buildString {
                    this.append(padKey(item.key))
                    this.append("：")
                    // The key alone decides the time row, so any key containing 时间 shows mMarkTime
                    // whatever its type or own value.
                    if (item.key?.contains("时间") == true) {
                        this.append(mMarkTime)
                    } else if (item.type == 6){
                        // 经度 selects mode 1 and 纬度 selects mode 0, matching the east and north
                        // modes MarkView109 uses; any other type 6 key uses mode 2.
                        val type = if ("经度".equals(item.key,true)) {
                            1
                        } else if ("纬度".equals(item.key,true)) {
                            0
                        } else {
                            2
                        }
                        // Without jwdItem, the raw value is shown unformatted.
                        if (jwdItem != null) {
                            this.append(jwdItem?.getJwdValue(type, item.value.toString()))
                        } else {
                            this.append(item.value.toString())
                        }
                    }  else{
                        this.append(item.value.toString())
                    }

                })
            }.toString()
        }
        inner class Mark108Holder(itemView: View): BaseViewHolder(itemView) {
            /**
             * Bound on first access in convert and reused whenever the holder is recycled.
             */
            val itemBinding by lazy { ItemMark108Binding.bind(itemView) }
        }
    }
}
