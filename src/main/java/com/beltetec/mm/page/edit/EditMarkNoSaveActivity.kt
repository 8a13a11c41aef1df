/*
 * Applies watermark edits to the shared WaterMarkState rather than saving the whole template. Only
 * the type 9 item's value is written back, and only into WaterMarkManager.currentModel, and only
 * when that model has the edited module's id. When the state holds a watermark, editing starts
 * from a deep copy of it with scale reset to 1.
 */
package com.beltetec.mm.page.edit

import com.beltetec.mm.photo.WaterMarkState
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.mm.watermark.model.WaterMarkModel

class EditMarkNoSaveActivity : EditMarkActivity() {

    override fun syncWaterMark(mode: WaterMarkModel) {
        WaterMarkState.instance.applyWatermark(mode, getApplyOption())

        // With no current model or a different module, the method stops after applying the state,
        // so nothing is saved.
        val currentModel = WaterMarkManager.currentModel ?: return
        if (mode.moduleId != currentModel.moduleId) {
            return
        }

        // 将类型为 9 的条目值同步到当前水印模板并保存
        val originalExifModel = mode.items?.firstOrNull { it.type == 9 }
        val currentExifModel =
            currentModel.items?.firstOrNull { it.type == 9 }
        if (originalExifModel != null && currentExifModel != null) {
            currentExifModel.value = originalExifModel.value
            WaterMarkManager.saveWaterMark(currentModel)
        }
    }

    override fun copyCurrentModel(): WaterMarkModel? {
        if (WaterMarkState.instance.watermark != null) {
            return WaterMarkState.instance.watermark?.deepCopy()?.apply {
                this.scaleValue = 1f
            }
        }

        return super.copyCurrentModel()
    }
}
