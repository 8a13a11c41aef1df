package com.beltetec.mm.page.edit.user

import androidx.annotation.Keep

/**
 * 用户信息卡：头像、姓名、电话、手机型号、团队，各自带显示开关。Gson 存取，字段名不变。
 */
@Keep
data class UserCardData(
    var head: String? = null,
    var headEnable: Boolean = false,
    var showName: String? = null,
    var nameEnable: Boolean = false,
    var showPhone: String? = null,
    var phoneEnable: Boolean = false,
    var phoneMobileString: String? = null,
    var phoneMobileEnable: Boolean = false,
    var team: String? = null,
    var teamEnable: Boolean = false,
)
