/*
 * Decides which watermark features are allowed, using a WaterLimit read from the online config key
 * water_limit_config and held in one lazily created shared instance. In manager or old-user mode
 * every check returns its unrestricted value. Otherwise a blocked limit turns off editing and the
 * course option, and unset fields fall back to defaults. reloadWaterLimit re-parses the cached
 * config, clears lower-right data whose template is restricted, and posts the limit to
 * waterLimitLiveData. refreshUserParams can turn on old-user mode from a network check and then
 * posts again.
 */
package com.beltetec.mm.utils

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonObject
import com.beltetec.mm.config.AppOnlineConfig
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.config.UserManager
import com.beltetec.mm.lowerright.LRData
import com.beltetec.mm.lowerright.LRManager
import com.beltetec.mm.lowerright.LRSecure
import com.beltetec.mm.watermark.model.WaterLimit
import network.ApiConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class WatermarkManager {
    
    companion object {
        val instance: WatermarkManager by lazy { WatermarkManager() }
    }

    /**
     * Stays null until reloadWaterLimit runs or a caller assigns it; while it is null, every check
     * returns its unrestricted default. After changing it, call notifyWaterLimitChanged.
     */
    var waterLimit: WaterLimit? = null

    // 暴露一个 LiveData 供其他模块订阅任意水印限制变更
    val waterLimitLiveData = MutableLiveData<WaterLimit?>(
        try { GsonUtils.fromJson(AppOnlineConfig.getConfigValue("water_limit_config"), WaterLimit::class.java) } catch(e: Throwable) { null }
    )

    /**
     * A blocked limit also counts as text-limited; otherwise textLimit decides, and it is false
     * when unset.
     */
    fun isTextLimit():Boolean {
        if (CameraSettings.isManagerModel || CameraSettings.isOldUserModel) return false
        waterLimit?.let {
            if (it.block == true) {
                return true
            }
            return (it.textLimit ?: false)
        }
        return false
    }

    fun isWaterEdit(): Boolean {
        if (CameraSettings.isManagerModel || CameraSettings.isOldUserModel) return true
        waterLimit?.let {
            if (it.block == true) return false
            return (it.waterEdit ?: true)
        }
        return true
    }

    fun isBlocked(): Boolean {
        if (CameraSettings.isManagerModel || CameraSettings.isOldUserModel) return false
        waterLimit?.let { return (it.block ?: false) }
        return false
    }

    fun isCourse(): Boolean {
        if (CameraSettings.isManagerModel || CameraSettings.isOldUserModel) return true
        waterLimit?.let {
            if (it.block == true) return false
            return it.course ?: true
        }
        return true
    }

    fun isMapEdit(): Boolean {
        if (CameraSettings.isManagerModel || CameraSettings.isOldUserModel) return true
        waterLimit?.let {
            if (it.block == true) return false
            return it.mapEdit ?: true
        }
        return true
    }

    // 右下角数据是否可编辑
    fun isLrEdit(): Boolean {
        if (CameraSettings.isManagerModel || CameraSettings.isOldUserModel) return true
        waterLimit?.let {
            if (it.block == true) return false
            return it.lrEdit ?: true
        }
        return true
    }

    // 列表格式为 "#id#id#"，按 "#id#" 匹配
    fun isInRlList(id: String): Boolean {
        if (CameraSettings.isManagerModel || CameraSettings.isOldUserModel) return false
        // Wrapping the id in # makes id 12 match "#3#12#" but not "#112#"; a null list counts as
        // not listed.
        waterLimit?.let { return it.rlList?.contains("#$id#") ?: false }
        return false
    }

    fun hasWaterList(): Boolean {
        if (CameraSettings.isManagerModel || CameraSettings.isOldUserModel) return false
        // A blocked limit reports a list even when waterList is empty or null.
        waterLimit?.let { if (it.block == true) return true }
        return !waterLimit?.waterList.isNullOrEmpty()
    }

    fun isInWaterList(id: String): Boolean {
        if (CameraSettings.isManagerModel || CameraSettings.isOldUserModel) return false
        // With vipWater set, VIP users are treated as outside the list; block is not consulted in
        // this check.
        waterLimit?.let { if (it.vipWater == true && UserManager.isVip) return false }
        waterLimit?.waterList?.let { return it.contains("#$id#") }
        return false
    }

    /**
     * 本地修改过 waterLimit 后调用，通知 LiveData 观察者。
     */
    fun notifyWaterLimitChanged() {
        waterLimitLiveData.postValue(waterLimit)
    }

    /**
     * 从本地 AppOnlineConfig 缓存重新加载水印限制配置，若当前右下角模板被限制则重置右下角数据，
     * 最后通知 LiveData 观察者。
     */
    fun reloadWaterLimit() {
        val cached = try {
            GsonUtils.fromJson(AppOnlineConfig.getConfigValue("water_limit_config"), WaterLimit::class.java)
        } catch (e: Throwable) { null }
        waterLimit = cached
        val currentLr = LRManager.dataFlow.value
        // The template is compared as its decimal string, so template 7 is looked up as "#7#".
        if (currentLr != null && isInRlList(currentLr.template.toString())) {
            CameraSettings.setLRData(null)
            // Replaces the flow value with an empty entry that has zero alpha and scale, template
            // -2 and secure turned off, so collectors no longer receive the restricted template.
            LRManager.dataFlow.value = LRData("", "", alpha = 0f, scale = 0f, template = -2, secure = LRSecure(autoRefresh = false, enabled = false))
        }
        waterLimitLiveData.postValue(waterLimit)
    }

    /**
     * 刷新用户相关参数：查询是否老用户，是则开启老用户模式并通知 LiveData 观察者。
     */
    fun refreshUserParams() {
        // Nothing here turns old-user mode off, so once it is on the probe is skipped.
        if (CameraSettings.isOldUserModel) return
        GlobalScope.launch(Dispatchers.IO) {
            // probe isOldUser
            val params = JsonObject()
            params.addProperty("uniqueId", UserManager.user?.uniqueUuid ?: "")
            // Any exception from the request is handled like a failed response, leaving the mode
            // unchanged.
            val resp = try {
                ApiConfig.configApi.checkOldUser(params)
            } catch (e: Throwable) { null }
            if (resp != null && resp.isSuccess() && resp.getData() == true) {
                CameraSettings.setIsOldUserModel(true)
                // Posts the unchanged limit so observers run the checks again, which now all take
                // the old-user bypass.
                notifyWaterLimitChanged()
            }
        }
    }

    fun matchesSearch(key: String?): Boolean {
        if (CameraSettings.isManagerModel || CameraSettings.isOldUserModel) return false
        if (key.isNullOrEmpty()) return false
        // Each config is a list of fragments separated by #; for key "abc" and searchStart
        // "ab#xy", the fragment "ab" matches as a prefix. searchContains works the same way with
        // substrings.
        waterLimit?.searchStart?.let { conf ->
            if (conf.split("#").any { key.startsWith(it) }) return true
        }
        waterLimit?.searchContains?.let { conf ->
            if (conf.split("#").any { key.contains(it) }) return true
        }
        return false
    }

}
