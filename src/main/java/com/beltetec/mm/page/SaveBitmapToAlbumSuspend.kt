/*
 * Saves the bitmap as a quality-90 JPEG album image and returns its path, or null.
 */
package com.beltetec.mm.page

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils

suspend fun saveBitmapToAlbum(fileBitmap: Bitmap) =
    ImageUtils.save2Album(fileBitmap, "", Bitmap.CompressFormat.JPEG, 90)?.path
