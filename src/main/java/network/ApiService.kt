/*
 * Wraps the server's endpoints as suspend functions that run blocking OkHttp calls on the IO
 * dispatcher. Most endpoints go through call, which expects the reply wrapped in ApiResponse,
 * while getMarket goes through post directly and parses the body as WaterMarkResponseData. post
 * sends the params as a JSON body to ApiConfig.baseUrl plus the path, and it reads the base URL on
 * every call. Uploads skip the base URL and PUT raw bytes to a full URL.
 */
package network

import com.beltetec.mm.beans.ReportInfo
import com.beltetec.mm.beans.WaterMarkResponseData
import model.BrandMarketImage
import model.BrandSearchImage
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import http.HttpUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 服务端接口（suspend）：每个调用 POST 一个 JSON 到 baseUrl + path，回复为 ApiResponse
 */
class ApiService {
    /**
     * fetchConfig sends an empty JSON object, and the reply's data is parsed as a string-to-string
     * map.
     */
    suspend fun fetchConfig() = call<Map<String, String>>("/api/config/online", JsonObject())
    suspend fun checkOldUser(params: JsonObject) = call<Boolean>("/api/user/checkOldUser", params)
    suspend fun reportTemplateUse(params: JsonObject) = call<JsonElement>("/api/template/reportUse", params)
    suspend fun getUploadUrl(params: JsonObject) = call<String>("/api/file/uploadUrl", params)
    suspend fun cleanDs(imageUrl: String) = call<String>("/api/image/cleanDs", JsonObject().apply { addProperty("imageUrl", imageUrl) })
    suspend fun getShortUrl(url: String) = call<String>("/api/share/shortUrl", JsonObject().apply { addProperty("url", url) })
    suspend fun getReportInfo(qid: String) = call<ReportInfo>("/api/share/reportInfo", JsonObject().apply { addProperty("qid", qid) })
    suspend fun queryLocationAddress(lat: Double, lng: Double, coordType: String) = call<JsonElement>(
        "/api/location/address", JsonObject().apply { addProperty("lat", lat); addProperty("lng", lng); addProperty("coordType", coordType) })

    /** PUT 文件到上传地址（uploadUrl / reportInfo 给出的地址） */
    suspend fun uploadFile(url: String, body: RequestBody) = upload(url, body)
    /**
     * A null body is sent as an empty PUT. The result is only whether the status was successful,
     * and use closes the response either way.
     */
    suspend fun upload(url: String, body: RequestBody?): Boolean = withContext(Dispatchers.IO) {
        HttpUtil.client.newCall(Request.Builder().url(url).put(body ?: ByteArray(0).toRequestBody()).build()).execute()
            .use { it.isSuccessful }
    }

    suspend fun getBrandImages() = call<List<BrandMarketImage>>("/api/brand/images", JsonObject())
    suspend fun searchBrandImages(keyword: String) =
        call<List<BrandSearchImage>>("/api/brand/search", JsonObject().apply { addProperty("keyword", keyword) })

    suspend fun getMarket() = post<WaterMarkResponseData>("/api/watermark/market", JsonObject())

    /**
     * Because T is reified, the full ApiResponse<T> type, generic argument included, reaches Gson
     * through the TypeToken in post.
     */
    private suspend inline fun <reified T> call(path: String, params: JsonObject) = post<ApiResponse<T>>(path, params)

    private suspend inline fun <reified R> post(path: String, params: JsonObject): R = withContext(Dispatchers.IO) {
        val request = HttpUtil.newRequest(ApiConfig.baseUrl + path)
            .post(params.toString().toRequestBody("application/json; charset=utf-8".toMediaType())).build()
        HttpUtil.client.newCall(request).execute().use { resp ->
            if (!resp.isSuccessful) throw java.io.IOException("HTTP ${resp.code}")
            Gson().fromJson<R>(resp.body!!.string(), object : TypeToken<R>() {}.type)
        }
    }
}
