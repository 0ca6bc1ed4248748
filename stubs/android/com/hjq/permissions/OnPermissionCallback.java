// Stand-in for XXPermissions' OnPermissionCallback (JitPack only).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** all: every requested permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never: at least one was denied for good ("don't ask again"). */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
