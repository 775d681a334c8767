/*
 * Routes clicks from many activities, fragments and dialogs through one View.OnClickListener:
 * traceIndex picks a branch and parent is cast to the type that branch expects. Screen branches
 * pass the parent and the clicked view to a handler on that screen's class, while dialog branches
 * run the dialog's optional callback and then close it. Index and parent type must be paired
 * correctly when the listener is created, because a mismatch throws ClassCastException only when
 * the click happens. Indices 0 to 15 have their own branches, and every other value goes to the
 * MakeIngActivity retry handler.
 */
package app.main

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.ralnevan.app.MainActivity
import com.ralnevan.miuzhenppbcf.home.HomeSonFragment
import com.ralnevan.miuzhenppbcf.login.WeChatLoginActivity
import com.ralnevan.app.make.HwFeatureActivity
import com.ralnevan.app.make.MakeIngActivity
import com.ralnevan.miuzhenppbcf.activity.AccountCancellationActivity
import com.ralnevan.miuzhenppbcf.activity.DetailsWorkActivity
import app.dialog.ActivationConfirmationDialog
import app.dialog.AgreementDialog
import app.dialog.BindCardDialog
import app.dialog.PaymentFailedDialog
import app.dialog.PrivacyDialog
import app.dialog.PrivacyPolicyDialog
import app.dialog.VipTrialDialog
import app.dialog.WhiteBottomGeneralDialog
import app.dialog2.MakeConfirmDialog
import app.dialog2.PermissionDialog
import app.dialog2.CameraPathCallback
import app.dialog2.UploadImageDialog
import app.imagepicker.ImagePickerResultListener
import app.permission.PermissionType
import app.permission.PermissionRequestKt.requestPermission

/**
 * Shared click listener; [traceIndex] selects which handler of [parent] runs.
 */
class ClickDispatcher(val traceIndex: Int, val parent: Any) : View.OnClickListener {
    /**
     * The view may be null; screen handlers receive it unchanged, and dialog branches never read
     * it.
     */
    override fun onClick(view: View?) {
        when (traceIndex) {
            0 -> MainActivity.onImageTabClick(parent as MainActivity, view)
            1 -> AccountCancellationActivity.onSelectIconClick(parent as AccountCancellationActivity, view)
            2 -> DetailsWorkActivity.onGenerateClick(parent as DetailsWorkActivity, view)
            3 -> {
                val dialog = parent as ActivationConfirmationDialog
                // The safe call skips a null listener, but the dialog is dismissed either way.
                dialog.listener?.invoke()
                dialog.dismiss()
            }
            4 -> {
                val dialog = parent as BindCardDialog
                dialog.dismiss()
            }
            5 -> {
                val dialog = parent as VipTrialDialog
                // Until agreed is true, the trial dialog stays open and onConfirm does not run;
                // the agreement dialog is shown on the same fragment manager.
                if (!dialog.agreed) {
                    // Agreement not accepted yet: ask for it first
                    val callback = VipTrialDialog.AgreeAction(dialog)
                    val agreementDialog = AgreementDialog(dialog.renewMode, dialog.vipInfo, callback)
                    agreementDialog.show(dialog.parentFragmentManager, "AgreementDialog")
                } else {
                    dialog.onConfirm?.invoke()
                    dialog.dismiss()
                }
            }
            6 -> {
                val dialog = parent as PrivacyPolicyDialog
                dialog.listener.onAgree()
                // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss
                // throws after the host has saved its state.
                dialog.dismissAllowingStateLoss()
            }
            7 -> {
                val dialog = parent as PaymentFailedDialog
                dialog.onCancel?.invoke()
                dialog.dismissAllowingStateLoss()
            }
            8 -> {
                val dialog = parent as PrivacyDialog
                // Unlike the other dialog branches, this one leaves the dialog open after
                // notifying the listener.
                dialog.listener.onAgree()
            }
            9 -> {
                val dialog = parent as WhiteBottomGeneralDialog
                dialog.onStartClick?.invoke()
                dialog.dismissAllowingStateLoss()
            }
            10 -> HomeSonFragment.onVipEntryClick(parent as HomeSonFragment, view)
            11 -> WeChatLoginActivity.onWeChatButtonClick(parent as WeChatLoginActivity, view)
            12 -> HwFeatureActivity.onFemaleTabClick(parent as HwFeatureActivity, view)
            13 -> {
                val dialog = parent as MakeConfirmDialog
                // This branch only closes the dialog; no callback runs.
                dialog.dismissAllowingStateLoss()
            }
            14 -> {
                val dialog = parent as PermissionDialog
                // onCancel is non-null here, so it is always invoked before dismissal.
                dialog.onCancel.invoke()
                dialog.dismissAllowingStateLoss()
            }
            15 -> {
                val dialog = parent as UploadImageDialog
                // The camera opens once the camera permission is granted: at once, or after the
                // permission dialog and the system's request.
                requestPermission(dialog.requireActivity() as AppCompatActivity, PermissionType.CAMERA) {
                    // requireActivity is read again when the grant arrives, and it throws if the
                    // dialog is no longer attached.
                    val activity = dialog.requireActivity()
                    val callback = CameraPathCallback(dialog)
                    // The camera result goes to ImagePickerResultListener, which holds a
                    // CameraPathCallback tied to this dialog.
                    PictureSelector.create(activity as Context).openCamera(SelectMimeType.ofImage())
                        .forResult(ImagePickerResultListener(activity, callback, false))
                    Unit
                }
            }
            else -> MakeIngActivity.onRetryLinkClick(parent as MakeIngActivity, view)
        }
    }

}
