package model

import androidx.annotation.Keep

/** 品牌图市场里的一张图 */
@Keep
data class BrandMarketImage(
    val image: String? = null,
    val title: String? = null,
    val userName: String? = null,
    val userAvatar: String? = null,
    val createDate: Long? = null,
)

/** 搜索品牌图的一条结果 */
@Keep
data class BrandSearchImage(val image: String? = null)
