/*
 * Shows the user's point balance, three tabbed pages of point records and a recharge flow for
 * points. On creation and on every resume, the activity requests user info and signing status. The
 * observers cache both values and redraw the balance and the renew-reward section, which needs
 * both values. A recharge click opens the deposit dialog only for a user with a valid VIP period,
 * loading the price list first if the cache lacks it; otherwise it opens PayActivity. Choosing an
 * item creates an order, and the createPayResult observer sends it to an app payment, the browser
 * or an error toast.
 */
package com.ralnevan.miuzhenppbcf.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.viewModelScope
import com.belnevel.common.base.BaseMvvmActivity
import com.belnevel.common.base.ConsumableEventObserver
import com.belnevel.common.bean.CreatePayBean
import com.belnevel.common.bean.DuoduoUserInfoBean
import com.hjq.toast.Toaster
import com.ralnevan.miuzhenppbcf.databinding.ActivityPentacleManagementBinding
import com.ralnevan.app.pay.PayActivity
import app.dialog.StarCoinDepositDialog
import app.display.setOnFastClickListener
import app.mine.HttpErrorLogger
import app.mine.MineViewModel
import app.mine.SignStatusHandler
import app.mine.checkSigningStatus
import app.pay.AliPayInfo
import app.pay.PayCallback
import app.pay.WeChatPay
import dictionary.cache.DictionaryCache
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import com.ralnevan.miuzhenppbcf.fragment.StarCoinsFragment
import com.ralnevan.miuzhenppbcf.indicator.IndicatorBinder
import com.ralnevan.miuzhenppbcf.indicator.NavigatorAdapter

class PentacleManagementActivity : BaseMvvmActivity<ActivityPentacleManagementBinding, MineViewModel>() {

    companion object {
        /**
         * Codes compared against resolvePayMethod's result; 100 is what it returns when payMethod
         * is null and payUrlType is 0.
         */
        private const val PAY_METHOD_ALIPAY = 1
        private const val PAY_METHOD_WECHAT = 2
        private const val PAY_METHOD_BROWSER = 100

        /** The recharge button. */
        @JvmStatic
        fun onViewClick(activity: PentacleManagementActivity, v: View?) = activity.onRechargeClick()
    }

    /**
     * Null until the first user-info emission, so an early recharge click fails hasValidVipPeriod
     * and opens PayActivity, and the dialog balance falls back to 0.
     */
    private var currentUserInfo: DuoduoUserInfoBean? = null
    /**
     * Needed by the reward section, so a signing-status change re-renders the cached user info.
     */
    private var currentIsSigning: Boolean = false
    /**
     * Set when the dialog was requested before the price list was cached; the pointPrice observer
     * consumes it once.
     */
    private var shouldOpenRechargeDialogWhenLoaded = false

    override fun getViewModelClass(): Class<MineViewModel> {
        return MineViewModel::class.java
    }

    override fun observeViewModel() {
        viewModel.getUserInfoLiveData.observe(this) { bean ->
            currentUserInfo = bean
            renderUserPointInfo(bean)
        }

        // User info and signing status arrive independently, so each triggers a render and
        // whichever comes last decides the reward section's visibility.
        viewModel.signStatus.observe(this) { signInfo ->
            currentIsSigning = signInfo.isSigning
            currentUserInfo?.let(::renderUserPointInfo)
        }

        viewModel.pointPrice.observe(this) { type ->
            if (type == "point_price" && shouldOpenRechargeDialogWhenLoaded) {
                shouldOpenRechargeDialogWhenLoaded = false
                pendingShowRechargeDialog()
            }
        }

        viewModel.createPayResult.observe(this, ConsumableEventObserver<CreatePayBean> { payInfo ->
            val payMethod = payInfo.payMethod
            val payUrlType = payInfo.payUrlType
            // For example, a null payMethod with payUrlType 0 resolves to 100 and opens the
            // browser, a null payMethod with payUrlType 2 goes to the WeChat branch, and payMethod
            // 3 reaches the unsupported toast.
            when (resolvePayMethod(payMethod, payUrlType)) {
                PAY_METHOD_ALIPAY -> {
                    WeChatPay.payByOrder(
                        this,
                        AliPayInfo(payInfo.payUrl),
                        PentaclePaymentCallback(this)
                    )
                }
                PAY_METHOD_WECHAT -> {
                    WeChatPay.pay(this, payInfo.payUrl, PentaclePaymentCallback(this))
                }
                PAY_METHOD_BROWSER -> {
                    // The browser and unsupported branches clear the view model here because no
                    // PentaclePaymentCallback runs for them.
                    viewModel.clear()
                    openUrlInBrowser(payInfo.payUrl)
                }
                else -> {
                    viewModel.clear()
                    Toaster.show("暂不支持当前支付方式")
                }
            }
        })
    }

