/*
 * A white, bottom-anchored dialog with protocol text and a start and end button. The launcher sets
 * the fields before show, and onCreateView copies them into the views once. Clicks on tvStart go
 * to ClickDispatcher selector 9, and clicks on tvEnd to ViewClickDispatcher selector 17, each with
 * this dialog. The fields are not stored in arguments, so a recreated instance shows the
 * constructor defaults and has no callbacks.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.click.ViewClickDispatcher;
import app.display.ViewUtilsKt;
import app.main.ClickDispatcher;
import com.belnevel.common.base.BaseDialogFragment;
import com.ralnevan.miuzhenppbcf.databinding.DialogUniversalWhiteBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 白底通用弹窗
 */
public final class WhiteBottomGeneralDialog extends BaseDialogFragment {
    public DialogUniversalWhiteBinding binding;
    /**
     * May be null from the launcher. TextView.setText(null) then shows empty text.
     */
    public String protocolText;
    public String startText;
    public String endText;
    public Function0<Unit> onStartClick;
    public Function0<Unit> onEndClick;

    /**
     * The defaults are "取消" and "确认". An instance FragmentManager recreates keeps these, because
     * the launcher's values are not saved.
     */
    public WhiteBottomGeneralDialog() {
        this.protocolText = "";
        this.startText = "取消";
        this.endText = "确认";
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DialogUniversalWhiteBinding inflate = DialogUniversalWhiteBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        // The texts are applied only here. Changing the fields after the view exists does not
        // update what is shown.
        binding.tvProtocol.setText(protocolText);
        binding.tvStart.setText(startText);
        binding.tvEnd.setText(endText);

        final TextView tvStart = binding.tvStart;
        Intrinsics.checkNotNullExpressionValue(tvStart, "binding.tvStart");
        ViewUtilsKt.setOnFastClickListener(new ClickDispatcher( 9, this), tvStart);
        final TextView tvEnd = binding.tvEnd;
        Intrinsics.checkNotNullExpressionValue(tvEnd, "binding.tvEnd");
        ViewUtilsKt.setOnFastClickListener(new ViewClickDispatcher( 17, this), tvEnd);

        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Bottom gravity, no animation, full width with wrapped height, and a transparent
                // background so the layout's white panel shows.
                window.getAttributes().gravity = Gravity.BOTTOM;
                window.getAttributes().windowAnimations = 0;
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    public static final class WhiteBottomGeneralDialogLauncher {
        /**
         * 显示白底底部弹窗；defaultsMask 中置位的参数改用默认值
         */
        public static void show(@NotNull Context context, @Nullable String protocolText, @NotNull String startText, @NotNull String endText, @Nullable Function0<Unit> onEndClick, int defaultsMask) {
            if ((defaultsMask & 4) != 0) {
                startText = "取消";
            }
            if ((defaultsMask & 8) != 0) {
                endText = "确认";
            }
            Function0<Unit> endClick = (defaultsMask & 0x20) != 0 ? null : onEndClick;
            // The checks run after the defaults are applied. So a null startText passes when bit 4
            // is set, because it has already been replaced.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(startText, "cancelText");
            Intrinsics.checkNotNullParameter(endText, "confirmText");

            WhiteBottomGeneralDialog dialog = new WhiteBottomGeneralDialog();
            dialog.protocolText = protocolText;
            dialog.startText = startText;
            dialog.endText = endText;
            // This launcher never sets a start-button callback.
            dialog.onStartClick = null;
            dialog.onEndClick = endClick;

            // The context must be an AppCompatActivity, or the cast throws ClassCastException.
            FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fm, "context as AppCompatActi…y).supportFragmentManager");
            dialog.show(fm, "WhiteBottomGeneralDialog");
        }
    }
}
