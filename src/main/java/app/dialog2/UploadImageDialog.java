/*
 * A bottom sheet dialog with a transparent style that offers close, camera and album entries. Each
 * entry is bound in onViewCreated to a listener object holding this dialog. The picked path
 * reaches the caller through onImagePicked, which the path callbacks in this package invoke before
 * dismissing the sheet.
 */
package app.dialog2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ralnevan.app.R;
import com.ralnevan.app.make.MaterialUploadHandler;

import app.click.ClickHandler;
import app.click.ViewClickDispatcher;
import app.main.ClickDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UploadImageDialog extends BottomSheetDialogFragment {

    public final Function1<String, Unit> onImagePicked;

    public static final int DEFAULT_STYLE = 0;

    /**
     * FragmentManager recreates the dialog through this after a rotation or a process restore.
     * Its callbacks cannot come back with it, so onCreate closes it.
     */
    public UploadImageDialog() {
        this(null);
    }

    /**
     * The argument is stored in the Function1 field, so MaterialUploadHandler must be a Function1
     * of String to Unit. The no-argument constructor leaves the field null.
     */
    public UploadImageDialog(MaterialUploadHandler hwOnImagePicked) {
        this.onImagePicked = hwOnImagePicked;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is STYLE_NORMAL. setStyle has to run here, before the dialog is created, for the
        // theme to take effect.
        setStyle(0, R.style.TransparentBottomSheetDialog);
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.dialog_hw_upload_image, container, false);
        Intrinsics.checkNotNullExpressionValue(root, "inflater.inflate(R.layou…_image, container, false)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached only after inflation. If an id is missing from
        // dialog_hw_upload_image, findViewById returns null and the call throws.
        view.findViewById(R.id.imClose).setOnClickListener(new ClickHandler(15, this));
        view.findViewById(R.id.tvOpenCamera).setOnClickListener(new ClickDispatcher(15, this));
        view.findViewById(R.id.tvAlbum).setOnClickListener(new ViewClickDispatcher(23, this));
    }
}
