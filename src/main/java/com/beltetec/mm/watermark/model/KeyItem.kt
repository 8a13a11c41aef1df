package com.beltetec.mm.watermark.model

import androidx.annotation.Keep

/** 在线配置里的地图 key */
@Keep
data class KeyItem(
    var key: String? = null,
    var sig: String? = null
)
