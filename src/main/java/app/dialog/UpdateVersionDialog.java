/*
 * A centred update dialog that shows a version name and release notes, with cancel and confirm
 * buttons. The constructor copies its settings into the fragment arguments, and onCreate reads
 * them back, so a recreated instance keeps them. forceUpdate relabels the cancel button, blocks
 * back and outside-touch dismissal, and suppresses onCancel. Every dismissal clears the static
 * isShowing flag and posts the "update_version_dialog_dismissed" fragment result. The inner
 * consumer and observer draw download progress and completion into the same binding.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.click.ClickHandler;
import app.click.ViewClickDispatcher;
import app.display.ViewUtilsKt;
import app.update.UpdateDownloader;
import com.belnevel.common.base.BaseDialogFragment;
import com.belnevel.common.base.BaseMvvmActivity;
import com.ralnevan.app.R;
import com.ralnevan.miuzhenppbcf.databinding.DialogUpdateVersionBinding;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 版本更新弹窗（DialogFragment）
 */
public final class UpdateVersionDialog extends BaseDialogFragment {
    /**
     * Set in onCreateView. DownloadProgressConsumer and DownloadCompleteObserver read it and throw
     * if it is still unset.
     */
    public DialogUpdateVersionBinding binding;
    /**
     * A static flag shared by every instance and readable across threads. The launcher sets it
     * true before show and onStart sets it true again; onDismiss clears it.
     */
    public static volatile boolean isShowing = false;
    /**
     * Ensures onCancel runs at most once per instance, even if onDismiss is reached more than
     * once.
     */
    public boolean dismissCallbackSent = false;

    /**
     * Not final because onCreate overwrites it and the next three fields from the arguments.
     */
    public String updateContent;
    public String apkUrl;
    public String versionName;
    public boolean forceUpdate;
    public final Function0<Unit> onCancel;

    /**
     * FragmentManager recreates the dialog through this after a rotation or a process restore;
     * onCreate takes the texts back from the arguments, and there is no onCancel then.
     */
    public UpdateVersionDialog() {
        this("", "", "", false, null);
    }

