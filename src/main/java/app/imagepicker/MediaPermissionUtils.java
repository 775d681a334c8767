/*
 * Decides which media permissions to request and whether image access is currently granted, with
 * the behaviour split at API level 34.
 */
package app.imagepicker;

import android.content.Context;
import android.os.Build;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MediaPermissionUtils {
    public static List getRequiredPermissions() {
        if (Build.VERSION.SDK_INT >= 34) {
            // From API 34, both full image access and user-selected partial access are requested.
            return CollectionsKt.listOf(new IPermission[]{PermissionLists.getReadMediaImagesPermission(), PermissionLists.getReadMediaVisualUserSelectedPermission()});
        }
        return CollectionsKt.listOf(PermissionLists.getReadMediaImagesPermission());
    }

    public static boolean hasMediaPermission(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (Build.VERSION.SDK_INT >= 34) {
            // Either permission is enough, so partial selected-photo access counts as granted. 0
            // is PERMISSION_GRANTED.
            return context.checkSelfPermission("android.permission.READ_MEDIA_IMAGES") == 0 || context.checkSelfPermission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0;
        } else {
            // Below 34, the library checks the single full-access permission.
            return XXPermissions.isGrantedPermissions(context, getRequiredPermissions());
        }
    }
}
