/*
 * Keeps the list of favourited watermark copies. MMKV holds only each copy's collect id and
 * last-used time as JSON under "items", and each watermark is rebuilt through WaterMarkManager.
 * The list is read once at construction into a StateFlow. Every change goes through save, which
 * writes MMKV first and then publishes the new list to collectors.
 */
package com.beltetec.wms.service.datastore

import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.mm.watermark.model.WaterMarkModel
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * 收藏的水印（保存在本机）：每个收藏是一份水印副本，id 以 "collect" 开头，水印本身存在
 * WaterMarkManager 的保存编辑里（wm_<id>），这里记收藏的 id 与最后使用时间（最近使用的在前）
 */
class PreferenceStore(private val mmkv: MMKV = MMKV.mmkvWithID("collect_store")) {

    class CollectItem(private val model: WaterMarkModel, var lastUsed: Long) {
        fun module(): WaterMarkModel = model
    }

    private class Entry(val id: String, val lastUsed: Long)

    private val items = MutableStateFlow(
        runCatching {
            /**
             * JSON that cannot be read gives an empty list, and an entry whose watermark
             * WaterMarkManager no longer builds is dropped.
             */
            GsonUtils.fromJson<List<Entry>>(mmkv.decodeString("items") ?: "[]", object : TypeToken<List<Entry>>() {}.type)
        }.getOrNull().orEmpty().mapNotNull { e -> WaterMarkManager.buildModel(e.id)?.let { CollectItem(it, e.lastUsed) } }
    )

    fun collectItems(): StateFlow<List<CollectItem>> = items

    /** 收藏一份水印（调用方给的是副本） */
    fun saveWaterMark(model: WaterMarkModel) {
        // The id is the prefix plus the current time in milliseconds. It is set before saving so
        // the stored watermark carries it, and the new item goes first in the list.
        model.collectId = "collect" + System.currentTimeMillis()
        WaterMarkManager.saveWaterMark(model)
        save(listOf(CollectItem(model, System.currentTimeMillis())) + items.value)
    }

    /** 收藏的水印改过了：存下并通知 */
    fun updateItem(item: CollectItem) {
        WaterMarkManager.saveWaterMark(item.module())
        save(items.value.map { if (it.module().collectId == item.module().collectId) CollectItem(item.module(), item.lastUsed) else it })
    }

    /** 拍摄用了这个收藏（非收藏 id 不变） */
    fun setLastUsedMark(collectId: String) {
        val item = items.value.firstOrNull { it.module().collectId == collectId } ?: return
        item.lastUsed = System.currentTimeMillis()
        // The item's time is changed in place first, so the sort moves it to the front.
        save(items.value.sortedByDescending { it.lastUsed })
    }

    private fun save(list: List<CollectItem>) {
        mmkv.encode("items", GsonUtils.toJson(list.map { Entry(it.module().collectId ?: "", it.lastUsed) }))
        items.value = list
    }
}
