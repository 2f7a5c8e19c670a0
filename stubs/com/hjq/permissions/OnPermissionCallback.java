// Stand-in for XXPermissions' OnPermissionCallback (com.hjq, not served): b = onGranted, a = onDenied.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** onGranted: the permissions granted; all is true when every requested one is. */
    void b(List<String> permissions, boolean all);

    /** onDenied: the permissions denied; never is true when one is denied for good. */
    default void a(List<String> permissions, boolean never) {
    }
}
