package com.beltetec.mm.pop.wms.views

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class VpAdapter(var mFragmentList: List<WaterMarkListFragment>, fragment: Fragment) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount() = mFragmentList.size

    /**
     * A new fragment with the arguments of the prebuilt one at [position], so page order follows
     * mFragmentList and a page the pager asks for again gets a fresh instance.
     */
    override fun createFragment(position: Int) =
        WaterMarkListFragment().apply { arguments = mFragmentList[position].arguments }
}
