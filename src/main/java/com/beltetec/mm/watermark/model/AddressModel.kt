/*
 * A named place: title, address text and coordinates, which are 0.0 when unset.
 */
package com.beltetec.mm.watermark.model

import androidx.annotation.Keep

@Keep
data class AddressModel(
    var title: String? = null,
    var address: String? = null,
    var lat: Double = 0.0,  //纬度
    var long: Double = 0.0  //经度
)
