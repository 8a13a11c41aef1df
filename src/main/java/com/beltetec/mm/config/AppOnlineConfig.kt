/*
 * Keeps server-supplied configuration in an MMKV store and answers feature, ad, splash and
 * free-use questions from it. fetchInfo pulls a key/value map from the config API, stores each
 * value, reloads the watermark limit and starts a background download of splash images. The
 * getters read the stored strings on every access, so they show the last successful fetch or fall
 * back to defaults. JSON-valued entries are parsed on each call and give null or false when
 * missing or malformed. Several answers also consult CameraSettings, where manager model forces
 * the block-1 and mark-filter checks off.
 */
package com.beltetec.mm.config

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.beltetec.mm.App
import com.beltetec.mm.utils.WatermarkManager
import com.beltetec.mm.utils.md5
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.mm.watermark.model.KeyItem
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.LogUtil
import network.ApiConfig
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import share.ShareHelper

object AppOnlineConfig {
    private const val KEY_MAP_KEY_NEW = "map_key_new_config"
    private const val KEY_SPLASH_CONFIG = "splash_config"
    private const val KEY_AD_TIMEOUT = "ad_timeout"
    private const val KEY_AD_CONFIGS = "ad_configs"
    private const val KEY_FV_AD_CONFIG = "fv_ad_config"
    private const val KEY_AD_MODE = "ad_mode"
    private const val KEY_FV_MODE = "fv_mode"
    private const val KEY_SP_IMAGES = "sp_images"
    private const val KEY_SP_MODE = "sp_mode"
    private const val KEY_CUSTOMER_CONFIG = "customer_config"
    private const val KEY_APP_UPGRADE_BETA = "app_upgrade_beta"
    private const val KEY_BLOCK = "block"
    private const val KEY_MARK_FILTER_MODE = "mark_filter_mode"
    /**
     * Used only when the store has no mark_filter_mode entry: "2" for the huawei channel
     * (case-insensitive), otherwise "0".
     */
    val defaultMarkFilterMode = if (ShareHelper.getChannel().equals("huawei", ignoreCase = true)) "2" else "0"
    private const val KEY_PAY_TIPS = "pay_tips"
    private const val KEY_MARK_FILTER_IDS = "mark_filter_ids"
    const val KEY_WATERMARK_LIMITED = "WLimited"
    private const val KEY_MAIN_TOP_AD = "main_top_ad"
    private const val KEY_FIRST_FULLAD = "first_fullad"
    private const val KEY_FREE_CONFIG = "free_config"
    private const val KEY_PUBLISH_CONFIG = "publish_config"
    private const val KEY_PAY_CONFIG = "pay_config"
    private const val KEY_OPENID_LOGIN = "openid_login"
    private const val KEY_SALE_CONFIG = "sale_config"

    /**
     * Holds the raw string values under whatever keys the server sends, so getConfigValue can read
     * keys beyond the constants above.
     */
    private val store: MMKV = MMKV.mmkvWithID("online_config_store")

    /**
     * True before any fetch has written a value into this store.
     */
    fun isStoreEmpty(): Boolean = store.count() < 1

    suspend fun fetchInfoSuspend(): Boolean {
        return fetchInfo()
    }

    private suspend fun fetchInfo(): Boolean {
        LogUtil.log("APP", "更新开始")

        // Any throwable from the request becomes null, so network and parse failures both take the
        // false branch below.
        val resp = try {
            ApiConfig.configApi.fetchConfig()
        } catch (e: Throwable) {
            null
        }
        LogUtil.log("APP", "更新成功")
        if (resp == null || !resp.isSuccess()) {
            LogUtil.log("APP", "更新失败")
            return false
        } else {
            // Each entry overwrites its stored value and keys missing from the response keep their
            // old values; removeSuffix strips only one trailing "!", so "1!" becomes "1" and "1!!"
            // becomes "1!".
            resp.data?.let { data ->
                data.forEach { (key, value) ->
                    store.encode(key, value.removeSuffix("!"))
                }
            }
            LogUtil.log("APP", "更新完成")
            // Runs after the store is updated so the reload sees the new WLimited value.
            WatermarkManager.instance.reloadWaterLimit()
            // The splash download is not awaited, so true is returned while images may still be
            // downloading.
            GlobalScope.launch(Dispatchers.IO) { AppOnlineConfig.cacheSplashImages() }
            return true
        }
    }

