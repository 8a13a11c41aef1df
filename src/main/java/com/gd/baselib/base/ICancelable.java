/*
 * Common contract for anything that can cancel its pending work.
 */
package com.gd.baselib.base;

public interface ICancelable {
    boolean cancel();
}
