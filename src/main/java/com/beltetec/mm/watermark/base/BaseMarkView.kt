/*
 * Base for watermark overlays: it builds a view binding for a WaterMarkModel, fills it through the
 * subclass hooks, and wraps the binding root in one of three frame layouts (OCC, full-screen or
 * normal), each with a VIP flag. bindView must run first, because the refresh and setup methods
 * read mBinding and mWaterMarkModel and return early while either is null. The wrapper's attach
 * listener starts the 500 ms time tick, TrendsHelper and the VIP observer, and detaching stops all
 * three. TrendsHelper changes come back through the listener set in init, which rebinds data or
 * location values.
 */
package com.beltetec.mm.watermark.base

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.Keep
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.beltetec.mm.R
import com.beltetec.mm.beans.UserInfo
import com.beltetec.mm.config.AppOnlineConfig
import com.beltetec.mm.config.UserManager
import com.beltetec.mm.databinding.FullMarkBaseBinding
import com.beltetec.mm.databinding.MarkBaseBinding
import com.beltetec.mm.databinding.MarkBaseOccBinding
import com.beltetec.mm.page.EditPhotoActivity
import com.beltetec.mm.page.edit.TrendsHelper
import com.beltetec.mm.utils.dp2px
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.jumpToVipPay
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.mm.watermark.GlobalData
import com.beltetec.mm.watermark.model.MarkItemModel
import com.beltetec.mm.watermark.model.WaterMarkModel
import com.beltetec.wms.core.BorderRoundTransform
import com.beltetec.wms.fields.brand.BrandPosition
import com.beltetec.wms.fields.dayTakeCount.DayTakeCount
import java.util.Date

@Keep
abstract class BaseMarkView<T : ViewBinding>() {

    companion object {
        /**
         * Log tag used by bindView when it is called with a null model.
         */
        const val TAG = "BaseMarkView"
    }

    private var hasJudged = false
    /**
     * Reassigned on every bindView call, even with null, so a later bindView(null) clears the
     * model while keeping the existing binding.
     */
    var mWaterMarkModel: WaterMarkModel? = null
    /**
     * Created only on the first bindView call with a non-null model, then reused by later calls.
     */
    var mBinding: T? = null
    /**
     * Millisecond offset added to GlobalData.myMarkTimeStamp by date; it grows by 500 per tick and
     * nothing in this class resets it.
     */
    private var userSetTime: Long = 0

    /**
     * Written only through setDirectionValue, which changeDirection calls by default.
     */
    var isV: Boolean = true

    val trendsHelper: TrendsHelper by lazy {
        TrendsHelper()
    }

    init {
        // A change whose item has type 6 is stored in jwdItem and reaches rebindJwd only when
        // rebindJwdData() is true; a null item or any other type goes to refreshTrends.
        trendsHelper.changeListener = { it, _ ->
            if (it?.type == 6) {
                jwdItem = it
                if (it.rebindJwdData()) {
                    rebindJwd(it.jwdData)
                }
            } else {
                refreshTrends(it)
            }
        }
    }

    /**
     * Set in bindView to the model's first type-6 item, then replaced by each type-6 change from
     * trendsHelper.
     */
    var jwdItem: MarkItemModel? = null

    abstract fun initView()

    /**
     * Hook run after data, scale, VIP mark and brand image are set up, but before the binding root
     * is wrapped.
     */
    open fun refreshUI(){

    }

    /**
     * 绑定所有数据
     */
    abstract fun bindData(context: Context)


    /**
     * 时间
     */
    abstract fun refreshDate(date: Date, timestamp: Long)

    /**
     * Rebinds everything through bindData; does nothing until a binding exists.
     */
    open fun refreshTrends(trendsModel: MarkItemModel?) {
        val context = mBinding?.root?.context ?: return
        bindData(context)
    }

    /**
     * Does nothing by default; only subclasses that show the type-6 item's data need to override
     * it.
     */
    open fun rebindJwd(jwdData: List<*>?) {
    }

    /**
     * 隐藏 VIP 标识
     */
    @SuppressLint("RestrictedApi")
    private fun setupVipMark() {
        // Hides the R.id.iv_vip image if the subclass layout has one; any exception is printed and
        // ignored.
        try {
            mBinding?.root?.findViewById<ImageView>(R.id.iv_vip)?.apply {
                hideView()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the model's first type-4 item. A missing image view, model or item returns without
     * changing visibility, while a switched-off item or a brand that is absent or not INSIDE hides
     * the image. Otherwise it applies alpha and offset, then loads the bitmap through Glide.
     */
    open fun setupCirclePingPai(context: Context, radiusDp: Int = 6.dp2px()) {
        val imageView = mBinding!!.root.findViewById<ImageView>(R.id.iv_pingpai)
        imageView ?: return
        mWaterMarkModel ?: return
        val model = mWaterMarkModel!!.items?.firstOrNull { it.type == 4 }
        if (model == null) {
            return
        }
        if (!model.isSwitch) {
            imageView.visibility = View.GONE
            return
        }
        val brandModel = model.brandValue
        if (brandModel == null || brandModel.position != BrandPosition.INSIDE) {
            imageView.visibility = View.GONE
            return
        }
        imageView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        imageView.alpha = brandModel.alpha
        imageView.visibility = View.VISIBLE
        imageView.translationY = brandModel.offset.yOffset
        imageView.translationX = brandModel.offset.xOffset
        Glide.with(context)
                .asBitmap()
                .load(brandModel.brandImage)
                .transform(BorderRoundTransform(brandModel.drawBorder, brandModel.isRound))
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                        //清理回调
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        //获取到了Bitmap
                        val height = model.brandImageWidth * 1.0f / resource.width * resource.height
                        setWidthAndHeight(model.brandImageWidth, height.toInt(), imageView)
                        imageView.setImageBitmap(resource)
                    }
                })
    }

