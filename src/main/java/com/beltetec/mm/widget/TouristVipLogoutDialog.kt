/*
 * A confirmation dialog for logging out a VIP tourist: the sure button closes it and then calls
 * onSure, while cancel only closes it. Both buttons use the debounced click helper.
 */
package com.beltetec.mm.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.beltetec.mm.R
import com.beltetec.mm.databinding.DialogTouristVipLogoutBinding
import com.beltetec.mm.utils.setDebouncedClickListener

class TouristVipLogoutDialog(ctx: Context, val onSure: () -> Unit) :
    Dialog(ctx, R.style.DialogTheme) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DialogTouristVipLogoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvCancel.setDebouncedClickListener {
            dismiss()
        }
        binding.tvSure.setDebouncedClickListener {
            // The dialog is closed before the callback runs, so onSure starts with no dialog on
            // screen.
            dismiss()
            onSure()
        }
    }
}
