/*
 * A non-cancelable, centred, full-width dialog fragment with a single next button, shown after a
 * payment succeeds. onCreateView inflates the layout and keeps the binding. onViewCreated then
 * styles the window and wires the button, so it relies on that binding already being set. The
 * optional onNext callback is stored for the click dispatcher that receives this fragment.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.click.ViewClickDispatcher;
import com.belnevel.common.base.BaseDialogFragment;
import com.ralnevan.miuzhenppbcf.databinding.DialogPaySuccessBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PaySuccessDialog extends BaseDialogFragment {
    public static final int DEFAULT_FLAGS = 0;
    public DialogPaySuccessBinding binding;
    @Nullable
    public final Function0<Unit> onNext;

    @Override
    public final View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        DialogPaySuccessBinding inflate = DialogPaySuccessBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        ConstraintLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.getAttributes().windowAnimations = DEFAULT_FLAGS;
            // Gravity 17 is Gravity.CENTER. The width is -1 (MATCH_PARENT) and the height -2
            // (WRAP_CONTENT), on a transparent background, so only the layout's own drawing shows.
            window.getAttributes().gravity = 17;
            window.setLayout(-1, -2);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // Back presses and taps outside the window do not close this dialog.
        setCancelable(false);
        // The click is delegated to the dispatcher, with this fragment as its target.
        this.binding.tvNext.setOnClickListener(new ViewClickDispatcher(13, this));
    }

    public PaySuccessDialog() {
        this(null);
    }

    public PaySuccessDialog(@Nullable Function0<Unit> factory) {
        this.onNext = factory;
    }
}
