/*
 * Keeps the app's saved settings and device identifiers in one multi-process MMKV store, with each
 * value reached through a property or a getter/setter pair keyed by a string constant or a
 * literal. Reads pass a default, so an absent key yields false, 0, "", null or a value fixed in
 * code. appChannel and deviceUniToken are worked out on their first read and then written back.
 * isOldUserModel and isManagerModel are loaded once, when the object is created, and held in
 * memory, so they change only through their setters. Keys are plain strings, so a getter and a
 * setter match only when they use the same text.
 */
package com.beltetec.mm.config

import channel.ChannelUtils
import com.blankj.utilcode.util.EncryptUtils
import com.beltetec.mm.App
import com.tencent.mmkv.MMKV
import share.ShareHelper
import java.util.UUID

object CameraSettings {
    /**
     * Multi-process mode lets other processes of the app share the "camera_water" data. This must
     * be declared before the cached flags near the end, because an object's properties are
     * initialised in order.
     */
    private val storage = MMKV.mmkvWithID("camera_water", MMKV.MULTI_PROCESS_MODE)

    const val MODE_UNSET = -1
    const val MODE_OFF = 0
    const val MODE_ON = 1
    const val MODE_AUTO = 2

    private const val KEY_WATER_MARK = "tag_water_mark" //水印样式
    private const val KEY_IS_FIRST_START = "tag_is_first_start" //是否是第一次启动
    private const val KEY_MODIFY_TIME_AND_LOC_DATE = "TAG_MODIFY_TIME_AND_LOCDATE"
    private const val KEY_SHOW_LOCATION_LEVEL = "TAG_showLocationLevel"
    private const val KEY_CUSTOM_LOCATIONS = "TAG_CustomLocationsKey"
    private const val KEY_SEARCH_HISTORY = "TAG_SEARCH_HISTORY_KEY_NEW"
    private const val KEY_LOWER_RIGHT_MARK = "lower_right_mark"
    private const val KEY_SELF_LOWER_MARK = "self_lower_mark"
    private const val KEY_LAST_LOWER_RIGHT_ID = "last_lower_right_id"
    //最后一次定位右下角选择方式
    private const val KEY_LAST_LOWER_RIGHT_SELECT_WAY = "last_lower_right_select_way"

    private const val KEY_DEVICE_IP = "tag_device_ip"
    private const val KEY_DEVICE_IMEI_MD5 = "tag_device_imei_md5"
    private const val KEY_DEVICE_OAID = "tag_device_oaid"
    private const val KEY_DEVICE_ANDROID_ID_MD5 = "tag_device_android_id_md5"
    private const val KEY_DEVICE_EQUIPMENT = "tag_device_equipment"
    private const val KEY_USER_INFO = "tag_user_info"
    private const val KEY_USER_INFO_TOKEN = "tag_user_info_token"
    private const val KEY_PRIVACY_AGREE = "tag_privacy_agree"
    private const val KEY_TAKE_NO_MARK = "take_no_mark"
    private const val KEY_WEEK_MODE = "week_mode_key"
    //拍照的清晰度
    private const val KEY_RESOLUTION_RATIO = "resolution_ratio_new"
    //视频的清晰度
    private const val KEY_RESOLUTION_VIDEO_RATIO = "resolution_video_ratio"


    private const val KEY_LOWER_RIGHT_USER_DATA = "lower_right_user_data"
    //首次启动app时间
    private const val KEY_FIRST_START_APP_TIME = "first_start_app_time"
    //是否开启天气
    private const val KEY_WEATHER_WITH_ICON = "weather_with_icon"
    //是否完成开屏引导
    private const val KEY_FINISH_START_LEAD = "finish_start_lead"



    ///地图上搜索历史使用的定位地址信息
    private const val KEY_USED_ADDRESS_INFO = "used_address_info"

    ///上次使用右下角样式的id
    private const val KEY_LAST_MARK_ID = "last_mark_id"

