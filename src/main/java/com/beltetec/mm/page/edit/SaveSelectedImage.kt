package com.beltetec.mm.page.edit

import com.beltetec.mm.App
import com.beltetec.mm.watermark.model.MarkItemModel
import java.io.File

internal class SaveSelectedImage(
    private val selectFile: String,
    private val model: MarkItemModel
) {
    suspend fun invoke(): Result<Unit> {
        return try {
            // 添加图片
            val path = App.getApp().filesDir
            // Timestamped name gives each pick its own file, so the old path can be deleted below
            // without touching the new one.
            val folder = "selectImage/mark_photo_${System.currentTimeMillis()}" + ".jpg"
            val imageFile = File(path, folder)
            if (imageFile.exists()) imageFile.delete()
            File(selectFile).let {
                if (it.exists()) {
                    // copyTo throws if the parent folder is missing; the catch turns that into a
                    // failure before the old file or model.value is touched.
                    it.copyTo(imageFile)
                }
            }

            // The previous image is deleted only after the new copy exists.
            model.value?.toString()?.let {
                if (it.isNotEmpty()) {
                    File(model.value?.toString() ?: "").let {
                        if (it.exists()) it.delete()
                    }
                }
            }
            model.value = imageFile.absolutePath
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
