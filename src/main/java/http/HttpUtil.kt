/*
 * Sends requests with OkHttp, adding the login token header to each one. Asynchronous calls go
 * through enqueue, which parses a successful body with Gson into the type argument that the
 * callback class declares, found by typeOf. The result is then posted to the main thread. Each
 * enqueued request ends in exactly one onSucceed or onError call.
 */
package http

import android.os.Handler
import android.os.Looper
import auth.TokenManager
import callback.HttpCallback
import com.google.gson.Gson
import network.ApiConfig
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 网络请求：OkHttp 发送，回复用 Gson 解析为回调的类型参数（bean），结果在主线程回调
 */
object HttpUtil {
    /**
     * The client is read from ApiConfig on every access.
     */
    val client: OkHttpClient get() = ApiConfig.httpClient
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private val JSON = "application/json; charset=utf-8".toMediaType()

    /** 请求带上登录 token（请求头 "token"） */
    fun newRequest(url: String): Request.Builder =
        Request.Builder().url(url).apply { TokenManager.getInstance().getToken()?.let { header("token", it) } }

    /**
     * A builder with no method set sends a GET.
     */
    fun <T> get(url: String, headers: Map<String, String>?, callback: HttpCallback<T>) =
        enqueue(newRequest(url), headers, callback)

    fun <T> post(url: String, json: JSONObject, headers: Map<String, String>?, callback: HttpCallback<T>) =
        enqueue(newRequest(url).post(json.toString().toRequestBody(JSON)), headers, callback)

    /** 表单上传文件（字段 "file"） */
    fun <T> uploadFile(url: String, file: File, callback: HttpCallback<T>) = enqueue(
        newRequest(url).post(MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, file.asRequestBody("application/octet-stream".toMediaType())).build()),
        null, callback
    )

    /** 同步请求用：调用方自己 execute() */
    fun buildGet(url: String): Call = client.newCall(newRequest(url).build())

    private fun <T> enqueue(builder: Request.Builder, headers: Map<String, String>?, callback: HttpCallback<T>) {
        // header() replaces a header with the same name, so a caller's "token" entry overrides the
        // one from newRequest.
        headers?.forEach { (k, v) -> builder.header(k, v) }
        client.newCall(builder.build()).enqueue(object : Callback {
            // Network failures reach onError with the exception's message, which may be null.
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { callback.onError(e.message) }
            }

            override fun onResponse(call: Call, response: Response) {
                val result = runCatching {
                    // use closes the response, and its body, on every path.
                    response.use {
                        // A non-2xx status becomes an error such as "HTTP 404". A body that Gson
                        // parses to null becomes "empty reply". Any parse exception is also
                        // captured by runCatching.
                        if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                        Gson().fromJson<T>(it.body!!.string(), typeOf(callback)) ?: throw IOException("empty reply")
                    }
                }
                // Both outcomes are delivered on the main thread, so callbacks can touch views.
                mainHandler.post { result.fold({ callback.onSucceed(it) }, { callback.onError(it.message) }) }
            }
        })
    }

    /** 回调类声明的类型参数，如 object : HttpCallback<FreeCount?> 得到 FreeCount */
    private fun typeOf(callback: Any): Type {
        // Walks the class and its superclasses, checking only the interfaces each class lists
        // directly. For object : HttpCallback<BaseWebApiBean?> this returns BaseWebApiBean.
        var c: Class<*>? = callback.javaClass
        while (c != null) {
            c.genericInterfaces.filterIsInstance<ParameterizedType>()
                .firstOrNull { it.rawType == HttpCallback::class.java }?.let { return it.actualTypeArguments[0] }
            c = c.superclass
        }
        // With no declared argument found, Gson parses the body into its generic maps and lists.
        return Any::class.java
    }
}
