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
                // copyTo throws if the parent folder is missing, and a missing source is thrown
                // here; the catch turns either into a failure before the old file or model.value
                // is touched.
                if (it.exists()) {
                    it.copyTo(imageFile)
                } else throw NoSuchFileException(it)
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
