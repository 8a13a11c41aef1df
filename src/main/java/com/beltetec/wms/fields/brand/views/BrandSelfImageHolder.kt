/*
 * Shows the user's own brand images, with an "add" placeholder for the empty state. The delete
 * action is hidden in the empty state and shown again when an image is bound. Tapping the image
 * sends "useBrandImage" and tapping delete sends "delSelfImage", each with the bound item.
 */
package com.beltetec.wms.fields.brand.views

import android.view.View
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.beltetec.mm.R
import com.beltetec.mm.databinding.WmsBrandImageSelfItemBinding
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.wms.core.CommandItem
import com.beltetec.wms.core.CommonDataHolder
import com.beltetec.wms.fields.brand.BrandImage
import kotlinx.coroutines.launch

class BrandSelfImageHolder(view: View) : CommonDataHolder<BrandImage>(view) {
    val binding = WmsBrandImageSelfItemBinding.bind(view)

    override fun bindEmptyState() {
        // Cancel any pending load before showing the "add" placeholder
        Glide.with(binding.image).clear(binding.image)
        binding.image.tag = null
        binding.image.setImageResource(R.mipmap.ppt_add)
        binding.delAction.hideView()
    }

    override fun bindViewData(bindData: BrandImage) {
        // The delete action must be shown again here because the same view may last have shown the
        // empty state, which hid it.
        binding.delAction.showView()
        Glide.with(binding.image).load(bindData.image).into(binding.image)
    }

    override fun bindListener(commandHandler: suspend (CommandItem<*>, String, Any?) -> Unit) {
        binding.image.setOnClickListener { v ->
            ViewTreeLifecycleOwner.get(v)?.lifecycleScope?.launch {
                val item = data ?: return@launch
                commandHandler(item, "useBrandImage", item.value as? BrandImage)
            }
        }
        // Delete reads the bound item at tap time and does nothing when there is none; a value
        // that is not a BrandImage is sent as null.
        binding.delAction.setOnClickListener { v ->
            ViewTreeLifecycleOwner.get(v)?.lifecycleScope?.launch {
                val item = data ?: return@launch
                commandHandler(item, "delSelfImage", item.value as? BrandImage)
            }
        }
    }
}