    /**
     * Refreshes on every return, so the balance and signing state are redrawn after coming back
     * from PayActivity or the browser.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getUserInfo()
        requestSigningStatus()
    }

    private fun requestSigningStatus() {
        with(viewModel) {
            // Launches checkSigningStatus in the view model's scope, with SignStatusHandler and
            // HttpErrorLogger.INSTANCE passed as its handlers.
            viewModelScope.ddsafeLaunch({ checkSigningStatus() }, SignStatusHandler(this), null, HttpErrorLogger.INSTANCE)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.topBar.setMoreTextVisibility(true)
        initViewPager()
        initMagicIndicator()
        bindClicks()
        // Requests the price list up front so a recharge click can open the dialog straight from
        // DictionaryCache.
        viewModel.loadPointPrice()
        viewModel.getUserInfo()
        requestSigningStatus()
    }

    /**
     * Must keep the same length and order as mChangeTypes, because the indicator reads the titles
     * and the pager reads the change types.
     */
    private val mTitles = listOf("全部", "获取", "消耗")

    /**
     * The change type each tab lists, in the order of mTitles: all, income (1), spending (2).
     */
    private val mChangeTypes = listOf(null, 1, 2)

    /**
     * 初始化viewPager
     */
    private fun initViewPager() {
        val adapter = ContentPagerAdapter(supportFragmentManager, mChangeTypes)
        mBinding.vpContent.adapter = adapter

    }

    /**
     * 初始化MagicIndicator
     */
    private fun initMagicIndicator() {
        val binder = IndicatorBinder(this, mTitles, mBinding.vpContent, mBinding.indicatorTab)
        val navigator = CommonNavigator(binder.context)
        navigator.setAdjustMode(false)
        navigator.setAdapter(NavigatorAdapter(binder))
        binder.indicator.setNavigator(navigator)
        ViewPagerHelper.bind(binder.indicator, binder.viewPager)
    }

    /**
     * One records page per change type; only the page shown is resumed.
     */
    class ContentPagerAdapter(fm: FragmentManager, private val changeTypes: List<Int?>) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = changeTypes.size

