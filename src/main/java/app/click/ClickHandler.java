/*
 * One View.OnClickListener class serves many screens. The constructor stores a kind number and a
 * target object, and onClick switches on kind, casts target to the type that branch expects and
 * runs that screen's action. Only the callers keep kind and target type paired, so a mismatched
 * pair fails with a ClassCastException at click time rather than at construction. Branches call
 * static click methods on activities, run callbacks on dialogs, dismiss dialogs, toggle a checkbox
 * or, in case 12, start an update download.
 */
package app.click;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.loadState.trailing.DefaultTrailingLoadStateAdapter;
import com.belnevel.common.view.CustomTopNavigationBar;
import com.hjq.toast.Toaster;
import com.ralnevan.app.MainActivity;
import com.ralnevan.app.R;
import com.ralnevan.miuzhenppbcf.activity.AccountCancellationActivity;
import com.ralnevan.miuzhenppbcf.activity.MyWorksActivity;
import com.ralnevan.app.make.MakeIngActivity;
import com.ralnevan.app.make.TemplateDetailActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.dialog.BindCardSmsDialog;
import app.dialog.PrivacyDialog;
import app.dialog.StarCoinDepositDialog;
import app.dialog.UpdateVersionDialog;
import app.dialog.VipTrialDialog;
import app.dialog.PrivacyPolicyDialog;
import app.dialog.PaymentFailedDialog;

import app.dialog2.InsufficientPointsDialog;
import app.dialog2.OfflineMaterialDialog;
import app.dialog2.UploadImageDialog;

import navigation.TopNavigationListener;

import kotlin.text.StringsKt;

import app.update.DownloadFallback;
import app.update.MultipartDownloadSource;
import app.update.MultipartFallbackFunction;
import app.update.UpdateDownloader;

import kotlin.Unit;

