/*
 * Shows a brand search result image with Glide and, when it is tapped, sends the bound item to the
 * command handler as "useBrandImage".
 */
package com.beltetec.wms.fields.brand.views

import android.view.View
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import model.BrandSearchImage
import com.bumptech.glide.Glide
import com.beltetec.mm.databinding.WmsBrandImageSearchItemBinding
import com.beltetec.wms.core.CommandItem
import com.beltetec.wms.core.CommonDataHolder
import kotlinx.coroutines.launch

class BrandSearchImageHolder(view: View) : CommonDataHolder<BrandSearchImage>(view) {
    val binding = WmsBrandImageSearchItemBinding.bind(view)

    override fun bindViewData(bindData: BrandSearchImage) {
        Glide.with(binding.image).load(bindData.image).into(binding.image)
    }

    override fun bindListener(commandHandler: suspend (CommandItem<*>, String, Any?) -> Unit) {
        binding.image.setOnClickListener { v ->
            ViewTreeLifecycleOwner.get(v)?.lifecycleScope?.launch {
                // The item is read when the tap happens, so a tap sends whatever item is bound at
                // that moment; with no item, or with no lifecycle owner on the view, nothing is
                // sent.
                val item = data ?: return@launch
                commandHandler(item, "useBrandImage", item.value as? BrandSearchImage)
            }
        }
    }
}
