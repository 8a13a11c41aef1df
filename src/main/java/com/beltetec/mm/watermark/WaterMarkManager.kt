/*
 * Holds the current watermark and publishes it through modelsData. A model comes from a saved edit
 * in MMKV under wm_<id>, or else from a deep copy of a template. The chosen id is kept in
 * CameraSettings. start restores the last choice and applies the cached server list. loadConfig
 * fetches the market list and refreshServerMarks fetches the labels. Edits live on the published
 * object until saveWaterMark writes them or reset rebuilds it from storage. refresh sets the same
 * object again so observers redraw.
 */
package com.beltetec.mm.watermark

import android.content.Context
import androidx.lifecycle.LiveData
import api.ApiUrls
import com.blankj.utilcode.util.GsonUtils
import com.beltetec.mm.App
import com.beltetec.mm.beans.WaterMarkLabel
import com.beltetec.mm.beans.WaterMarkResponse
import com.beltetec.mm.beans.WaterMarkResponseData
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.watermark.model.WaterMarkModel
import com.tencent.mmkv.MMKV
import http.HttpUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 当前水印：模板(json/module.json)、保存的编辑、选择，以及服务端的水印市场列表和分类标签。
 * 在主线程调用（LiveData 直接赋值）。
 */
object WaterMarkManager {

    /** 保存的编辑(wm_<id>)和最后使用时间(lu_<moduleId>) */
    val mmkv: MMKV by lazy { MMKV.mmkvWithID("watermark_store") }

    /**
     * Category labels from the server. The list is empty until updateMarkTypeLabels runs, and a
     * null input sets it back to empty.
     */
    private var markTypeLabels: List<WaterMarkLabel.Label> = emptyList()

    /** 当前水印 */
    val currentModel: WaterMarkModel?
        get() = modelsData.value

    fun getWaterMarkLiveData(): LiveData<WaterMarkModel> = modelsData

    fun getWaterMarkListFlow(): StateFlow<List<WaterMarkResponse>> = collectedServerGroupRsp

    /** 启动：恢复上次使用的水印，先用缓存的市场列表 */
    fun start(context: Context) {
        if (currentModel == null) selectWaterMark(CameraSettings.lastUseMarkNew, false)
        // This fallback runs only when the last-used id built no model, that is when it has
        // neither a saved edit nor a matching template.
        if (currentModel == null) selectWaterMark(CameraSettings.lastMarkId.toString(), false)
        // Any failure while reading, parsing or applying the cached list is swallowed, and the
        // list stays as it was.
        runCatching {
            apiCache.getString("wms-server-cache-v2")?.let {
                applyServerMarks(context, GsonUtils.fromJson(it, WaterMarkResponseData::class.java).data)
            }
        }
    }

    fun init() {
        // Skips the whole start, including reapplying the cached list, once a model is published.
        if (currentModel == null) start(App.context)
    }

    /** 从服务端取水印市场列表(标签随后取) */
    fun loadConfig(context: Context) {
        HttpUtil.post(ApiUrls.buildUrl("/api/watermark/market"), JSONObject(), null, MarketCallback(context))
    }

    fun applyServerMarks(context: Context, data: List<WaterMarkResponse>?) {
        // A null list is applied as an empty one. context is not used here.
        combineSeverCoroutine(data.orEmpty())
    }

    /** 市场列表更新后取分类标签 */
    fun refreshServerMarks() {
        HttpUtil.post(ApiUrls.buildUrl("/api/watermark/labels"), JSONObject(), null, MarkTypeLabelCallback())
    }

    fun updateMarkTypeLabels(data: List<WaterMarkLabel.Label>?) {
        markTypeLabels = data.orEmpty()
    }

    /**
     * Labels without a name are dropped. Each call returns a new mutable list.
     */
    fun labels(): MutableList<String> = markTypeLabels.mapNotNull { it.name }.toMutableList()

    /** 列表排序：最近拍摄使用的在前 */
    fun getSortKey(clientId: String): Long = mmkv.decodeLong("lu_$clientId")

    /**
     * 模板 id(或收藏 id)的水印：保存过的编辑优先，否则模板副本；merge 时带上 from 中同 key 条目的值
     */
    fun buildModel(id: String, merge: Boolean = false, from: WaterMarkModel? = null): WaterMarkModel? {
        // A saved edit that fails to parse counts as absent, so the template is used instead.
        val saved = mmkv.decodeString("wm_$id")?.let {
            runCatching { GsonUtils.fromJson(it, WaterMarkModel::class.java) }.getOrNull()
        }
        // Templates are matched by module id, so a collect id resolves only through its saved
        // edit. The template is deep-copied, so edits to the result never touch the shared
        // template.
        val model = saved ?: templateModels.firstOrNull { it.moduleId.toString() == id }?.deepCopy() ?: return null
        // Each item takes the value of the first item in from that MergeKeyMatcher accepts. Items
        // with no match keep their own value.
        if (merge && from != null) {
            model.items?.forEach { item ->
                from.items?.firstOrNull(MergeKeyMatcher(item))?.let { item.value = it.value }
            }
        }
        return model
    }

    fun defaultModel(): WaterMarkModel? = currentModel ?: buildModel(CameraSettings.lastUseMarkNew)

    /** 选为当前水印；save 时记为上次使用（重启后仍用它） */
    fun selectWaterMark(id: String, save: Boolean) {
        // For an unknown id nothing changes, not even the saved last-used id.
        val model = buildModel(id) ?: return
        if (save) CameraSettings.setLastUseMarkNew(id)
        stringData.value = id
        modelsData.value = model
    }

    /** 保存编辑（默认当前水印），当前水印则重新通知 */
    fun saveWaterMark(model: WaterMarkModel? = currentModel) {
        model ?: return
        // The key is the collect id when there is one, else the module id. This is the same id
        // that buildModel reads back.
        mmkv.encode("wm_" + (model.collectId ?: model.moduleId.toString()), GsonUtils.toJson(model))
        // This is an identity check, so only saving the published object itself triggers a redraw.
        if (model === currentModel) refresh()
    }

    /** 放弃未保存的编辑 */
    fun reset() {
        val model = currentModel ?: return
        // Rebuilds from storage, which drops changes made on the published object since the last
        // save.
        buildModel(model.collectId ?: model.moduleId.toString())?.let { modelsData.value = it }
    }

    /** 时间/地点改为全局设置后，当前水印不再用自带时间 */
    fun clearAll() {
        currentModel?.ownerTime = null
        refresh()
    }

    /** 条目或设置变了，重新绘制当前水印 */
    fun refresh() {
        // Setting the same object again still makes LiveData notify its observers.
        currentModel?.let { modelsData.value = it }
    }

    fun onUserRefreshed() = refresh()

    /** 拍摄开始：记为最后使用 */
    fun onTakeStart() {
        // Launches on the main dispatcher and returns at once. The new scope is not tied to any
        // lifecycle.
        MainScope().launch { updateLastUsedCoroutine() }
    }

    /** 拍摄结束：保存本次的编辑（如编号） */
    fun onTakeEnd() = saveWaterMark()

    /**
     * Type 16 is the theme-colour item. Its value and value2 give the primary and secondary
     * colours, and both are null when the template or the item is missing.
     */
    private fun templateColorItem(moduleId: Int?) =
        templateModels.firstOrNull { it.moduleId == moduleId }?.items?.firstOrNull { it.type == 16 }

    /** 模板的默认主题色 */
    fun primaryColor(moduleId: Int?): String? = templateColorItem(moduleId)?.value?.toString()

    fun secondaryColor(moduleId: Int?): String? = templateColorItem(moduleId)?.value2?.toString()
}
