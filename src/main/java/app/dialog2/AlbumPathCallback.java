/*
 * A one-argument Kotlin function object bound to an UploadImageDialog. Given a non-null path, it
 * passes the path to the dialog's onImagePicked callback and then dismisses that dialog.
 */
package app.dialog2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlbumPathCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final UploadImageDialog dialog;

    @Override
    public final Unit invoke(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        final UploadImageDialog uploadImageDialog = this.dialog;
        uploadImageDialog.onImagePicked.invoke(path);
        // Dismissal comes after the handoff. The state-loss variant does not throw if the host has
        // already saved its state.
        uploadImageDialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }

    public AlbumPathCallback(UploadImageDialog uploadImageDialog) {
        super(1);
        this.dialog = uploadImageDialog;
    }
}