    //首次打开地图
    private const val KEY_FIRST_MAP_OPEN = "first_map_open"

    //记录各权限是否被拒绝
    const val KEY_DENY_CAMERA = "isDeniyCamera"
    const val KEY_DENY_LOCATION = "isDeniyLocation"
    const val KEY_DENY_WRITE_STORAGE = "isDenyWriteStorage"
    const val KEY_DENY_AUDIO = "isDenyAudio"
    const val KEY_DENY_PHONE_STATE = "isDenyPhoneState"

    //上次修改的经纬度
    const val KEY_LAST_CHANGE_LONGITUDE = "last_change_longtitude"
    const val KEY_LAST_CHANGE_LATITUDE = "last_change_latitude"

    ////////////////////////////////////// old存取 //////////////////////////////////////
    private const val KEY_FREE_COUNT = "FREE_COUNT"

    ///左下角用户名数据
    private const val KEY_LOWER_MARK_USER_NAME = "lower_mark_user_name"

    /**
     * Each permission-denied flag reads false until its setter stores true. These keys are public
     * constants, so other code can also pass them to removeValue.
     */
    @JvmStatic
    var isDenyCamera: Boolean
        get() = storage.getBoolean(KEY_DENY_CAMERA, false)
        set(isDeniyCamera) {
            storage.putBoolean(KEY_DENY_CAMERA, isDeniyCamera).apply()
        }

    @JvmStatic
    var isDenyLocation: Boolean
        get() = storage.getBoolean(KEY_DENY_LOCATION, false)
        set(isDeniyLocation) {
            storage.putBoolean(KEY_DENY_LOCATION, isDeniyLocation).apply()
        }

    @JvmStatic
    var isDenyWriteStorage: Boolean
        get() = storage.getBoolean(KEY_DENY_WRITE_STORAGE, false)
        set(isDeniyWriteStorage) {
            storage.putBoolean(KEY_DENY_WRITE_STORAGE, isDeniyWriteStorage).apply()
        }

    @JvmStatic
    var isDenyAudio: Boolean
        get() = storage.getBoolean(KEY_DENY_AUDIO, false)
        set(isDenyAudio) {
            storage.putBoolean(KEY_DENY_AUDIO, isDenyAudio).apply()
        }

    @JvmStatic
    var isDenyPhoneState: Boolean
        get() = storage.getBoolean(KEY_DENY_PHONE_STATE, false)
        set(isDenyPhoneState) {
            storage.putBoolean(KEY_DENY_PHONE_STATE, isDenyPhoneState).apply()
        }


    /**
     * This value is read-only here and is written only by setDeviceIp further down; it reads ""
     * until then.
     */
    @JvmStatic
    val deviceIp: String?
        get() = storage.getString(KEY_DEVICE_IP, "")

    /**
     * The key is the literal "lastLocationPath" with no constant, so any other use of this entry
     * must spell it the same way.
     */
    @JvmStatic
    var lastLocationPath: String?
        get() = storage.getString("lastLocationPath", "")
        set(lastLocationPath) {
            storage.putString("lastLocationPath", lastLocationPath).apply()
        }

    /**
     * The literal equals KEY_LAST_LOWER_RIGHT_ID, so this returns what setLastLowerRightId stored,
     * or 0 if nothing was stored. The select-way getter below matches
     * KEY_LAST_LOWER_RIGHT_SELECT_WAY in the same way and defaults to -1.
     */
    @JvmStatic
    val lastLowerRightId: Int
        get() = storage.getInt("last_lower_right_id", 0)

    //获取最后一次定位右下角选择方式
    @JvmStatic
    val lastLowerRightSelectWay: Int
        get() = storage.getInt("last_lower_right_select_way", -1)

    ///左下角那个带名字样式用的
    @JvmStatic
    val lowerRightUserData: String
        get() =storage.getString(KEY_LOWER_RIGHT_USER_DATA, "") ?: ""

