/*
 * Forwards to BitmapUtil.saveBitmapToGallery like saveBitmapQualityInner, except that the success
 * callback must be non-null.
 */
package com.beltetec.mm.page

import android.content.Context
import android.graphics.Bitmap
import com.beltetec.mm.utils.BitmapUtil

suspend fun saveBitmapQuality(
    context: Context,
    bitmap: Bitmap,
    quality: Int,
    onSaveSuccess: (String) -> Unit,
) = BitmapUtil.saveBitmapToGallery(context, bitmap,quality, onSaveSuccess)
