/*
 * Supplies a NewInstanceFactory, which builds view models through their no-argument constructors.
 */
package com.beltetec.mm.page

import androidx.lifecycle.ViewModelProvider

private object ViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()
}