    //左下角用户名数据
    @JvmStatic
    val lowerMarkUserName: String
        get() =storage.getString(KEY_LOWER_MARK_USER_NAME, "你的名字") ?: "你的名字"

    //左下角用户名数据存储
    @JvmStatic
    fun setLowerMarkUserName(name: String){
        // The new name replaces the old one. While none is stored, lowerMarkUserName returns its
        // built-in default text rather than an empty string.
        storage.putString(KEY_LOWER_MARK_USER_NAME, name).apply()
    }


    @JvmStatic
    val weatherWithIcon: Int
        get() = storage.getInt(KEY_WEATHER_WITH_ICON, 0)


    @JvmStatic
    fun setWeatherWithIcon(weatherWithIcon: Int) {
        // Stores the raw integer that weatherWithIcon reads; it reads 0 until this is called.
        storage.putInt(KEY_WEATHER_WITH_ICON, weatherWithIcon).apply()
    }

    @JvmStatic
    fun setLowerRightUserData(lowerRightUserData: String) {
        storage.putString(KEY_LOWER_RIGHT_USER_DATA, lowerRightUserData).apply()
    }


    ///第一次点击保存的类型
    @JvmStatic
    var takeNoMark: Boolean
        get() = storage.getBoolean(KEY_TAKE_NO_MARK, false)
        set(takeNoMark) {
            storage.putBoolean(KEY_TAKE_NO_MARK, takeNoMark).apply()
        }

    @JvmStatic
    var weekMode: Int
        get() = storage.getInt(KEY_WEEK_MODE, 0)
        set(weekMode) {
            // weekMode and resolutionRatio both read 0 when unset, so a fresh install sees 0 for
            // each.
            storage.putInt(KEY_WEEK_MODE, weekMode).apply()
        }


    @JvmStatic
    var resolutionRatio: Int
        get() = storage.getInt(KEY_RESOLUTION_RATIO, 0)
        set(resolutionRatio) {
            storage.putInt(KEY_RESOLUTION_RATIO, resolutionRatio).apply()
        }

    ///视频的分辨率
    var videoRatio: Int
        get() = storage.getInt(KEY_RESOLUTION_VIDEO_RATIO, 1080).takeIf { it > 10 }?:1080
        set(videoRatio) {
            // Any value is stored as given, but the getter treats 10 or less as unset. Storing 0
            // reads back as 1080, while storing 720 reads back as 720. Unlike most members, this
            // is not @JvmStatic.
            storage.putInt(KEY_RESOLUTION_VIDEO_RATIO, videoRatio).apply()
        }


    @JvmStatic
    fun getWaterMark(): String? {
        // Returns null rather than "" when no style has been saved, so callers can tell an absent
        // value from an empty one.
        return storage.getString(KEY_WATER_MARK, null)
    }

    @JvmStatic
    fun setLastLowerRightId(id: Int) {
        storage.putInt(KEY_LAST_LOWER_RIGHT_ID, id).apply()
    }

    //设置最后一次定位右下角选择方式
    @JvmStatic
    fun setLastLowerRightSelectWay(wayTag: Int) {
        storage.putInt(KEY_LAST_LOWER_RIGHT_SELECT_WAY, wayTag).apply()
    }

    @JvmStatic
    fun setWaterMark(waterMark: String?) {
        storage.putString(KEY_WATER_MARK, waterMark).apply()
    }

    @JvmStatic
    fun getShowLocationLevel(): String? {
        return storage.getString(KEY_SHOW_LOCATION_LEVEL, "")
    }

    @JvmStatic
    fun setShowLocationLevel(locationLevel: String?) {
        storage.putString(KEY_SHOW_LOCATION_LEVEL, locationLevel).apply()
    }

