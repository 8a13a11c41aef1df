/*
 * Delegates to the activity's saveBitmap at the given quality, with null as the last argument.
 */
package com.beltetec.mm.page

import android.graphics.Bitmap

suspend fun SaveBitmapFunction(activity: MainActivity, markBitmap: Bitmap, quality: Int) = activity.saveBitmap(activity, markBitmap , quality, null)
