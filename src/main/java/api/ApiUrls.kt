/*
 * Joins ApiConfig.baseUrl and a path by plain concatenation, adding no slash.
 */
package api

import network.ApiConfig

object ApiUrls {
    /** 接口完整地址：服务器根地址 + 调用处所写的路径（如 "/userInfo/reduceDay"、"/api/appLog"） */
    fun buildUrl(path: String): String = ApiConfig.baseUrl + path
}