    @JvmStatic
    fun setIsManagerModel(isManagerModel: Boolean) {
        // MMKV records a put at once, so this write persists without apply(). The next line
        // mirrors the flag into isManagerModel, whose initializer runs only once; without it, the
        // in-memory value would keep its old state until the process restarts.
        storage.putBoolean("is_manager_model", isManagerModel)
        this.isManagerModel = isManagerModel
    }

    ////////////////////////////////////// old存取 //////////////////////////////////////
    @Deprecated("不再使用")
    @JvmStatic
    var freeCount: Int
        get() = storage.getInt(KEY_FREE_COUNT, -1)
        set(freeCount) {
            // Negative values are clamped before storing, so setting -3 stores 0. The getter's -1
            // default can therefore appear only when the key is absent.
            storage.putInt(KEY_FREE_COUNT, Math.max(freeCount, 0)).apply()
        }

    //地图上搜索历史使用的定位地址信息
    @JvmStatic
    val usedAddressInfo: String?
        get() = storage.getString(KEY_USED_ADDRESS_INFO, "")

    //地图上搜索历史使用的定位地址信息
    @JvmStatic
    fun setUsedAddressInfo(usedAddressInfo: String?) {
        storage.putString(KEY_USED_ADDRESS_INFO, usedAddressInfo).apply()
    }


    @JvmStatic
    fun setDeviceImeiMd5(deviceImeiMd5: String?) {
        // Stores whatever string the caller passes; no hashing happens here.
        storage.putString(KEY_DEVICE_IMEI_MD5, deviceImeiMd5).apply()
    }

    @JvmStatic
    val deviceImeiMd5: String?
        get() = storage.getString(KEY_DEVICE_IMEI_MD5, "")

    @JvmStatic
    fun setDeviceAndroidIdMd5(deviceAndroidIdMd5: String?) {
        storage.putString(KEY_DEVICE_ANDROID_ID_MD5, deviceAndroidIdMd5).apply()
    }


    @JvmStatic
    val deviceAndroidIdMd5: String?
        get() = storage.getString(KEY_DEVICE_ANDROID_ID_MD5, "")

    @JvmStatic
    fun setDeviceOaid(deviceOaid: String) {
        // The parameter is non-null, and deviceOaid turns a missing entry into "", so its type can
        // be non-null too.
        storage.putString(KEY_DEVICE_OAID, deviceOaid).apply()
    }

    @JvmStatic
    val deviceOaid: String
        get() = storage.getString(KEY_DEVICE_OAID, "") ?:""

    @JvmStatic
    fun setDeviceEquipment(deviceEquipment: String?) {
        storage.putString(KEY_DEVICE_EQUIPMENT, deviceEquipment).apply()
    }

    @JvmStatic
    val deviceEquipment: String?
        get() = storage.getString(KEY_DEVICE_EQUIPMENT, "")

    @JvmStatic
    fun setDeviceIp(deviceIp: String?) {
        // This is the only writer of the value that deviceIp reads near the top of the object.
        storage.putString(KEY_DEVICE_IP, deviceIp).apply()
    }

    @JvmStatic
    var modifyTime: Long
        get() = storage.getLong(KEY_MODIFY_TIME_AND_LOC_DATE, 0)
        set(mtime) {
            // Stored as a Long; it reads 0 until this setter has run.
            storage.putLong(KEY_MODIFY_TIME_AND_LOC_DATE, mtime).apply()
        }

    fun setLatlngFormat(format: String) {
        // Not @JvmStatic. latlngFormat returns the default "d,d" until a format is saved.
        storage.putString("latlng.format", format).apply()
    }

    val latlngFormat: String
        get() = storage.getString("latlng.format", "d,d") ?:"d,d"

    @JvmStatic
    fun setRevertCamera(isRevert: Boolean) {
        storage.putBoolean("revertCamera", isRevert).apply()
    }

    @JvmStatic
    val isRevertCamera: Boolean
        get() = storage.getBoolean("revertCamera", false)

    val isRestrictedMode: Boolean
        get() = false

