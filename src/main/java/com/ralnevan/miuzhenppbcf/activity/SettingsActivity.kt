package com.ralnevan.miuzhenppbcf.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.base.BaseApplication
import com.belnevel.common.base.BaseMvvmActivity
import com.belnevel.common.base.ConsumableEvent
import com.belnevel.common.bean.UpdateVesionBean
import com.belnevel.common.event.UserEvent
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralnevan.app.R
import com.ralnevan.miuzhenppbcf.databinding.ActivitySettingsBinding
import com.ralnevan.miuzhenppbcf.login.LoginActivity
import com.ralnevan.miuzhenppbcf.splash.SplashActivity
import com.ralnevan.miuzhenppbcf.webview.WebViewActivity
import app.dialog.UpdateVersionDialog
import app.dialog.WhiteBottomGeneralDialog
import app.display.setOnFastClickListener
import app.mine.MineViewModel
import app.user.AppUserUtils
import app.imagepicker.AppStore
import app.imagepicker.AppUtils
import app.imagepicker.DeviceInfoUtils
import app.imagepicker.UserStore

class SettingsActivity : BaseMvvmActivity<ActivitySettingsBinding, MineViewModel>() {

    override fun getViewModelClass(): Class<MineViewModel> = MineViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.title.setBackIcon(R.drawable.ic_settings_back)
        renderUserState()
        renderMessageUnreadState()
        renderVersionState()
        renderLoginState()
        onClick()
    }

    /**
     * Login and binding can change in other screens, so everything is re-rendered on return.
     * refreshUserInfo only requests user info when logged in, and its result re-renders again
     * through the observer.
     */
    override fun onResume() {
        super.onResume()
        refreshUserInfo()
        renderUserState()
        renderMessageUnreadState()
        renderVersionState()
        renderLoginState()
    }

    override fun observeViewModel() {
        viewModel.getUserInfoLiveData.observe(this) {
            renderUserState()
            renderMessageUnreadState()
            renderLoginState()
        }
        viewModel.updateVersion.observe(this) { result ->
            val consumable = result as ConsumableEvent<UpdateVesionBean?>
            // The update result is consumed only once: an event already handled (redelivered to a
            // new observer) shows nothing.
            if (consumable.handled) {
                return@observe
            }
            consumable.handled = true
            val updateInfo = consumable.content
            renderVersionState()
            if (updateInfo == null) {
                Toaster.show("当前已是最新版本")
            } else {
                UpdateVersionDialog.UpdateVersionDialogLauncher.show(
                    this,
                    updateInfo.description,
                    updateInfo.downloadLink,
                    updateInfo.versionName,
                    updateInfo.type == "1",
                    null,
                )
            }
        }
        LiveEventBus.get("user_event", UserEvent::class.java).observe(this) { handleUserEvent(it) }
    }

    private fun handleUserEvent(event: UserEvent) {
        if (event is UserEvent.UserInfoUpdated) {
            renderUserState()
            renderMessageUnreadState()
            renderLoginState()
        }
    }

    private fun refreshUserInfo() {
        if (UserStore.INSTANCE.getBoolean("completedAccountLogin")) {
            viewModel.getUserInfo()
        }
    }

    /**
     * A blank phone leaves the row tappable so binding can start. A bound number is shown masked
     * and the row is disabled.
     */
    private fun renderUserState() {
        val phone = getBoundPhone()
        if (phone.isBlank()) {
            mBinding.tvPhoneState.text = getString(R.string.settings_phone_unbound)
            mBinding.tvPhoneState.setTextColor(ContextCompat.getColor(this, R.color.settings_warning_text))
            mBinding.ivBindPhoneArrow.setVisibility(View.VISIBLE)
            mBinding.conBindPhone.setEnabled(true)
            mBinding.conBindPhone.setClickable(true)
        } else {
            mBinding.tvPhoneState.text = formatPhone(phone)
            mBinding.tvPhoneState.setTextColor(ContextCompat.getColor(this, R.color.settings_secondary_text))
            mBinding.ivBindPhoneArrow.setVisibility(View.GONE)
            mBinding.conBindPhone.setEnabled(false)
            mBinding.conBindPhone.setClickable(false)
        }
    }

    private fun renderMessageUnreadState() {
        mBinding.ivMessageRotundity.setVisibility(
            if (AppUserUtils.getUserInfo()?.hasUnreadMessage == true) View.VISIBLE else View.GONE
        )
    }

    private fun renderVersionState() {
        val versionStore = AppStore.INSTANCE
        if (versionStore.getBoolean(versionStore.versionUpdateAvailableKey)) {
            mBinding.tvVersionState.text = getString(R.string.settings_new_version)
            mBinding.tvVersionState.setTextColor(ContextCompat.getColor(this, R.color.settings_update_text))
            mBinding.ivVersionDot.setVisibility(View.VISIBLE)
        } else {
            // A null version name still shows as "V".
            mBinding.tvVersionState.text = "V" + AppUtils.getVersionName().orEmpty()
            mBinding.tvVersionState.setTextColor(ContextCompat.getColor(this, R.color.settings_secondary_text))
            mBinding.ivVersionDot.setVisibility(View.GONE)
        }
    }

    private fun renderLoginState() {
        val isLoggedIn = UserStore.INSTANCE.getBoolean("completedAccountLogin")
        // Account cancellation is offered whether or not the user is logged in. Only logout
        // depends on the login flag.
        mBinding.btnCancelAccount.setVisibility(View.VISIBLE)
        mBinding.btnLogout.setVisibility(if (isLoggedIn) View.VISIBLE else View.GONE)

        // The cancel button's width and end constraint depend on whether the logout button is
        // present. Both branches must set all three values, or the layout from the previous state
        // would remain.
        val cancelAccountLp = mBinding.btnCancelAccount.getLayoutParams() as ConstraintLayout.LayoutParams
        if (isLoggedIn) {
            cancelAccountLp.width = resources.getDimensionPixelSize(R.dimen.settings_button_width)
            cancelAccountLp.endToEnd = ConstraintLayout.LayoutParams.UNSET
            cancelAccountLp.setMarginEnd(0)
        } else {
            // Without the logout button the cancel button stretches to the parent's end
            cancelAccountLp.width = 0
            cancelAccountLp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            cancelAccountLp.setMarginEnd(resources.getDimensionPixelSize(R.dimen.settings_page_margin_horizontal))
        }
        // Setting the params again makes the changed constraints take effect.
        mBinding.btnCancelAccount.setLayoutParams(cancelAccountLp)
    }

    private fun onClick() {
        setOnFastClickListener({ handleBindPhoneClick(it) }, mBinding.conBindPhone)
        setOnFastClickListener({ handleSubscriptionClick(it) }, mBinding.conSubscription)
        setOnFastClickListener({ handleMessagesClick(it) }, mBinding.conMessageNotifications)
        setOnFastClickListener({ handleVersionCheckClick(it) }, mBinding.conCurrentVersion)
        setOnFastClickListener({ handleUserAgreementClick(it) }, mBinding.conUserAgreement)
        setOnFastClickListener({ handlePrivacyClick(it) }, mBinding.conPrivacy)
        setOnFastClickListener({ handleAccountCancelClick(it) }, mBinding.btnCancelAccount)
        setOnFastClickListener({ handleLogoutClick(it) }, mBinding.btnLogout)
    }

    private fun handleMessagesClick(v: View) {
        startActivity(Intent(this, MessagesActivity::class.java))
    }

    private fun handleSubscriptionClick(v: View) {
        startActivity(Intent(this, SubscriptionDetailsActivity::class.java))
    }

    /**
     * The blank check repeats the guard from renderUserState, so a bound phone never reopens the
     * login screen.
     */
    private fun handleBindPhoneClick(v: View) {
        if (getBoundPhone().isBlank()) {
            LoginActivity.start(this, true)
        }
    }

    private fun handleVersionCheckClick(v: View) {
        viewModel.checkUpdateVersion(DeviceInfoUtils.getAppVersionCode(BaseApplication.AppHolder.getInstance()))
    }

    private fun showLogoutDialog() {
        // The confirm (end) button logs out; the cancel (start) button only closes the dialog.
        WhiteBottomGeneralDialog.WhiteBottomGeneralDialogLauncher.show(
            this,
            getString(R.string.settings_logout_confirm_title),
            getString(R.string.settings_cancel),
            getString(R.string.settings_logout_confirm),
            {
                UserStore.INSTANCE.mmkv.clearAll()
                AppUserUtils.cachedUserInfo = null
                UserStore.INSTANCE.putValue(false, "completedAccountLogin")
                startActivity(Intent(this, SplashActivity::class.java).apply {
                    // Clearing the task removes this screen and everything under it, so Back
                    // cannot return to a logged-in page.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                })
                finish()
            },
            0,
        )
    }

    private fun handleLogoutClick(v: View) {
        showLogoutDialog()
    }

    private fun handleAccountCancelClick(v: View) {
        startActivity(Intent(this, AccountCancellationActivity::class.java))
    }

    private fun handleUserAgreementClick(v: View) {
        WebViewActivity.Launcher.start(
            this,
            "https://h5.example/aiUserAgreement",
            getString(R.string.settings_user_agreement),
        )
    }

    private fun handlePrivacyClick(v: View) {
        WebViewActivity.Launcher.start(
            this,
            "https://h5.example/aiPrivacyPolicy",
            getString(R.string.settings_privacy_policy),
        )
    }

    /**
     * Masks the fourth to seventh characters and keeps the rest, e.g. "13812345678" becomes
     * "138****5678". Input shorter than 7 characters comes back unmasked. A 7-character input
     * keeps only its first three, as "1234567" becomes "123****".
     */
    private fun formatPhone(phone: String): String {
        return if (phone.isEmpty() || phone.length < 7) {
            phone.orEmpty()
        } else {
            phone.substring(0, 3) + "****" + phone.substring(7, phone.length)
        }
    }

    /**
     * Returns an empty string whenever the login flag is false, even if cached user info still
     * holds a mobile number. Callers then treat the phone as unbound.
     */
    private fun getBoundPhone(): String {
        if (!UserStore.INSTANCE.mmkv.decodeBool("completedAccountLogin", false)) {
            return ""
        }
        return AppUserUtils.getUserInfo()?.mobile.orEmpty()
    }

    companion object {
        @JvmStatic
        fun onUserEvent(activity: SettingsActivity, event: UserEvent) = activity.handleUserEvent(event)
    }
}
