/*
 * Renders a lower-right watermark overlay: an image view showing either a Glide-loaded picture or
 * a template drawable, plus a secure-code view whose child layout is swapped per template. Data
 * arrives from a StateFlow collected while attached, or from setRenderData, and every change goes
 * through updateView. updateView redraws the image only when identifying fields change, rebinds
 * the secure code, then applies alpha, scale, margins and letter spacing through the enclosing
 * RotateLayout. A non-empty path switches the displayed code to ownerCode and changes click and
 * scale handling.
 */
package com.beltetec.mm.lowerright

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.beltetec.mm.App
import com.beltetec.mm.R
import com.beltetec.mm.databinding.Sec0Binding
import com.beltetec.mm.databinding.Sec1Binding
import com.beltetec.mm.databinding.Sec2Binding
import com.beltetec.mm.databinding.Sec4Binding
import com.beltetec.mm.databinding.WmsLrLayoutBinding
import com.beltetec.mm.lowerright.drawable.CameraWatermarkDrawable
import com.beltetec.mm.lowerright.drawable.LR10Drawable
import com.beltetec.mm.lowerright.drawable.LR15Drawable
import com.beltetec.mm.lowerright.drawable.LR16Drawable
import com.beltetec.mm.lowerright.drawable.LR17Drawable
import com.beltetec.mm.lowerright.drawable.LR1Drawable
import com.beltetec.mm.lowerright.drawable.LR1VDrawable
import com.beltetec.mm.lowerright.drawable.LR2Drawable
import com.beltetec.mm.lowerright.drawable.LR3Drawable
import com.beltetec.mm.lowerright.drawable.LR4Drawable
import com.beltetec.mm.lowerright.drawable.LR5Drawable
import com.beltetec.mm.lowerright.drawable.LR6Drawable
import com.beltetec.mm.lowerright.drawable.LR7Drawable
import com.beltetec.mm.lowerright.drawable.LR8Drawable
import com.beltetec.mm.lowerright.drawable.LR9Drawable
import com.beltetec.mm.lowerright.drawable.WaterMark12Drawable
import com.beltetec.mm.lowerright.drawable.WaterMark13Drawable
import com.beltetec.mm.lowerright.drawable.WaterMark14Drawable
import com.beltetec.mm.page.lowerright.EditLowerRightActivity
import com.beltetec.mm.page.model.EditLowerRightModel
import com.beltetec.mm.photo.EditPhotoListActivity
import com.beltetec.mm.utils.dpToPx
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.mm.utils.showView
import com.beltetec.mm.utils.sp2px
import com.beltetec.wms.fields.dayTakeCount.ViewParents
import com.beltetec.wms.views.RotateLayout
import com.beltetec.wms.views.VDHLayout
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * FrameLayout that inflates WmsLrLayoutBinding into itself; the property setters and setters below
 * end in updateView, so most state changes take effect immediately.
 */
