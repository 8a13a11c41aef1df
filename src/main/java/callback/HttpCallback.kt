/*
 * Receives a request's outcome: the parsed bean, or an error message.
 */
package callback

/**
 * 网络请求回调（HttpUtil 在主线程调用）：成功时为解析好的 bean，失败时为错误信息
 */
interface HttpCallback<T> {
    fun onSucceed(response: T)

    fun onError(msg: String?)
}
