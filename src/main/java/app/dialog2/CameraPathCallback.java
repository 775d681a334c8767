/*
 * A one-argument Kotlin function object bound to an UploadImageDialog. It forwards a non-null path
 * to the dialog's onImagePicked callback, then closes the dialog.
 */
package app.dialog2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CameraPathCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final UploadImageDialog dialog;

    @Override
    public final Unit invoke(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        final UploadImageDialog uploadImageDialog = this.dialog;
        uploadImageDialog.onImagePicked.invoke(path);
        // The path is delivered first. Dismissing with state loss allowed still works after the
        // host state has been saved.
        uploadImageDialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }

    public CameraPathCallback(UploadImageDialog uploadImageDialog) {
        super(1);
        this.dialog = uploadImageDialog;
    }
}
