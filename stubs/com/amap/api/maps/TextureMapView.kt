// Stands in for the AMap 3D map SDK's TextureMapView (com.amap.api:3dmap is native and is left out of the build):
// a plain view whose map draws nothing and keeps its markers and camera.
package com.amap.api.maps

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout

class TextureMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val map = AMap(this)

    fun onCreate(savedInstanceState: Bundle?) {}
    fun onResume() {}
    fun onPause() {}
    fun onDestroy() {}
}
