/*
 * Lets the image picker hand off permission handling. It answers only for media image permissions
 * and routes those to MediaPermissionUtils and the permission library. An array that contains
 * either media image permission is treated as a media request, and any other array is reported as
 * not granted without asking the user. When a request is needed, the result comes back through
 * PermissionCallbackAdapter, which re-checks access before calling the picker's listener.
 */
package app.imagepicker;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionsInterceptor implements OnPermissionsInterceptListener {
    /**
     * Context for both the grant check and the permission request. The Fragment argument of the
     * callbacks is not used.
     */
    public final Activity activity;

    @Override // com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
    public final boolean hasPermissions(Fragment fragment, String[] strArr) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(strArr, "permissionArray");
        // Stops at the first media image permission. The other entries in the array do not affect
        // the answer.
        int length = strArr.length;
        int i = 0;
        boolean z = false;
        while (true) {
            if (i >= length) {
                break;
            }
            String str = strArr[i];
            Intrinsics.checkNotNullParameter(str, "permission");
            if (Intrinsics.areEqual(str, "android.permission.READ_MEDIA_IMAGES") || Intrinsics.areEqual(str, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
                z = true;
                break;
            } else {
                i++;
            }
        }
        if (z) {
            return MediaPermissionUtils.hasMediaPermission(this.activity);
        }
        // An array without a media image permission, including an empty one, reports false.
        return false;
    }

    @Override
    // com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
    public final void requestPermission(Fragment fragment, String[] strArr, OnRequestPermissionListener onRequestPermissionListener) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(strArr, "permissionArray");
        Intrinsics.checkNotNullParameter(onRequestPermissionListener, "call");
        int length = strArr.length;
        int i = 0;
        boolean z = false;
        while (true) {
            if (i >= length) {
                break;
            }
            String str = strArr[i];
            Intrinsics.checkNotNullParameter(str, "permission");
            // z holds the latest comparison, which is true only if the loop stopped on a match.
            z = Intrinsics.areEqual(str, "android.permission.READ_MEDIA_IMAGES") || Intrinsics.areEqual(str, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
            if (!z) {
                i++;
            } else {
                break;
            }
        }
        if (z) {
            Activity activity = this.activity;
            // If access is already granted, the listener is called synchronously with true and no
            // dialog is shown.
            if (MediaPermissionUtils.hasMediaPermission(activity)) {
                onRequestPermissionListener.onCall(strArr, true);
            } else {
                // Requests the API-dependent permission list rather than the names in strArr. The
                // adapter later answers the listener with a fresh check.
                XXPermissions.with(activity).permissions(MediaPermissionUtils.getRequiredPermissions()).request(new PermissionCallbackAdapter(onRequestPermissionListener, strArr, activity));
            }
        } else {
            // Non-media requests are denied immediately.
            onRequestPermissionListener.onCall(strArr, false);
        }
    }

    public PermissionsInterceptor(FragmentActivity activity) {
        this.activity = activity;
    }
}
