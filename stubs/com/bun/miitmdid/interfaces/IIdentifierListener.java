// Stands in for MSA's IIdentifierListener: told once the ids are read.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(boolean isSupported, IdSupplier supplier);
}
