/*
 * A dialog fragment that shows the offline-material layout and gives its whole button row one
 * click listener holding this dialog. On each start, it makes its window unanimated, full-screen,
 * bottom-aligned and transparent.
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

import com.ralnevan.app.R;
import com.belnevel.common.base.BaseDialogFragment;

import app.click.ClickHandler;
import app.display.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OfflineMaterialDialog extends BaseDialogFragment {

    public static final int DEFAULT_STYLE = 0;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is not attached to the container, because the dialog fragment places the
        // returned view itself.
        View root = inflater.inflate(R.layout.dialog_hw_material_offline, container, false);
        View buttons = root.findViewById(R.id.llButtons);
        Intrinsics.checkNotNullExpressionValue(buttons, "root.findViewById<TextView>(R.id.llButtons)");
        ViewUtilsKt.setOnFastClickListener(new ClickHandler(14, this), buttons);
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog and getWindow can each return null, and then the window is left unchanged.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.windowAnimations = 0;
                // 80 is Gravity.BOTTOM, and -1 is MATCH_PARENT for both width and height.
                // setLayout also dispatches the edited attributes object to the window, carrying
                // the animation and gravity changes with it.
                attributes.gravity = 80;
                window.setLayout(-1, -1);
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }
}