    /**
     * Defaults to true on the huawei channel when no WLimited value has been stored.
     */
    val isWatermarkLimited: Boolean
        get() = store.decodeBool(AppOnlineConfig.KEY_WATERMARK_LIMITED, "huawei".equals(ShareHelper.getChannel(), true))

    /**
     * After notifying the watermark manager, in manager model it switches to switchLastUseMarkNew
     * unless that is empty or already equals lastUseMarkNew ignoring case.
     */
    fun applyLocalWatermark() {
        WatermarkManager.instance.notifyWaterLimitChanged()
        val switchLastUseMarkNew = CameraSettings.switchLastUseMarkNew
        if (CameraSettings.isManagerModel && !switchLastUseMarkNew.isNullOrEmpty()) {
            if (switchLastUseMarkNew.equals(CameraSettings.lastUseMarkNew, ignoreCase = true)) {
                return
            }
            WaterMarkManager.selectWaterMark(switchLastUseMarkNew, false)
        }
    }

    /**
     * The block value is a free string checked by substring, so "12" turns on both modes; only
     * mode 1 is forced off in manager model.
     */
    val isBlockMode1: Boolean
        get() {
            if (CameraSettings.isManagerModel) {
                return false
            }
            val s = store.decodeString(AppOnlineConfig.KEY_BLOCK, null)
            return s?.contains("1") == true
        }

    val isBlockMode2: Boolean
        get() {
            val s = store.decodeString(AppOnlineConfig.KEY_BLOCK, null)
            return s?.contains("2") == true
        }

    val isMarkFilterModeTwo: Boolean
        get() {
            return AppOnlineConfig.markFilterMode == "2"
        }

    val isMarkFilterModeOne: Boolean
        get() {
            return AppOnlineConfig.markFilterMode == "1"
        }

    /**
     * Manager model returns "0", which makes both isMarkFilterModeOne and isMarkFilterModeTwo
     * false.
     */
    private val markFilterMode: String
        get() {
            return if (CameraSettings.isManagerModel) {
                "0"
            } else {
                store.decodeString(AppOnlineConfig.KEY_MARK_FILTER_MODE, null) ?: AppOnlineConfig.defaultMarkFilterMode
            }
        }

    private val markFilterIds: String?
        get() {
            return store.decodeString(AppOnlineConfig.KEY_MARK_FILTER_IDS, null)
        }

    /**
     * Ids are stored '#'-delimited; with "#5#12#", id "12" matches but id "1" does not, because
     * the search text carries both delimiters.
     */
    fun isMarkFilterId(id: String): Boolean {
        return markFilterIds?.contains("#$id#") == true
    }

    val isSecondTipsEnabled: Boolean
        get() {
            // Reads second_tips from the pay_config JSON; absent key, empty value or invalid JSON
            // all give false.
            val s = store.decodeString(AppOnlineConfig.KEY_PAY_CONFIG, null)
            return if (!s.isNullOrEmpty()) {
                try {
                    JSONObject(s).optBoolean("second_tips")
                } catch (e: Throwable) {
                    false
                }
            } else {
                false
            }
        }

    val isOpenIdLoginEnabled: Boolean
        get() {
            val s = store.decodeString(AppOnlineConfig.KEY_PUBLISH_CONFIG, null)
            return try {
                !s.isNullOrEmpty() && JsonUtils.getBoolean(s, AppOnlineConfig.KEY_OPENID_LOGIN, false)
            } catch (e: Throwable) {
                false
            }
        }

    /**
     * Reads the enable field of the sale_config JSON, false on empty or unparsable input.
     */
    val isSaleEnabled: Boolean
        get() {
            val enable: String? = store.decodeString(AppOnlineConfig.KEY_SALE_CONFIG, null)
            return try {
                !enable.isNullOrEmpty() && JsonUtils.getBoolean(enable, "enable", false)
            } catch (e: Throwable) {
                false
            }
        }

    val productReady: Boolean
        get() {
            return WatermarkManager.instance.isCourse()
        }

    /**
     * Parsed afresh on every call, so each caller gets its own JSONObject.
     */
    fun getSplashConfig(): JSONObject? {
        val s = store.decodeString(AppOnlineConfig.KEY_SPLASH_CONFIG, null)
        return if (s.isNullOrEmpty()) null else (try {
            JSONObject(s)
        } catch (e: Throwable) {
            null
        })
    }

