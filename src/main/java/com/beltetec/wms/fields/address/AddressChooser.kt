package com.beltetec.wms.fields.address

/**
 * 地址项（类型 3）的显示
 * How the address item shows on a watermark.
 */
object AddressChooser {

    /** 地址文字原样显示；fontIndex 只选字体，不改文字 */
    fun formatAddress(address: String, fontIndex: String?): String = address
}
