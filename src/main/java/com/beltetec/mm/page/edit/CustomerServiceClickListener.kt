/*
 * Click handler that records a customer-service click with ReporterUtil, then opens customer
 * service from the clicked view's context.
 */
package com.beltetec.mm.page.edit

import android.view.View
import com.beltetec.mm.page.user.CustomerServiceHelper
import com.beltetec.mm.utils.ReporterUtil

class CustomerServiceClickListener : (View) -> Unit {
    override fun invoke(it: View) {
        ReporterUtil.clickCustomerService()
        CustomerServiceHelper.openCustomerService(it.context)
    }
}
