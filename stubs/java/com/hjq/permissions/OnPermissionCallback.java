// A small replacement for XXPermissions' OnPermissionCallback (com.hjq.permissions), written for this build.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Called with the permissions granted; allGranted is true when every one asked for was. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** Called with the permissions refused; doNotAskAgain is true when the system will not ask again. */
    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
