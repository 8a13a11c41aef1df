/*
 * A confirmation dialog: the sure button closes it and then runs the caller's onSure callback,
 * while cancel only closes it. Both buttons use the project's debounced click helper.
 */
package com.beltetec.mm.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.beltetec.mm.R
import com.beltetec.mm.databinding.DialogTouristLogoutBinding
import com.beltetec.mm.utils.setDebouncedClickListener

class TouristLogoutDialog(ctx: Context, val onSure: () -> Unit) :
    Dialog(ctx, R.style.DialogTheme) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DialogTouristLogoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvCancel.setDebouncedClickListener {
            dismiss()
        }
        binding.tvSure.setDebouncedClickListener {
            // Dismissing first means onSure runs with the dialog already closed.
            dismiss()
            onSure()
        }
    }
}
