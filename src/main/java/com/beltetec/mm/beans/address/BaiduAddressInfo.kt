/*
 * Mutable holder for one location result: coordinates, altitude, accuracy radius, error code and
 * info, and address parts from country down to street.
 */
package com.beltetec.mm.beans.address

/**
 * 百度定位信息
 */
class BaiduAddressInfo {
    var altitude = 0.0
    var errorCode = 0
    var latitude = 0.0
    var locType = 0
    var longitude = 0.0
    var radius = 0.0
    var locTime: String? = ""
    /**
     * country, town and address are non-null and default to empty strings, unlike the other text
     * fields.
     */
    var country: String = ""
    var town: String = ""
    var province: String? = ""
    var city: String? = ""
    var district: String? = ""
    var street: String? = ""
    var address: String = ""
    var errorInfo: String? = ""
}