    val isOppoOrSamsung: Boolean
        get() {
            // Reading appChannel may look up the channel and persist it on its first use.
            val channel = appChannel
            // The comparison ignores case, so "OPPO" or "Samsung" also match.
            return "oppo".equals(channel, ignoreCase = true) || "samsung".equals(
                channel,
                ignoreCase = true
            )
        }

    @JvmStatic
    var searchHistory: String?
        get() = storage.getString(KEY_SEARCH_HISTORY, "")
        set(searchHistory) {
            // Each history or location list is kept as a single string, and parsing it is left to
            // callers.
            storage.putString(KEY_SEARCH_HISTORY, searchHistory).apply()
        }

    @JvmStatic
    var customLocations: String?
        get() = storage.getString(KEY_CUSTOM_LOCATIONS, "")
        set(customLocations) {
            storage.putString(KEY_CUSTOM_LOCATIONS, customLocations).apply()
        }

    @JvmStatic
    fun removeValue(tag: String) {
        // Deletes one entry by its raw key. The cached isOldUserModel and isManagerModel are not
        // reset by this.
        storage.removeValueForKey(tag)
    }

    @JvmStatic
    fun setIsOldUserModel(isManager: Boolean) {
        storage.putBoolean("old_user_model", isManager)
        // Keeps the cached property in step with storage, in the same way setIsManagerModel does.
        this.isOldUserModel = isManager
    }

    @JvmStatic
    var isOldUserModel = storage.getBoolean("old_user_model", false)
        private set

    @JvmStatic
    var isManagerModel: Boolean = storage.getBoolean("is_manager_model", false)
        private set


    @JvmStatic
    var lowerRightMark: String?
        get() = storage.getString(KEY_LOWER_RIGHT_MARK, "")
        set(lowerRightMark) {
            storage.putString(KEY_LOWER_RIGHT_MARK, lowerRightMark).apply()
        }

    @JvmStatic
    var selfLowerMark: String?
        get() = storage.getString(KEY_SELF_LOWER_MARK, "")
        set(lowerRightMark) {
            // The parameter name is reused from lowerRightMark, but this setter writes
            // KEY_SELF_LOWER_MARK.
            storage.putString(KEY_SELF_LOWER_MARK, lowerRightMark).apply()
        }

    /**
     * Defaults to 118 when the key is absent. The two mark getters below fall back to this number
     * as text, for example "118".
     */
    val lastMarkId: Int
        get() = storage.getInt(KEY_LAST_MARK_ID, 118)

    //上次一次使用的右下角样式
    val lastUseMarkNew: String
        get() = storage.getString(
            "last_use_mark_new",
            lastMarkId.toString()
        ) ?: lastMarkId.toString()

    //上次一次使用的右下角样式
    fun setLastUseMarkNew(id: String) {
        storage.putString("last_use_mark_new", id).apply()
    }


    //上次自动拍照的右下角样式
    val switchLastUseMarkNew: String
        get() = storage.getString(
            "switch_last_use_mark_new",
            lastMarkId.toString()
        ) ?: lastMarkId.toString()


    //上次自动拍照的右下角样式
    fun setSwitchLastUseMarkNew(id: String) {
        // Uses a different key from setLastUseMarkNew, so the two mark choices are saved and
        // restored independently.
        storage.putString("switch_last_use_mark_new", id).apply()
    }

    //是否是第一次启动
    @JvmStatic
    val isFirstStart: Boolean
        get() = storage.getBoolean(KEY_IS_FIRST_START, true)

    fun setIsTestMode(isTestMode: Boolean) {
        storage.putBoolean("is_test_mode", isTestMode).apply()
    }

    @JvmStatic
    fun setFirstStart(isFirstStart: Boolean) {
        // isFirstStart reads true until this stores false.
        storage.putBoolean(KEY_IS_FIRST_START, isFirstStart).apply()
    }

