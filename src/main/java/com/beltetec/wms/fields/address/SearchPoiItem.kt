package com.beltetec.wms.fields.address

import com.amap.api.services.core.PoiItem

/** 搜索结果一行：the place (null for the typed text itself), its title and the line under it. */
data class SearchPoiItem(val data: PoiItem?, val title: String, val subtitle: String)
