package com.ralnevan.miuzhenppbcf.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.k0_2
import com.belnevel.common.base.BaseMvvmActivity
import com.belnevel.common.base.ConsumableEventObserver
import com.belnevel.common.base.ddsafeLaunch
import com.belnevel.common.bean.CreatePayBean
import com.belnevel.common.bean.DuoduoUserInfoBean
import com.hjq.toast.Toaster
import com.ralnevan.miuzhenppbcf.databinding.ActivityPentacleManagementBinding
import com.ralnevan.app.pay.PayActivity
import app.dialog.StarCoinDepositDialog
import display.setOnFastClickListener
import app.mine.CheckSigningStatusCoroutine
import app.mine.CreatePayHandler
import app.mine.CreatePointRechargePayCoroutine
import app.mine.HttpErrorLogger
import app.mine.HttpFailureReporter
import app.mine.MineViewModel
import app.mine.SignStatusHandler
import app.pay.AliPayInfo
import app.pay.WeChatPay
import dictionary.cache.DictionaryCache
import datetime.DateTimeUtils
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import indicator.IndicatorBinder
import indicator.NavigatorAdapter

class PentacleManagementActivity : BaseMvvmActivity<ActivityPentacleManagementBinding, MineViewModel>() {

    companion object {
        private const val PAY_METHOD_ALIPAY = 1
        private const val PAY_METHOD_WECHAT = 2
        private const val PAY_METHOD_BROWSER = 100
    }

    private var currentUserInfo: DuoduoUserInfoBean? = null
    private var currentIsSigning: Boolean = false
    private var shouldOpenRechargeDialogWhenLoaded = false

    override fun getViewModelClass(): Class<MineViewModel> {
        return MineViewModel::class.java
    }

