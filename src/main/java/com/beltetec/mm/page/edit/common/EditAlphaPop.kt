/*
 * Shows a bottom popup whose seek bar, from 0 to 100, edits the item's alpha as a fraction from
 * 0.0 to 1.0. Each change is written to the model, and the raw progress is passed to
 * onProgressChanged.
 */
package com.beltetec.mm.page.edit.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar

import com.beltetec.mm.databinding.PopEditAlphaBinding
import com.beltetec.mm.pop.base.BaseBottomPopup
import com.beltetec.mm.watermark.model.MarkItemModel

class EditAlphaPop(
    var model: MarkItemModel,
    context: Context,
    val onProgressChanged: ((Int) -> Unit)
) : BaseBottomPopup(context) {

    val binding by lazy {
        PopEditAlphaBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
    }


    override fun onCreate() {
        super.onCreate()
        binding.seekBar.max = 100
        // The value is truncated, so an alpha of 0.375 starts the bar at 37. It is set before the
        // listener is attached, so it does not fire the callback.
        binding.seekBar.progress = (model.alpha * 100).toInt()
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Runs for user and programmatic changes alike; for example, progress 37 stores
                // 0.37.
                model.alpha = (progress * 1.0) / 100
                onProgressChanged.invoke(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
    }

    override fun getBindingRoot(): View {
        return binding.root
    }

}