    public UpdateVersionDialog(@NotNull String updateContent, @NotNull String apkUrl,
                               @NotNull String versionName, boolean forceUpdate,
                               @Nullable Function0<Unit> onCancel) {
        Intrinsics.checkNotNullParameter(updateContent, "updateContent");
        Intrinsics.checkNotNullParameter(apkUrl, "apkUrl");
        Intrinsics.checkNotNullParameter(versionName, "versionName");
        this.updateContent = updateContent;
        this.apkUrl = apkUrl;
        this.versionName = versionName;
        this.forceUpdate = forceUpdate;
        this.onCancel = onCancel;
        // Unlike plain fields, arguments are kept by FragmentManager when it recreates the
        // fragment, so these four values survive rotation or process restore.
        Bundle arguments = new Bundle();
        arguments.putString("updateContent", updateContent);
        arguments.putString("apkUrl", apkUrl);
        arguments.putString("versionName", versionName);
        arguments.putBoolean("forceUpdate", forceUpdate);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = requireArguments();
        // A missing key falls back to "" for the strings and false for forceUpdate.
        updateContent = arguments.getString("updateContent", "");
        apkUrl = arguments.getString("apkUrl", "");
        versionName = arguments.getString("versionName", "");
        forceUpdate = arguments.getBoolean("forceUpdate");
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");

        isShowing = false;
        // requireActivity throws if the fragment is already detached when the dismissal arrives.
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        Bundle bundle = new Bundle();

        bundle.putBoolean("dismissed", true);
        // Listeners registered under this key on the activity's FragmentManager receive
        // dismissed=true on every dismissal, forced or not.
        fragmentManager.setFragmentResult("update_version_dialog_dismissed", bundle);

        // For example, with forceUpdate false the first dismissal calls onCancel and sets the
        // flag, and later dismissals skip it. With forceUpdate true it is never called.
        if (!forceUpdate && !dismissCallbackSent) {
            dismissCallbackSent = true;
            if (onCancel != null) {
                onCancel.invoke();
            }
        }
        super.onDismiss(dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreate(savedInstanceState);

        // Inflated with the activity's inflater and no parent. The returned root becomes the
        // dialog's content.
        DialogUpdateVersionBinding inflate = DialogUpdateVersionBinding.inflate(LayoutInflater.from(requireActivity()), null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026Activity()), null, false)");
        binding = inflate;

        // In forced mode the cancel button reads "在线客服" in #0D57FF with a blue outline. Otherwise
        // it keeps the label and style from the layout.
        if (forceUpdate) {
            inflate.tvCancel.setText("在线客服");
            binding.tvCancel.setBackgroundResource(R.drawable.bg_hw_button_blue_outline);
            binding.tvCancel.setTextColor(Color.parseColor("#0D57FF"));
        }
        binding.tvVersion.setText(versionName);
        binding.tvContent.setText(updateContent);

        // Shown in both modes.
        binding.tvCancel.setVisibility(View.VISIBLE);
        final TextView tvCancel = binding.tvCancel;
        Intrinsics.checkNotNullExpressionValue(tvCancel, "binding.tvCancel");
        // Both buttons use the fast-click wrapper: cancel goes to ViewClickDispatcher selector 16,
        // and confirm to ClickHandler selector 12, each with this dialog.
        ViewUtilsKt.setOnFastClickListener(new ViewClickDispatcher(16, this), tvCancel);

        final TextView tvConfirm = binding.tvConfirm;
        Intrinsics.checkNotNullExpressionValue(tvConfirm, "binding.tvConfirm");
        ViewUtilsKt.setOnFastClickListener(new ClickHandler( 12, this), tvConfirm);

        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag is raised again on every start, such as when returning from the background.
        isShowing = true;
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // No animation, centred, full width with wrapped height, and a transparent
                // background.
                window.getAttributes().windowAnimations = 0;
                window.getAttributes().gravity = Gravity.CENTER;
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            // When forceUpdate is true, back presses and outside touches no longer close the
            // dialog, so it only goes away when dismissed from code. When it is false, both are
            // allowed.
            dialog2.setCancelable(!forceUpdate);
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            dialog3.setCanceledOnTouchOutside(!forceUpdate);
        }
    }

    /**
     * An inner class so it can reach the dialog's binding. Each value is used directly as the
     * bar's progress and as the label, so 42 gives progress 42 and "42%". A null value throws on
     * unboxing.
     */
    public final class DownloadProgressConsumer<T> implements Consumer<Integer> {
        @Override
        public final void accept(Integer t) {
            int intValue = t.intValue();
            DialogUpdateVersionBinding binding2 = binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.progressBar.setProgress(intValue);
            Log.e("tag", String.valueOf(intValue));
            DialogUpdateVersionBinding binding3 = binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding3.tvUpdateProgress.setText(intValue + "%");
        }
    }

    /**
     * Runs InstallObserver's own completion first, then clears the percent label, shows llView and
     * hides the progress bar.
     */
    public final class DownloadCompleteObserver extends UpdateDownloader.InstallObserver {
        public DownloadCompleteObserver(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            DialogUpdateVersionBinding binding2 = binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.tvUpdateProgress.setText("");
            DialogUpdateVersionBinding binding3 = binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View llView = binding3.llView;
            Intrinsics.checkNotNullExpressionValue(llView, "binding.llView");
            llView.setVisibility(View.VISIBLE);
            DialogUpdateVersionBinding binding4 = binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View progressBar = binding4.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
            progressBar.setVisibility(View.GONE);
            Log.e("tag", "1111111111");
        }
    }

    /**
     * Builds the dialog with its arguments, marks isShowing, and shows it on the activity's
     * FragmentManager under the tag "UpdateVersionDialog".
     */
    public static final class UpdateVersionDialogLauncher {
        @NotNull
        public static UpdateVersionDialog show(@NotNull BaseMvvmActivity context, @NotNull String updateContent, @NotNull String apkUrl,
                                               @NotNull String versionName, boolean forceUpdate, @Nullable Function0<Unit> onCancel) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(updateContent, "updateContent");
            Intrinsics.checkNotNullParameter(apkUrl, "apkUrl");
            Intrinsics.checkNotNullParameter(versionName, "versionName");
            UpdateVersionDialog dialog = new UpdateVersionDialog(updateContent, apkUrl, versionName, forceUpdate, onCancel);
            // Set before show because show commits its transaction asynchronously. This way the
            // flag is already true before onStart runs.
            isShowing = true;
            FragmentManager fm = context.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fm, "context as AppCompatActi…y).supportFragmentManager");
            dialog.show(fm, "UpdateVersionDialog");
            return dialog;
        }
    }
}
