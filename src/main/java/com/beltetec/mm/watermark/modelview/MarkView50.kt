/*
 * Renders a watermark in which each text view is driven by one model item, with a brand image
 * optionally placed inside it. bindData looks up each item by a key substring or by type, shows or
 * hides the matching view by the item's switch, copies the item's value into it, applies a shared
 * background transparency, and then calls resetDate. refreshDate also calls resetDate, so the time
 * text is rebuilt from the model rather than from the passed date. setupPingPai shows the brand
 * image only for an enabled brand whose position is INSIDE.
 */
package com.beltetec.mm.watermark.modelview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.beltetec.mm.R
import com.beltetec.mm.databinding.MarkView50Binding
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.base.BaseMarkView
import com.beltetec.wms.fields.brand.BrandPosition
import java.util.Date

class MarkView50 : BaseMarkView<MarkView50Binding>() {

    override fun bindData(context: Context) {
        mBinding?.apply {
            // Each lookup takes the first item, hidden ones included, whose key contains the given
            // substring; when none matches, the views keep their previous visibility and text. The
            // text is set even when the view is hidden.
            mWaterMarkModel?.formatItem(includeHidden = true)?.find { it.key?.contains("小标题") == true }?.let {
                if (it.isSwitch) {
                    llTitleContainer.showView()
                    tvTitle.showView()
                } else {
                    llTitleContainer.hideView()
                    tvTitle.hideView()
                }
                tvTitle.text = it.value.toString()
            }
            mWaterMarkModel?.formatItem(includeHidden = true)?.find { it.key?.contains("主题") == true }?.let {
                if (it.isSwitch) {
                    tvTheme.showView()
                } else {
                    tvTheme.hideView()
                }
                tvTheme.text = it.value.toString()
            }
            mWaterMarkModel?.formatItem(includeHidden = true)?.find { it.key?.contains("内容") == true }?.let {
                if (it.isSwitch) {
                    tvThemeValue.showView()
                } else {
                    tvThemeValue.hideView()
                }
                tvThemeValue.text = it.value.toString()
            }
            mWaterMarkModel?.formatItem(includeHidden = true)?.find { it.key?.contains("地点") == true }?.let {
                if (it.isSwitch) {
                    tvAddress.showView()
                } else {
                    tvAddress.hideView()
                }
                tvAddress.text = it.value.toString()
            }
            mWaterMarkModel?.formatItem(includeHidden = true)?.find { it.key?.contains("时间验证") == true }?.let {
                if (it.isSwitch) {
                    tvMark.showView()
                } else {
                    tvMark.hideView()
                }
                tvMark.text = it.value.toString()
            }
            // item type 13 carries the background transparency
            mWaterMarkModel?.formatItem(includeHidden = true)?.find { it.type == 13 }?.let {
                // Scales the fraction to a drawable alpha with truncation: 0.5 * 255 = 127.5
                // becomes 127.
                val alpha = (it.alpha * 255.0).toInt()
                // mutate gives each view its own drawable state, so the alpha change does not
                // reach other views sharing the same background resource.
                llTitleContainer.background.mutate().alpha = alpha
                tvTitle.background.mutate().alpha = alpha
                llThemeContainer.background.mutate().alpha = alpha
            }
            resetDate()
        }
    }

    override fun initView() {
        startLoop()
    }

    override fun refreshDate(date: Date, stamp: Long) {
        resetDate()
    }

    fun resetDate() {
        mBinding?.apply {
            // item type 2 is the time item
            mWaterMarkModel?.formatItem(includeHidden = true)?.find { it.type == 2 }?.let {
                if (it.isSwitch) {
                    tvTime.showView()
                } else {
                    tvTime.hideView()
                }
                tvTime.text =
                    it.getValue(modelId = mWaterMarkModel?.moduleId)
            }
        }

    }

    override fun setupPingPai(context: Context) {

        (mBinding as MarkView50Binding).root.findViewById<ImageView>(R.id.iv_pingpai)?.let {
            // item type 4 is the brand item
            mWaterMarkModel?.items?.find { item -> item.type == 4 }?.let { item ->

                if (item.isSwitch) {
                    item.brandValue?.let { brandValue ->

                        if (brandValue.position == BrandPosition.INSIDE) {
                            mBinding?.ivPingpai?.visibility = View.VISIBLE
                            // Measures the image with unspecified size specs before it is sized
                            // and loaded.
                            it.measure(
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                            )
                            it.scaleType = ImageView.ScaleType.FIT_START
                            it.alpha = brandValue.alpha
                            setWidthAndHeight(item.brandImageWidth, item.brandImageWidth, it)
                            Glide.with(context).load(brandValue.brandImage).into(it)
                            // This is a non-local return out of setupPingPai through the inline
                            // let blocks, so the GONE below is skipped once the image is shown.
                            return
                        }
                    }
                }
                // Reached when the brand item is switched off, has no brandValue, or is not
                // positioned INSIDE.
                mBinding?.ivPingpai?.visibility = View.GONE
            }
        }
    }

    override fun getViewBinding(context: Context): MarkView50Binding {
        return MarkView50Binding.inflate(LayoutInflater.from(context))
    }

    override fun getViewBindingWithContainer(
        context: Context,
        container: ViewGroup?
    ): MarkView50Binding {
        // attachToRoot is false, so the container only supplies layout params and the caller must
        // add the root view itself.
        return MarkView50Binding.inflate(LayoutInflater.from(context), container, false)
    }
}
