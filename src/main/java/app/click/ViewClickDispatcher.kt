/*
 * Routes clicks from many screens through one listener class. Each instance pairs an index with a
 * target object: onClick casts the target to the type that index expects, then either acts on it
 * directly (a dialog's callbacks, its fields or dismissal) or hands the view to that screen's
 * static onViewClick. A target of the wrong type throws ClassCastException only when the view is
 * clicked, not when the listener is built. Any index not listed, including negative ones, falls
 * through to the PayActivity handler.
 */
package app.click

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.dialog.AgreementDialog
import app.dialog.BindCardDialog
import app.dialog.BindCardSmsDialog
import app.dialog.DiscoverPopDialog
import app.dialog.PaySuccessDialog
import app.dialog.PrivacyDialog
import app.dialog.SmsCountDownTimer
import app.dialog.StarCoinDepositDialog
import app.dialog.UpdateVersionDialog
import app.dialog.VipTrialDialog
import app.dialog.WhiteBottomGeneralDialog
import app.dialog2.InsufficientPointsDialog
import app.dialog2.MakeConfirmDialog
import app.dialog2.PermissionDialog
import app.dialog2.UploadImageDialog
import app.dialog2.AlbumPathCallback
import dictionary.cache.DictionaryCache
import app.image.GlideImageEngine
import app.imagepicker.ImagePickerResultListener
import app.imagepicker.PermissionsInterceptor
import app.input.ActionDialog
import app.input.ClearableInputDialog
import app.input.PasswordToggleDialog
import app.permission.PermissionType
import app.permission.PermissionRequestKt.requestPermission
import com.chad.library.adapter.base.loadState.trailing.TrailingLoadStateAdapter
import com.hjq.toast.Toaster
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.ralnevan.miuzhenppbcf.activity.AccountCancellationActivity
import com.ralnevan.miuzhenppbcf.activity.DetailsWorkActivity
import com.ralnevan.miuzhenppbcf.activity.MyWorksActivity
import com.ralnevan.miuzhenppbcf.activity.PentacleManagementActivity
import com.ralnevan.miuzhenppbcf.login.WeChatLoginActivity
import com.ralnevan.app.make.HwFeatureActivity
import com.ralnevan.app.make.MakeIngActivity
import com.ralnevan.app.pay.PayActivity

/**
 * Shared click listener: [index] selects the action, [target] is the object it acts on.
 */
