package network

import com.beltetec.mm.beans.WaterMarkLabel
import com.beltetec.mm.beans.WaterMarkResponseData
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 水印市场数据：列表与分类标签，load() 从服务端取回；失败时保留上次的数据
 */
class MarketStore {
    val market = MutableStateFlow<WaterMarkResponseData?>(null)
    val labels = MutableStateFlow<WaterMarkLabel?>(null)

    suspend fun load() {
        runCatching { ApiConfig.configApi.getMarket() }.getOrNull()?.takeIf { it.isSucceed }?.let { market.value = it }
        runCatching { ApiConfig.configApi.getMarkLabels() }.getOrNull()?.takeIf { it.isSucceed }?.let { labels.value = it }
    }
}
