package com.beltetec.wms.fields.brand.views

// 更新状态（允许透明）
class CheckImageAlphaUpdate(private val style: EditBrandStyle) {

    suspend operator fun invoke() {
        // Clears brandUrl and marks the image transparent. This does nothing while brandLiveData
        // holds null.
        style.brandLiveData.value = style.brandLiveData.value?.copy(brandUrl = null, removeBackground = true)
    }
}
