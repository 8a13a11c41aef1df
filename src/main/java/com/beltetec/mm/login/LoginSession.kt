/*
 * Holds one process-wide login result: setResult stores the token and message, sets state to 1 and
 * posts true to loginResult even when the token is null (a failed login); reset returns the fields
 * to state 0.
 */
package com.beltetec.mm.login

import androidx.lifecycle.MutableLiveData

class LoginSession {
    companion object {
        private val instance: Lazy<LoginSession> = lazy { LoginSession() }
        fun getInstance() = instance.value
    }

    var token: String? = null
    var message: String? = null

    /**
     * 0.未处理 1.获取结果
     */
    var state = 0
    val loginResult: MutableLiveData<Boolean> = MutableLiveData()

    fun reset() {
        token = null
        message = null
        state = 0
    }

    fun setResult(token: String?, message: String? = null) {
        this.token = token
        this.message = message
        state = 1
        loginResult.postValue(true)
    }
}
