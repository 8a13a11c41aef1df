/*
 * Supplies a ViewPager2 with two pages, a SelectMainFragment at position 0 and a
 * SelectCollectFragment at position 1, each built when the pager asks for it.
 */
package com.beltetec.mm.pop.wms

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.beltetec.mm.pop.wms.views.SelectCollectFragment
import com.beltetec.mm.pop.wms.views.SelectMainFragment

class VpAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> { SelectMainFragment() }
            else -> {
                SelectCollectFragment()
            }
        }
    }

    override fun getItemCount(): Int = 2
}
