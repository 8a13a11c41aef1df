/*
 * Wraps the cleanDs API call for one image address as a suspend invocation.
 */
package com.beltetec.wms.fields.brand.views

import network.ApiConfig

 class CleanDsRequest(private val imageUrl: String) {

    suspend operator fun invoke() = ApiConfig.configApi.cleanDs(imageUrl)
}