/* Shared click listener; kind selects which handler runs for target. */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value without its own case, 2 among them, reaches the
     * default branch and is cast to TemplateDetailActivity.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on; its runtime type must match the class that kind's branch
     * casts it to.
     */
    public final Object target;

    public ClickHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((DefaultTrailingLoadStateAdapter) this.target).invokeLoadMore();
                return;
            case 1: {
                CustomTopNavigationBar bar = (CustomTopNavigationBar) this.target;
                TopNavigationListener listener = bar.getListener();
                // The navigation bar's listener may be unset, in which case the click does
                // nothing.
                if (listener != null) {
                    listener.onNavigationClick();
                }
                return;
            }
            case 3:
                MainActivity.onVideoTabClick((MainActivity) this.target, view);
                return;
            case 4:
                AccountCancellationActivity.cancelAccountClick((AccountCancellationActivity) this.target, view);
                return;
            case 5:
                MyWorksActivity.onImageTabClick((MyWorksActivity) this.target, view);
                return;
            case 6: {
                BindCardSmsDialog dialog = (BindCardSmsDialog) this.target;
                // The entered text is trimmed first, so input made only of spaces counts as empty.
                String code = StringsKt.trim((CharSequence) dialog.binding.edPas.getText().toString()).toString();
                Context context;
                String message;
                // Three outcomes: empty input toasts a prompt to enter the code; exactly six
                // characters passes the code to onConfirm and dismisses; any other length, such as
                // 4, toasts that the code is wrong and keeps the dialog open.
                if (code.length() == 0) {
                    context = dialog.requireContext();
                    message = "请输入验证码";
                } else {
                    if (code.length() == 6) {
                        Function1<String, Unit> onCodeEntered = dialog.onConfirm;
                        if (onCodeEntered != null) {
                            onCodeEntered.invoke(code);
                        }
                        // The dialog is dismissed after a six-character code whether or not
                        // onConfirm is set.
                        dialog.dismiss();
                        return;
                    }
                    context = dialog.requireContext();
                    message = "请输入正确验证码";
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                return;
            }
            case 7: {
                VipTrialDialog dialog = (VipTrialDialog) this.target;
                // Flips agreed in place and uses the new value; starting from false, one click
                // gives true and the selected icon, and a second click goes back to unselected.
                boolean checked = dialog.agreed ^= true;
                dialog.binding.ivAgreementCheck.setImageResource(checked ? R.mipmap.icon_select : R.mipmap.icon_unselect);
                return;
            }
            case 8: {
                PrivacyPolicyDialog dialog = (PrivacyPolicyDialog) this.target;
                // listener is called without a null check, so it must be set before this dialog
                // can be clicked; onStart runs before the dismissal.
                dialog.listener.onStart();
                // dismissAllowingStateLoss lets the dialog close even after the host has saved its
                // instance state.
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 9: {
                PaymentFailedDialog dialog = (PaymentFailedDialog) this.target;
                Function0<Unit> onConfirm = dialog.onConfirm;
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                // Here the callback is optional and the dialog closes either way.
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 10: {
                PrivacyDialog dialog = (PrivacyDialog) this.target;
                // This branch only notifies the listener and does not dismiss the dialog itself.
                dialog.listener.onAgree();
                return;
            }
            case 11: {
                StarCoinDepositDialog dialog = (StarCoinDepositDialog) this.target;
                dialog.dismiss();
                return;
            }
            case 12: {
                UpdateVersionDialog dialog = (UpdateVersionDialog) this.target;
                String url = dialog.apkUrl;
                // An empty or null apkUrl only shows an error toast; the download starts only
                // while UpdateDownloader.downloadState is 0, so clicks at any other state do
                // nothing.
                if (TextUtils.isEmpty(url)) {
                    Toaster.show("下载链接异常");
                } else if (UpdateDownloader.downloadState == 0) {
                    // The button area is hidden and the progress bar and percentage text are reset
                    // to 0 and shown before the download stream is built.
                    dialog.binding.llView.setVisibility(View.INVISIBLE);
                    dialog.binding.progressBar.setProgress(0);
                    dialog.binding.progressBar.setVisibility(View.VISIBLE);
                    dialog.binding.tvUpdateProgress.setText("0%");
                    dialog.binding.tvUpdateProgress.setVisibility(View.VISIBLE);
                    // This activity is the context for the primary source and both fallback
                    // sources.
                    FragmentActivity activity = dialog.requireActivity();
                    // Download progress stream; on error it falls through to the two fallback sources
                    Observable observable = Observable.create(new MultipartDownloadSource(activity, url))
                            .onErrorResumeNext(new MultipartFallbackFunction<>(activity, url))
                            .onErrorResumeNext(new DownloadFallback<>(activity, url))
                            .distinctUntilChanged()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                    // Values arrive on the main thread, so the progress consumer and the complete observer
                    // can update the dialog's views. distinctUntilChanged stops identical
                    // consecutive values from reaching them.
                    observable.doOnNext(dialog.new DownloadProgressConsumer<>())
                            .subscribe(dialog.new DownloadCompleteObserver(dialog.requireActivity()));
                }
                return;
            }
            case 13: {
                InsufficientPointsDialog dialog = (InsufficientPointsDialog) this.target;
                // Unlike case 9, this dismisses first and calls onRecharge afterwards, and
                // onRecharge must not be null.
                dialog.dismissAllowingStateLoss();
                dialog.onRecharge.invoke();
                return;
            }
            case 14: {
                OfflineMaterialDialog dialog = (OfflineMaterialDialog) this.target;
                // These two dialogs are only closed; no callback runs.
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 15: {
                UploadImageDialog dialog = (UploadImageDialog) this.target;
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 16:
                // The retry and make clicks pass the clicked view to static handlers on the target
                // activity.
                MakeIngActivity.onRetryButtonClick((MakeIngActivity) this.target, view);
                return;
            default:
                TemplateDetailActivity.onMakeButtonClick((TemplateDetailActivity) this.target, view);
                return;
        }
    }
}
