/*
 * Builds a PhotoLineView on the test application and gives it a three-point route through
 * setPhotoLine. It checks that the title row counts the points itself while the distance and photo
 * count come from the model, and that the map gets one polyline plus the markers. A point added
 * afterwards through addPoint must update the count and the markers together.
 */
package com.beltetec.mm.page.map

import com.amap.api.maps.model.LatLng
import com.beltetec.mm.watermark.model.PhotoLineModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The route on the preview: title row and the map's line, numbered markers and start time. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhotoLineViewTest {
    @Test
    fun routeShowsItsPointsOnTheMap() {
        val view = PhotoLineView(RuntimeEnvironment.getApplication())
        val points = mutableListOf(LatLng(29.557158, 106.577004), LatLng(29.563097, 106.579146), LatLng(29.565016, 106.585863))
        view.setPhotoLine(PhotoLineModel(count = 5, distance = "100", items = points))

        assertEquals("3", view.binding.itemCount.text.toString())
        assertEquals("100", view.binding.itemDistance.text.toString())
        // The count shows 3 points while this shows the model's count of 5, so the two numbers
        // come from different sources.
        assertEquals("5", view.binding.itemPhotcCount.text.toString())
        val map = view.binding.mapView.map
        assertEquals(listOf(points), map.polylines.map { it.options.points })
        // one marker a point, numbered from 0, and the start time beside the start
        assertEquals(points + points[0], map.markers.map { it.position })
        assertEquals(listOf(0, 1, 2, null), map.markers.map { it.`object` })

        view.addPoint(LatLng(29.566233, 106.586931))
        assertEquals("4", view.binding.itemCount.text.toString())
        // Five markers means four point markers plus the one start-time marker, so adding a point
        // does not add a second start marker.
        assertEquals(5, map.markers.size)
    }
}