    /**
     * Picks one entry from the splash-config array under key; the mode comes from ad_mode for
     * ad_configs, fv_mode for fv_ad_config and sp_mode for any other key.
     */
    @Throws(JSONException::class)
    fun getWeightedConfigItem(key: String): JSONObject? {
        val root = AppOnlineConfig.getSplashConfig() ?: return null
        val arr = root.optJSONArray(key)
        if (arr == null || arr.length() <= 0) {
            return null
        }
        val modeKey = (if (AppOnlineConfig.KEY_AD_CONFIGS == key) AppOnlineConfig.KEY_AD_MODE else if (AppOnlineConfig.KEY_FV_AD_CONFIG == key) AppOnlineConfig.KEY_FV_MODE else AppOnlineConfig.KEY_SP_MODE)
        val mode = root.optString(modeKey)

        // "seq" mode: first entry whose time window contains now
        if ("seq".equals(mode, ignoreCase = true)) {
            val now = System.currentTimeMillis()
            var i = 0
            val count = arr.length()
            // In seq mode array order is the priority: the first entry active now wins and no
            // weights are read.
            while (i < count) {
                val obj = arr.getJSONObject(i)
                val bs = obj.optString("begin")
                val es = obj.optString("end")
                // An empty begin or end leaves that side of the window open, so an entry with
                // neither is always active.
                val bm = if (bs.isNullOrEmpty()) Long.MIN_VALUE else bs.parseTimeMillis()
                val em = if (es.isNullOrEmpty()) Long.MAX_VALUE else es.parseTimeMillis()
                if (bm <= now && now <= em) {
                    return obj
                }
                i++
            }
            return null
        }

        val now = System.currentTimeMillis()
        val valid = JSONArray()
        var totalP = 0

        var i = 0
        val count = arr.length()
        while (i < count) {
            val obj = arr.getJSONObject(i)
            val bs = obj.optString("begin")
            val es = obj.optString("end")
            val bm = if (bs.isNullOrEmpty()) Long.MIN_VALUE else bs.parseTimeMillis()
            val em = if (es.isNullOrEmpty()) Long.MAX_VALUE else es.parseTimeMillis()
            if (bm <= now && now <= em) {
                // Only active entries add weight; a missing p counts as 0.
                totalP += obj.optInt("p")
                valid.put(obj)
            }
            i++
        }

        if (valid.length() <= 0) {
            return null
        }

        // weighted random pick among the active entries by their "p" value
        var cursor = 0
        var idx = 0
        // r lies in [1, totalP + 1). With weights 30 and 70 and r = 45.3, cursor reaches 30 (below
        // r) and then 100, so the second entry is returned.
        val r = Math.random() * totalP + 1

        val vCount = valid.length()
        while (idx < vCount) {
            val obj = valid.getJSONObject(idx)
            cursor += obj.optInt("p")
            if (cursor >= r) {
                return obj
            }
            idx++
        }
        // Reached when the weights sum to 0 or less, since r is then at least 1 and cursor never
        // reaches it.
        return valid.getJSONObject(0)
    }

    /**
     * ad_timeout is in seconds: 5 gives 5000; a missing key reads as 0 and a missing splash config
     * as 3, both ending at 3000.
     */
    fun getAdTimeoutMillis(): Long {
        return try {
            val root: JSONObject? = AppOnlineConfig.getSplashConfig()
            val seconds = root?.optLong(AppOnlineConfig.KEY_AD_TIMEOUT) ?: 3L
            if (seconds <= 0L) 3000L else seconds * 1000L
        } catch (e: Throwable) {
            3000L
        }
    }

    val appUpgradeBeta: String?
        get() = store.decodeString(KEY_APP_UPGRADE_BETA, null)

    fun getConfigValue(key: String): String? {
        return store.decodeString(key, null)
    }

    val customerConfig: JSONObject?
        get() {
            val raw: String? = AppOnlineConfig.getConfigValue(AppOnlineConfig.KEY_CUSTOMER_CONFIG)
            if (raw.isNullOrEmpty()) return null
            return try {
                JSONObject(raw)
            } catch (e: Throwable) {
                null
            }
        }

    val firstFullAdConfig: JSONObject?
        get() {
            val s = store.decodeString(KEY_FIRST_FULLAD, null)
            return if (s.isNullOrEmpty()) null else try {
                JSONObject(s)
            } catch (e: Throwable) {
                null
            }
        }

    val mainTopAdConfig: JSONObject?
        get() {
            val s = store.decodeString(KEY_MAIN_TOP_AD, null)
            return if (s.isNullOrEmpty()) null else try {
                JSONObject(s)
            } catch (e: Throwable) {
                null
            }
        }

