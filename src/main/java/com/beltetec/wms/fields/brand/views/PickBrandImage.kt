/*
 * Suspends on BrandImageChooser until the user picks an image, then writes that image into the
 * brand live data of EditBrandStyle and refreshes.
 */
package com.beltetec.wms.fields.brand.views

import com.beltetec.mm.databinding.WmsBrandImageChooserBinding
import com.beltetec.wms.core.VBFullScreenPop
import com.beltetec.wms.fields.brand.BrandData

/**
 * “上传图片”入口的处理器。
 *
 * 弹出品牌图选择器并挂起等待结果，选中后把图片写回当前品牌数据并刷新。
 */
internal class PickBrandImage(
    private val style: EditBrandStyle,
) {
    suspend fun invoke() {
        val chooser: VBFullScreenPop<WmsBrandImageChooserBinding, BrandData> =
            BrandImageChooser(style.context, null, true)
        // A null result from the chooser ends the call with no change.
        val result = chooser.showWithResult() ?: return
        // Existing brand data keeps its other fields and only the image fields change. If no data
        // is loaded yet, the chooser's BrandData is stored as it is. Unlike ApplyTargetFile, this
        // sets brandUrl to null instead of an empty string.
        val brandData = style.brandLiveData.value?.copy(
            originalPath = result.brandImage,
            brandImage = result.brandImage,
            brandUrl = null,
            removeBackground = false,
        ) ?: result
        style.brandLiveData.value = brandData
        style.refreshBrand()
    }
}
