/*
 * Immutable result of a payment attempt. toMap flattens it into a string-keyed map, and the
 * companion holds the negative error codes and a factory for an unsupported-platform state.
 */
package com.beltetec.mm.wxapi.own

data class PayState(
    val isSuccess: Boolean,
    val errorCode: Int = 0,
    val msg: String = "",
    val resultCode: String = "",
    val resultData: Map<String, Any> = emptyMap(),
) {
    companion object {
        const val ERROR_CANCEL = -2
        const val ERROR_FAILURE = -3
        const val ERROR_UNSUPPORTED = -1
        
        fun createUnsupported(): PayState {
            return PayState(false, ERROR_UNSUPPORTED, "不支持当前平台")
        }
    }
    
    /**
     * Keys mirror the properties, except that isSuccess is stored under success.
     */
    fun toMap(): Map<String, Any> {
        return mapOf(
            "success" to isSuccess,
            "errorCode" to errorCode,
            "msg" to msg,
            "resultCode" to resultCode,
            "resultData" to resultData
        )
    }

    override fun toString(): String {
        return "PayState(success=$isSuccess, errorCode=$errorCode, msg='$msg',resultCode='$resultCode', resultData=$resultData)"
    }
}
