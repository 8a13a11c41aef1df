/*
 * Connects the map screenshot callback to a suspended coroutine: the two-argument callback resumes
 * it with the bitmap, which may be null, and the one-argument callback does nothing.
 */
package com.beltetec.mm.page

import android.graphics.Bitmap
import com.amap.api.maps.AMap
import kotlin.coroutines.Continuation

class MapScreenShotListener(private val continuation: Continuation<Bitmap?>) : AMap.OnMapScreenShotListener {
    override fun onMapScreenShot(bitmap: Bitmap?) {
    }

    override fun onMapScreenShot(bitmap: Bitmap?, status: Int) {
        continuation.resumeWith(Result.success(bitmap))
    }
}