class ViewClickDispatcher(
    val index: Int,
    val target: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            0 -> (target as TrailingLoadStateAdapter<*>).invokeFailRetry()
            // Clears the field, then calls refreshState so the dialog updates for the now-empty
            // text; if editText is null, nothing happens.
            1 -> {
                val dialog = target as ClearableInputDialog
                val editText = dialog.editText
                if (editText != null) {
                    editText.text?.clear()
                    dialog.refreshState()
                }
            }
            2 -> (target as ActionDialog).performAction()
            3 -> {
                val dialog = target as PasswordToggleDialog
                val editText = dialog.editText
                if (editText != null) {
                    // The cursor is read before the toggle and put back after it, because swapping
                    // the transformation method resets the text and moves the cursor. For example,
                    // with the cursor at 5 it returns to 5; a selectionEnd of -1 (no selection) is
                    // skipped.
                    val selectionEnd = editText.selectionEnd
                    // A password transformation means the text is hidden: removing it shows the
                    // text, and otherwise it is hidden again.
                    if (editText.transformationMethod is PasswordTransformationMethod) {
                        editText.transformationMethod = null
                    } else {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd)
                    }
                    dialog.refreshState()
                }
            }
            // Indices 4–7 pass both the screen and the clicked view to that screen's own handler,
            // which tells the buttons apart.
            4 -> AccountCancellationActivity.onViewClick(target as AccountCancellationActivity, v)
            5 -> DetailsWorkActivity.onViewClick(target as DetailsWorkActivity, v)
            6 -> MyWorksActivity.onViewClick(target as MyWorksActivity, v)
            7 -> PentacleManagementActivity.onViewClick(target as PentacleManagementActivity, v)
            8 -> {
                val dialog = target as AgreementDialog
                // The callback runs before the dismiss, so it still sees the dialog attached.
                dialog.callback?.invoke()
                dialog.dismiss()
            }
            9 -> {
                val dialog = target as BindCardDialog
                // Shows the in-dialog keyboard, focuses the ID field and puts the cursor at the
                // end: for example, 6 characters gives setSelection(6), and null text gives 0.
                dialog.binding.idCardKeyboard.visibility = View.VISIBLE
                dialog.binding.edId.requestFocus()
                val edId = dialog.binding.edId
                edId.setSelection(edId.text?.length ?: 0)
            }
            10 -> {
                val dialog = target as BindCardSmsDialog
                dialog.onResend?.invoke()
                // The button stays disabled while the countdown runs. Cancelling the old timer
                // before starting a new one keeps two countdowns from running at once on repeated
                // taps.
                dialog.binding.tvGetCode.isEnabled = false
                dialog.countDownTimer?.cancel()
                dialog.countDownTimer = SmsCountDownTimer(dialog).start()
            }
            11 -> (target as DiscoverPopDialog).dismissAllowingStateLoss()
            12 -> {
                // The retention offer's close leaves the pay page.
                val dialog = target as VipTrialDialog
                dialog.onDismiss?.invoke()
                dialog.dismiss()
            }
            13 -> {
                val dialog = target as PaySuccessDialog
                dialog.onNext?.invoke()
                dialog.dismiss()
            }
            // This dialog is not dismissed here; closing it is left to the listener.
            14 -> (target as PrivacyDialog).listener.onStart()
            15 -> {
                val dialog = target as StarCoinDepositDialog
                val selectedItem = dialog.selectedBean
                // onSelect runs only if an item is selected, but the dialog closes either way.
                if (selectedItem != null) {
                    dialog.onSelect?.invoke(selectedItem)
                }
                dialog.dismiss()
            }
            16 -> {
                // On a forced update the cancel button is the customer-service button.
                val dialog = target as UpdateVersionDialog
                // On a forced update the dialog stays open and the dialer is opened. The number
                // comes from the last cached service_phone entry, trimmed, and the fixed fallback
                // is used when that entry is missing or blank. ACTION_DIAL only fills in the
                // number, and runCatching turns a failure to start the activity into a toast.
                if (dialog.forceUpdate) {
                    val phone = DictionaryCache.findLastEntry("service_phone")?.value?.trim() ?: ""
                    val number = if (phone.isBlank()) "4000000000" else phone
                    val failure = runCatching {
                        dialog.startActivity(Intent("android.intent.action.DIAL", Uri.parse("tel:$number")))
                    }.exceptionOrNull()
                    if (failure != null) {
                        Toaster.show("无法打开拨号页")
                    }
                } else {
                    dialog.dismissAllowingStateLoss()
                }
            }
            17 -> {
                val dialog = target as WhiteBottomGeneralDialog
                dialog.onEndClick?.invoke()
                dialog.dismissAllowingStateLoss()
            }
            18 -> WeChatLoginActivity.onViewClick(target as WeChatLoginActivity, v)
            19 -> HwFeatureActivity.onViewClick(target as HwFeatureActivity, v)
            20 -> (target as InsufficientPointsDialog).dismissAllowingStateLoss()
            21 -> {
                // This dialog dismisses before running onConfirm, while the permission dialog
                // below runs onConfirm first.
                val dialog = target as MakeConfirmDialog
                dialog.dismissAllowingStateLoss()
                dialog.onConfirm.invoke()
            }
            22 -> {
                val dialog = target as PermissionDialog
                dialog.onConfirm.invoke()
                dialog.dismissAllowingStateLoss()
            }
            23 -> {
                val dialog = target as UploadImageDialog
                // requireActivity throws if the dialog is not attached, and the cast assumes the
                // host is an AppCompatActivity.
                val activity = dialog.requireActivity()
                // The gallery opens once the album permission is granted: at once, or after the
                // permission dialog and the system's request.
                requestPermission(activity as AppCompatActivity, PermissionType.ALBUM) {
                    // The lambda may run after a permission dialog, so the activity is read again
                    // here instead of reusing the earlier value.
                    val pickerActivity = dialog.requireActivity()
                    val callback = AlbumPathCallback(dialog)
                    // Opens an image-only gallery that allows one pick without preview; the result
                    // goes to ImagePickerResultListener, which passes it to AlbumPathCallback for
                    // this dialog.
                    PictureSelector.create(pickerActivity as Context)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideImageEngine())
                        .setMaxSelectNum(1)
                        .setRequestedOrientation(1)
                        .isPreviewImage(false)
                        .setPermissionsInterceptListener(PermissionsInterceptor(pickerActivity))
                        .setQueryFilterListener { false }
                        .forResult(ImagePickerResultListener(pickerActivity, callback, true))
                    // The trailing Unit is the lambda's return value.
                    Unit
                }
            }
            24 -> MakeIngActivity.onViewClick(target as MakeIngActivity, v)
            else -> PayActivity.onViewClick(target as PayActivity, v)
        }
    }
}
