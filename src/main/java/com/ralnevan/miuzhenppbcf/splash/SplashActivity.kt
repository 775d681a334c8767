package com.ralnevan.miuzhenppbcf.splash

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.dialog.PrivacyDialog
import app.dialog.PrivacyListener
import app.imagepicker.AppStore
import app.imagepicker.AppUtils
import app.imagepicker.UserStore
import app.splash.InitialDataFetcher
import app.splash.SplashViewModel
import com.belnevel.common.base.BaseMvvmActivity
import com.ralnevan.app.MainActivity
import com.ralnevan.miuzhenppbcf.databinding.ActivitySplashBinding
import kotlinx.coroutines.launch

/**
 * 启动页：首次启动先征得隐私同意（拒绝则退出），然后激活设备、在账号未完成时设备登录、拉取全部字典，
 * 完成后进入主页。
 */
class SplashActivity : BaseMvvmActivity<ActivitySplashBinding, SplashViewModel>() {

    companion object {
        private const val PRIVACY_DIALOG_TAG = "PrivacyDialog"
        private const val CHANNEL = "common"
    }

    override fun getViewModelClass() = SplashViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        if (AppStore.INSTANCE.getBoolean(AppStore.INSTANCE.privacyAgreedKey)) {
            fetchInitialData(newUser = false)
        } else if (savedInstanceState == null) {
            PrivacyDialog(PrivacyCallback(this)).show(supportFragmentManager, PRIVACY_DIALOG_TAG)
        }
    }

    /**
     * An empty dict type asks for every dictionary, which the view model caches by type.
     */
    private fun fetchInitialData(newUser: Boolean) {
        val oaid = AppStore.INSTANCE.getString(UserStore.INSTANCE.oaidKey)
        val fetcher = InitialDataFetcher(viewModel, CHANNEL, AppUtils.getVersionName().orEmpty(), oaid, "") {
            openMain(newUser)
        }
        lifecycleScope.launch { fetcher.fetch() }
    }

    private fun openMain(newUser: Boolean) {
        startActivity(
            Intent(this, MainActivity::class.java)
                .putExtra(MainActivity.EXTRA_PENDING_NEW_USER_FLOW, newUser)
        )
        finish()
    }

    /**
     * PrivacyDialog's agree button calls onStart; its decline and close buttons call onAgree.
     */
    class PrivacyCallback(private val activity: SplashActivity) : PrivacyListener {

        override fun onStart() {
            AppStore.INSTANCE.putValue(true, AppStore.INSTANCE.privacyAgreedKey)
            (activity.supportFragmentManager.findFragmentByTag(PRIVACY_DIALOG_TAG) as? DialogFragment)
                ?.dismissAllowingStateLoss()
            activity.fetchInitialData(newUser = true)
        }

        override fun onAgree() {
            activity.finish()
        }
    }
}
