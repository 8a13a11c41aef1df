/*
 * Callback that replaces the selected brand image with a local file and then redraws through
 * EditBrandStyle.
 */
package com.beltetec.wms.fields.brand.views

import java.io.File

/**
 * 把本地图片文件设置成当前选中的品牌图。
 */
internal class ApplyTargetFile(
    private val targetFile: File,
    private val style: EditBrandStyle,
) : () -> Unit {
    /**
     * 文件存在时，用它覆写当前品牌数据的图片字段并清空远程地址，然后刷新。
     */
    override fun invoke() {
        if (targetFile.exists()) {
            // Both path fields point at the file, the remote address is emptied and background
            // removal is turned off; if the live data holds null, null is written back.
            style.brandLiveData.value = style.brandLiveData.value?.copy(
                originalPath = targetFile.absolutePath,
                brandImage = targetFile.absolutePath,
                brandUrl = "",
                removeBackground = false,
            )
            style.refreshBrand()
        }
    }
}
