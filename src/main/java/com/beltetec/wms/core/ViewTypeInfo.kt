package com.beltetec.wms.core

import com.beltetec.mm.R
import com.beltetec.wms.fields.brand.views.BrandMarketImageHolder
import com.beltetec.wms.fields.brand.views.BrandSearchImageHolder
import com.beltetec.wms.fields.brand.views.BrandSelfImageHolder

/**
 * The row types CommonDataAdapter can show: each view type names the holder class made for it and
 * the layout that holder binds.
 */
enum class ViewTypeInfo(
    val viewType: Int,
    val clz: Class<out CommonDataHolder<*>>,
    val layoutRes: Int,
) {
    BrandMarketImage(1, BrandMarketImageHolder::class.java, R.layout.wms_brand_image_item),
    BrandSearchImage(2, BrandSearchImageHolder::class.java, R.layout.wms_brand_image_search_item),
    BrandSelfImage(3, BrandSelfImageHolder::class.java, R.layout.wms_brand_image_self_item),
}
