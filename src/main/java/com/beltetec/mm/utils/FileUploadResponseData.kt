/*
 * Upload response whose data is a list of raw JSON objects.
 */
package com.beltetec.mm.utils

import com.gd.baselib.base.BaseWebApiBean
import org.json.JSONObject

data class FileUploadResponseData(val data:List<JSONObject>):BaseWebApiBean()
