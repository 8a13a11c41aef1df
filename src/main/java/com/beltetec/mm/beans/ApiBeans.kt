package com.beltetec.mm.beans

import androidx.annotation.Keep
import com.gd.baselib.base.BaseWebApiBean

// 服务端接口的回复（returncode == "SUCCESS" 为成功），字段名与服务端 JSON 一致

@Keep
class UserInfo {
    var id: String? = null
    var uniqueUuid: String? = null
    var openId: String? = null
    var loginType: Int = 0
    var nickName: String? = null
    var headPic: String? = null
    var inviteCode: String? = null
    var invitedBy: String? = null
    var isBind: Boolean = false
    /** 绑定的平台：1 微信，2 QQ，4 手机号 The bound platform: 1 WeChat, 2 QQ, 4 phone. */
    var bindPlatformType: Int? = null
    var isVip: Boolean = false
    var isInfinityVip: Boolean = false
    var vipStatus: Int = 0
    var vipEndTime: Long = 0
    var vipAdLastTime: Long = 0

    /** 会员剩余天数（已过期为负） */
    fun vipLeftDays(): Int = ((vipEndTime - System.currentTimeMillis()) / 86_400_000L).toInt()
}

@Keep
class UserInfoResponse : BaseWebApiBean() {
    lateinit var data: UserInfo
}

@Keep
class UserInfoNewResponse : BaseWebApiBean() {
    lateinit var data: LoginData

    @Keep
    class LoginData {
        var accessToken: String? = null
        var userInfo: UserInfo? = null
    }
}

/** 剩余免费次数 */
@Keep
class FreeCount : BaseWebApiBean() {
    var data: Int = 0
}

/** 修改邀请人："1" 为成功 */
@Keep
class ModifyInviteCode : BaseWebApiBean() {
    var data: String? = null
}

@Keep
class PayInfo {
    var productId: String? = null
    var payWay: Int = 0
    var useDisCount: Boolean = false
    var holdState: Boolean = false
}

/** 现在支付订单 */
@Keep
class OrderInfo : BaseWebApiBean() {
    var data: Data? = null

    @Keep
    class Data {
        lateinit var md5Str: String
    }
}

/** 支付宝订单串 */
@Keep
class OrderInfoAli : BaseWebApiBean() {
    var data: String? = null
}

@Keep
class OrderInfoWechat : BaseWebApiBean() {
    var data: Data? = null

    @Keep
    class Data {
        var appid: String? = null
        var partnerId: String? = null
        var prepayId: String? = null
        var packageValue: String? = null
        var noncestr: String? = null
        var timestamp: String? = null
        var sign: String? = null
    }
}

@Keep
class LowerRightResponse {
    var id: Int = 0
    var markTitle: String? = null
    var customMarkTitle: String? = null
}

/** 水印市场的一项 */
@Keep
class WaterMarkResponse {
    var clientId: String? = null
    var showId: Int = 0
    var watermarkName: String? = null
    var userNickname: String? = null
    var userHeadUrl: String? = null
    var createDate: Long? = null
}

@Keep
class WaterMarkResponseData : BaseWebApiBean() {
    var data: List<WaterMarkResponse> = emptyList()
}

/** 水印分类标签：名称及其下的模板 clientId */
@Keep
class WaterMarkLabel : BaseWebApiBean() {
    var data: List<Label> = emptyList()

    @Keep
    class Label {
        var name: String? = null
        var clientIds: List<String> = emptyList()
    }
}

@Keep
class WeatherItem {
    var weath: String? = null
    var temp: String? = null
    var wind: String? = null
    var sd: String? = null
    var tg: String? = null
    var kz: String? = null
    var qy: String? = null

    /** 天气项（类型 7）的默认值：天气和温度一栏 */
    val defaultDataList: MutableList<String>
        get() = arrayListOf(listOfNotNull(weath, temp).joinToString(" "))

    /** 带图标天气项（类型 10）的默认值：天气、温度、风力各一栏 */
    val defaultData2List: MutableList<String>
        get() = listOfNotNull(weath, temp, wind).toMutableList()

    val defaultData: String
        get() = defaultDataList.joinToString(" ")

    val defaultData2: String
        get() = defaultData2List.joinToString(" ")
}

@Keep
class WeatherBeanData : BaseWebApiBean() {
    lateinit var data: WeatherItem
}

/** 分享码的上传地址 */
@Keep
class ReportInfo {
    var metaUploadUrl: String = ""
    var imageUploadUrl: String = ""
}
