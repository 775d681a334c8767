/*
 * A bottom dialog that shows a background resource, a title and a body text fixed at construction.
 * Its tvNo button is bound to a ClickDispatcher and its tvOpen button to a ViewClickDispatcher,
 * each holding this dialog. onConfirm and onCancel are kept as public fields. A dialog rebuilt
 * from saved state closes itself in onCreate. onStart makes the window full-screen,
 * bottom-aligned, transparent and unanimated.
 */
package app.dialog2;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnevan.app.R;
import com.belnevel.common.base.BaseDialogFragment;

import app.click.ViewClickDispatcher;
import app.display.ViewUtilsKt;
import app.main.ClickDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionDialog extends BaseDialogFragment {

    /**
     * A layout resource id for the card background. The no-argument constructor passes 0, which
     * makes setBackgroundResource remove the background.
     */
    public final int backgroundRes;
    public final String title;
    public final String content;
    /**
     * May be null, because the no-argument constructor passes none.
     */
    public final Function0<Unit> onConfirm;
    public final Function0<Unit> onCancel;

    public static final int DEFAULT_STYLE = 0;

    /**
     * FragmentManager recreates the dialog through this after a rotation or a process restore.
     * Its callbacks cannot come back with it, so onCreate closes it.
     */
    public PermissionDialog() {
        this(0, "", "", null);
    }

    public PermissionDialog(int hwBackgroundRes, String hwTitle, String hwContent, Function0<Unit> hwOnConfirm) {
        Intrinsics.checkNotNullParameter(hwTitle, "title");
        Intrinsics.checkNotNullParameter(hwContent, "content");
        // The constructor takes no cancel callback, so onCancel is always the shared no-op
        // EmptyCallback.
        EmptyCallback onCancel = EmptyCallback.INSTANCE;
        Intrinsics.checkNotNullParameter(onCancel, "onCancel");
        this.backgroundRes = hwBackgroundRes;
        this.title = hwTitle;
        this.content = hwContent;
        this.onConfirm = hwOnConfirm;
        this.onCancel = onCancel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A first show has a null bundle, so only a restored instance is dismissed.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.dialog_hw_permission, container, false);
        ((ConstraintLayout) root.findViewById(R.id.calView)).setBackgroundResource(this.backgroundRes);
        ((TextView) root.findViewById(R.id.tvTitle)).setText(this.title);
        ((TextView) root.findViewById(R.id.tvContent)).setText(this.content);
        View tvNo = root.findViewById(R.id.tvNo);
        Intrinsics.checkNotNullExpressionValue(tvNo, "root.findViewById<TextView>(R.id.tvNo)");
        ViewUtilsKt.setOnFastClickListener(new ClickDispatcher(14, this), tvNo);
        View tvOpen = root.findViewById(R.id.tvOpen);
        Intrinsics.checkNotNullExpressionValue(tvOpen, "root.findViewById<TextView>(R.id.tvOpen)");
        ViewUtilsKt.setOnFastClickListener(new ViewClickDispatcher(22, this), tvOpen);
        return root;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // The window setup matches the offline material dialog: no animation,
                // Gravity.BOTTOM (80), MATCH_PARENT (-1) in both directions and a transparent
                // ColorDrawable.
                attributes.windowAnimations = 0;
                attributes.gravity = 80;
                window.setLayout(-1, -1);
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }
}