    fun setLrEnabled(boolean: Boolean) {
        // isLrEnabled defaults to true, so the feature counts as on until it is switched off.
        storage.putBoolean("lr_enabled", boolean).apply()
    }

    fun isLrEnabled() = storage.getBoolean("lr_enabled", true)

    fun setLRData(json: String?) {
        // Stored as an opaque string. getLRData and getLRImage return null, not "", when nothing
        // has been saved.
        storage.putString("LRData",json).apply()
    }

    fun getLRData() = storage.getString("LRData",null)

    fun setLRImage(json: String?) {
        storage.putString("LRImage",json).apply()
    }

    fun getLRImage() = storage.getString("LRImage",null)

    fun isEditTipsOutdated(): Boolean {
        // On a fresh install this reads -1, which never equals the constant. Tips therefore count
        // as outdated until resetEditTipsVersion stores the same number.
        val showVersion = storage.getInt("edit_show_tips_version", -1)
        // This must stay equal to the constant in resetEditTipsVersion; if only one of them
        // changes, the check never turns false.
        val BUILD_VERSION = 207008
        return showVersion != BUILD_VERSION
    }

    fun resetEditTipsVersion() {
        val BUILD_VERSION = 207008
        storage.putInt("edit_show_tips_version", BUILD_VERSION)
    }

    /**
     * Wipes every key in this store, including deviceUniToken and the saved appChannel, which are
     * created again on their next read. The in-memory isOldUserModel and isManagerModel keep their
     * values.
     */
    fun clear() = storage.clearAll()


    @JvmStatic
    fun getSecurityCode():String? {
        // Returns "" when no code is saved.
        return storage.getString("SecurityCode","")
    }

    @JvmStatic
    fun setSecurityCode(code: String?) {
        storage.putString("SecurityCode",code).apply()
    }


    /**
     * Generic accessors for keys that have no dedicated property. A caller should read a key with
     * the same type it was written with.
     */
    fun getIntByKey(key: String, default:Int = 0) = storage.getInt(key, default)

    fun getLongByKey(key: String, default:Long = 0) = storage.getLong(key, default)

    fun putLongByKey(key: String, value: Long) {
        storage.putLong(key,value).apply()
    }

    fun putIntByKey(key: String, value: Int) {
        storage.putInt(key,value).apply()
    }

    @JvmStatic
    fun isAgreeReadWritePermission() = storage.getBoolean("isAgreeReadWritePermission", false)

    fun getVideoRatioOrDefault() = videoRatio

    @JvmStatic
    fun setAgreeReadWritePermission(value : Boolean) {
        storage.putBoolean("isAgreeReadWritePermission",value).apply()
    }


    val appChannel: String
        get() {
            // decodeString gives null for a missing key, and this maps it to "", so both cases
            // trigger the lookup.
            var channel = storage.decodeString("app_channel") ?: ""
            if (channel.isEmpty()) {
                val app = App.getApp()
                // Falls back to the default channel when the lookup returns null. This needs
                // App.context to be ready before the first read.
                channel = ChannelUtils.getChannelName(app, ShareHelper.getDefaultChannel())
                    ?: ShareHelper.getDefaultChannel()
                // Persisting the result means later reads return it directly. The lookup then runs
                // again only after clear() or removeValue("app_channel").
                storage.encode("app_channel", channel)
            }
            return channel
        }

    fun setAutoCapture(value : Boolean) {
        storage.putBoolean("auto-capture",value).apply()
    }

    fun isAutoCapture() = storage.getBoolean("auto-capture", false)

    fun setAutoCc(value: Boolean) {
        storage.putBoolean("auto-cc", value).apply()
    }

    fun isAutoCc() = storage.getBoolean("auto-cc", false)


