// Stands in for XXPermissions' OnPermissionCallback (com.hjq.permissions), which the registry does
// not serve: what a permission request reports back.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The granted ones of the requested permissions; all is true when every one was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** The denied ones; never is true when Android will not ask again (denied for good). */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