        /**
         * FragmentPagerAdapter calls this only when no fragment for the position exists in the
         * FragmentManager yet.
         */
        override fun getItem(position: Int): Fragment = StarCoinsFragment.newInstance(changeTypes[position])
    }

    private fun bindClicks() {
        setOnFastClickListener({ onRechargeClick() }, mBinding.btnRecharge)
    }

    private fun onRechargeClick() {
        // A missing or unparseable expiry time also lands on PayActivity.
        if (hasValidVipPeriod(currentUserInfo)) {
            showStarCoinRechargeDialog()
        } else {
            startActivity(Intent(this, PayActivity::class.java))
        }
    }

    private fun showStarCoinRechargeDialog() {
        val priceList = DictionaryCache.entriesByType["point_price"] as List<*>?
        if (priceList.isNullOrEmpty()) {
            shouldOpenRechargeDialogWhenLoaded = true
            viewModel.loadPointPrice()
            return
        }

        pendingShowRechargeDialog()
    }

    private fun pendingShowRechargeDialog() {
        val spendDialog = StarCoinDepositDialog().apply {
            balance = currentUserInfo?.pointBalance ?: 0
            // Clears lastOrderInfo before each new order; the created order comes back through the
            // createPayResult observer.
            onSelect = { item ->
                WeChatPay.lastOrderInfo = null
                this@PentacleManagementActivity.viewModel.createPointRechargePay(1, item.dictId)
            }
        }
        spendDialog.show(supportFragmentManager, "StarCoinDepositDialog")
    }

    private fun renderUserPointInfo(bean: DuoduoUserInfoBean) {
        mBinding.tvCoinAmount.text = formatPointNumber(bean.pointBalance?.toDouble())

        // The section is shown only when vipStatus and vipType are both 1 and the user is signing.
        val showRewardSection = bean.vipStatus == 1 &&
            bean.vipType == 1 &&
            currentIsSigning
        setRenewRewardVisibility(showRewardSection)

        // When the section is hidden, the rule and date texts keep their old values.
        if (!showRewardSection) {
            return
        }

        val nextRenewPoint = formatPointNumber(bean.nextRenewPoint)
        // A value in "yyyy-MM-dd HH:mm:ss" form shows only its date part, and a null or blank
        // value shows "--".
        val nextRenewTime = formatRewardDate(bean.nextRenewTime).ifBlank { "--" }
        mBinding.tvCoinRule.text = "每次续费成功赠送${nextRenewPoint}灵感点"
        mBinding.tvNextRewardTime.text = "下次续费时间 $nextRenewTime"
    }

    private fun hasValidVipPeriod(bean: DuoduoUserInfoBean?): Boolean {
        // Prefers vipExpireTime and falls back to nextRenewTime when the expiry time is null or
        // blank.
        val expireTime = bean?.vipExpireTime?.takeIf { it.isNotBlank() } ?: bean?.nextRenewTime
        if (expireTime.isNullOrBlank()) {
            return false
        }

        val now = LocalDateTime.now()
        val patterns = listOf(
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm:ss"
        )
        // A parse failure counts as false, so a value in neither format falls through to the
        // date-only attempt instead of throwing.
        if (patterns.any { pattern ->
                runCatching {
                    LocalDateTime.parse(expireTime, DateTimeFormatter.ofPattern(pattern)).isAfter(now)
                }.getOrDefault(false)
            }
        ) {
            return true
        }

        return runCatching {
            // A date-only value counts from its midnight, so a date equal to today is already
            // treated as expired.
            LocalDate.parse(expireTime, DateTimeFormatter.ofPattern("yyyy-MM-dd")).atStartOfDay()
                .isAfter(now)
        }.getOrDefault(false)
    }

    private fun setRenewRewardVisibility(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        mBinding.viewDivider.visibility = visibility
        mBinding.tvCoinRule.visibility = visibility
        mBinding.tvNextRewardTime.visibility = visibility
    }

    /**
     * Whole values drop the decimal part: 120.0 gives "120", 12.5 gives "12.5", and null gives
     * "0".
     */
    private fun formatPointNumber(value: Double?): String {
        if (value == null) {
            return "0"
        }
        return if (value % 1.0 == 0.0) {
            value.toInt().toString()
        } else {
            value.toString()
        }
    }

    /**
     * Cuts at the first space or 'T', leaving the date part; null or blank input gives "".
     */
    private fun formatRewardDate(rawTime: String?): String = rawTime
        ?.takeIf { it.isNotBlank() }
        ?.substringBefore(" ")
        ?.substringBefore("T")
        ?: ""

    /**
     * A non-null payMethod always wins; otherwise payUrlType is used as the code, with 0 mapped to
     * the browser.
     */
    private fun resolvePayMethod(payMethod: Int?, payUrlType: Int): Int {
        return when {
            payMethod == null -> {
                if (payUrlType == 0) PAY_METHOD_BROWSER else payUrlType
            }
            else -> payMethod
        }
    }

    private fun openUrlInBrowser(payUrl: String?) {
        try {
            // Any exception, such as having no app that can handle the link, ends in the failure
            // toast instead of a crash.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(payUrl)).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
        } catch (e: Exception) {
            Toaster.show("打开支付页面失败")
        }
    }

    /**
     * Outcome of a point recharge payment: each one first clears the payment result, and a paid
     * order refreshes the balance.
     */
    class PentaclePaymentCallback(private val activity: PentacleManagementActivity) : PayCallback {
        /**
         * After success, the activity requests user info again so the new balance is shown.
         */
        override fun onSuccess() {
            activity.viewModel.clear()
            Toaster.show("支付成功")
            activity.viewModel.getUserInfo()
        }

        override fun onError(message: String?) {
            activity.viewModel.clear()
            Toaster.show(message ?: "支付失败")
        }

        override fun onCancel() {
            activity.viewModel.clear()
            Toaster.show("已取消支付")
        }
    }
}
