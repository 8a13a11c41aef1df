package com.beltetec.mm.utils

import android.annotation.SuppressLint
import android.graphics.Matrix
import android.graphics.RectF
import android.util.Size
import androidx.camera.core.impl.utils.TransformUtils

object ImageTransformUtils {
    /**
     * Creates a Matrix that maps normalized space to the viewport.
     *
     * The [viewPortRect] defines the area within the view line up with the corners of
     * normalized space:
     *
     * - Top-left corner (0, 0) maps to (viewPortRect.left, viewPortRect.top)
     * - Top-right corner (1, 0) maps to (viewPortRect.right, viewPortRect.top)
     * - Bottom-left corner (0, 1) maps to (viewPortRect.left, viewPortRect.bottom)
     * - Bottom-right corner (1, 1) maps to (viewPortRect.right, viewPortRect.bottom)
     *
     * @param viewPortRect The target rectangle in viewport coordinates.
     */
    @SuppressLint("RestrictedApi")
    fun createViewPortMatrix(viewPortRect: RectF): Matrix {
        val viewPortToNormalized = Matrix()
        viewPortToNormalized.setRectToRect(TransformUtils.NORMALIZED_RECT, viewPortRect, Matrix.ScaleToFit.FILL)
        return viewPortToNormalized
    }

    @SuppressLint("RestrictedApi")
    fun createSensorToViewMatrix(
        sensorRect: RectF,
        viewPortRect: RectF,
        sensorRotationDegrees: Int
    ): Matrix {
        // Compose the transform chain.
        val sensorToNormalized = Matrix()
        sensorToNormalized.setRectToRect(
            sensorRect, TransformUtils.NORMALIZED_RECT, Matrix.ScaleToFit.FILL
        )
        sensorToNormalized.postRotate(sensorRotationDegrees.toFloat())
        val viewPortToNormalized = createViewPortMatrix(viewPortRect)
        sensorToNormalized.postConcat(viewPortToNormalized)
        return sensorToNormalized
    }

    fun isDimensionSwapped(rotationDegree: Int): Boolean {
        return when (rotationDegree) {
            0, 180 -> false
            90, 270 -> true
            else -> throw IllegalArgumentException("Invalid rotation degrees: $rotationDegree")
        }
    }
    fun isAspectRatioMatch(
        size1: Size, isAccurate1: Boolean, size2: Size, isAccurate2: Boolean
    ): Boolean {
        val maxAspectRatio1: Float
        val minAspectRatio1: Float
        val maxAspectRatio2: Float
        val minAspectRatio2: Float

        if (isAccurate1) {
            maxAspectRatio1 = size1.width / size1.height.toFloat()
            minAspectRatio1 = maxAspectRatio1
        } else {
            maxAspectRatio1 = (size1.width + 1) / (size1.height - 1).toFloat()
            minAspectRatio1 = (size1.width - 1) / (size1.height + 1).toFloat()
        }
        if (isAccurate2) {
            maxAspectRatio2 = size2.width / size2.height.toFloat()
            minAspectRatio2 = maxAspectRatio2
        } else {
            maxAspectRatio2 = (size2.width + 1) / (size2.height - 1).toFloat()
            minAspectRatio2 = (size2.width - 1) / (size2.height + 1).toFloat()
        }
        return (maxAspectRatio1 >= minAspectRatio2 && maxAspectRatio2 >= minAspectRatio1)
    }
}
