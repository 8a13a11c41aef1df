/*
 * Shows the given bitmap full screen in a crop view and returns the cropped bitmap. onCreate loads
 * the bitmap and wires the buttons. Each ratio button sets its fixed ratio on the crop view and
 * then calls updateSelection, so its button is the only one highlighted. Complete returns
 * getCropBitmap through finishWithResult, and back dismisses without a result.
 */
package com.beltetec.mm.photo

import android.graphics.Bitmap
import android.view.View
import com.gd.baselib.base.BaseActivity
import com.beltetec.mm.databinding.ActivityPhotoMainCropBinding
import com.beltetec.wms.core.VBFullScreenPop

class PhotoCrop(context: BaseActivity, val bitmap: Bitmap) : VBFullScreenPop<ActivityPhotoMainCropBinding, Bitmap>(
    context, ActivityPhotoMainCropBinding::inflate
) {
    override fun onCreate() {
        super.onCreate()

        viewBinding.apply {
            // setBitmap returns the view, so refresh can be chained onto it to redraw with the new
            // bitmap.
            cropImage.setBitmap(bitmap).refresh()

            // 设置按钮点击事件
            complete.setOnClickListener { onSaveClick(it) }
            ivBack.setOnClickListener { onCloseClick(it) }
            rectType43.setOnClickListener { onFreeRatioClick(it) }
            rectType916.setOnClickListener { onRatioOption1Click(it) }
            rectType169.setOnClickListener { onRatioOption2Click(it) }
            rectType34.setOnClickListener { onRatioOption3Click(it) }
            rectType11.setOnClickListener { onRatioOption4Click(it) }

            // Only the highlight is set here, and the 3:4 button starts out marked as the chosen
            // ratio.
            updateSelection(rectType34.id)
        }
    }

    private fun onSaveClick(view: View) {
        // The result is the crop view's current cut-out at the moment of the click.
        finishWithResult(viewBinding.cropImage.getCropBitmap())
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onFreeRatioClick(view: View) {
        // This handler applies the fixed 4:3 ratio and highlights the rectType43 button.
        viewBinding.cropImage.setCropRatio(PhotoCropView.RATIO_4_3)
        updateSelection(viewBinding.rectType43.id)
    }

    private fun onRatioOption1Click(view: View) {
        viewBinding.cropImage.setCropRatio(PhotoCropView.RATIO_9_16)
        updateSelection(viewBinding.rectType916.id)
    }

    private fun onRatioOption2Click(view: View) {
        viewBinding.cropImage.setCropRatio(PhotoCropView.RATIO_16_9)
        updateSelection(viewBinding.rectType169.id)
    }

    private fun onRatioOption3Click(view: View) {
        viewBinding.cropImage.setCropRatio(PhotoCropView.RATIO_3_4)
        updateSelection(viewBinding.rectType34.id)
    }

    private fun onRatioOption4Click(view: View) {
        viewBinding.cropImage.setCropRatio(PhotoCropView.RATIO_1_1)
        updateSelection(viewBinding.rectType11.id)
    }

    // 只让与给定 id 对应的比例按钮处于选中状态
    fun updateSelection(i: Int) {
        // Each button is compared with the id on its own, so an id that matches none of the five
        // clears every highlight.
        viewBinding.apply {
            rectType34.isSelected = i == rectType34.id
            rectType11.isSelected = i == rectType11.id
            rectType169.isSelected = i == rectType169.id
            rectType916.isSelected = i == rectType916.id
            rectType43.isSelected = i == rectType43.id
        }
    }

}
