/*
 * A bottom-anchored dialog that shows the given photo string in edName and collects a verification
 * code in edPas. The view binding is created in onCreateView and filled in onViewCreated. After
 * that it is read again by the text watcher and by SmsCountDownTimer, so both depend on the view
 * already existing. The next button is enabled only while exactly six characters are entered.
 * Clicks on tvGetCode and tvNext go to shared dispatcher objects with selectors 10 and 6. A dialog
 * restored from saved state closes itself at once in onCreate.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.click.ClickHandler;
import app.click.ViewClickDispatcher;
import app.display.ViewUtilsKt;
import com.belnevel.common.base.BaseDialogFragment;
import com.ralnevan.miuzhenppbcf.databinding.DialogBindCardSmsBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BindCardSmsDialog extends BaseDialogFragment {
    /**
     * Never null, because the constructor checks it. It is copied into edName once, when the view
     * is created. Instances recreated through the no-arg constructor hold "".
     */
    public final String photo;
    /**
     * Nullable, and it is always null in an instance built through the no-arg constructor.
     */
    public final Function1<String, Unit> onConfirm;
    /**
     * Assigned in onCreateView. Every read in this class and in SmsCountDownTimer throws
     * UninitializedPropertyAccessException if it happens before that.
     */
    public DialogBindCardSmsBinding binding;
    public CountDownTimer countDownTimer;
    public final Function0<Unit> onResend;

    /**
     * FragmentManager recreates the dialog through this after a rotation or a process restore.
     * Its callbacks cannot come back with it, so onCreate closes it.
     */
    public BindCardSmsDialog() {
        this("", null, null);
    }

    public BindCardSmsDialog(@NotNull String photo, @Nullable Function1<String, Unit> onConfirm,
                             @Nullable Function0<Unit> onResend) {
        Intrinsics.checkNotNullParameter(photo, "photo");
        this.photo = photo;
        this.onConfirm = onConfirm;
        this.onResend = onResend;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the fragment is being restored. dismissAllowingStateLoss does
        // not throw even if the host's state has already been saved.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the DialogFragment attaches the returned root as the
        // dialog's content itself.
        DialogBindCardSmsBinding inflate = DialogBindCardSmsBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        ConstraintLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The window only exists once the Dialog is built. It gets no animation, sits at
                // the bottom, spans the full width with wrapped height, and has a transparent
                // background so the layout draws its own shape.
                window.getAttributes().windowAnimations = 0;
                window.getAttributes().gravity = Gravity.BOTTOM;
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

        DialogBindCardSmsBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.edName.setText(photo);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = binding.tvGetCode;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvGetCode");
        // The get-code button goes through the fast-click wrapper, with ViewClickDispatcher
        // selector 10 and this dialog as its target.
        ViewUtilsKt.setOnFastClickListener(new ViewClickDispatcher(10, this), textView);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.edPas.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            // 输入满 6 位验证码时才允许点击下一步
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean z = true;
                // Only the length is checked, not whether the characters are digits. "12345" gives
                // alpha 0.5 and disabled, "123456" gives 1.0 and enabled, and a seventh character
                // disables it again. Until the first edit, tvNext keeps whatever state the layout
                // gives it.
                if (s == null || s.length() != 6) {
                    z = false;
                }

                DialogBindCardSmsBinding binding2 = BindCardSmsDialog.this.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.tvNext.setAlpha(z ? 1.0f : 0.5f);
                DialogBindCardSmsBinding binding3 = BindCardSmsDialog.this.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.tvNext.setEnabled(z);
            }

            @Override public void afterTextChanged(Editable s) {}
        });
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Unlike tvGetCode, tvNext takes a plain click listener, using ClickHandler selector 6
        // with this dialog.
        binding.tvNext.setOnClickListener(new ClickHandler( 6, this));
    }
}
