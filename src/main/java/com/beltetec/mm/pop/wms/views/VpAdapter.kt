package com.beltetec.mm.pop.wms.views

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class VpAdapter(var mFragmentList: List<WaterMarkListFragment>, fragment: Fragment) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount() = mFragmentList.size

    /**
     * Returns the prebuilt instance, so page order follows mFragmentList.
     */
    override fun createFragment(position: Int) = mFragmentList[position]
}
