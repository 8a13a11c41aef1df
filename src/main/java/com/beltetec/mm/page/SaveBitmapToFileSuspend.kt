/*
 * Writes the bitmap as a quality-90 JPEG to getPhotoFile() and returns a Result that holds any
 * thrown failure.
 */
package com.beltetec.mm.page

import android.graphics.Bitmap
import java.io.FileOutputStream

suspend fun MainActivity.saveBitmapToFile(bitmap: Bitmap) = runCatching {
    FileOutputStream(this@saveBitmapToFile.getPhotoFile()).use { outputStream ->
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
    }
}
