package com.beltetec.mm.watermark.model

import androidx.annotation.Keep

@Keep
data class AddressModel(
    var title: String? = null,
    var address: String? = null
)
