// Stands in for MSA's IdSupplier (com.bun.miitmdid, not served): the device ids the MSA service reads.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    /** "" when the device has no OAID service. */
    String getOAID();
}
