/*
 * Parses the bundled "json/module.json" asset once into the template list and closes the reader
 * afterward. For templates with moduleId 118, 102 or 8, every item of type 21 has its value
 * overwritten with the label that MarkIconMap maps to an icon.
 */
package com.beltetec.mm.watermark

import com.blankj.utilcode.util.GsonUtils
import com.beltetec.mm.App
import com.beltetec.mm.watermark.model.WaterMarkModel
import java.io.InputStreamReader

internal val templateModels: List<WaterMarkModel> by lazy {
    InputStreamReader(App.context.assets.open("json/module.json")).use {
        return@use GsonUtils.fromJson<List<WaterMarkModel>>(it, GsonUtils.getListType(WaterMarkModel::class.java))
                .onEach {
                    if (it.moduleId == 118 || it.moduleId == 102 || it.moduleId == 8) {
                        it.items?.forEach {
                            if (it.type == 21) {
                                it.value = "修改"
                            }
                        }
                    }
                }
    }

}
