/*
 * Loads the watermark market from the server and hands the result, or null on any failure, to
 * marketSuccessCoroutine.
 */
package network

import com.beltetec.mm.App
import com.beltetec.mm.watermark.MarketCallback
import com.beltetec.mm.watermark.marketSuccessCoroutine

/**
 * 水印市场：load() 取服务端的列表交给 WaterMarkManager（与 MarketCallback 同一路径，分类标签随后由它取）
 */
class MarketStore {
    suspend fun load() {
        val data = runCatching { ApiConfig.configApi.getMarket() }.getOrNull()
        marketSuccessCoroutine(data, App.context, MarketCallback(App.context))
    }
}
