/*
 * Hosts a preview overlay whose slots (marker, take-number, plate, QR/map, user card, lower-right)
 * are filled through the attach and set methods, and lays them out for a rotation angle kept in
 * this class instead of on the view itself. onMeasure maps each child's XML gravity and margins to
 * that angle. onLayout then restores the marker's per-angle position from markPositions, applies
 * tempMarkBottom, and pushes the take-number, QR/map and plate slots clear of the user card.
 * Touches are handled only when tag is "preview": a ViewDragHelper drags the marker and publishes
 * its state through dragState, while taps elsewhere go to onFocusCameraTrigger.
 */
package com.beltetec.wms.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.customview.widget.ViewDragHelper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.beltetec.mm.App
import com.beltetec.mm.R
import com.beltetec.mm.databinding.ViewsVdhBinding
import com.beltetec.mm.lowerright.LRManager
import com.beltetec.mm.page.edit.EditMarkActivity
import com.beltetec.mm.page.edit.EditMarkNoSaveActivity
import com.beltetec.mm.page.guide.MarkOperationIntro
import com.beltetec.mm.photo.EditPhotoListActivity
import com.beltetec.mm.photo.WaterMarkState
import com.beltetec.mm.utils.dpToPx
import com.beltetec.mm.utils.invisibleView
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.base.BaseMarkView
import com.beltetec.mm.watermark.model.WaterMarkModel
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class VDHLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Acts only on OCC models. It hides the marker container with INVISIBLE, which keeps its
     * layout slot, and raises the child view tagged "header_occ" to at least 44dp. height is the
     * last laid-out height, so before the first layout it reads 0 and the header is always raised.
     * resetOccHeader undoes both steps.
     */
    fun fixOccHeaderHeight(watermarkModel: WaterMarkModel?) {
        if (watermarkModel == null) return
        val occModel = watermarkModel.isOCCModel
        if (occModel) {
            viewBinding.markerContainer.visibility = View.INVISIBLE
            val childView = viewBinding.markerContainer.getChildView()
            if (childView != null) {
                val headerView = childView.findViewWithTag<View>("header_occ")
                if (headerView != null) {
                    val measuredHeight = headerView.height
                    if (measuredHeight < App.context.dpToPx(44f)) {
                        val layoutParams = headerView.layoutParams
                        layoutParams.height = App.context.dpToPx(44f)
                        headerView.layoutParams = layoutParams
                    }
                }
            }
        }
    }

    /**
     * Reverses fixOccHeaderHeight for OCC models: shows the marker container again and returns the
     * header to WRAP_CONTENT. Null and non-OCC models are left alone.
     */
    fun resetOccHeader(watermarkModel: WaterMarkModel?) {
        if (watermarkModel == null) return
        val occModel = watermarkModel.isOCCModel
        if (occModel) {
            viewBinding.markerContainer.visibility = View.VISIBLE
            val childView = viewBinding.markerContainer.getChildView()
            if (childView != null) {
                val headerView = childView.findViewWithTag<View>("header_occ")
                if (headerView != null) {
                    val layoutParams = headerView.layoutParams
                    layoutParams.height = LayoutParams.WRAP_CONTENT
                    headerView.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * Children may be dragged or offset past their own bounds, so drawing is not clipped to child
     * bounds or to padding.
     */
    init {
        clipChildren = false
        clipToPadding = false
    }

    private val viewBinding: ViewsVdhBinding =
        ViewsVdhBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Holds the last marker position for each rotation angle. Size is used as a point: width holds
     * the left edge and height holds the top edge. Drags and updateMarkPosition fill it; onLayout
     * and tempMarkBottom read it.
     */
    private val markPositions = mutableMapOf<Float, Size>()

    // 仅在 preview 标记下分发触摸事件，且可由外部拦截
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returning false on ACTION_DOWN keeps this layout out of the rest of the gesture, so
        // events fall through to the views behind it.
        if (tag != "preview") return false
        if (blockTouchEventPrediction()) return false
        return super.dispatchTouchEvent(ev)
    }

    fun getLowerRightContainer() = viewBinding.lowerRightContainer

    fun getMarkerViewContainer() = viewBinding.markerContainer

    fun getMarkerView() = viewBinding.markerContainer.getChildView()

    fun getTakeNumView() = viewBinding.takeNumContainer.getChildView()

    fun getPlateView() = viewBinding.plateContainer.getChildView()


    /**
     * Bottom edge of the marker container after the last layout in which it was visible, or -1
     * until then. It caps tempMarkBottom.
     */
    var layoutMarkBottom: Int = -1

    /**
     * Hides the lower-right container under the same condition (secure template with current data
     * on template 3) under which showLowerRightContainer shows it.
     */
    fun refreshLowerRight() {
        val lrManager = LRManager
        if (!lrManager.isSecureTemplate()) return
        val current = lrManager.dataFlow.value ?: return
        if (current.template != 3) return
        getLowerRightContainer().invisibleView()
    }

    /**
     * Latest ViewDragHelper state. It starts at 0, which is STATE_IDLE, and is written from the
     * touch callbacks through value.
     */
    private val dragStateLive = MutableLiveData(0)

    val dragState: LiveData<Int> = dragStateLive

    /**
     * Created on first touch. Only the marker container can be captured; every other child stays
     * fixed.
     */
    private val dragHelper: ViewDragHelper by lazy {
        ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                // Inside EditPhotoListActivity, ancestors are told not to intercept, so a
                // scrolling parent cannot take the gesture once the marker is grabbed.
                if (child == viewBinding.markerContainer && context is EditPhotoListActivity) {
                    requestDisallowInterceptTouchEvent(true)
                    return true
                }
                return child == viewBinding.markerContainer
            }

            override fun clampViewPositionHorizontal(
                child: View,
                left: Int,
                dx: Int
            ): Int {
                // Keeps the marker between the left and right margins. Example: width 1080, marker
                // 400 and margins of 20 give the range 20..660, so a left of 700 becomes 660. If
                // the marker is wider than the space, the right limit wins because min is applied
                // last.
                val lp = child.layoutParams as MarginLayoutParams
                return min(
                    max(left, lp.leftMargin), width - child.width - lp.rightMargin
                )
            }

            override fun clampViewPositionVertical(
                child: View,
                top: Int,
                dy: Int
            ): Int {
                // Vertical counterpart with the limits applied in the opposite order. When the
                // marker is taller than the space, max runs last and the top margin wins.
                val lp = child.layoutParams as MarginLayoutParams
                return max(
                    min(top, height - child.height - lp.bottomMargin), lp.topMargin
                )
            }

            override fun onViewPositionChanged(
                changedView: View,
                left: Int,
                top: Int,
                dx: Int,
                dy: Int
            ) {
                // Records the new position under the current angle. Without it, the next layout
                // pass would snap the marker back to its gravity position.
                markPositions[rotation] = Size(left, top)
                super.onViewPositionChanged(changedView, left, top, dx, dy)
            }

            override fun onViewDragStateChanged(state: Int) {
                super.onViewDragStateChanged(state)
                // The start of a drag counts as a mark operation for the guide, just as a click in
                // bindMarkView's listener does.
                if (state == ViewDragHelper.STATE_DRAGGING) {
                    ActivityUtils.getActivityByContext(context)?.let {
                        MarkOperationIntro.onMarkOperated(it)
                    }
                }
                dragStateLive.value = state
                val captureView = dragHelper.capturedView
                // Dims the captured marker while it is dragged and restores full opacity on
                // settling or idle.
                if (state == ViewDragHelper.STATE_DRAGGING) {
                    captureView?.alpha = 0.7f
                } else {
                    captureView?.alpha = 1.0f
                }
            }

        })

    }

    /**
     * Copy of the last ACTION_DOWN, taken with MotionEvent.obtain and replayed into onTouchEvent
     * once movement passes touch slop.
     */
    private var downEvent: MotionEvent? = null

    private var downX = 0f

    private var downY = 0f

    private val touchSlop by lazy {
        val configuration = ViewConfiguration.get(context)
        configuration.scaledTouchSlop
    }

    /**
     * A non-zero value pins the marker's bottom edge at that y, capped at layoutMarkBottom, and 0
     * removes the pin. The setter moves the container at once. onLayout repeats the same placement
     * on each later pass, because a bare layout() call would be undone by the next pass.
     */
    var tempMarkBottom = 0
        set(value) {
            if (value == 0) {
                field = 0
                forceLayout()
                requestLayout()
            } else {
                // Example: value 900, layoutMarkBottom 800 and marker height 200 give field 800
                // and top 600. top never comes closer than 4dp to the layout's top edge. Before
                // any layout, layoutMarkBottom is -1, so top ends at 4dp.
                field = min(value, layoutMarkBottom)
                val markerContainer = viewBinding.markerContainer
                // The horizontal position comes from the stored point for this angle, or from the
                // XML left margin if no point is stored.
                val width = markPositions.get(rotation)?.width ?: (markerContainer.layoutParams as MarginLayoutParams).leftMargin
                val top = max(field - markerContainer.height, App.context.dpToPx(4f))
                markerContainer.layout(
                    width,
                    top,
                    width + markerContainer.width,
                    top + markerContainer.height
                )
            }
        }

    /**
     * Callers can set this to veto all touch handling; it is checked on every dispatch.
     */
    var blockTouchEventPrediction: () -> Boolean = { false }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return super.onInterceptTouchEvent(ev)
        // Each DOWN replaces the saved copy and the reference point for the slop test.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            downEvent = MotionEvent.obtain(ev)
            downX = ev.x
            downY = ev.y
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            // Once the finger has moved more than touch slop on either axis, the saved DOWN goes
            // to onTouchEvent. That feeds it to dragHelper and, if the helper is idle, fires the
            // focus callback. This happens on every such MOVE, not only the first.
            if (abs( ev.x - downX) > touchSlop || abs(ev.y - downY) > touchSlop) {
                onTouchEvent(downEvent)
            }
        }
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Errors from the drag helper are swallowed, and true is returned even for a null event,
        // so the layout keeps receiving the gesture.
        try {
            event?.run {
                dragHelper.processTouchEvent(event)
                // A DOWN on the marker is captured and leaves the helper in STATE_DRAGGING. So
                // only a DOWN elsewhere reaches the focus callback, in this layout's coordinates.
                if (dragHelper.viewDragState == ViewDragHelper.STATE_IDLE
                    && event.action == MotionEvent.ACTION_DOWN
                ) {
                    notifyFocusCamera(event.x, event.y)
                }
            }
        } catch (e: Throwable) {}
        return true
    }

    var onFocusCameraTrigger: ((Float, Float) -> Unit)? = null

    private fun notifyFocusCamera(x: Float, y: Float) {
        onFocusCameraTrigger?.invoke(x, y)
    }

    /**
     * Runs after FrameLayout has placed every child from its gravity and margins. The offsets
     * below therefore start from fresh positions on each pass and do not add up across passes.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val markView = getMarkerView()

        val moduleId = markView?.let {
            markView.getTag(R.id.DATA_MODULE_ID)
        }
        // 模板 1 与 112 在当前角度下首次布局时记录默认位置
        if (moduleId != null
            && moduleId is String
            && moduleId.isNotEmpty()
            && (moduleId.equals("1", true) || moduleId.equals("112", true))
        ) {
            // Stores a default only if this angle has none yet, so a dragged position is not
            // overwritten.
            updateMarkPosition(viewBinding.markerContainer)
        }
        // An INVISIBLE marker, as set by fixOccHeaderHeight, skips the restore and leaves
        // layoutMarkBottom at its previous value.
        if (viewBinding.markerContainer.visibility == View.VISIBLE) {
            markPositions[rotation]?.run {
                val l = width
                val t = height
                val r = l + viewBinding.markerContainer.width
                val b = t + viewBinding.markerContainer.height

                val maxWidth = this@VDHLayout.width - viewBinding.markerContainer.layoutParams.run {
                    (this as MarginLayoutParams).rightMargin
                }

                val maxHeight = this@VDHLayout.height - viewBinding.markerContainer.layoutParams.run {
                    (this as MarginLayoutParams).bottomMargin
                }

                // Puts the marker at its stored point, and if it would pass the right or bottom
                // margin, shifts it back while keeping its size. Example: stored x 900, marker
                // width 300, layout width 1080 and right margin 20 give maxWidth 1060. r is 1200,
                // which exceeds that, so the marker spans 760..1060.
                viewBinding.markerContainer.layout(
                    if (r <= maxWidth) l else maxWidth - viewBinding.markerContainer.width,
                    if (b <= maxHeight) t else maxHeight - viewBinding.markerContainer.height,
                    if (r <= maxWidth) r else maxWidth,
                    if (b <= maxHeight) b else maxHeight
                )
            }
            layoutMarkBottom = viewBinding.markerContainer.bottom
            if (tempMarkBottom != 0) {

                val markerContainer = viewBinding.markerContainer
                val width = markPositions.get(rotation)?.width ?: (markerContainer.layoutParams as MarginLayoutParams).leftMargin
                val top = max(tempMarkBottom - markerContainer.height, App.context.dpToPx(4f))
                markerContainer.layout(
                    width,
                    top,
                    width + markerContainer.width,
                    top + markerContainer.height
                )

            }
        }

        // Height of the user card band: 46dp when the take-number slot is also shown, 40dp when it
        // is not, and 0 when the card is hidden.
        var userCardHeight: Int = 0.let {
            if (viewBinding.userCenterContainer.isVisible) {
                if (viewBinding.takeNumContainer.isVisible)
                    App.context.dpToPx(46f)
                else App.context.dpToPx(40f)
            } else 0
        }

        // Extent of the take-number slot along the axis the offsets below move on: height at 0 and
        // 180 degrees, width at 90 and 270. Any other angle counts as 0.
        val takeNumViewHeight: Int = when (rotation) {
            0F, 180F -> {
                if (viewBinding.takeNumContainer.isVisible) {
                    viewBinding.takeNumContainer.height
                } else 0
            }

            90F, 270F -> {
                if (viewBinding.takeNumContainer.isVisible) {
                    viewBinding.takeNumContainer.width
                } else 0
            }

            else -> 0
        }
        // Total space the QR/map and plate slots must clear. Example at density 3: a 40dp card is
        // 120px and the take-number slot is 90px, so record is 210.
        val record = userCardHeight + takeNumViewHeight

        // With a card present, the take-number slot loses its shade background and moves past the
        // card: down at 0, up at 180, left at 90 and right at 270.
        if (userCardHeight > 0) {
            viewBinding.takeNumContainer.getChildView()
                ?.findViewWithTag<View>("root_view")
                ?.setBackgroundColor(Color.TRANSPARENT)
            val params =
                viewBinding.takeNumContainer.layoutParams as MarginLayoutParams
            when (rotation) {
                0F -> viewBinding.takeNumContainer.offsetTopAndBottom(userCardHeight)
                180f -> viewBinding.takeNumContainer.offsetTopAndBottom(-userCardHeight)
                90f -> viewBinding.takeNumContainer.offsetLeftAndRight(-userCardHeight)
                270f -> viewBinding.takeNumContainer.offsetLeftAndRight(userCardHeight)
                else -> 0
            }
        } else {
            // Without a card, the take-number root gets the shade drawable back, undoing the
            // transparent background set above.
            viewBinding.takeNumContainer.getChildView()
                ?.findViewWithTag<View>("root_view")
                ?.setBackgroundResource(R.drawable.work_days_shade)
        }

        // The QR/map and plate slots each move by record minus their own margin on the side named
        // in their case, so the margin is not counted twice. Example: record 210 and top margin 30
        // at 0 degrees move a slot down 180.
        if (record > 0) {
            var i = 0
            val views = arrayOf(viewBinding.qrMapContainer, viewBinding.plateContainer)
            while (i < views.size) {
                val view = views[i]
                val params = view.layoutParams as MarginLayoutParams
                when (rotation) {
                    0F -> view.offsetTopAndBottom(record - params.topMargin)
                    180f -> view.offsetTopAndBottom(-record + params.topMargin)
                    90f -> view.offsetLeftAndRight(-record + params.rightMargin)
                    270f -> view.offsetLeftAndRight(record - params.leftMargin)
                    else -> 0
                }
                i++
            }
        }

    }

    /**
     * Angle as a quarter-turn index: 0, 90, 180 and 270 give 0 to 3. It indexes the arrays in
     * gravityRotations.
     */
    val rotationType: Int
        get() = (rotationAngle.toInt()) / 90

    fun isLandscapeReverse() = rotationType == 3

    /**
     * super.setRotation is not called, so the angle lives only in rotationAngle. Through
     * getRotation it steers gravity, margins, stored positions and the marker's direction.
     */
    override fun setRotation(value: Float) {
        if (rotationAngle != value) {
            rotationAngle = value
            // The marker is told it is horizontal when the angle is a multiple of 180.
            setDirectionForView(getMarkerViewContainer().getChildView())
            requestLayout()
        }
    }

    override fun getRotation(): Float {
        return rotationAngle
    }

    private var rotationAngle: Float = 0f

    /**
     * Gives children inflated from XML the params that onMeasure casts to; any child without
     * MarkLayoutParams fails that cast.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): MarkLayoutParams {
        return MarkLayoutParams(context, attrs)
    }

    fun bindMark(watermarkModel: WaterMarkModel?) {
        viewBinding.brandView.bindMark(watermarkModel)
    }

    fun applyCode(code: String) {
        viewBinding.lrView.showOwnerCode(code)
    }

    fun clearMark() {
        viewBinding.brandView.clear()
    }

    /**
     * Stores a default marker point for the current angle unless one exists. The point sits 18dp
     * from one edge and 12dp from the other: bottom-left at 0, top-left at 90, top-right at 180
     * and bottom-right at 270. Other angles store nothing.
     */
    private fun updateMarkPosition(v: View) {
        if (markPositions.containsKey(rotation)) return
        when (rotation) {
            0F -> markPositions[0F] = Size(
                App.context.dpToPx(18f),
                height - v.height - App.context.dpToPx(12f)
            )

            90F -> markPositions[90F] = Size(
                App.context.dpToPx(12f),
                App.context.dpToPx(18f)
            )

            180F -> markPositions[180F] = Size(
                width - v.width - App.context.dpToPx(18f),
                App.context.dpToPx(12f)
            )

            270F -> markPositions[270F] = Size(
                width - v.width - App.context.dpToPx(12f),
                height - v.height - App.context.dpToPx(18f)
            )

            else -> 0
        }
    }

    /**
     * In EditPhotoListActivity, the direction follows scaleValue (horizontal when it is at least
     * 1) and the scale goes to the lower-right view; elsewhere the direction follows the rotation.
     * A click opens an editor, first handing the given model to WaterMarkState when one is passed.
     */
    fun bindMarkView(markView: View?, watermarkModel: WaterMarkModel? = null, scaleValue: Float = 1f) {
        if (markView?.context is EditPhotoListActivity) {
            applyDirection(markView, scaleValue >= 1f)
            viewBinding.lrView.setScaleValueForEdit(scaleValue)
        } else {
            setDirectionForView(markView)
        }
        markView?.setDebouncedClickListener {

            val activity = ActivityUtils.getTopActivity()
            MarkOperationIntro.onMarkOperated(activity)
            if (watermarkModel != null) {
                WaterMarkState.instance.replaceWatermark(watermarkModel)
                activity.startActivity(Intent(context, EditMarkNoSaveActivity::class.java))
            } else {
                activity.startActivity(Intent(context, EditMarkActivity::class.java))
            }

        }
        // Stored positions are dropped when the new mark's module id differs from the current one,
        // or when the mark is removed, so a different template starts from defaults. If no mark
        // was attached before, positions are kept.
        if (markView != null && getMarkerView() != null && getMarkerView()
                ?.getTag(R.id.DATA_MODULE_ID) != markView.getTag(R.id.DATA_MODULE_ID)
        ) {
            markPositions.clear()
        } else if (markView == null) {
            markPositions.clear()
        }
        getMarkerViewContainer().attachChild(markView, scaleValue)
    }

    fun setTakeNumView(view: View?) {
        viewBinding.takeNumContainer.attachChild(view)
    }

    fun setPlateView(view: View?) {
        viewBinding.plateContainer.attachChild(view)
    }

    fun setMapView(view: View?) {
        viewBinding.qrMapContainer.attachChild(view)
    }

    fun setUserCard(view: View?) {
        viewBinding.userCenterContainer.attachChild(view)
    }

    /**
     * Shows the lower-right container and returns true only for a secure template whose current
     * data uses template 3. Otherwise it returns false and changes nothing.
     */
    fun showLowerRightContainer(): Boolean {
        val lrManager = LRManager
        if (!lrManager.isSecureTemplate()) return false
        val current = lrManager.dataFlow.value ?: return false
        if (current.template != 3) return false
        getLowerRightContainer().showView()
        return true
    }

    fun setNeedChangeCode(path: String) {
        viewBinding.lrView.setNeedChangeCode(path)
    }

    /**
     * Snapshot of the gravity and margins read from XML. onMeasure rebuilds the live gravity and
     * margins from this snapshot on each pass, so repeated rotations never compound.
     */
    class MarkLayoutParams(c: Context, attrs: AttributeSet?) :
        FrameLayout.LayoutParams(c, attrs) {

        var gravityValue = gravity

        var leftMarginValue = leftMargin

        var rightMarginValue = rightMargin

        var topMarginValue = topMargin

        var bottomMarginValue = bottomMargin
    }

    /**
     * Passes the direction to the BaseMarkView stored under R.id.item_tag; views without one are
     * ignored.
     */
    fun applyDirection(targetView: View?, isHorizontal: Boolean) {
        targetView ?: return
        val tag = targetView.getTag(R.id.item_tag) ?: return
        if (tag is BaseMarkView<*>) {
            tag.changeDirection(isHorizontal)
        }
    }

    /**
     * Same as applyDirection, but the direction comes from the rotation: horizontal at 0 and 180
     * degrees.
     */
    fun setDirectionForView(targetView: View?) {
        targetView ?: return
        val tag = targetView.getTag(R.id.item_tag) ?: return
        if (tag is BaseMarkView<*>) {
            tag.changeDirection(rotation % 180 == 0f)
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        for (child in children) {
            // RotateLayout children take this layout's angle, and the margin test below reads the
            // angle back from them. Other children keep their own rotation.
            if (child is RotateLayout) {
                child.rotation = this.rotation
            }
            with(child.layoutParams as MarkLayoutParams) {
                // Looks up the XML gravity in gravityRotations for the current quarter turn;
                // gravities not in the table stay as they are. Example: BOTTOM|END at 90 degrees
                // becomes BOTTOM|START.
                gravity = gravityRotations[gravityValue]?.get(rotationType) ?: gravityValue
                // This branch covers 0 and 180 degrees and keeps the XML
                // margins. At 90 and 270 the left/top and right/bottom margins swap so the insets
                // follow the rotated edges.
                if (child.rotation % 180 == 0F) {
                    leftMargin = leftMarginValue
                    rightMargin = rightMarginValue
                    topMargin = topMarginValue
                    bottomMargin = bottomMarginValue
                } else {
                    leftMargin = topMarginValue
                    rightMargin = bottomMarginValue
                    topMargin = leftMarginValue
                    bottomMargin = rightMarginValue
                }
            }
        }
        // Measuring happens after the params are rewritten, so FrameLayout uses the rotated
        // gravity and margins.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    companion object {
        // 各原始 gravity 在 0/90/180/270 度下对应的 gravity
        private val gravityRotations = mapOf(
            Gravity.TOP to arrayOf(
                Gravity.TOP,
                Gravity.END,
                Gravity.BOTTOM,
                Gravity.START
            ),
            Gravity.CENTER to arrayOf(
                Gravity.CENTER,
                Gravity.CENTER,
                Gravity.CENTER,
                Gravity.CENTER,
            ),
            (Gravity.BOTTOM or Gravity.END) to arrayOf(
                Gravity.BOTTOM or Gravity.END,
                Gravity.BOTTOM or Gravity.START,
                Gravity.TOP or Gravity.START,
                Gravity.TOP or Gravity.END,
            ),
            (Gravity.BOTTOM or Gravity.START) to arrayOf(
                Gravity.BOTTOM or Gravity.START,
                Gravity.TOP or Gravity.START,
                Gravity.TOP or Gravity.END,
                Gravity.BOTTOM or Gravity.END,
            ),
            (Gravity.TOP or Gravity.END) to arrayOf(
                Gravity.TOP or Gravity.END,
                Gravity.BOTTOM or Gravity.END,
                Gravity.BOTTOM or Gravity.START,
                Gravity.TOP or Gravity.START,
            ),
            (Gravity.TOP or Gravity.START) to arrayOf(
                Gravity.TOP or Gravity.START,
                Gravity.TOP or Gravity.END,
                Gravity.BOTTOM or Gravity.END,
                Gravity.BOTTOM or Gravity.START,
            ),
        )

    }


}
