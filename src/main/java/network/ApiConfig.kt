package network

import com.beltetec.wms.service.datastore.PreferenceStore
import okhttp3.OkHttpClient

/**
 * 服务器配置：根地址、OkHttp 客户端、接口服务（app server settings: base URL, client, API service）
 * The base URL is the system property "app.server.url" (the tests and the start set it to the
 * local server they run); without it, a loopback address.
 */
object ApiConfig {
    const val BASE_URL_KEY = "app.server.url"

    val baseUrl: String
        get() = System.getProperty(BASE_URL_KEY) ?: "http://127.0.0.1:8686"

    val httpClient: OkHttpClient by lazy { OkHttpClient() }

    val configApi: ApiService by lazy { ApiService() }

    val dataStore: MarketStore by lazy { MarketStore() }

    /** 本机收藏的水印 */
    val preferenceStore: PreferenceStore by lazy { PreferenceStore() }
}