class LRView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Explicit data set through setRenderData; when non-null, getRenderData returns it ahead of
     * the flow's current value.
     */
    private var renderData: LRData? = null
    /**
     * Last data the image was drawn from; updateView compares against it to skip rebuilding the
     * drawable, and null forces a rebuild.
     */
    private var lastRenderData: LRData? = null

    /**
     * Collector coroutine started in onAttachedToWindow; kept so a later attach can cancel it
     * before launching another.
     */
    private var collectJob: Job? = null

    /**
     * Set when resetImage hid this whole view; the next non-null update shows the view again and
     * clears the flag.
     */
    private var hiddenByReset = false

    private val viewBinding: WmsLrLayoutBinding =
        WmsLrLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * When true, bindSecureCode keeps ivImage visible even if the data disables the image.
     */
    private var listSelect = false

    /**
     * Defaults to LRManager.dataFlow in init; if set to null, attaching collects nothing and
     * applyLayoutStyle does nothing.
     */
    var dataSource: StateFlow<LRData?>? = null
    var inVideoMode = false
        set(value) {
            field = value
            // Cleared because the redraw check in updateView compares data.template, not this
            // flag, so template 1 would otherwise keep its old drawable.
            lastRenderData = null
            updateView(getRenderData())
        }
    var renderTemplateId: Int? = null
        set(value) {
            field = value
            // Cleared for the same reason: createTemplateDrawable and bindSecureCode read this
            // override, but the redraw check does not.
            lastRenderData = null
            updateView(getRenderData())
        }
    /**
     * A non-empty path makes resolveDisplayCode return ownerCode, routes clicks from
     * EditPhotoListActivity through startActivityForResult, and enables the template 3 scale
     * compensation in applyLayoutStyle.
     */
    var path: String? = null

    // 上一次绑定防伪码时使用的模板 id
    var rid = -1000

    var showSecureCode = true
        set(value) {
            field = value
            // Does not clear lastRenderData, because the secure view is rebound on every update
            // and only it depends on this flag.
            updateView(getRenderData())
        }

    /**
     * Replaced by 1f at the end of init. setScaleValueForEdit changes it, and applyLayoutStyle
     * divides by it only when it lies strictly between 0 and 1.
     */
    var editScale: Float = 0f
    /**
     * Per-instance 14-character code from generateRandomCode; it is shown instead of the data's
     * code whenever path is set, and showOwnerCode replaces it.
     */
    var ownerCode: String = EditLowerRightModel.generateRandomCode(14)

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        dataSource = LRManager.dataFlow

        clipChildren = false
        clipToPadding = false
        // Click opens EditLowerRightActivity. The for-result launch needs both a non-empty path
        // and a context that is an EditPhotoListActivity; otherwise it falls through to a plain
        // startActivity.
        setDebouncedClickListener {
            if (!path.isNullOrEmpty()) {
                if (it.context is EditPhotoListActivity) {
                    (it.context as ComponentActivity).startActivityForResult(
                        Intent(it.context, EditLowerRightActivity::class.java).apply {
                            putExtra("from_edit_photo", true)
                        },
                        100321
                    )
                    // Returning here keeps the plain startActivity below from launching a second
                    // editor.
                    return@setDebouncedClickListener
                }
            }
            it.context.startActivity(Intent(it.context, EditLowerRightActivity::class.java))
        }
        // Overrides the 0f initializer, so template 3 scale compensation starts inactive until
        // setScaleValueForEdit passes a value below 1.
        editScale = 1f

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Cancels a collector left from an earlier attach, so repeated attaches do not stack
        // coroutines feeding updateView.
        collectJob?.cancel()
        // Uses the view tree's lifecycle owner; without one, collectJob is null and no flow data
        // arrives. A StateFlow emits its current value first, so the view renders right after
        // attach.
        collectJob = ViewTreeLifecycleOwner.get(this)?.lifecycleScope?.launch {
            dataSource?.collect { data ->
                updateView(data)
            }
        }
    }

    fun applyLayoutStyle(data: LRData) {
        // Requires a data source even though data is passed in; with dataSource null, no alpha,
        // scale or spacing is applied.
        dataSource ?: return
        viewBinding.ivImage.alpha = data.alpha
        viewBinding.secureView.alpha = data.alpha
        // Layout effects go to an enclosing RotateLayout found by ViewParents. Its layoutParams
        // must be VDHLayout.MarkLayoutParams, or the cast below throws.
        val view = ViewParents.findParent(this) as? RotateLayout
        if (view != null) {
            // Compensates for the edit preview scale. For example, data.scale 1.2 with editScale
            // 0.6 gives 1.2 / 0.6 = 2.0. With editScale 1 or 0, another template, or no path,
            // data.scale is used as is.
            val scaleValue = if (!path.isNullOrEmpty() && data.template == 3 && editScale > 0f && editScale < 1f) {
                data.scale / editScale
            } else {
                data.scale
            }
            view.scaleValue = scaleValue
            val param = view.layoutParams as VDHLayout.MarkLayoutParams
            // All four margins take the negated offset, so an xOffset of 10 gives -10 on both left
            // and right.
            param.leftMarginValue = -data.offset.xOffset
            param.rightMarginValue = -data.offset.xOffset
            param.topMarginValue = -data.offset.yOffset
            param.bottomMarginValue = -data.offset.yOffset
            view.layoutParams = param
        }

        // The tag records which secure layout switchSecureLayout inflated. Only tags "0" and "1"
        // get letter spacing here, so layouts "2", "4" and "5" keep what bindSecureCode set.
        if (viewBinding.secureView.tag == "0") {
            val bind = Sec0Binding.bind(viewBinding.secureView.getChildAt(0))
            // textW is in hundredths of an em: textW 5 gives a letter spacing of 0.05.
            bind.tvCode.letterSpacing = data.textW / 100f
        } else if (viewBinding.secureView.tag == "1") {
            val bind = Sec1Binding.bind(viewBinding.secureView.getChildAt(0))
            // Only positive widths apply on this layout, so textW 0 leaves the previous spacing in
            // place.
            if (data.textW > 0) bind.tvAntiFack.letterSpacing = data.textW / 100f
        }
    }

    /**
     * Chooses and styles the secure-code layout for the effective template, which is
     * renderTemplateId if set and data.template otherwise. Each branch restyles the title and code
     * only when the view is hidden, its text differs, or the template changed since the last bind
     * (rid). This lets repeated updates with equal data skip the font and shadow work.
     */
    @SuppressLint("SetTextI18n")
    fun bindSecureCode(data: LRData) {

        // Returning here also skips the image margin and ivImage visibility handling below,
        // leaving them as last set.
        if (!data.secure.enabled) {
            viewBinding.secureView.hideView()
            return
        }

        val template = renderTemplateId ?: data.template
        when (template) {
            // Templates 6, 7 and 9 share layout "0" with small white Roboto Slab text and a black
            // shadow.
            6, 7, 9 -> {
                switchSecureLayout("0")
                val bind = Sec0Binding.bind(viewBinding.secureView.getChildAt(0))
                if (!bind.tvTitle.isVisible || bind.tvTitle.text != data.secure.title || template != rid) {
                    bind.tvTitle.setFontPath("fonts/RobotoSlab-Regular.ttf")
                    bind.tvTitle.setTextColor(Color.WHITE)
                    bind.tvTitle.textSize = 5F
                    bind.tvTitle.setShadowLayer(2F, 1F, 1F, Color.parseColor("#000000"))
                    bind.tvTitle.text = data.secure.title + " "
                    bind.tvTitle.showView()
                }

                if (!bind.tvCode.isVisible
                    || bind.tvCode.text != resolveDisplayCode(data.secure.secureCode)
                    || template != rid
                ) {
                    bind.tvCode.setFontPath("fonts/RobotoSlab-Regular.ttf")
                    bind.tvCode.setTextColor(Color.WHITE)
                    bind.tvCode.text = resolveDisplayCode(data.secure.secureCode)
                    bind.tvCode.paint.isFakeBoldText = false
                    bind.tvCode.textSize = 6F
                    bind.tvCode.setShadowLayer(2F, 1F, 1F, Color.parseColor("#000000"))
                    bind.tvCode.times = 0
                    bind.tvCode.showView()
                }
            }

            // Layout "2" inflates the same Sec0 binding as "0" but under a different tag. Moving
            // between template 8 and templates 6, 7 or 9 therefore reinflates the child and drops
            // earlier styling.
            8 -> {
                switchSecureLayout("2")
                val bind = Sec0Binding.bind(viewBinding.secureView.getChildAt(0))
                if (!bind.tvTitle.isVisible || bind.tvTitle.text != data.secure.title || template != rid) {
                    bind.tvTitle.setFontPath("fonts/RobotoSlab-Regular.ttf")
                    bind.tvTitle.setTextColor(Color.WHITE)
                    bind.tvTitle.textSize = 8F
                    bind.tvTitle.setShadowLayer(2F, 1F, 1F, Color.parseColor("#000000"))
                    bind.tvTitle.text = data.secure.title + " "
                    bind.tvTitle.showView()
                }

                if (!bind.tvCode.isVisible
                    || bind.tvCode.text != resolveDisplayCode(data.secure.secureCode)
                    || template != rid
                ) {
                    println("测试数据哈哈 $template")
                    bind.tvCode.setFontPath("fonts/RobotoSlab-Regular.ttf")
                    bind.tvCode.setTextColor(Color.WHITE)
                    bind.tvCode.text = resolveDisplayCode(data.secure.secureCode)
                    bind.tvCode.paint.isFakeBoldText = false
                    bind.tvCode.textSize = 8F
                    bind.tvCode.setShadowLayer(2F, 1F, 1F, Color.parseColor("#000000"))
                    bind.tvCode.times = 0
                    bind.tvCode.showView()
                }
            }

            13, 14, 17 -> {
                // Only this exact title selects the Sec1 layout, which shows the code alone; any
                // other title uses Sec0 with separate title and code views.
                if (data.secure.title == "防伪") {
                    switchSecureLayout("1")
                    val bind = Sec1Binding.bind(viewBinding.secureView.getChildAt(0))
                    // In this branch the typeface is created from the asset and the text set on
                    // every bind, with no change check like the other branches.
                    bind.tvAntiFack.typeface = Typeface.createFromAsset(
                        context.assets,
                        "fonts/PTMono-Bold.ttf"
                    )
                    bind.tvAntiFack.text = resolveDisplayCode(data.secure.secureCode)
                } else {
                    switchSecureLayout("0")
                    val bind = Sec0Binding.bind(viewBinding.secureView.getChildAt(0))
                    // getTextSize reports pixels while assigning textSize uses sp, so the check
                    // converts 5 sp with sp2px. A mismatch means different styling was left on
                    // this child and forces a restyle.
                    if (!bind.tvTitle.isVisible
                        || bind.tvTitle.text != data.secure.title
                        || template != rid
                        || bind.tvTitle.textSize != 5f.sp2px()
                    ) {
                        bind.tvTitle.setFontPath("fonts/HYQiHeiX2-85W.otf")
                        bind.tvTitle.setTextColor(Color.WHITE)
                        bind.tvTitle.textSize = 5f
                        bind.tvTitle.setShadowLayer(
                            2F,
                            1F,
                            1F,
                            Color.parseColor("#ff272727")
                        )
                        bind.tvTitle.text = data.secure.title
                        bind.tvTitle.showView()
                        bind.tvTitle.times = 0
                    }

                    if (!bind.tvCode.isVisible || bind.tvCode.text != resolveDisplayCode(
                            data.secure.secureCode
                        ) || template != rid
                        || bind.tvCode.textSize != 5.3f.sp2px()
                    ) {
                        bind.tvCode.setTextColor(Color.WHITE)
                        bind.tvCode.setFontPath("fonts/PTMono-Bold.ttf")
                        bind.tvCode.textSize = 5.3f
                        bind.tvCode.paint.isFakeBoldText = false
                        bind.tvCode.setShadowLayer(
                            2F,
                            1F,
                            1F,
                            -14211289
                        )
                        bind.tvCode.times = 0
                        bind.tvCode.text = resolveDisplayCode(data.secure.secureCode)
                        bind.tvCode.showView()
                    }
                }

            }

            // Template 18 uses the Sec2 layout under tag "4", with the same font, sizes and shadow
            // as template 8.
            18 -> {
                switchSecureLayout("4")
                val bind = Sec2Binding.bind(viewBinding.secureView.getChildAt(0))
                if (!bind.tvTitle.isVisible
                    || bind.tvTitle.text != data.secure.title
                    || template != rid
                ) {
                    bind.tvTitle.setFontPath("fonts/RobotoSlab-Regular.ttf")
                    bind.tvTitle.setTextColor(Color.WHITE)
                    bind.tvTitle.textSize = 8F
                    bind.tvTitle.setShadowLayer(2F, 1F, 1F, Color.parseColor("#000000"))
                    bind.tvTitle.text = data.secure.title + " "
                    bind.tvTitle.showView()
                }

                if (!bind.tvCode.isVisible
                    || bind.tvCode.text != resolveDisplayCode(data.secure.secureCode)
                    || template != rid
                ) {
                    println("测试数据哈哈 $template")
                    bind.tvCode.setFontPath("fonts/RobotoSlab-Regular.ttf")
                    bind.tvCode.setTextColor(Color.WHITE)
                    bind.tvCode.text = resolveDisplayCode(data.secure.secureCode)
                    bind.tvCode.paint.isFakeBoldText = false
                    bind.tvCode.textSize = 8F
                    bind.tvCode.setShadowLayer(2F, 1F, 1F, Color.parseColor("#000000"))
                    bind.tvCode.times = 0
                    bind.tvCode.showView()
                }
            }

            // Template 19 uses the Sec4 layout under tag "5", with Source Han Sans, slight letter
            // spacing and a larger shadow offset.
            19 -> {
                switchSecureLayout("5")
                val bind = Sec4Binding.bind(viewBinding.secureView.getChildAt(0))
                if (!bind.tvTitle.isVisible
                    || bind.tvTitle.text != data.secure.title
                    || template != rid
                ) {
                    bind.tvTitle.setFontPath("fonts/SourceHanSansCN-Medium.otf")
                    bind.tvTitle.setTextColor(Color.WHITE)
                    bind.tvTitle.textSize = 8F
                    bind.tvTitle.setShadowLayer(2F, 1.5F, 1.5F, Color.parseColor("#000000"))
                    bind.tvTitle.text = data.secure.title + " "
                    bind.tvTitle.showView()
                }

                if (!bind.tvCode.isVisible
                    || bind.tvCode.text != resolveDisplayCode(data.secure.secureCode)
                    || template != rid
                ) {
                    println("测试数据哈哈 $template")

                    bind.tvCode.setFontPath("fonts/SourceHanSansCN-Medium.otf")

                    bind.tvCode.setTextColor(Color.WHITE)

                    bind.tvCode.letterSpacing = 0.03F

                    bind.tvCode.text = resolveDisplayCode(data.secure.secureCode)

                    bind.tvCode.textSize = 7.9F

                    bind.tvCode.setShadowLayer(2F, 1.5F, 1.5F, Color.parseColor("#000000"))

                    bind.tvCode.times = 0
                    bind.tvCode.showView()
                }
            }

            else -> {
                // Every other template, including 1, 12 and negative ids, uses layout "0". Here
                // the code is bold PTMono with a wider shadow than in the 13/14/17 branch, and
                // times is 1 instead of 0.
                switchSecureLayout("0")
                val bind = Sec0Binding.bind(viewBinding.secureView.getChildAt(0))
                if (!bind.tvTitle.isVisible
                    || bind.tvTitle.text != data.secure.title
                    || template != rid
                    || bind.tvTitle.textSize != 5f.sp2px()
                ) {
                    bind.tvTitle.setFontPath("fonts/HYQiHeiX2-85W.otf")
                    bind.tvTitle.setTextColor(Color.WHITE)
                    bind.tvTitle.textSize = 5F
                    bind.tvTitle.setShadowLayer(2F, 1F, 1F, Color.parseColor("#ff272727"))
                    bind.tvTitle.text = data.secure.title
                    bind.tvTitle.showView()
                    bind.tvTitle.times = 1
                }

                if (!bind.tvCode.isVisible
                    || bind.tvCode.text != resolveDisplayCode(data.secure.secureCode)
                    || template != rid
                    || bind.tvCode.textSize != 5.3f.sp2px()
                ) {
                    bind.tvCode.setTextColor(Color.WHITE)
                    bind.tvCode.setFontPath("fonts/PTMono-Bold.ttf")
                    bind.tvCode.textSize = 5.3f
                    bind.tvCode.paint.isFakeBoldText = true
                    bind.tvCode.setShadowLayer(5F, 2F, 2F, -14211289)
                    bind.tvCode.times = 1
                    bind.tvCode.text = resolveDisplayCode(data.secure.secureCode)
                    bind.tvCode.showView()
                }
            }
        }

        val ivImageLayoutParams = viewBinding.ivImage.layoutParams as MarginLayoutParams
        // Templates 1 and 12 keep a 4 dp gap on the image's right edge; all other templates use 0.
        ivImageLayoutParams.rightMargin = if (template == 1||template == 12) App.context.dpToPx(4f) else 0
        viewBinding.ivImage.layoutParams = ivImageLayoutParams

        // Stored only after the when, so the branches above compare against the previous bind's
        // template. The initial -1000 differs from the templates handled here, so the first bind
        // restyles.
        rid = template

        viewBinding.secureView.apply {
            // Secure offsets move the view by translation, so they do not change how the layout is
            // measured.
            translationX = data.secure.offset.xOffset.toFloat()
            translationY = data.secure.offset.yOffset.toFloat()
            showView()
        }


        if (listSelect || data.secure.imageEnable) {
            viewBinding.ivImage.showView()
        } else {
            viewBinding.ivImage.hideView()
        }
    }

    /**
     * Maps the effective template to its drawable. Templates 18 and 19 reuse LR8Drawable, and 1
     * picks the video variant when inVideoMode is set. Unmatched ids, including -1 and -2, give
     * null, which clears ivImage when set.
     */
    fun createTemplateDrawable(data: LRData): Drawable? {
        return when (renderTemplateId ?: data.template) {
            1 -> if (inVideoMode) LR1VDrawable(
                data
            ) else LR1Drawable(data)
            11 -> CameraWatermarkDrawable(data)
            2 -> LR2Drawable(data)
            3 -> LR3Drawable(
                data
            )
            4 -> LR4Drawable(
                data
            )
            5 -> LR5Drawable(data)
            6 -> LR6Drawable(data)
            7 -> LR7Drawable(data)
            8 -> LR8Drawable(data)
            9 -> LR9Drawable(data)
            10 -> LR10Drawable(data)
            12 -> WaterMark12Drawable(data)
            13 -> WaterMark13Drawable(data)
            14 -> WaterMark14Drawable(data)
            15 -> LR15Drawable(data)
            16 -> LR16Drawable(data)
            17 -> LR17Drawable(data)
            18 -> LR8Drawable(data)
            19 -> LR8Drawable(data)
            else -> null
        }
    }

    public fun hideImage() {
        viewBinding.ivImage.hideView()
    }

    /**
     * Inflates the secure child for a layout key and tags secureView with that key. A repeated key
     * returns early, keeping the current child and its styling; unknown keys fall back to Sec0.
     */
    fun switchSecureLayout(layout: String) {
        // 检查当前 tag，如果匹配，则不重复切换
        if (viewBinding.secureView.tag == layout) {
            return
        }

        // 清空现有的 secureView
        viewBinding.secureView.removeAllViewsInLayout()

        // 根据传入的 layout 参数选择性地显示不同的布局

        when (layout) {
            "0" -> {
                Sec0Binding.inflate(
                    LayoutInflater.from(context),
                    viewBinding.secureView,
                    true
                )
            }

            "1" -> {
                Sec1Binding.inflate(
                    LayoutInflater.from(context),
                    viewBinding.secureView,
                    true
                )
            }

            "2" -> {
                Sec0Binding.inflate(
                    LayoutInflater.from(context),
                    viewBinding.secureView,
                    true
                )
            }

            "4" -> {
                Sec2Binding.inflate(
                    LayoutInflater.from(context),
                    viewBinding.secureView,
                    true
                )
            }

            "5" -> {
                Sec4Binding.inflate(
                    LayoutInflater.from(context),
                    viewBinding.secureView,
                    true
                )
            }

            else -> {
                Sec0Binding.inflate(
                    LayoutInflater.from(context),
                    viewBinding.secureView,
                    true
                )
            }
        }

        // 更新 tag 为当前的 layout 值
        viewBinding.secureView.tag = layout
    }

    /**
     * The explicit renderData wins over the flow; the property setters and setScaleValueForEdit
     * refresh from this value.
     */
    fun getRenderData(): LRData? {
        return renderData ?: dataSource?.value
    }

    fun getListSelect(): Boolean = listSelect

    /**
     * Only stores the flag; it takes effect when bindSecureCode next runs.
     */
    fun setListSelect(listSelect: Boolean) {
        this.listSelect = listSelect
    }

    /**
     * Only stores the path; nothing redraws until the next update, when the displayed code
     * switches to ownerCode.
     */
    fun setNeedChangeCode(path: String) {
        this.path = path
    }

    /**
     * Passing null clears the override, so getRenderData falls back to the flow. This call itself
     * still renders null, which runs resetImage.
     */
    fun setRenderData(value: LRData?) {
        renderData = value
        updateView(value)
    }

    /**
     * A new editScale alters the template 3 compensation, so the view re-renders from the current
     * data.
     */
    fun setScaleValueForEdit(scale: Float) {
        editScale = scale
        updateView(getRenderData())
    }

    /**
     * 统一显示逻辑：
     * 有 path 时读 ownerCode
     */
    fun resolveDisplayCode(code: String?): String? {
        // With path empty or null, the data's code passes through unchanged, even when it is null.
        return if (!path.isNullOrEmpty()) ownerCode else code
    }

    /**
     * 设置 ownerCode 并显示防伪码。
     */
    fun showOwnerCode(code: String) {
        ownerCode = code
        // Assigning the property runs its setter, which calls updateView, so the new code is bound
        // at once even when the flag was already true.
        showSecureCode = true
    }

    fun resetImage() {
        // Checks the grandparent's tag. Inside a "preview" container, the default image shows and
        // the secure view is hidden; elsewhere the whole view is hidden until non-null data
        // returns.
        if (ViewParents.findParent(this)?.let { ViewParents.findParent(it) }?.tag == "preview") {
            viewBinding.ivImage.setImageResource(R.drawable.lr_default)
            viewBinding.secureView.hideView()
        } else {
            hideView()
            hiddenByReset = true
        }
    }

    private fun updateView(data: LRData?) {
        // Null data leaves nothing to draw, so resetImage handles the view and the rest is
        // skipped.
        if (data == null) {
            resetImage()
            return
        }
        if (hiddenByReset) {
            hiddenByReset = false
            showView()
        }

        // The image is rebuilt only when lastRenderData is missing, or when title, template or
        // userName differ, or sameItem reports a difference. Changes to other fields reuse the
        // current drawable, while the secure code and layout style below run on every update.
        if (lastRenderData == null || lastRenderData!!.title != data.title || lastRenderData?.template != data.template || lastRenderData?.userName != data.userName || lastRenderData?.sameItem(data) == false) {
            if (data.template == -1) {
                // Template -1 shows an image loaded by Glide, cropped to a 48 dp square.
                Glide.with(this@LRView).load(data.image)
                    .override(App.context.dpToPx(48f), App.context.dpToPx(48f)).centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(viewBinding.ivImage)
            } else {
                // Clearing first cancels any Glide load still pending from a -1 template, so it
                // cannot replace the drawable set below.
                Glide.with(this@LRView).clear(viewBinding.ivImage)
                if (data.template == -2) {
                    // Template -2 shows the default resource inside a "preview" grandparent.
                    // Elsewhere it asks createTemplateDrawable, which returns null for -2 unless
                    // renderTemplateId overrides it.
                    if (ViewParents.findParent(this)?.let { ViewParents.findParent(it) }?.tag == "preview") {
                        viewBinding.ivImage.setImageResource(R.drawable.lr_default)
                    } else {
                        viewBinding.ivImage.setImageDrawable(createTemplateDrawable(data))
                    }
                } else {
                    viewBinding.ivImage.setImageDrawable(createTemplateDrawable(data))
                }
                viewBinding.ivImage.showView()
            }
            // Recorded only after a rebuild, so later updates compare against the data the current
            // drawable came from.
            lastRenderData = data
        }
        if (showSecureCode) {
            bindSecureCode(data)
        } else {
            viewBinding.secureView.hideView()
        }
        // Runs after bindSecureCode so letter spacing lands on the secure layout that may just
        // have been switched.
        applyLayoutStyle(data)
        // Margins, visibility and secure children may have changed, and removeAllViewsInLayout
        // does not request a layout on its own.
        requestLayout()
    }

    public fun showImage() {
        viewBinding.ivImage.showView()
    }

}
