/*
 * Dims the screen except for a rounded, dash-outlined hole around the current step's target, with
 * a tip label and action and skip buttons. GuideIntroController calls showStep, which swaps the
 * target and hooks a global-layout listener so the highlight follows it. updateHighlight stores
 * the target's window rectangle in highlightRect, which onLayout uses to place the labels and
 * onDraw to cut the hole.
 */
package com.beltetec.mm.page.guide

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.beltetec.mm.App
import com.beltetec.mm.databinding.WmsGuideIntroBinding
import com.beltetec.mm.utils.dpToPx
import com.beltetec.mm.utils.invisibleView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.widget.layoutWithSize

class GuideIntroView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet ? = null
) : FrameLayout(context, attrs) {
    private var currentStep: GuideStep? = null
    private val binding = WmsGuideIntroBinding.inflate(LayoutInflater.from(context), this)
    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = 0x99_000000.toInt()
        }
    }
    private val borderPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            strokeWidth = App.context.dpToPx(1f).toFloat()
            style = Paint.Style.STROKE
            pathEffect = DashPathEffect(floatArrayOf(App.context.dpToPx(8f).toFloat(), App.context.dpToPx(4f).toFloat()), 0f)
        }
    }
    /**
     * Target bounds in window coordinates; an empty rectangle makes onLayout hide the tip and
     * action labels.
     */
    var highlightRect = Rect()
    private val expandedRect = Rect()
    private val maskPath = Path()
    private val holePath = Path()

    // 复用的临时对象
    private val windowLocation = intArrayOf(0, 0)
    private val hitRect = Rect()
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { updateHighlight() }

    init {
        // FrameLayout skips onDraw unless this flag is cleared, so the mask would never paint.
        setWillNotDraw(false)
        // Takes taps itself so views under the dimmed area are not reached during the guide.
        isClickable = true
    }

    private fun updateHighlight() {
        val step = currentStep ?: return
        step.view.getHitRect(hitRect)
        step.view.getLocationInWindow(windowLocation)
        hitRect.offsetTo(windowLocation[0], windowLocation[1])
        val inset = step.size
        if (inset > 0) {
            // Only ever grows: with size 100, a 40px-wide target is inset by (40-100)/2 = -30 per
            // side and reaches 100, while a 200px one gives 50, coerced to 0, and keeps its width.
            hitRect.inset(((hitRect.width() - inset) / 2).coerceAtMost(0), ((hitRect.height() - inset) / 2).coerceAtMost(0))
        }
        // clamped as onLayout clamps it, else a target past the right edge never matches and lays out without end
        if (width > 0 && hitRect.right > width) hitRect.offsetTo(width - hitRect.width(), hitRect.top)
        // An unchanged highlight asks for no layout: this runs on every global layout, so asking
        // each time would lay the window out again on every frame, without end.
        if (hitRect == highlightRect) return
        highlightRect.set(hitRect)
        requestLayout()
    }

    @SuppressLint("SetTextI18n")
    fun showStep(intro: GuideIntroController, stepIndex: Int) {
        // 清理旧目标监听
        try { currentStep?.view?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener) } catch (e: Throwable) {}
        currentStep = intro.getStep(stepIndex)
        updateHighlight()
        // 添加新目标监听，以在布局变化时重新计算高亮
        try { currentStep?.view?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener) } catch (e: Throwable) {}
        // The last step hides skip; otherwise index 1 of 3 shows 2/3 before the next-step word.
        if (stepIndex >= intro.stepCount - 1) {
            binding.actionView.text = "完成"
            binding.skipView.invisibleView()
        } else {
            binding.actionView.text = "${stepIndex + 1}/${intro.stepCount}  下一步"
            binding.skipView.showView()
        }
        binding.tipText.text = currentStep!!.text
        requestLayout()
        this.showView()
        binding.actionView.setOnClickListener { intro.next() }
        binding.skipView.setOnClickListener { intro.dismiss(true) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the target's observer calling into an overlay that dismiss has removed.
        try { currentStep?.view?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener) } catch (e: Throwable) {}
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null) return
        // The hole is the highlight grown 5dp per side with 12dp corners; the mask is the canvas
        // minus that hole, so only the target stays undimmed.
        expandedRect.set(highlightRect)
        expandedRect.inset(App.context.dpToPx(-5f), App.context.dpToPx(-5f))
        maskPath.reset()
        holePath.reset()
        maskPath.addRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), Path.Direction.CCW)
        holePath.addRoundRect(RectF(expandedRect), App.context.dpToPx(12f).toFloat(), App.context.dpToPx(12f).toFloat(), Path.Direction.CCW)
        maskPath.op(holePath, Path.Op.DIFFERENCE)
        canvas.drawPath(maskPath, paint)
        canvas.drawRoundRect(RectF(expandedRect), App.context.dpToPx(12f).toFloat(), App.context.dpToPx(12f).toFloat(), borderPaint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        binding.skipView.apply {
            // Set before the early return below, so skip is positioned even with no highlight.
            layoutWithSize(this@GuideIntroView.width - width - App.context.dpToPx(20f), App.context.dpToPx(30f))
        }
        // clamp 高亮到视图范围内
        if (highlightRect.right > width) {
            highlightRect.offsetTo(width - highlightRect.width(), highlightRect.top)
        }
        val highlightRect = highlightRect
        if (highlightRect.width() == 0 || highlightRect.height() == 0) {
            binding.actionView.invisibleView()
            binding.tipText.invisibleView()
            return
        }
        val tipLabel = binding.tipText
        tipLabel.showView()
        // Tip starts at the highlight's left unless it would pass the right edge: width 1080, left
        // 900, tip 300 gives 1200, clamped to 1080, so the tip starts at 780.
        var tipX = highlightRect.left + tipLabel.width
        tipX = tipX.coerceAtMost(width)
        // Tip goes 20dp above the target, or 20dp below when that leaves under 50dp at the top.
        var tipY = highlightRect.top - App.context.dpToPx(20f) - tipLabel.height
        if (tipY < App.context.dpToPx(50f)) {
            tipY = highlightRect.bottom + App.context.dpToPx(20f)
        }
        tipLabel.layoutWithSize(tipX - tipLabel.width, tipY)
        val actionLabel = binding.actionView
        actionLabel.showView()
        // actionY is the action label's bottom edge: 20dp below the target, pushed below the tip
        // on overlap, read from the tip laid out just above.
        var actionY = highlightRect.bottom + App.context.dpToPx(20f) + actionLabel.height
        actionY = actionY.coerceAtMost(height)
        if (actionY - actionLabel.height <= binding.tipText.bottom + App.context.dpToPx(20f)) {
            actionY = binding.tipText.bottom + App.context.dpToPx(20f) + actionLabel.height
        }
        // Past the bottom, the label moves to end 20dp above the tip.
        if (actionY > height) {
            actionY = binding.tipText.top - App.context.dpToPx(20f)
        }
        actionLabel.layoutWithSize((width - actionLabel.width) / 2, actionY - actionLabel.height)
    }
}