    val deviceUniToken: String
        get() {
            // Uses "" as the default, so a missing entry and an empty one both lead to a new
            // token.
            var uniToken = storage.getString("device_uni_token", "") ?: ""
            if (uniToken.isEmpty()) {
                // The MD5 of a random UUID gives a fixed-length hex string. Because it is random
                // and kept only in this store, it identifies this store's data rather than the
                // hardware.
                uniToken = EncryptUtils.encryptMD5ToString(UUID.randomUUID().toString())
                // Saved at once, so every later read returns the same token; after clear(), the
                // next read generates a different one.
                storage.encode("device_uni_token", uniToken)
            }
            return uniToken
        }

    fun setVipNoAccountTipsTime(value: Long) {
        // Stored as given; getVipNoAccountTipsTime returns 0 until it is set.
        storage.putLong("vip_no_account_tips_time", value).apply()
    }

    fun getVipNoAccountTipsTime(): Long {
        return storage.getLong("vip_no_account_tips_time", 0L)
    }

    @JvmStatic
    var token: String?
        get() = storage.getString(KEY_USER_INFO_TOKEN, "")
        set(value) {
            storage.putString(KEY_USER_INFO_TOKEN, value).apply()
        }

    fun swapBoolean(key: String, newValues: Boolean, defValue : Boolean = true) :Boolean {
        // Returns the value held before the write, or defValue if the key was absent, and then
        // stores newValues. With the default, the first swapBoolean(k, false) returns true and
        // each later call returns false.
        val old = storage.getBoolean(key, defValue)
        storage.encode(key, newValues)
        return old
    }

    @JvmStatic
    fun setFirstOpenInUseForUpgrade (firstOpenInUseForUpgrade: Boolean) {
        // Both first-time flags here read true until they are set to false.
        storage.putBoolean("isFirstOpenInUseForUpgrade", firstOpenInUseForUpgrade).apply()
    }

    @JvmStatic
    fun isFirstOpenInUseForUpgrade() = storage.getBoolean("isFirstOpenInUseForUpgrade", true)

    @JvmStatic
    fun setFirstInRightWaterMark(isFirst: Boolean) {
        storage.putBoolean("firstInRightWaterMark", isFirst).apply()
    }

    @JvmStatic
    fun isFirstInRightWaterMark() = storage.getBoolean("firstInRightWaterMark", true)

    fun setServerVersion(serverVersion : Long) {
        storage.putLong("server_version",serverVersion).apply()
    }

    /**
     * decodeLong returns 0 for a missing key.
     */
    fun getServerVersion() = storage.decodeLong("server_version")


    @JvmStatic
    var userInfo: String?
        get() = storage.getString(KEY_USER_INFO, "")
        set(userInfo) {
            storage.putString(KEY_USER_INFO, userInfo).apply()
        }

    @JvmStatic
    fun isPrivacyAgree() = storage.getBoolean(KEY_PRIVACY_AGREE, false)

    @JvmStatic
    fun setPrivacyAgree(isPrivacyAgree: Boolean) {
        storage.putBoolean(KEY_PRIVACY_AGREE, isPrivacyAgree).apply()
    }

    @JvmStatic
    fun getFirstStartAppTime(): Long {
        // A value of 0 means the time was never recorded; otherwise it is whatever millis the
        // caller passed to setFirstStartAppTime.
        return storage.getLong(KEY_FIRST_START_APP_TIME, 0)
    }

    @JvmStatic
    fun setFirstStartAppTime(ms: Long) {
        storage.putLong(KEY_FIRST_START_APP_TIME, ms).apply()
    }




    @JvmStatic
    fun setFirstMapOpen(isOpen: Boolean) {
        storage.putBoolean(KEY_FIRST_MAP_OPEN, isOpen).apply()
    }

    //首次进入地图的提示 是否显示
    @JvmStatic
    fun isFirstMapOpen(): Boolean {
        // Unlike the other first-time flags, this defaults to false, so it reads true only after
        // setFirstMapOpen(true).
        return storage.getBoolean(KEY_FIRST_MAP_OPEN, false)
    }
}
