/*
 * Shows one brand market image entry: Glide loads the picture and the uploader's avatar, and null
 * text fields appear empty. Tapping the picture sends the bound item to the command handler as
 * "useBrandImage".
 */
package com.beltetec.wms.fields.brand.views

import android.text.format.DateFormat
import android.view.View
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import model.BrandMarketImage
import com.beltetec.mm.databinding.WmsBrandImageItemBinding
import com.beltetec.wms.core.CommandItem
import com.beltetec.wms.core.CommonDataHolder
import kotlinx.coroutines.launch

class BrandMarketImageHolder(view: View) : CommonDataHolder<BrandMarketImage>(view) {
    val binding = WmsBrandImageItemBinding.bind(view)

    override fun bindViewData(bindData: BrandMarketImage) {
        Glide.with(binding.image).load(bindData.image).into(binding.image)
        Glide.with(binding.userAvatar).load(bindData.userAvatar).into(binding.userAvatar)
        binding.title.text = bindData.title ?: ""
        binding.userName.text = bindData.userName ?: ""
        val date = bindData.createDate
        // A missing creation date clears the field; otherwise it shows year, month and day joined
        // by dots.
        binding.createDate.text = if (date != null) DateFormat.format("yyyy.MM.dd", date) else ""
    }

    override fun bindListener(commandHandler: suspend (CommandItem<*>, String, Any?) -> Unit) {
        binding.image.setOnClickListener { v ->
            ViewTreeLifecycleOwner.get(v)?.lifecycleScope?.launch {
                val item = data
                val command = item?.value
                val image = command as? BrandMarketImage
                // With no bound item nothing is sent; a value that is not a BrandMarketImage is
                // sent as null.
                commandHandler(item ?: return@launch, "useBrandImage", image)
            }
        }
    }
}
