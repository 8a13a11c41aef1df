/*
 * Suspends while BitmapUtil saves the bitmap to the gallery at the given quality.
 */
package com.beltetec.mm.page

import android.graphics.Bitmap
import com.beltetec.mm.utils.BitmapUtil

suspend fun SaveBitmapToGalleryFunction(activity: MainActivity, markBitmap: Bitmap, quality: Int) = BitmapUtil.saveBitmapToGallery(activity, markBitmap , quality)
