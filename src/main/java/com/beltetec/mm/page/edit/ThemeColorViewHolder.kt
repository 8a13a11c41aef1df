/*
 * Holds one theme color row; the view binding is created from itemView the first time it is used.
 */
package com.beltetec.mm.page.edit

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.databinding.ItemEditStyleThemeColorBinding

class ThemeColorViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val binding by lazy {
        ItemEditStyleThemeColorBinding.bind(itemView)
    }
}
