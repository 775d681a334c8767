/*
 * Requests the runtime permissions behind a PermissionType and runs factory once they are held.
 * requestPermission maps the type to a permission list by API level and returns true after calling
 * factory when nothing is needed or everything is already granted. Otherwise it returns false: for
 * a non-album type marked do-not-ask-again it shows the tip and opens the system permission page,
 * else it shows a PermissionDialog whose confirmation performs the request. After a false result,
 * factory can still run later from the request callback, or never.
 */
package app.permission;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.hjq.toast.Toaster;

import java.util.List;

import app.dialog2.PermissionDialog;
import app.imagepicker.MediaPermissionUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class PermissionRequestKt {
    public static final boolean requestPermission(final AppCompatActivity activity, final PermissionType permissionType, final Function0<Unit> factory) {
        List permissionsOf;
        // Branches on the ordinal, so the enum order ALBUM, CAMERA, SAVE_ALBUM must stay as
        // declared; any other ordinal throws NoWhenBranchMatchedException.
        int ordinal = permissionType.ordinal();
        if (ordinal == 0) {
            // From API 34, ALBUM asks for the user-selected visual media permission as well as
            // media images.
            if (Build.VERSION.SDK_INT >= 34) {
                permissionsOf = CollectionsKt.listOf(new IPermission[]{PermissionLists.getReadMediaImagesPermission(), PermissionLists.getReadMediaVisualUserSelectedPermission()});
            } else {
                permissionsOf = CollectionsKt.listOf(PermissionLists.getReadMediaImagesPermission());
            }
        } else if (ordinal == 1) {
            permissionsOf = CollectionsKt.listOf(PermissionLists.getCameraPermission());
        } else {
            if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
            }
            // SAVE_ALBUM needs no permission from API 29 on, so the empty list sends such a device
            // straight to factory and a true result.
            if (Build.VERSION.SDK_INT >= 29) {
                permissionsOf = EmptyList.INSTANCE;
            } else {
                permissionsOf = CollectionsKt.listOf(PermissionLists.getWriteExternalStoragePermission());
            }
        }
        if (permissionsOf.isEmpty()) {
            if (factory != null) {
                factory.invoke();
            }
            return true;
        }
        // ALBUM's grant state is read through MediaPermissionUtils instead of the list check, and
        // ALBUM also skips the do-not-ask-again shortcut below.
        if (permissionType == PermissionType.ALBUM ? MediaPermissionUtils.hasMediaPermission(activity) : XXPermissions.isGrantedPermissions(activity, permissionsOf)) {
            if (factory != null) {
                factory.invoke();
            }
            return true;
        }
        if (permissionType != PermissionType.ALBUM && XXPermissions.isDoNotAskAgainPermissions(activity, permissionsOf)) {
            Toaster.show(permissionType.tip);
            XXPermissions.startPermissionActivity(activity, permissionsOf);
            return false;
        }
        // The chosen list is captured for the dialog action, which runs after this method has
        // already returned false.
        final List requested = permissionsOf;
        // Runs the actual permission request once the explanation dialog is confirmed
        final class PermissionRequestAction extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                AppCompatActivity host = activity;
                XXPermissions permissions = XXPermissions.with(host);
                List<IPermission> list = requested;
                // A grant runs factory; a refusal shows the type's tip.
                permissions.permissions(list).request((grantedList, deniedList) -> {
                    // After the request, ALBUM again asks MediaPermissionUtils, while other types
                    // need an empty denied list.
                    if (permissionType == PermissionType.ALBUM ? MediaPermissionUtils.hasMediaPermission(host) : deniedList.isEmpty()) {
                        if (factory != null) {
                            factory.invoke();
                        }
                    } else {
                        Toaster.show(permissionType.tip);
                    }
                });
                return Unit.INSTANCE;
            }

            PermissionRequestAction() {
                super(0);
            }
        }
        PermissionDialog permissionDialog = new PermissionDialog(permissionType.iconRes, permissionType.title, permissionType.description, new PermissionRequestAction());
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        // The tag is a fixed prefix plus the type name, e.g. HwPermissionDialog_CAMERA.
        permissionDialog.show(supportFragmentManager, "HwPermissionDialog_" + permissionType.name());
        return false;
    }
}
