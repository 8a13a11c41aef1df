/*
 * Frame layout that shows one watermark background chosen from a WaterMarkModel. It reuses a
 * single ImageView and, for module id 7, a freshly inflated layout. refreshWatermark first clears
 * the image, then either uses an item's background override or picks a branch by moduleId. Every
 * path that adds a child first calls removeAllViews. setImageRotation rotates only the children
 * present when it is called.
 */
package com.beltetec.mm.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.ConvertUtils
import com.beltetec.mm.R
import com.beltetec.mm.utils.BitmapUtil
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.mm.watermark.model.WaterMarkModel

class WaterMarkBgView(var ctx: Context, attributeSet: AttributeSet) :
    FrameLayout(ctx, attributeSet) {
    /**
     * This is the only reused child. Each addView of it comes after removeAllViews, because a view
     * that still has a parent cannot be added again.
     */
    private val imageView = ImageView(context)

    init {
        addView(imageView)
    }

    /**
     * The default model is computed at each call. A null model has a null moduleId, which matches
     * no case, so it falls to the else branch.
     */
    fun refreshWatermark(model: WaterMarkModel? = WaterMarkManager.defaultModel()) {
        this.showView()
        // Clearing both image and background here means branches that set only one of them never
        // show what an earlier call left behind.
        imageView.setImageResource(0)
        imageView.setBackgroundResource(0)
        if (model?.isEditBackground == true) {
            // The first type-1 item that is switched on supplies the override. A missing item or
            // value becomes -1, and only a positive id is shown, which skips the moduleId switch.
            val edit =
                model.items?.firstOrNull { it.type == 1 && it.isSwitch }?.defaultForBackground ?: -1
            if (edit > 0) {
                showImage(edit)
                return
            }
        }
        when (model?.moduleId) {
            7 -> {
                // A new layout is inflated on every call and attached only when the first type-1
                // item is on. Otherwise the frame is left with no children, not even the
                // ImageView.
                val view = LayoutInflater.from(ctx).inflate(R.layout.view_take_photo, this, false)
                val layoutParams = LayoutParams(-1, -1)
                layoutParams.gravity = Gravity.CENTER
                view.layoutParams = layoutParams
                removeAllViews()
                if (model?.items?.firstOrNull { it.type == 1 }?.isSwitch == true) {
                    addView(view)
                }
            }
            105 -> {
                removeAllViews()
                // Only the first item whose key contains the text decides. If that item is off, or
                // no item matches, the frame stays empty.
                model?.formatItem()?.filter { it.key?.contains("现场水印") == true }?.run {
                    if (this.isNotEmpty()) {
                        if (this[0].isSwitch) {
                            imageView.scaleType = ImageView.ScaleType.CENTER
                            val layoutParams = LayoutParams(-1, -1)
                            imageView.layoutParams = layoutParams
                            imageView.setImageResource(R.drawable.mark_12_bg)
                            addView(imageView)
                        }
                    }
                }
            }
            12, 45, 46 -> {
                removeAllViews()
                if (model?.items?.firstOrNull { it.type == 1 }?.isSwitch == true) {
                    showMark12Background()
                }
            }
            6, 28, 30 -> {
                // Any type-1 item, whether on or off, selects the full-page image; with none, an
                // empty ImageView is shown. If formatItem returns null, the current children are
                // left in place.
                model?.formatItem()?.filter { it.type == 1 }?.apply {
                    if (this.isNotEmpty()) {
                        removeAllViews()
                        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                        imageView.setImageResource(R.drawable.fullpage_watermark)
                        addView(imageView)
                    } else {
                        removeAllViews()
                        imageView.setImageResource(0)
                        addView(imageView)
                    }
                }
            }
            101 -> {
                //根据选中的名字动态生成背景图
                val model =
                    model?.items?.firstOrNull { it.key == "品牌声明" && it.type == 0 && it.isSwitch }
                        ?: run {
                            // With no switched-on type-0 item for that key, the frame is cleared,
                            // and the early return also skips the final addView.
                            removeAllViews()
                            return
                        }

                removeAllViews()
                val layoutParams = LayoutParams(-1, -1)
                imageView.layoutParams = layoutParams
                // The image was cleared above, so only this background drawable shows. It is built
                // from the chosen item's stringValue text, and the scaleType stays as an earlier
                // call left it.
                imageView.background = BitmapUtil.createWatermarkDrawable(
                    context,
                    R.mipmap.szsy_full,
                    ConvertUtils.dp2px(450F),
                    model.stringValue(""),
                    ConvertUtils.dp2px(42F).toFloat(),
                    Color.parseColor("#88cccccc")
                )
                addView(imageView)
            }
            43 -> {
                //根据选中的名字动态生成背景图
                val model =
                    model?.items?.firstOrNull { it.key == "品牌声明" && it.isSwitch } ?: run {
                        // Unlike case 101, this matches the key for any item type and reads the
                        // text with getValue().
                        removeAllViews()
                        return
                    }

                removeAllViews()
                val layoutParams = LayoutParams(-1, -1)
                imageView.layoutParams = layoutParams
                imageView.background = BitmapUtil.createWatermarkDrawable(
                    context,
                    R.mipmap.szsy_full,
                    ConvertUtils.dp2px(450F),
                    model.getValue(),
                    ConvertUtils.dp2px(42F).toFloat(),
                    Color.parseColor("#88cccccc")
                )
                addView(imageView)
            }
            52 -> {
                removeAllViews()
                if (model?.items?.firstOrNull { it.type == 1 }?.isSwitch == true) {
                    showMark52Background()
                }
            }
            117 -> {
                removeAllViews()
                if (model?.items?.firstOrNull { it.type == 1 }?.isSwitch == true) {
                    showImage(R.mipmap.mark_106_bg_2)
                }
            }
            31 -> {
                removeAllViews()
                model?.formatItem()?.filter { it.key?.contains("现场水印") == true }?.run {
                    if (this.isNotEmpty()) {
                        if (this[0].isSwitch) {
                            imageView.scaleType = ImageView.ScaleType.CENTER
                            val layoutParams = LayoutParams(-1, -1)
                            imageView.layoutParams = layoutParams
                            imageView.setImageResource(R.drawable.mark_12_bg)
                            addView(imageView)
                        }
                    }
                }
            }
            else -> {
                // This covers every other id and a null model: an empty ImageView becomes the only
                // child.
                removeAllViews()
                imageView.setImageResource(0)
                imageView.setBackgroundResource(0)
                addView(imageView)
            }
        }
    }

    /**
     * This is used by the override path with any drawable id. The drawable is centered without
     * scaling in a full-size ImageView.
     */
    fun showImage(resId: Int) {
        removeAllViews()
        imageView.scaleType = ImageView.ScaleType.CENTER
        val layoutParams = LayoutParams(-1, -1)
        imageView.layoutParams = layoutParams
        imageView.setImageResource(resId)
        addView(imageView)
    }


    /**
     * These are the same steps as showImage with a fixed drawable; cases 105 and 31 repeat them
     * inline.
     */
    fun showMark12Background() {
        removeAllViews()
        imageView.scaleType = ImageView.ScaleType.CENTER
        val layoutParams = LayoutParams(-1, -1)
        imageView.layoutParams = layoutParams
        imageView.setImageResource(R.drawable.mark_12_bg)
        addView(imageView)
    }

    fun showMark52Background() {
        removeAllViews()
        imageView.scaleType = ImageView.ScaleType.CENTER
        val layoutParams = LayoutParams(-1, -1)
        imageView.layoutParams = layoutParams
        imageView.setImageResource(R.mipmap.mark_52_bg_new_small)
        addView(imageView)
    }


    /**
     * The ImageView keeps its rotation across refreshes because it is reused. The layout inflated
     * for case 7 is new on each call and starts unrotated.
     */
    fun setImageRotation(value: Float) {
        for (index in 0 until childCount) {
            getChildAt(index).rotation = value
        }
    }

}
