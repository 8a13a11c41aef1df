package com.beltetec.wms.core

import com.beltetec.mm.R

/**
 * The row types CommonDataAdapter can show: each view type names the holder class made for it
 * (by reflection, through its (View) constructor) and the layout that holder binds.
 */
enum class ViewTypeInfo(
    val viewType: Int,
    private val holderClassName: String,
    val layoutRes: Int,
) {
    BrandMarketImage(1, "com.beltetec.wms.fields.brand.views.BrandMarketImageHolder", R.layout.wms_brand_image_item),
    BrandSearchImage(2, "com.beltetec.wms.fields.brand.views.BrandSearchImageHolder", R.layout.wms_brand_image_search_item),
    BrandSelfImage(3, "com.beltetec.wms.fields.brand.views.BrandSelfImageHolder", R.layout.wms_brand_image_self_item);

    val clz: Class<*> get() = Class.forName(holderClassName)
}
