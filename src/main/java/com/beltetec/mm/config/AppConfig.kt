package com.beltetec.mm.config

import androidx.lifecycle.MutableLiveData
import network.ApiConfig
import com.beltetec.mm.utils.WatermarkManager
import share.ShareHelper

/**
 * Gives the app flavor-based web URLs, fixed tutorial video addresses, weekday names and a login
 * LiveData. The agreement, privacy and VIP URLs are built once, when the object first loads, and
 * each carries a millisecond t= timestamp. So the timestamp, the user values and the device values
 * in them are those read at that moment. getVipUrl adds limited=1 on each call when
 * WatermarkManager reports blocked.
 */
object AppConfig {

    /**
     * appid
     */
    private const val APP_ID = "xgsyxj64"

    /**
     * flavor
     */
    private const val FLAVOR = "xgsyxj"

    /**
     * 应用信息
     */
    init {
        APP_ID.equals(
            FLAVOR,
            true
        )
    }

    fun getFlavor(): String {
        return FLAVOR
    }

    /**
     * 服务器根地址
     */
    private val baseUrl = ApiConfig.baseUrl

    /**
     * 用户协议
     */
    private val agreementUrl =
        "$baseUrl/agreement_$FLAVOR.html?t=" + System.currentTimeMillis()

    /**
     * 隐私政策
     */
    private val privacyUrl =
        "$baseUrl/privacy_$FLAVOR.html?t=" + System.currentTimeMillis()

    /**
     * 会员请求地址
     */
    private val vipUrl = (baseUrl
            + "/api/h5/vip/index?ver=3&flavor=$FLAVOR&t="
            + System.currentTimeMillis()).let {
        // Only channel "test" adds test=1, giving ...&t=<ms>&test=1&user_id=...; otherwise both
        // branches append the same user, device token, channel, install channel, uid, equipment
        // code and fixed appv parameters.
        if (ShareHelper.getChannel() == "test") {
            "$it&test=1&user_id=" + UserManager.userIdentifier + "&deviceToken=" + CameraSettings.deviceUniToken +
                    "&channelName=" + ShareHelper.getChannel() + "&installChannel=" + CameraSettings.appChannel +
                    "&uid=" + UserManager.uniId + "&equipmentCode=" + UserManager.equipmentCode + "&appv=2.7.8"
        } else {
            "$it&user_id=" + UserManager.userIdentifier + "&deviceToken=" + CameraSettings.deviceUniToken +
                    "&channelName=" + ShareHelper.getChannel() + "&installChannel=" + CameraSettings.appChannel +
                    "&uid=" + UserManager.uniId + "&equipmentCode=" + UserManager.equipmentCode + "&appv=2.7.8"
        }
    }

    fun getVipUrl(): String {
        // isBlocked is asked on every call while vipUrl itself stays fixed, so limited=1 follows
        // the current block state.
        return if (WatermarkManager.instance.isBlocked()) {
            "$vipUrl&limited=1"
        } else {
            vipUrl
        }
    }

    /**
     * 是否登录
     */
    private val loggedInLiveData = MutableLiveData(AppOnlineConfig.isBlockMode1)

    /**
     * 星期
     */
    private val weekDays = listOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")

    /**
     * 星期2
     */
    private val weekDaysAlt = listOf("星期天", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")

    /*
     ************ 视频地址 *************
     */

    /**
     * 局部编辑日期
     */
    private val editDateVideoUrl = "https://cdn.media-host.example/syxj/video/edit_date.mp4"

    /**
     * 局部编辑地址
     */
    private val editLocationVideoUrl = "https://cdn.media-host.example/syxj/video/edit_location.mp4"

    /**
     * 图片左右中断
     */
    private val addLrVideoUrl = "https://cdn.media-host.example/syxj/video/add_lr.mp4"

    /**
     * 本地视频添加水印
     */
    private val localWmVideoUrl = "https://cdn.media-host.example/syxj/video/local_wm.mp4"

    /**
     * 录制视频水印
     */
    private val recordWmVideoUrl = "https://cdn.media-host.example/syxj/video/record_wm.mp4"

    /**
     * The video addresses are constant CDN URLs and are returned unchanged.
     */
    fun getLocalWmVideoUrl(): String {
        return localWmVideoUrl
    }

    fun getAddLrVideoUrl(): String {
        return addLrVideoUrl
    }

    fun getRecordWmVideoUrl(): String {
        return recordWmVideoUrl
    }

    fun getEditLocationVideoUrl(): String {
        return editLocationVideoUrl
    }

    fun getEditDateVideoUrl(): String {
        return editDateVideoUrl
    }

    /**
     * Both weekday lists put Sunday at index 0 and differ only in that first name.
     */
    fun getWeekDays(): List<String> {
        return weekDays
    }

    fun getWeekDaysAlt(): List<String> {
        return weekDaysAlt
    }

    /**
     * Returns the same string every time, so its t= timestamp is the one from the first load.
     */
    fun getAgreementUrl(): String {
        return agreementUrl
    }

    fun getPrivacyUrl(): String {
        return privacyUrl
    }

    /**
     * Returned as mutable so callers can post login changes. Its starting value is
     * AppOnlineConfig.isBlockMode1, read when the object loads.
     */
    fun getLoggedInLiveData(): MutableLiveData<Boolean> {
        return loggedInLiveData
    }

}
