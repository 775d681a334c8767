/*
 * Stand-in for XXPermissions' IPermission (com.hjq.permissions.permission.base), which no registry
 * here serves: one Android permission, with the name that stands for it on the running version.
 */
package com.hjq.permissions.permission.base;

public interface IPermission {
    /** The manifest name, e.g. android.permission.CAMERA. */
    String getPermissionName();

    /**
     * The manifest name to check and request on the running Android version, or null where that
     * version grants it without asking.
     */
    String getRuntimePermissionName();
}
