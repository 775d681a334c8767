/*
 * Stand-in for XXPermissions' PermissionLists (com.hjq.permissions.permission), which no registry
 * here serves: the four permissions the app asks for.
 */
package com.hjq.permissions.permission;

import android.Manifest;
import android.os.Build;

import com.hjq.permissions.permission.base.IPermission;

public final class PermissionLists {
    private PermissionLists() {
    }

    /** READ_MEDIA_IMAGES from Android 13; READ_EXTERNAL_STORAGE stands for it before. */
    public static IPermission getReadMediaImagesPermission() {
        return new StandardPermission(Manifest.permission.READ_MEDIA_IMAGES, 33,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Selected-photos access from Android 14; nothing to ask before. */
    public static IPermission getReadMediaVisualUserSelectedPermission() {
        return new StandardPermission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, 34, null);
    }

    public static IPermission getCameraPermission() {
        return new StandardPermission(Manifest.permission.CAMERA, 1, null);
    }

    public static IPermission getWriteExternalStoragePermission() {
        return new StandardPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 1, null);
    }

    private static final class StandardPermission implements IPermission {
        private final String name;
        private final int fromSdk;
        private final String olderName;

        StandardPermission(String name, int fromSdk, String olderName) {
            this.name = name;
            this.fromSdk = fromSdk;
            this.olderName = olderName;
        }

        @Override
        public String getPermissionName() {
            return name;
        }

        @Override
        public String getRuntimePermissionName() {
            return Build.VERSION.SDK_INT >= fromSdk ? name : olderName;
        }
    }
}
