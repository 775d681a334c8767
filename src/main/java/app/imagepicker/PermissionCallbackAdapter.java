/*
 * Passes the permission library's request result back to the picker's permission listener after
 * re-checking media access.
 */
package app.imagepicker;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the picker's callback, the permission names it asked about, and the activity used to
 * re-check access.
 */
public final class PermissionCallbackAdapter implements OnPermissionCallback {
    public final OnRequestPermissionListener callback;
    public final String[] permissionArray;
    public final Activity activity;

    public PermissionCallbackAdapter(OnRequestPermissionListener callback, String[] permissionArray, Activity activity) {
        this.callback = callback;
        this.permissionArray = permissionArray;
        this.activity = activity;
    }

    @Override
    // com.hjq.permissions.OnPermissionCallback
    public final void onResult(List list, List list2) {
        OnRequestPermissionListener callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$call");
        String[] permissionArray = this.permissionArray;
        Intrinsics.checkNotNullParameter(permissionArray, "$permissionArray");
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(list, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(list2, "<anonymous parameter 1>");
        // The granted and denied lists are ignored, and the answer comes from a fresh
        // hasMediaPermission check. As a result, partial selected-photo access also reports true.
        // The original permission array is passed back unchanged.
        callback.onCall(permissionArray, MediaPermissionUtils.hasMediaPermission(activity));
    }
}
