/*
 * Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions), which no registry here
 * serves: the outcome of one request.
 */
package com.hjq.permissions;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public interface OnPermissionCallback {
    /** Called on the main thread with the asked permissions split into granted and denied. */
    void onResult(List<IPermission> grantedList, List<IPermission> deniedList);
}