    override fun observeViewModel() {
        viewModel.getUserInfoLiveData.observe(this) { bean ->
            currentUserInfo = bean
            renderUserPointInfo(bean)
        }

        viewModel.getSignStatus.observe(this) { signInfo ->
            currentIsSigning = signInfo.isSigning
            currentUserInfo?.let(::renderUserPointInfo)
        }

        viewModel.getPointPrice.observe(this) { type ->
            if (type == "point_price" && shouldOpenRechargeDialogWhenLoaded) {
                shouldOpenRechargeDialogWhenLoaded = false
                pendingShowRechargeDialog()
            }
        }

        viewModel.getCreatePayResult.observe(this, ConsumableEventObserver<CreatePayBean> { payInfo ->
            val payMethod = payInfo.payMethod
            val payUrlType = payInfo.payUrlType
            when (resolvePayMethod(payMethod, payUrlType)) {
                PAY_METHOD_ALIPAY -> {
                    WeChatPay.payByOrder(
                        this,
                        AliPayInfo(payInfo.payUrl),
                        PentaclePaymentCallback(this)
                    )
                }
                PAY_METHOD_WECHAT -> {
                    WeChatPay.pay(this, payInfo.payUrl, PentaclePaymentCallbackCopy(this))
                }
                PAY_METHOD_BROWSER -> {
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

    override fun onResume() {
        super.onResume()
        viewModel.getUserInfo()
        viewModel.ddsafeLaunch(
            viewModel.viewModelScope,
            CheckSigningStatusCoroutine(viewModel, null),
            SignStatusHandler(viewModel),
            errorHandler = HttpErrorLogger
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.topBar.setMoreTextVisibility(true)
        initViewPager()
        initMagicIndicator()
        bindClicks()
        viewModel.loadPointPrice()
        viewModel.getUserInfo()
        viewModel.ddsafeLaunch(
            viewModel.viewModelScope,
            CheckSigningStatusCoroutine(viewModel, null),
            SignStatusHandler(viewModel),
            errorHandler = HttpErrorLogger
        )
    }

    /**
     * The order must match the three tabs bound to vpContent.
     */
    private val mTitles = listOf("全部", "获取", "消耗")

    /**
     * 初始化viewPager
     */
    private fun initViewPager() {
        val adapter = ContentPagerAdapter(supportFragmentManager)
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

    class ContentPagerAdapter(fm: FragmentManager) :
        k0_2(fm) {

        override fun c() {

        }


    }

    private fun bindClicks() {
        // Without a valid VIP period the user is sent to the membership pay screen instead of the
        // point recharge dialog.
        setOnFastClickListener({
            if (hasValidVipPeriod(currentUserInfo)) {
                showStarCoinRechargeDialog()
            } else {
                startActivity(Intent(this, PayActivity::class.java))
            }
        }, mBinding.btnRecharge)
    }

    private fun showStarCoinRechargeDialog() {
        val priceList = DictionaryCache.entriesByType["point_price"] as List<*>?
        if (priceList.isNullOrEmpty()) {
            // The price list is not cached yet, so the dialog waits for the point_price load to
            // arrive in observeViewModel.
            shouldOpenRechargeDialogWhenLoaded = true
            viewModel.loadPointPrice()
            return
        }

        pendingShowRechargeDialog()
    }

    private fun pendingShowRechargeDialog() {
        val spendDialog = StarCoinDepositDialog().apply {
            // Balance shows 0 if user info has not loaded yet.
            balance = currentUserInfo?.pointBalance ?: 0
            onSelect = { item ->
                WeChatPay.lastOrderInfo = null
                val viewModel = this@PentacleManagementActivity.viewModel
                viewModel.ddsafeLaunch(
                    viewModel.viewModelScope,
                    CreatePointRechargePayCoroutine(viewModel, 1, item.dictId, null),
                    CreatePayHandler(viewModel),
                    errorHandler = HttpFailureReporter
                )
            }
        }
        spendDialog.show(supportFragmentManager, "StarCoinDepositDialog")
    }

    private fun renderUserPointInfo(bean: DuoduoUserInfoBean) {
        mBinding.tvCoinAmount.text = formatPointNumber(bean.pointBalance?.toDouble())

        // The reward rule and next renewal time are shown only for vipStatus 1 and vipType 1 while
        // signing. Otherwise the texts are hidden and left unchanged.
        val showRewardSection = bean.vipStatus == 1 &&
            bean.vipType == 1 &&
            currentIsSigning
        setRenewRewardVisibility(showRewardSection)

        if (!showRewardSection) {
            return
        }

        val nextRenewPoint = formatPointNumber(bean.nextRenewPoint)
        val nextRenewTime = formatRewardDate(bean.nextRenewTime).ifBlank { "--" }
        mBinding.tvCoinRule.text = "每次续费成功赠送${nextRenewPoint}灵感点"
        mBinding.tvNextRewardTime.text = "下次续费时间 $nextRenewTime"
    }

    private fun hasValidVipPeriod(bean: DuoduoUserInfoBean?): Boolean {
        // A blank vipExpireTime falls back to nextRenewTime, so a signed renewal also counts as a
        // valid period.
        val expireTime = bean?.vipExpireTime?.takeIf { it.isNotBlank() } ?: bean?.nextRenewTime
        if (expireTime.isNullOrBlank()) {
            return false
        }

        val now = LocalDateTime.now()
        val patterns = listOf(
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm:ss"
        )
        if (patterns.any { pattern ->
                runCatching {
                    // Both accepted date-time layouts are tried in turn; a layout that fails to
                    // parse counts as not valid rather than throwing, so only a parsed time later
                    // than now returns true here.
                    LocalDateTime.parse(expireTime, DateTimeFormatter.ofPattern(pattern)).isAfter(now)
                }.getOrDefault(false)
            }
        ) {
            return true
        }

        // Last resort: a plain date is treated as expiring at the start of that day, so a date of
        // today already counts as expired. Text matching no format gives false.
        return runCatching {
            DateTimeUtils.toStartOfDay(LocalDate.parse(expireTime, DateTimeUtils.dateFormatter()))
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
     * Null shows as "0". Whole values drop the fraction, so 12.0 shows as "12" and 12.5 as "12.5".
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
     * Keeps only the date part of either "date time" or "dateTtime" input. Null or blank gives "",
     * which the caller shows as "--".
     */
    private fun formatRewardDate(rawTime: String?): String = rawTime
        ?.takeIf { it.isNotBlank() }
        ?.substringBefore(" ")
        ?.substringBefore("T")
        ?: ""

    /**
     * When the server sends no payMethod, payUrlType decides: 0 means open in the browser, and any
     * other value is used as the method itself (1 Alipay, 2 WeChat, anything else unsupported).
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
        // If the URL cannot be parsed or no app can open it, a toast is shown instead of letting
        // the exception escape.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(payUrl)).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
        } catch (e: Exception) {
            Toaster.show("打开支付页面失败")
        }
    }
}
