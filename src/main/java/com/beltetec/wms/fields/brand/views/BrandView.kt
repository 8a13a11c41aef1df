/*
 * Shows a brand image built from watermark data and opens the mark editor when tapped. By default
 * it follows the global watermark LiveData. bindMark replaces that with a private MutableLiveData
 * filled from one given model. Observation is tied to the view tree's lifecycle owner: it starts
 * on attach or when the source changes, and it is disposed on detach. Each emission styles the
 * view from findMarkView and loads the image with Glide, or hides this view.
 */
package com.beltetec.wms.fields.brand.views

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.map
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.beltetec.mm.page.edit.EditMarkActivity
import com.beltetec.mm.utils.invisibleView
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.mm.watermark.model.WaterMarkModel
import com.beltetec.wms.core.BorderRoundTransform
import com.beltetec.wms.fields.brand.BrandData
import com.beltetec.wms.fields.dayTakeCount.findMarkView
import com.beltetec.wms.utils.Subscription
import com.beltetec.wms.utils.LiveDataBinder
import com.beltetec.wms.views.RotateLayout
import com.beltetec.wms.views.VDHLayout

class BrandView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null ) : AppCompatImageView(context,attrs) {
    /**
     * Holds the active observation, so each new subscription disposes the old one first and only
     * one observer runs at a time.
     */
    private var observerHandle: Subscription? = null
    /**
     * Maps each global model to BrandData parsed from its type-4 item's value, or to null when
     * that item or value is absent.
     */
    var dataSource: LiveData<BrandData?> = WaterMarkManager.getWaterMarkLiveData().map { model->
        model.getItemWithType(4, true)?.value?.let { value ->
            return@map  BrandData.parse(value.toString())
        }
        return@map  null
    }
        set(value) {
            // Assigning a source re-subscribes at once, so callers need not call observeBrandData.
            field = value
            observeBrandData()
        }

    init {
        setDebouncedClickListener {
            it.context.startActivity(Intent(it.context, EditMarkActivity::class.java))
        }
    }
    fun resetDataSource(){
        // The empty source emits nothing until applyWaterMarkModel sets a value, and the setter
        // re-observes.
        dataSource = MutableLiveData()
    }
    fun observeBrandData(){

        observerHandle?.dispose()
        observerHandle = null
        // With no lifecycle owner, as before attaching, nothing is observed and onAttachedToWindow
        // tries again.
        ViewTreeLifecycleOwner.get(this)?.let {owner->
            observerHandle = LiveDataBinder.observe(dataSource, owner,{ data->
                data ?: let {
                    invisibleView()
                    return@observe
                }
                val child: View? = findMarkView()
                child ?: let {
                    invisibleView()
                    return@observe
                }
                // Styling needs a gravity other than -1 and a RotateLayout mark view carrying
                // VDHLayout.MarkLayoutParams; any other case hides this view.
                if(data.position.gravity != -1 && child is RotateLayout){
                    val params = child.layoutParams as VDHLayout.MarkLayoutParams
                    params.gravityValue = data.position.gravity
                    params.gravity = params.gravityValue
                    child.layoutParams = params

                    child.alpha = data.alpha
                    child.scaleValue = data.scale
                    child.translationX = data.offset.xOffset
                    child.translationY = data.offset.yOffset
                    showView()
                    Glide.with(this)
                        .asBitmap()
                        .fitCenter()
                        .load(data.brandImage?:"")
                        .transform(BorderRoundTransform(data.drawBorder,data.isRound))
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(this)
                }else  invisibleView()
            })
        }

    }

    fun applyWaterMarkModel(model: WaterMarkModel?) {
        with(dataSource){
            // Only a mutable source, meaning one set after resetDataSource, takes the model; while
            // the view follows the global source, nothing happens.
            if(this is MutableLiveData<BrandData?>){
                value = model?.let {
                    it.getItemWithType(4, true)?.value?.let {value->
                        BrandData.parse(value.toString())
                    }
                }
                observeBrandData()
            }
        }
    }

    /**
     * 单张照片的水印（批量编辑）：不跟全局水印，用这个 model 的品牌图
     */
    fun bindMark(model: WaterMarkModel?) {
        // Resetting first makes applyWaterMarkModel see a MutableLiveData; a null model stores
        // null, which hides the view.
        resetDataSource()
        applyWaterMarkModel(model)
    }

    /**
     * Leaves a private null source, so the view stops following the global watermark until
     * dataSource is reassigned.
     */
    fun clear() = bindMark(null)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observeBrandData()
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        observerHandle?.dispose()
        observerHandle = null
    }
}
