/*
 * Hosts a tabbed pager of watermark list pages, one page per title. Titles come from
 * WaterMarkManager's labels with "全部" forced to the front, or from four built-in titles when there
 * are no labels. Each title becomes a WaterMarkListFragment carrying it as its "title" argument.
 * VpAdapter pages these in list order and TabLayoutMediator names each tab from the same list, so
 * tab i and page i share titles[i]. Selecting one of the four built-in titles reports a click
 * event.
 */
package com.beltetec.mm.pop.wms.views

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.beltetec.mm.databinding.PopWaterMarkSelectMainBinding
import com.beltetec.mm.page.user.CustomerServiceHelper
import com.beltetec.mm.utils.ReporterUtil
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.wms.core.VBFragment

class SelectMainFragment :
    VBFragment<PopWaterMarkSelectMainBinding>(PopWaterMarkSelectMainBinding::inflate) {

    private val titles by lazy {
        if (WaterMarkManager.labels().isNotEmpty()) {
            // Inserts into the list that labels() returns rather than into a copy, and only when
            // "全部" is missing, so it sits once at index 0.
            WaterMarkManager.labels().also {
                if (!it.contains("全部")) {
                    it.add(0, "全部")
                }
            }
        } else {
            mutableListOf("全部", "考勤打卡", "巡检记录", "工程记录")
        }
    }

    var fragments: MutableList<WaterMarkListFragment> = ArrayList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //  add fragments to ViewPager
        for (title in titles) {
            val fragment = WaterMarkListFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            fragment.arguments = bundle
            fragments.add(fragment)
        }

        viewBinding.callService.setDebouncedClickListener {
            ReporterUtil.clickCustomerService()
            CustomerServiceHelper.openCustomerService(it.context)
        }
        // set ViewPager to TabLayout
        viewBinding.apply {
            tab.tabRippleColor = null
            // Passing this fragment ties the pages to this fragment's child fragment manager and
            // lifecycle.
            viewPager.adapter = VpAdapter(fragments, this@SelectMainFragment)
            // Keeps up to four pages on each side of the current one alive, so with the four
            // default titles every page stays created while switching tabs.
            viewPager.offscreenPageLimit = 4

            // Positions always fit titles because the adapter's count is the fragments list, built
            // one per title.
            TabLayoutMediator(tab, viewPager) { tab, position ->
                tab.text = titles[position]

            }.attach()
        }

        viewBinding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Titles other than the four built-in ones match no branch and report nothing.
                if (tab?.text == "全部") {
                    ReporterUtil.reportEvent("shuiyin.quanbu.CK")
                } else if (tab?.text == "考勤打卡") {
                    ReporterUtil.reportEvent("shuiyin.daka.CK")
                } else if (tab?.text == "巡检记录") {
                    ReporterUtil.reportEvent("shuiyin.xunjian.CK")
                } else if (tab?.text == "工程记录") {
                    ReporterUtil.reportEvent("shuiyin.gongcheng.CK")
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }
}