    /**
     * Override point for brand placement; by default only the inside variant is handled.
     */
    open fun setupPingPai(context: Context) {
        setupCirclePingPai(context)
    }

    /**
     * 设置缩放和原图宽度
     */
    private fun initScaleAndWidth() {
        // Targets the view tagged "resize-view". When the model has a default width and scaleW,
        // that view gets scaleW (or MATCH_PARENT in OCC mode); otherwise only OCC mode changes it.
        val model = mWaterMarkModel ?: return
        if (model.defaultWidth > 0 && model.scaleW != null) {
            //默认需要缩放
            val view = mBinding?.root?.findViewWithTag<View>("resize-view") ?: return
            val params = view.layoutParams
            params.width = if (!isOCCModel()) {
                //缩放
                model.scaleW ?: model.defaultWidthPx
            } else {
                //OCC 模式铺满父布局
                ViewGroup.LayoutParams.MATCH_PARENT
            }
            view.layoutParams = params
        } else if (isOCCModel()) {
            //不需要强制缩放，OCC 模式铺满父布局
            val view = mBinding?.root?.findViewWithTag<View>("resize-view") ?: return
            val params = view.layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            view.layoutParams = params
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object, so
     * mRunnable runs on that thread.
     */
    private val mHandler = Handler()
    /**
     * Rescheduling is skipped while EditPhotoActivity is on top, so the time stops there until
     * startLoop runs again, for example on the next attach.
     */
    private val mRunnable = Runnable {
        userSetTime += 500
        refreshTime()
        if (ActivityUtils.getTopActivity() !is EditPhotoActivity) {
            //编辑界面时间不走
            startLoop()
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun refreshTime() {
        // Each tick of mRunnable adds 500 ms to the offset from GlobalData.myMarkTimeStamp, so
        // that step must match the delay in startLoop or the shown time drifts. bindView also
        // calls this, without advancing the time.
        refreshDate(date, date.time)
        //通知时间刷新完成
        if (mWaterMarkModel?.ownerTime == null) {
            // Only the running time is reported; a fixed ownerTime is not.
            DayTakeCount.notifyTime(date)
        }
    }

    /**
     * A set ownerTime always wins. Otherwise the offset is added unless myMarkTimeStamp equals
     * GlobalData.getTimenNowMilli(): myMarkTimeStamp 1000 after four ticks (userSetTime 2000)
     * gives Date(3000).
     */
    val date: Date
        get() {
            return if (mWaterMarkModel?.ownerTime != null) {
                mWaterMarkModel?.ownerTime?.let { Date(it) } ?: Date(System.currentTimeMillis())
            } else {
                if (GlobalData.myMarkTimeStamp == GlobalData.getTimenNowMilli()) {
                    Date(GlobalData.myMarkTimeStamp)
                } else {
                    Date(GlobalData.myMarkTimeStamp + userSetTime)
                }
            }
        }

    /**
     * Removing the pending runnable first keeps at most one tick queued, so repeated attaches
     * don't speed up the time.
     */
    fun startLoop() {
        stopLoop()
        mHandler.postDelayed(mRunnable, 500)
    }

    fun stopLoop() {
        mHandler.removeCallbacks(mRunnable)
    }

    open fun changeDirection(isHorizontal: Boolean) {
        setDirectionValue(isHorizontal)
    }

    /**
     * When true, bindView stores this instance on the wrapper under R.id.item_tag.
     */
    open fun canRatio(): Boolean {
        return false
    }

    abstract fun getViewBinding(context: Context): T
    /**
     * bindView calls this only for full-screen models with a non-null container; the default null
     * leaves mBinding null, so bindView then returns null.
     */
    open fun getViewBindingWithContainer(context: Context, container: ViewGroup?): T? {
        return null
    }

    /**
     * Setup order matters: the model is set and scaled before initView, jwdItem and trendsHelper
     * are set before bindData, and the time is drawn once before the first tick. Returns the new
     * wrapper, or null when there is no binding.
     */
    fun bindView(context: Context, waterMarkModel: WaterMarkModel?, container: ViewGroup?): View? {
        var rootView: ViewGroup? = null
        if (mBinding == null) {
            if (waterMarkModel == null) {
                return null
            }
            mBinding = when {
                container == null -> {
                    getViewBinding(context)
                }
                waterMarkModel.fullScreen -> {
                    getViewBindingWithContainer(context, container)
                }
                else -> {
                    getViewBinding(context)
                }
            }
        }
        mWaterMarkModel = waterMarkModel
        waterMarkModel?.fixScale()
        initView()
        if (mWaterMarkModel == null) {
            LogUtils.vTag(TAG, "model：${this::class.java.simpleName}, mWaterMarkModel == null")
        } else {
            jwdItem = mWaterMarkModel!!.items?.firstOrNull { it.type == 6 }
            trendsHelper.applyModel(mWaterMarkModel, true)
            bindData(context)
            refreshTime()
        }
        initScaleAndWidth()
        setupVipMark()
        setupPingPai(context)
        refreshUI()
        mBinding?.also {
            (it.root.parent as? ViewGroup)?.removeView(it.root)
            val group: ViewGroup = when {
                isOCCModel() -> {
                    MarkBaseOccBinding.inflate(LayoutInflater.from(context), container, false).apply {
                        vipFlag.setDebouncedClickListener {
                            ToastUtils.showLong("开通会员可去除VIP标签")
                            context.jumpToVipPay()
                        }
                        content.addView(it.root)
                        // These are the params content.addView gave the root, so the wrapper
                        // copies the binding root's width and height.
                        val params1 = it.root.layoutParams
                        val params2 = root.layoutParams
                        params2?.width = params1.width
                        params2?.height = params1.height
                        root.tag = "normal"
                    }.root
                }
                waterMarkModel?.fullScreen == true -> {
                    FullMarkBaseBinding.inflate(LayoutInflater.from(context), container, false).apply {
                        vipFlag.setDebouncedClickListener {
                            ToastUtils.showLong("开通会员可去除VIP标签")
                            context.jumpToVipPay()
                        }
                        content.addView(it.root)
                        root.tag = "fullscreen"
                    }.root
                }
                else -> {
                    MarkBaseBinding.inflate(LayoutInflater.from(context), container, false).apply {
                        vipFlag.setDebouncedClickListener {
                            ToastUtils.showLong("开通会员可去除VIP标签")
                            context.jumpToVipPay()
                        }
                        content.addView(it.root)
                        val params1 = it.root.layoutParams
                        val params2 = root.layoutParams
                        params2?.width = params1.width
                        params2?.height = params1.height
                        root.tag = "normal"
                    }.root
                }
            }
            rootView = group
            // One scale factor is applied to both axes.
            mWaterMarkModel?.scaleX?.let { group.scaleX = it;group.scaleY = it }
            if (mWaterMarkModel?.isOCCModel == true) {
                group.setTag(R.id.tv_key, "occ")
            }
            if (canRatio()) {
                group.setTag(R.id.item_tag, this)
            }
            // Stored as a string, which becomes "null" when the model has no module id.
            group.setTag(R.id.DATA_MODULE_ID, getModuleId().toString())
            // Ties the tick loop, trendsHelper and the user observer to window attachment; each
            // re-attach restarts all three.
            group.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {

                override fun onViewAttachedToWindow(view: View) {
                    startLoop()
                    trendsHelper.onStart()
                    UserManager.userLiveData.observeForever(vipUpdate)
                }

                override fun onViewDetachedFromWindow(view: View) {
                    stopLoop()
                    trendsHelper.onStop()
                    UserManager.userLiveData.removeObserver(vipUpdate)
                }

                // The flag is hidden for VIP users, while free new uses remain, or when
                // remainCount is above 1. LiveData passes its current value, if it has one, as
                // soon as the observer is registered.
                private val vipUpdate = Observer<UserInfo?> {
                    val isVip = UserManager.isVip || AppOnlineConfig.hasFreeNewCountLeft() || UserManager.remainCount > 1
                    group.findViewById<View>(R.id.vipFlag)?.isVisible = !isVip
                }
            })
        }
        return rootView
    }

    fun isOCCModel(): Boolean {
        return mWaterMarkModel?.isOCCModel ?: false
    }

    fun getModuleId(): Int? {
        return mWaterMarkModel?.moduleId
    }

    fun setDirectionValue(isV: Boolean) {
        this.isV = isV
    }

    /**
     * The existing layout params are edited and then set again so the view lays itself out anew.
     */
    fun setHeight(height: Int, tv: ImageView) {
        tv.let {
            val params = it.layoutParams
            params.height = height
            it.layoutParams = params
        }
    }

    fun setWidthAndHeight(width: Int, height: Int, tv: ImageView) {
        tv.let {
            val params = it.layoutParams
            params.width = width
            params.height = height
            it.layoutParams = params
        }
    }

    fun setWidth(width: Int, tv: ImageView) {
        tv.let {
            val params = it.layoutParams
            params.width = width
            it.layoutParams = params
        }
    }

    /**
     * Height becomes WRAP_CONTENT, and any margins or other layout fields held by the old params
     * are dropped.
     */
    fun setWidth(width: Int, tv: ViewGroup) {
        //长宽会把原来的xml的长宽类型选型覆盖，转为像素类型
        val params = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.width = width
        tv.layoutParams = params
    }

}
