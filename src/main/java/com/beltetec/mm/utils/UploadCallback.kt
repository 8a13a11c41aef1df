/*
 * Listener for upload progress as uploaded out of total, completion, and failure with a message.
 */
package com.beltetec.mm.utils

interface UploadCallback {
    fun onProgress(uploaded: Long, total: Long)
    fun onFinish()
    fun onFailure(throwable: String?)
}
