/*
 * Process-wide holder of one token, reached through getInstance().
 */
package auth

/**
 * 登录 token 持有者：HttpUtil 把它放进请求头
 */
class TokenManager private constructor() {
    /**
     * Volatile, so a token set on one thread is seen by readers on others.
     */
    @Volatile
    private var token: String? = null

    fun setToken(t: String?) {
        token = t
    }

    fun getToken(): String? = token

    companion object {
        private val instance = TokenManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
