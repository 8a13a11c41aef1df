/*
 * Shows, refreshes or clears the plate view on a VDHLayout whenever the watermark model changes.
 * observeWaterMark feeds each emitted model into updatePlateView and keeps at most one
 * subscription.
 */
package com.beltetec.wms.fields.plate

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.beltetec.mm.page.edit.EditMarkActivity
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.mm.watermark.model.WaterMarkModel
import com.beltetec.wms.utils.LiveDataBinder
import com.beltetec.wms.utils.Subscription
import com.beltetec.wms.views.VDHLayout

class PlateStore {
    var subscription: Subscription? = null

    fun updatePlateView(layout: VDHLayout, model: WaterMarkModel?) {
        // 20 is the item type of the plate
        val plateItem = model
            ?.items?.firstOrNull { it.type == 20 }

        if (plateItem != null && plateItem.isSwitch) {
            (layout.getPlateView() as? PlateDisplay).run {
                this
                    ?: PlateDisplay(layout.context)
                        .also {
                            it.setDebouncedClickListener {
                                it.context.startActivity(Intent(it.context, EditMarkActivity::class.java))
                            }
                            layout.setPlateView(it)
                        }
            }.run {
                bindModel(plateItem)
            }
        } else {
            // When the plate item is absent or switched off, null is handed to the layout.
            layout.setPlateView(null)
        }
    }

    fun observeWaterMark(owner: LifecycleOwner, layout: VDHLayout) {
        // Disposing first keeps a second call from leaving two observers updating the same layout.
        subscription?.dispose()
        subscription =
            LiveDataBinder.observe(WaterMarkManager.getWaterMarkLiveData(), owner, Observer { model ->
                updatePlateView(layout, model)
            })
    }
}
