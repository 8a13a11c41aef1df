/*
 * Describes one watermark: its template id, its items, and the scale, width and style fields
 * around them, read and written with Gson. Views look up items by type, by class or by visibility.
 * For types 2, 3, 5, 6, 10, 19 and 7, the lookups return copies whose value holds the text to
 * show, so the stored items keep their raw values. deepCopy gives an independent model through a
 * JSON round trip.
 */
package com.beltetec.mm.watermark.model

import androidx.annotation.Keep
import com.blankj.utilcode.util.GsonUtils
import com.beltetec.mm.utils.dp2px
import com.beltetec.mm.watermark.MarkConfig

/**
 * 水印模板：模板 id、条目及样式。Gson 读写（json/module.json、收藏、保存的编辑），字段名不变。
 */
@Keep
data class WaterMarkModel(
    var moduleId: Int = 0,
    var items: MutableList<MarkItemModel>? = null,
    var ownerTime: Long? = null,//照片自带时间，null 为当前时间
    var fullScreen: Boolean = false,
    var scaleX: Float = 1f,//整体缩放
    var scaleW: Int? = null,//用户设置的宽度(px)
    var scaleValue: Float = 1f,
    var defaultWidth: Int = 0,//默认宽度(dp)，0 为不可调
    var dateFormat: String? = null,
    var collectId: String? = null,//收藏 id
    var allowDelete: Boolean = false,
    var isEditBackground: Boolean = false,
    var textColorSelect: Boolean = false,
    var insideModifyBrand: Boolean = false,
    var feature: HashMap<String, Any?> = HashMap(),//扩展功能
) {
    /**
     * For example, defaultWidth 0 or a negative value gives 0, not a converted width.
     */
    val defaultWidthPx: Int
        get() = if (defaultWidth > 0) defaultWidth.dp2px() else 0

    /** 遮挡模式：样式条目(15)选了遮挡 */
    val isOCCModel: Boolean
        get() = items?.firstOrNull { it.type == 15 }?.value == MarkConfig.occlusionKey

    /** 水印里显示的条目 */
    val inViewItems: List<MarkItemModel>?
        get() = items?.filter { it.isSwitch }

    fun isTextColorSelect(): Boolean = textColorSelect

    fun isInsideModifyBrand(): Boolean = insideModifyBrand

    /**
     * Checks only that the key is present, so a feature stored as null still counts as supported.
     */
    fun isSupportFeature(name: String): Boolean = feature.containsKey(name)

    /**
     * A key that is present with a null value also returns null, the same as an absent key.
     */
    fun getFeatureValue(name: String): Any? = if (isSupportFeature(name)) feature[name] else null

    /** 遮挡模式铺满不缩放；非正的缩放回到 1 */
    fun fixScale() {
        // For example, scaleX of 0 or -0.5 becomes 1. scaleValue is checked separately below.
        if (isOCCModel || scaleX <= 0f) scaleX = 1f
        if (scaleValue <= 0f) scaleValue = 1f
    }

    /**
     * With onlyVisible, a hidden item of the same type that comes earlier is skipped, and the
     * first switched-on one is returned.
     */
    fun getItemWithType(type: Int, onlyVisible: Boolean = false): MarkItemModel? =
        items?.firstOrNull { it.type == type && (!onlyVisible || it.isSwitch) }

    /**
     * Returns the display copy for the converted types, not the stored item.
     */
    fun findVisibleItemWithType(type: Int): MarkItemModel? = getItemWithType(type, true)?.let { shownItem(it) }

    /**
     * Unlike the class lookup, these are the stored items, not display copies.
     */
    fun findVisibleItemWithOutType(typeList: List<Int>): List<MarkItemModel> =
        items.orEmpty().filter { it.isSwitch && it.type !in typeList }

    fun findVisibleItemWithClass(className: String): List<MarkItemModel> =
        items.orEmpty().filter { it.isSwitch && it.className == className }.map { shownItem(it) }

    fun getVisibleItemWithClass(className: String): MarkItemModel? =
        findVisibleItemWithClass(className).firstOrNull()

    /**
     * 绘制用的条目：默认只取开启的，includeHidden 时全部。时间、地点、经纬度、编号、天气、上班打卡条目给副本，value 是显示的文字，存着的条目不变。
     */
    fun formatItem(imgPath: String? = null, includeHidden: Boolean = false): List<MarkItemModel> =
        items.orEmpty().filter { includeHidden || it.isSwitch }.map { shownItem(it) }

    /**
     * 显示用的副本：时间、地点、经纬度、编号、带图标天气、上班打卡的 value 换成 getValue 的文字；天气换成 stringValue 的文字
     * （列表连起来，没有值时是取到的天气，没取到时为空）。getValue 只改副本。
     */
    private fun shownItem(item: MarkItemModel): MarkItemModel = when (item.type) {
        2, 3, 5, 6, 10, 19 -> item.copy().apply { value = getValue(modelId = moduleId) }
        // Type 7 takes its text from stringValue with an empty default rather than from getValue.
        7 -> item.copy().apply { value = stringValue("") }
        else -> item
    }

    /** Gson 往返的深拷贝；keepCollectId 为 false 时去掉收藏 id（存为新收藏） */
    fun deepCopy(keepCollectId: Boolean = true): WaterMarkModel =
        GsonUtils.fromJson(GsonUtils.toJson(this), WaterMarkModel::class.java).also {
            // The collect id is cleared on the copy only; this model keeps its own.
            if (!keepCollectId) it.collectId = null
        }

    /** 上报用：模板 id 和开启条目的 key/value */
    fun toMetaInfo(): String = GsonUtils.toJson(
        mapOf("moduleId" to moduleId,
            "items" to inViewItems.orEmpty().map { mapOf("key" to it.key, "value" to it.stringValue("")) })
    )
}
