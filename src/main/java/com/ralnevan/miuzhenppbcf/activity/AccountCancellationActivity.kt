/*
 * Lets the user tick an agreement and then cancel their account. Taps on the agreement row and
 * icon flip one flag. That flag sets the tick image and whether the cancel button is enabled, and
 * the cancel tap checks it again before asking the view model to cancel. When cardUnbindResult
 * emits, local storage and the cached user are wiped, login is marked not completed, and the app
 * restarts at the splash screen in a fresh task.
 */
package com.ralnevan.miuzhenppbcf.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import com.belnevel.common.base.BaseMvvmActivity
import com.hjq.toast.Toaster
import com.ralnevan.app.R
import com.ralnevan.miuzhenppbcf.databinding.ActivityAccountCancellationBinding
import com.ralnevan.miuzhenppbcf.splash.SplashActivity
import app.display.setOnFastClickListener
import app.imagepicker.UserStore
import app.mine.HttpThrowableHandler
import app.mine.MineViewModel
import app.mine.UnitSignalHandler
import app.mine.cancelAccount
import app.user.AppUserUtils

/**
 * 注销账号页面
 *
 * 勾选协议后启用「确认注销账号」按钮，点击后发起注销请求；
 * 注销成功后清理本地缓存与登录状态，并重新启动 [SplashActivity]。
 */
class AccountCancellationActivity :
    BaseMvvmActivity<ActivityAccountCancellationBinding, MineViewModel>() {

    /** 是否已勾选协议 */
    private var hasCheckedAgreement = false

    /**
     * 注册注销结果的观察者：注销成功时清理本地缓存与登录状态，并跳转到 SplashActivity。
     */
    override fun observeViewModel() {
        viewModel.cardUnbindResult.observe(this) {
            Toaster.show("账号已注销")
            // clearAll runs before the login flag is written, so the false value written next
            // survives the wipe rather than being erased with everything else.
            UserStore.INSTANCE.mmkv.clearAll()
            AppUserUtils.cachedUserInfo = null
            UserStore.INSTANCE.putValue(false, "completedAccountLogin")
            // NEW_TASK together with CLEAR_TASK clears the existing task before SplashActivity
            // starts, so Back cannot return to screens of the cancelled account.
            startActivity(
                Intent(this, SplashActivity::class.java)
                    .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
            )
            finish()
        }
    }

    /**
     * 为页面中三个关键入口绑定点击监听：
     * - 协议行点击 / 选中图标点击：调用 [toggleAgreement] 切换勾选状态
     * - 注销按钮点击：校验已勾选协议 -> 发起注销请求
     */
    private fun bindClicks() {
        setOnFastClickListener({ toggleAgreement() }, mBinding.imSelect)
        setOnFastClickListener({ toggleAgreement() }, mBinding.layoutAgreement)
        setOnFastClickListener({ requestCancelAccount() }, mBinding.tvCancelAccount)
    }

    private fun requestCancelAccount() {
        // The button is already disabled while unticked, but this check also covers the static
        // cancelAccountClick entry, which reaches here regardless of the button state.
        if (!hasCheckedAgreement) {
            Toaster.show("请先勾选协议")
            return
        }
        with(viewModel) {
            // Success goes to a UnitSignalHandler built on this view model and failures to
            // HttpThrowableHandler; no local data is cleared here, since all cleanup waits for the
            // cardUnbindResult observer.
            viewModelScope.ddsafeLaunch(
                block = { cancelAccount() },
                onSuccess = UnitSignalHandler(this),
                onFailure = HttpThrowableHandler.INSTANCE
            )
        }
    }

    /**
     * 切换协议勾选状态：取反本地标识并刷新勾选图标与注销按钮可用状态。
     * 该方法由 [bindClicks] 中的协议行点击与选中图标点击两处调用。
     */
    private fun toggleAgreement() {
        // Each call inverts the flag, so tapping row or icon twice returns to the unticked,
        // disabled state.
        hasCheckedAgreement = !hasCheckedAgreement
        updateAgreementState()
    }

    /**
     * 根据当前勾选状态刷新两处 UI：
     * - 勾选图标：勾选用 icon_select，取消用 icon_unselect
     * - 注销按钮：仅在已勾选时可用
     */
    private fun updateAgreementState() {
        mBinding.imSelect.setImageResource(
            if (hasCheckedAgreement) R.mipmap.icon_select else R.mipmap.icon_unselect
        )
        mBinding.tvCancelAccount.isEnabled = hasCheckedAgreement
    }

    /**
     * 返回当前页面绑定的 ViewModel 类型。
     */
    override fun getViewModelClass(): Class<MineViewModel> = MineViewModel::class.java

    /**
     * 初始化 UI：设置返回图标、刷新勾选状态并绑定点击逻辑。
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.title.setBackIcon(R.drawable.ic_settings_back)
        // Runs before any tap, so the icon and button start unticked and disabled to match the
        // false flag.
        updateAgreementState()
        bindClicks()
    }

    /**
     * Static entry points take the activity and a view and forward to the same toggle and cancel
     * methods the click listeners use.
     */
    companion object {
        /** The agreement row, the same as the icon. */
        @JvmStatic
        fun onViewClick(activity: AccountCancellationActivity, v: View?) = activity.toggleAgreement()

        @JvmStatic
        fun onSelectIconClick(activity: AccountCancellationActivity, v: View?) = activity.toggleAgreement()

        @JvmStatic
        fun cancelAccountClick(activity: AccountCancellationActivity, v: View?) = activity.requestCancelAccount()
    }
}
