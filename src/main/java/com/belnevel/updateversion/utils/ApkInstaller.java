/*
 * Installs a downloaded APK, first sending the user to the unknown-sources settings page when
 * Android 8+ has not yet allowed this app to install packages. The path is stored before the
 * check, so the settings-page result callback can install it once permission is granted. Otherwise
 * the system installer opens at once through a FileProvider content URI.
 */
package com.belnevel.updateversion.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import java.io.File;

/**
 * APK 安装：处理「安装未知应用」权限（Android 8+）。
 */
public final class ApkInstaller {
    /**
     * Set by install and read later by the permission callback; while null, installApk does
     * nothing.
     */
    private String apkPath;
    private final FragmentActivity activity;
    private final ActivityResultLauncher<Intent> requestPermissionLauncher;

    public ApkInstaller(FragmentActivity activity) {
        this.activity = activity;
        // Registered on the activity's registry without a lifecycle owner, so an installer can be
        // made when a download completes, after the activity has started. One key: a later
        // installer replaces the earlier callback.
        ActivityResultLauncher<Intent> registerForActivityResult = activity.getActivityResultRegistry().register(
                "apk_installer_permission",
                new ActivityResultContracts.StartActivityForResult(),
                result -> handlePermissionResult(this, result)
        );
        this.requestPermissionLauncher = registerForActivityResult;
    }

    public final void install(String apkFilePath) {
        this.apkPath = apkFilePath;
        // Below API 26 the permission check is skipped and the install goes straight ahead.
        if (Build.VERSION.SDK_INT >= 26 && !this.activity.getPackageManager().canRequestPackageInstalls()) {
            Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
            intent.setData(Uri.parse("package:" + this.activity.getPackageName()));
            this.requestPermissionLauncher.launch(intent);
            return;
        }
        installApk();
    }

    private final void installApk() {
        String path = this.apkPath;
        if (path == null) {
            return;
        }
        File file = new File(path);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The read grant lets the package installer open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority is the package name plus ".provider" and must match a FileProvider
        // declared for this app that covers the file's directory.
        Uri uriForFile = FileProvider.getUriForFile(this.activity, this.activity.getPackageName() + ".provider", file);
        intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
        this.activity.startActivity(intent);
    }

    /** 从「安装未知应用」设置页返回后，若已获授权则继续安装 */
    private static final void handlePermissionResult(ApkInstaller this$0, ActivityResult result) {
        // The result code is ignored and only the permission state decides, so backing out without
        // granting leaves the install undone.
        if (Build.VERSION.SDK_INT >= 26 && this$0.activity.getPackageManager().canRequestPackageInstalls()) {
            this$0.installApk();
        }
    }
}