    /**
     * Decodes the map_key_new_config JSON array into KeyItem objects through Gson, null when empty
     * or undecodable.
     */
    val mapKeyConfig: List<KeyItem>?
        get() {
            val raw: String? = AppOnlineConfig.getConfigValue(AppOnlineConfig.KEY_MAP_KEY_NEW)
            if (raw.isNullOrEmpty()) return null
            return try {
                GsonUtils.fromJson<List<KeyItem>>(raw, GsonUtils.getListType(KeyItem::class.java))
            } catch (e: Throwable) {
                null
            }
        }

    /**
     * This counter in CameraSettings is what hasFreeNewCountLeft compares against the free_config
     * count.
     */
    fun incrementFreeNewCount() {
        val cur: Int = CameraSettings.getIntByKey("free_new_count")
        CameraSettings.putIntByKey("free_new_count", cur + 1)
    }

    val freeConfig: JSONObject?
        get() {
            return AppOnlineConfig.loadFreeConfig()
        }

    fun loadFreeConfig(): JSONObject? {
        val raw: String? = AppOnlineConfig.getConfigValue(AppOnlineConfig.KEY_FREE_CONFIG)
        if (raw.isNullOrEmpty()) return null
        return try {
            JSONObject(raw)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Writes into "<output>.tmp" and renames only after the full body is copied, so the target
     * path appears only once the write completes; errors are printed and swallowed.
     */
    private fun downloadImage(output: File, url: String) {
        try {
            System.out.println("测试数据   开始下载图 $url")
            val parent = output.getParentFile()
            if (parent != null && !parent.exists()) {
                parent.mkdirs()
            }
            val client = ApiConfig.httpClient
            val req: Request = Request.Builder().url(url).build()
            val resp = client.newCall(req).execute()
            val body = resp.body
            // A failed status or missing body leaves no file, so the next cacheSplashImages run
            // tries again.
            if (!resp.isSuccessful || body == null) {
                System.out.println("测试数据   失败下载图 $url")
                body?.close()
                return
            }
            val tmp = File(output.absolutePath + ".tmp")
            FileOutputStream(tmp).use { out ->
                body.byteStream().use { `in` ->
                    val buf = ByteArray(4096)
                    var len: Int
                    while ((`in`.read(buf).also { len = it }) != -1) {
                        out.write(buf, 0, len)
                    }
                    out.flush()
                }
            }
            System.out.println("测试数据   完成下载图 $url")
            tmp.renameTo(output)
        } catch (e: Throwable) {
            System.out.println("测试数据   失败下载图1 $url  " + e.message)
        }
    }

    /**
     * Each image is saved under filesDir/image_splash named by the md5 of its URL; existing files
     * are skipped, so new content at an unchanged URL is not fetched again.
     */
    private fun cacheSplashImages() {
        val root = AppOnlineConfig.getSplashConfig() ?: return
        val arr = root.optJSONArray(AppOnlineConfig.KEY_SP_IMAGES)
        if (arr == null || arr.length() <= 0) {
            return
        }
        var i = 0
        val count = arr.length()
        while (i < count) {
            val obj = arr.getJSONObject(i)
            // The URL sits in the nested image.image field; entries without it are skipped.
            val img = obj?.optJSONObject("image")
            val url = (img?.optString("image") ?: "")
            if (url.isNullOrEmpty()) {
                i++
                continue
            }
            val fileName = url.md5()
            val target = File(App.Companion.context.filesDir.absolutePath + "/image_splash", fileName)
            if (!target.exists()) {
                AppOnlineConfig.downloadImage(target, url)
            }
            i++
        }
    }

    /**
     * True only when pay_tips equals "1" ignoring case.
     */
    val isPayTipsEnabled: Boolean
        get() {
            var s = store.decodeString(KEY_PAY_TIPS, null)
            return s?.equals("1", true) == true
        }

    /**
     * Needs a free_config with a positive count; with count 3, used counts 0 to 2 give true and 3
     * gives false.
     */
    fun hasFreeNewCountLeft(): Boolean {
        val cfg: JSONObject? = AppOnlineConfig.freeConfig
        if (cfg == null) {
            return false
        }
        val fwCount = cfg.optInt("count")
        if (fwCount <= 0) {
            return false
        }
        val freeTimes: Int = CameraSettings.getIntByKey("free_new_count")
        return freeTimes < fwCount
    }
}
