/*
 * Forwards to BitmapUtil.saveBitmapToGallery with a nullable success callback and returns whatever
 * that call returns.
 */
package com.beltetec.mm.page

import android.content.Context
import android.graphics.Bitmap
import com.beltetec.mm.utils.BitmapUtil

suspend fun saveBitmapQualityInner(
    context: Context,
    bitmap: Bitmap,
    quality: Int,
    onSaveSuccess: ((String) -> Unit)?,
) = BitmapUtil.saveBitmapToGallery(context, bitmap,quality, onSaveSuccess)
