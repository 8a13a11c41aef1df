/*
 * Keeps the lower-right overlay state in a lazily built state flow and persists it to
 * CameraSettings as JSON. Every change goes through saveData, which publishes and stores the data
 * while the overlay is enabled. When the overlay is disabled, saveData only publishes a copy set
 * to template 0 with secure off. applyState sets the flag before saving, so saveData sees the new
 * value.
 */
package com.beltetec.mm.lowerright

import androidx.annotation.MainThread
import com.blankj.utilcode.util.GsonUtils
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.page.model.EditLowerRightModel
import com.beltetec.wms.views.VDHLayout

object LRManager {
    val dataFlow by lazy { LRStateInitializer() }
    val savedJson get() = CameraSettings.getLRImage()

    @MainThread
    fun onLayoutChanged(container: VDHLayout) {
        dataFlow.value?.also {
            // For template -2 the child view is cast to LRView to show its image, so that child
            // must be an LRView.
            if (it.template == -2) {
                (container.getLowerRightContainer().getChildView() as LRView)
                        .showImage()
            }
            resetSecureCode()
        }
    }

    //切换开关
    fun applyState(enabled: Boolean) {
        CameraSettings.apply {
            setLrEnabled(enabled)
            val currentData = runCatching {
                val json = getLRData()
                if (json.isNullOrBlank()) null else GsonUtils.fromJson(json, LRData::class.java)
            }.getOrNull() ?: LRData("", "", template = -2, secure = LRSecure(enabled = false))
            // Turning on with plain template 0 and secure off switches to template -2. Any other
            // case saves an unchanged copy, which is persisted or masked according to the new
            // flag.
            if (currentData.template == 0 && !currentData.secure.enabled && enabled) {
                val newData = currentData.copy(template = -2)
                saveData(newData)
            } else {
                saveData(currentData.copy())
            }
        }
    }

    fun saveData(data: LRData?) {
        data ?: return
        CameraSettings.also {
            if (it.isLrEnabled()) {
                //保存当前设置
                dataFlow.value = data
                it.setLRData(GsonUtils.toJson(data))
            } else {
                //只更新data
                dataFlow.value = data.copy(template = 0, secure = LRSecure(enabled = false))
            }
        }
    }

    fun saveValue(value: String?) {
        CameraSettings.setLRImage(value)
    }

    fun resetSecureCode() {
        dataFlow.value?.also {
            val secure = it.secure
            // A fresh 14-character code goes through saveData, so it is persisted only while
            // enabled.
            saveData(it.copy(secure = secure.copy(secureCode = EditLowerRightModel.generateRandomCode(14))))
        }
    }

    fun refreshView(container: VDHLayout) {
        dataFlow.value?.also {
            if (it.template == -2) {
                val content = container.getLowerRightContainer().getChildView()
                val lrView = content as LRView
                lrView.hideImage()
            }
        }
    }

    /**
     * A null value also passes the first check, because its template compares unequal to 0.
     */
    fun isSecureTemplate(): Boolean =
            CameraSettings.isLrEnabled() && (dataFlow.value?.template != 0 || dataFlow.value?.secure?.enabled == true)
}
