/*
 * Positions a preview view, a mode view and a menu view inside a ConstraintLayout according to
 * displayRatio. Before layout, updatePreLayout sets the preview's dimension ratio and the menu's
 * vertical padding. After layout, updatePostLayout picks vertical positions for the three views
 * from the container size and from the bottoms of the status bar and header. It then colours and
 * tints the bars according to whether the preview lies under them. Assigning displayRatio has no
 * effect until the next layout pass runs both methods.
 */
package com.beltetec.mm.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintHelper
import androidx.constraintlayout.widget.ConstraintLayout

import com.beltetec.mm.App
import com.beltetec.mm.page.video.RecordController
import com.beltetec.mm.utils.AspectRatio
import com.beltetec.mm.utils.dpToPx

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class CameraLayoutHelper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintHelper(context, attrs) {

    private val tag: String = "CameraLayoutHelper"
    var displayRatio = AspectRatio.FOUR_THREE
    private var sixteenNineHeight =0
    private var fourThreeHeight = 0

    @SuppressLint("RestrictedApi")
    override fun updatePostLayout(container: ConstraintLayout?) {
        container ?: return
        val views = CameraLayoutHolder.from(container)

        val containerWidth = container.width


        val containerHeight = container.height


        // These are the heights a full-width preview needs. The width is divided as a Float:
        // 1080 gives 1920 and 1440, and 1081 gives 1922 and 1441.
        sixteenNineHeight = (containerWidth / 9f * 16f).roundToInt()
        fourThreeHeight = (containerWidth / 3f * 4f).roundToInt()
        val suggestTopSixteenNine = containerHeight - sixteenNineHeight
        val suggestTopFourThree = containerHeight - fourThreeHeight

        // Measured against a full-width 16:9 preview. With a 1080 x 2200 container, status bar
        // bottom 80 and header bottom 200, the space above is 280, so the preview starts under the
        // header; a space under 80 makes it start at 0, under the status bar.
        var previewTop = when {
            suggestTopSixteenNine < views.statusBar.bottom -> {
                0
            }
            suggestTopSixteenNine < views.headerView.bottom -> {
                views.statusBar.bottom
            }
            else -> {
                views.headerView.bottom
            }
        }
        // Other ratios get a second try with the shorter 4:3 height, which leaves more space above
        // and so can only move the top down. A container height of 2000 gives 80 for 16:9, then
        // 560 for 4:3, so the top becomes 200.
        if (previewTop < views.headerView.bottom && displayRatio != AspectRatio.SIXTEEN_NINE) {
            previewTop = when {
                suggestTopFourThree < views.statusBar.bottom -> {
                    0
                }
                suggestTopFourThree < views.headerView.bottom -> {
                    views.statusBar.bottom
                }
                else -> {
                    views.headerView.bottom
                }
            }
        }

        if (displayRatio == AspectRatio.ONE_ONE) {

            val space = containerHeight - previewTop - (views.modeView.height + views.menuView.height)
            var top = (previewTop + (min(fourThreeHeight, space) - views.previewView.height) * 0.5).roundToInt()

            when {
                top < views.statusBar.bottom -> {
                    top = views.statusBar.bottom
                }
                top < views.headerView.bottom -> {
                    // Snaps to the nearer edge: header bottom 200, header height 120 and top 150
                    // give 50 < 60, so the top becomes 200.
                    val res = abs(top - views.headerView.bottom)
                    top = if (res < views.headerView.height / 2) {
                        views.headerView.bottom
                    } else {
                        views.statusBar.bottom
                    }
                }
            }

            views.previewView.layoutWithSize(0, top)


        } else {

            views.previewView.layoutWithSize(0, previewTop)

        }

        val modeTop = previewTop + sixteenNineHeight
        val ll = containerHeight - views.modeView.height
        // The mode view goes at the end of a 16:9-high region below previewTop, kept between the
        // container bottom and 50 dp above it.
        views.modeView.layoutWithSize(0, max(min(modeTop, ll),
            containerHeight - views.modeView.height - App.context.dpToPx(50f)))

        if (displayRatio == AspectRatio.SIXTEEN_NINE) {
            run {
                // The menu top is the preview bottom minus the menu height, but never lower than
                // directly above the lowest mode position.
                val top = min(
                    views.previewView.bottom - views.menuView.height,
                    containerHeight - views.modeView.height - views.menuView.height)
                views.menuView.layoutWithSize(0, top)

            }

        } else {

            // Two thirds of the gap left below a 4:3 preview and the menu, at least 0, extend the
            // menu upward: mode top 1900, preview top 200, 4:3 height 1440 and menu 160 give 100 /
            // 1.5 = 66.67, so 67.
            val menuTopOffset = max(((views.modeView.top - previewTop - fourThreeHeight - views.menuView.height) / 1.5f).roundToInt(), 0)
            views.menuView.layoutWithSize(0, containerHeight - views.modeView.height - views.menuView.height - menuTopOffset,
                views.menuView.height + menuTopOffset)
            // When less than 0.6 of a menu height lies below the preview, the menu is pulled up
            // over the preview's bottom and the mode view follows it. If the preview was at 0 and
            // at least a status bar height of room lies above the mode view, the preview moves
            // down to the status bar bottom and the menu is placed against it instead.
            if (views.menuView.bottom - views.previewView.bottom < views.menuView.height * 0.6) {
                if (views.modeView.top - views.previewView.bottom < views.statusBar.height || views.previewView.top != 0) {
                    views.menuView.layoutWithSize(0,
                        min(views.previewView.bottom - views.menuView.height,
                            containerHeight - views.modeView.height - views.menuView.height))
                    views.modeView.layoutWithSize(0,
                        min(views.menuView.bottom, containerHeight - views.modeView.height))
                } else {
                    views.previewView.layoutWithSize(0, views.statusBar.bottom)
                    views.menuView.layoutWithSize(0,
                        min(views.previewView.bottom - views.menuView.height,
                            containerHeight - views.modeView.height - views.menuView.height))
                }
            }

        }

        val colorOff = Color.parseColor("#FF333333")
        val colorOn = Color.argb(51, 0, 0, 0)

        // Each bar is transparent when the preview starts above its bottom edge and white
        // otherwise; header icons are white over the preview and dark grey otherwise.
        views.statusBar.setBackgroundColor(if (views.previewView.top < views.statusBar.bottom) {
            Color.TRANSPARENT
        } else {
            Color.WHITE
        })
        views.headerView.setBackgroundColor(if (views.previewView.top < views.headerView.bottom) {
            Color.TRANSPARENT
        } else {
            Color.WHITE
        })
        views.headerView.tintBottomViews(
            if (views.previewView.top < views.headerView.bottom) {
                Color.WHITE
            } else {
                colorOff
            })

        // The menu counts as over the preview when its top is more than 15 dp above the preview
        // bottom; its 20% black background is dropped while recording.
        if (views.menuView.top < views.previewView.bottom - App.context.dpToPx(15f)) {
            if (RecordController.isRecording()) {
                views.menuView.setBackgroundColor(Color.TRANSPARENT)
            } else {
                views.menuView.setBackgroundColor(colorOn)
            }
            views.menuView.tintBottomViews(Color.WHITE)
        } else {

            views.menuView.tintBottomViews(colorOff)
            views.menuView.setBackgroundColor(Color.TRANSPARENT)
        }

        if (views.modeView.top < views.previewView.bottom) {
            // Alpha 127 is about half black; isActivated tells the mode view about the overlap.
            views.modeView.setBackgroundColor(Color.argb(127, 0, 0, 0))
            views.modeView.isActivated = true
        } else {
            views.modeView.isActivated = false
            views.modeView.setBackgroundColor(Color.TRANSPARENT)
        }


    }

    override fun updatePreLayout(container: ConstraintLayout?) {
        super.updatePreLayout(container)
        if (container == null) return
        val views = CameraLayoutHolder.from(container)

        (views.previewView.layoutParams as ConstraintLayout.LayoutParams).apply {
            dimensionRatio = displayRatio.ratioString
        }

        views.menuView.apply {
            if (displayRatio == AspectRatio.SIXTEEN_NINE) {
                setPadding(paddingLeft, App.context.dpToPx(30f), paddingRight, App.context.dpToPx(70f))
            } else {
                setPadding(paddingLeft, App.context.dpToPx(10f), paddingRight, App.context.dpToPx(10f))

            }
        }
    }


}
