/*
 * A bottom-anchored dialog fragment that reports a failed payment, with a message and two buttons,
 * cancel and confirm. The Launcher creates a fresh instance and fills in its texts and optional
 * callbacks before showing it. onCreateView reads those fields while inflating, so they must be
 * set before the view is created. Each button gets a fast-click handler that receives this
 * fragment. The window is placed and sized in onStart, which runs after the view exists.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.click.ClickHandler;
import app.display.ViewUtilsKt;
import app.main.ClickDispatcher;
import com.belnevel.common.base.BaseDialogFragment;
import com.ralnevan.miuzhenppbcf.databinding.DialogPaymentFailedBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PaymentFailedDialog extends BaseDialogFragment {
    public static final int DEFAULT_FLAGS = 0;
    public DialogPaymentFailedBinding binding;
    @NotNull
    public String cancelText;
    @NotNull
    public String confirmText;
    @Nullable
    public Function0<Unit> onCancel;
    @Nullable
    public Function0<Unit> onConfirm;
    /**
     * Empty until the launcher fills it in; an instance shown some other way displays an empty
     * message.
     */
    @NotNull
    public String message = "";

    static {
        new Launcher();
    }

    public static final class Launcher {
        /**
         * Builds, fills and shows the dialog, then returns it so the caller keeps a handle for
         * later dismissal. The first callback belongs to cancel and the second to confirm.
         */
        @NotNull
        public static PaymentFailedDialog show(@NotNull Context context, String str, @NotNull String str2, @NotNull String str3, @Nullable Function0<Unit> factory, @Nullable Function0<Unit> factory2) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(str2, "cancelText");
            Intrinsics.checkNotNullParameter(str3, "confirmText");
            PaymentFailedDialog dialog = new PaymentFailedDialog();
            dialog.message = str;
            dialog.cancelText = str2;
            dialog.confirmText = str3;
            dialog.onCancel = factory;
            dialog.onConfirm = factory2;
            // The context must be an AppCompatActivity; any other Context makes this cast throw
            // ClassCastException.
            FragmentManager supportFragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "context as AppCompatActi…y).supportFragmentManager");
            // Any later lookup through FragmentManager.findFragmentByTag must use this same tag
            // string.
            dialog.show(supportFragmentManager, "WhiteBottomGeneralDialog");
            return dialog;
        }

        /**
         * A shorthand that passes fixed Chinese texts. Its two button labels match the defaults
         * set in the constructor.
         */
        public static void showPaymentFailed(Context context, @Nullable Function0<Unit> factory, Function0<Unit> factory2) {
            show(context, "支付失败", "取消", "重新支付", factory, factory2);
        }
    }

    @Override
    public final View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        DialogPaymentFailedBinding inflate = DialogPaymentFailedBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        // The labels are copied once, here, so changing the fields after the view is created does
        // not update the screen.
        this.binding.tvProtocol.setText(this.message);
        this.binding.tvStart.setText(this.cancelText);
        this.binding.tvEnd.setText(this.confirmText);
        // tvStart shows the cancel label and tvEnd shows the confirm label. Each handler is built
        // with this fragment, which holds the matching callback.
        ViewUtilsKt.setOnFastClickListener(new ClickDispatcher(7, this), this.binding.tvStart);
        ViewUtilsKt.setOnFastClickListener(new ClickHandler(9, this), this.binding.tvEnd);
        ConstraintLayout root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            // Gravity 80 is Gravity.BOTTOM. Combined with full width, wrapped height and a
            // transparent background, the dialog sits as a panel along the bottom edge.
            window.getAttributes().gravity = 80;
            window.getAttributes().windowAnimations = DEFAULT_FLAGS;
            window.setLayout(-1, -2);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    /**
     * These defaults match the labels that showPaymentFailed passes, so an instance made without
     * the launcher still has text on both buttons.
     */
    public PaymentFailedDialog() {
        this.cancelText = "取消";
        this.confirmText = "重新支付";
    }
}
