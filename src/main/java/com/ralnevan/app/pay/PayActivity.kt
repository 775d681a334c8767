/*
 * Shows VIP membership packages and their payment channels, collects agreement consent and starts
 * the matching payment. initView launches the package load, and the vipList observer preselects
 * the first package and asks the view model for its channel list. The payConfigList observer
 * settles the selected channel. The primary button goes through onNextClick and startPayFlow into
 * a one-time or subscription order, and createPayResult hands the order to an SDK or the browser.
 * Shared state is currentPayBean, isAgreementChecked, pendingRetentionPayBeanId and the
 * companion's volatile flag, which pay events set and onResume consumes.
 */
package com.ralnevan.app.pay

import app.dialog.ActivationConfirmationDialog
import app.dialog.PaySuccessDialog
import app.dialog.PaymentFailedDialog
import app.dialog.VipTrialDialog
import app.click.ViewClickDispatcher
import app.display.ViewUtilsKt
import app.imagepicker.AppUtils
import app.pay.AliPayInfo
import app.pay.CreateAlipaySignPayCoroutine
import app.pay.CreateAmountPayCoroutine
import app.pay.GetPayListCoroutine
import app.pay.PayChannelHandler
import app.pay.PayClickListener
import app.pay.PayCreateHandler
import app.pay.PayErrorLogger
import app.pay.PayViewModel
import app.pay.VipListErrorLogger
import app.pay.VipListHandler
import app.pay.VipPayErrorLogger
import app.pay.WeChatPay
import app.user.AppUserUtils
import dictionary.cache.DictionaryCache
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.belnevel.common.base.BaseMvvmActivity
import app.main.EventObserver
import com.belnevel.common.base.ConsumableEventObserver
import com.belnevel.common.bean.CreatePayBean
import com.belnevel.common.bean.DdVipListBean
import com.belnevel.common.bean.PayConfigBean
import com.belnevel.common.event.PayNewEvent
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralnevan.app.MainActivity
import com.ralnevan.app.R
import com.ralnevan.miuzhenppbcf.databinding.FragmentGuideEndBinding
import com.ralnevan.miuzhenppbcf.webview.WebViewActivity
import java.math.BigDecimal

class PayActivity : BaseMvvmActivity<FragmentGuideEndBinding, PayViewModel>() {

    /**
     * Package id chosen in the back-press retention dialog. When a channel list arrives while this
     * matches currentPayBean's id, the first channel is forced and payment starts without another
     * tap. It is then reset to null.
     */
    private var pendingRetentionPayBeanId: Int? = null
    /**
     * Reset to false on every package tap and seeded from shouldDefaultCheckAgreement on first
     * load. While false, onNextClick shows the confirmation dialog instead of paying.
     */
    private var isAgreementChecked: Boolean = false
    /**
     * Package the pay flow uses; stays null until vipList delivers a non-empty list, and
     * onNextClick only shows a toast in that case.
     */
    private var currentPayBean: DdVipListBean? = null
    /**
     * Horizontal package cards. Styling is driven by each bean's mutable select flag, so callers
     * change select and then call notifyDataSetChanged.
     */
    private val payAdapter = object : BaseQuickAdapter<DdVipListBean, QuickViewHolder>() {
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(R.layout.item_guide_pay_method, parent)
        }

        override fun onBindViewHolder(
            holder: QuickViewHolder,
            position: Int,
            item: DdVipListBean?
        ) {
            // Null items are skipped, so that view keeps whatever the holder showed before.
            val data = item ?: return
            holder.setBackgroundResource(
                R.id.calBack,
                if (data.select) {
                    R.drawable.bg_pay_package_select
                } else {
                    R.drawable.bg_pay_package_unselect
                }
            )
            // takeIf yields null for unselected items, so the elvis fallback supplies the
            // unselected colour. The same pattern sets the tip and strike-through colours.
            val priceTextColor = Color.parseColor("#9A551B").takeIf { data.select } ?: Color.WHITE
            val tipTextColor = Color.parseColor("#B77B36").takeIf { data.select }
                ?: Color.parseColor("#99FFFFFF")
            val strikeTextColor = Color.parseColor("#80B77B36").takeIf { data.select }
                ?: Color.parseColor("#66FFFFFF")
            holder.setText(R.id.tvName, data.title)
            holder.setText(R.id.tvMsg, data.tagContent)
            holder.getView<TextView>(R.id.tvName).setTextColor(priceTextColor)
            holder.getView<TextView>(R.id.tvMsg).setTextColor(tipTextColor)
            holder.getView<TextView>(R.id.symbol).setTextColor(priceTextColor)
            holder.getView<TextView>(R.id.tvMoney).setTextColor(priceTextColor)
            // Formatting strips trailing zeros, so an amount of "9.90" shows as "9.9".
            val displayAmount = resolveDisplayAmount(data)
            holder.setText(R.id.tvMoney, formatAmount(displayAmount))
            holder.getView<TextView>(R.id.discountAmount).apply {
                // Uses nextAmount when it is non-blank, otherwise the unformatted display amount.
                // With nextAmount "" and amount "9.90", this line shows "¥9.90" while tvMoney
                // shows "9.9".
                text = "¥${data.nextAmount.takeIf { it.isNotBlank() } ?: displayAmount}"
                setTextColor(strikeTextColor)
                // 确保删除线生效
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                // Flags are OR-ed in, so binding a recycled holder again keeps the existing paint
                // flags and never clears them.
                paintFlags = paintFlags or Paint.ANTI_ALIAS_FLAG
            }
            // The badge shows only for the exact string "1"; blank or any other value hides it.
            holder.setVisible(
                R.id.llPrompt,
                data.recommend == "1"
            )
        }
    }

    /**
     * Payment channel chips. Each bind recomputes the item width from the current item count.
     */
    private val methodAdapter = object : BaseQuickAdapter<PayConfigBean, QuickViewHolder>() {
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(R.layout.item_pay_method_compact, parent)
        }

        override fun onBindViewHolder(
            holder: QuickViewHolder,
            position: Int,
            item: PayConfigBean?
        ) {
            val data = item ?: return
            // The width depends on methodAdapter.items.size, so it is correct only when the bind
            // happens after submitList has replaced the list.
            updatePayMethodItemWidth(holder, position)
            holder.setBackgroundResource(
                R.id.payMethodRoot,
                if (data.select) {
                    R.drawable.bg_pay_method_select
                } else {
                    R.drawable.bg_pay_method_unselect
                }
            )
            holder.setText(R.id.tvName, data.name)
            holder.setImageResource(R.id.imLogo, payMethodIcon(data.payType))
            holder.setVisible(R.id.imSelect, data.select)
            // imSelect is hidden for unselected items, so the tick image only needs setting on the
            // selected one.
            if (data.select) {
                holder.setImageResource(R.id.imSelect, R.mipmap.icon_pay_xz)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.title.setBackIcon(R.mipmap.ic_arrow_left)
        mBinding.title.setStatusBarBackgroundColor(Color.TRANSPARENT)

        ViewUtilsKt.setOnFastClickListener(PayClickListener(this, 0), mBinding.title.getIbBack())
        mBinding.rcvList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.rcvList.adapter = payAdapter
        mBinding.rcvPayMethod.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.rcvPayMethod.adapter = methodAdapter
        // Leaves exactly one channel selected and refreshes the summary row. It loads nothing new.
        methodAdapter.setOnItemClickListener { _, _, position ->
            methodAdapter.items.forEachIndexed { index, bean ->
                bean.select = position == index
            }
            methodAdapter.notifyDataSetChanged()
            updateSelectedPayMethodUI(methodAdapter.items[position])
        }
        // Selecting a package clears the agreement tick and refreshes the agreement text and
        // button label. It then requests that package's channels, which replace the chip list when
        // payConfigList emits.
        payAdapter.setOnItemClickListener { _, _, position ->
            payAdapter.items.forEachIndexed { index, bean ->
                bean.select = index == position
            }
            payAdapter.notifyDataSetChanged()
            currentPayBean = payAdapter.items[position]
            isAgreementChecked = false
            setSelectStyle()
            updatePayStyleUI(payAdapter.items[position])
            updatePrimaryActionTextByRechargeStatus()
            viewModel.loadPayConfigList(payAdapter.items[position].id)
        }
        ViewUtilsKt.setOnFastClickListener(PayClickListener(this, 1), mBinding.tvNext)
        ViewUtilsKt.setOnFastClickListener(ViewClickDispatcher(25, this), mBinding.imSelect)
        // Pay events on the "pay_event" channel are observed bound to this activity's lifecycle.
        LiveEventBus.get(
            "pay_event",
            PayNewEvent::class.java
        ).observe(
            this,
            EventObserver(4, this) as Observer<PayNewEvent>
        )
        // Starts the package list load. Its result goes through VipListHandler and failures go to
        // VipListErrorLogger, and the vipList observer picks up from there.
        with(viewModel) {
            viewModelScope.ddsafeLaunch(
                { GetPayListCoroutine(this)() },
                VipListHandler(this),
                null,
                VipListErrorLogger.INSTANCE
            )
        }
    }

    override fun observeViewModel() {
        // An empty list is ignored and leaves the screen unchanged. select is set on the first
        // bean before submitList, so the first bind already shows it highlighted.
        viewModel.vipList.observe(this) { list ->
            if (list.isNotEmpty()) {
                list[0].select = true
                currentPayBean = list[0]
                isAgreementChecked = this@PayActivity.shouldDefaultCheckAgreement()
                setSelectStyle()
                updatePayStyleUI(list[0])
                updatePrimaryActionTextByRechargeStatus()
                viewModel.loadPayConfigList(list[0].id)
                payAdapter.submitList(list)
            }
        }
        // Keeps any selection the list already carries and otherwise selects index 0, so
        // startPayFlow always finds a channel in a non-empty list.
        viewModel.payConfigList.observe(this) { methodList ->
            if (methodList.isNotEmpty() && methodList.none { it.select }) {
                methodList[0].select = true
            }
            // This check runs before submitList so the forced first selection is what gets bound
            // and shown.
            if (pendingRetentionPayBeanId == currentPayBean?.id) {
                selectFirstPayMethod(methodList)
            }
            methodAdapter.submitList(methodList)
            methodList.firstOrNull { it.select }?.let(::updateSelectedPayMethodUI)

            // The second check must run after submitList, because startPayFlow reads
            // methodAdapter.items. Clearing the id first stops later emissions for the same
            // package from paying again.
            if (pendingRetentionPayBeanId == currentPayBean?.id) {
                pendingRetentionPayBeanId = null
                startPayFlow()
            }
        }
        viewModel.createPayResult.observe(this, ConsumableEventObserver<CreatePayBean> { result ->
            if (result.payUrl.isBlank()) {
                viewModel.clearPayResult()
                Toaster.show("支付链接为空，请稍后重试")
                return@ConsumableEventObserver
            }

            // Example: with payMethod null, payUrlType 0 opens the browser and 1 goes to Alipay.
            // Type 2 passes through as 2 and matches PAY_METHOD_WECHAT, while 5 falls to the
            // unsupported toast.
            when (resolvePayMethod(result.payMethod, result.payUrlType)) {
                PAY_METHOD_ALIPAY -> {
                    // payUrl is wrapped as the order info and passed to WeChatPay.payByOrder
                    // together with a PayResultHandler. Unlike the browser and unsupported
                    // branches, the two SDK branches do not clear the result here.
                    val aliPayInfo = AliPayInfo(result.payUrl)
                    val messageHandler = PayResultHandler(this)
                    WeChatPay.payByOrder(this, aliPayInfo, messageHandler)
                }

                PAY_METHOD_WECHAT -> {
                    // In this branch payUrl is passed as the order identifier, with a
                    // PayResultNotifier as the callback.
                    val orderId = result.payUrl
                    val callback = PayResultNotifier(this)
                    WeChatPay.pay(this, orderId, callback)
                }

                PAY_METHOD_BROWSER -> {
                    viewModel.clearPayResult()
                    openUrlInBrowser(this, result.payUrl)
                }

                else -> {
                    viewModel.clearPayResult()
                    Toaster.show("暂不支持当前支付方式")
                }
            }
        })
    }

    /**
     * Builds "我已阅读并同意" followed by one link per dictionary entry, joined by "和". Type 0 reads
     * payment_agreement and any other type reads payment_agreement_auto and appends renewal terms.
     */
    private fun setAgreementText(
        textView: TextView,
        type: Int,
        amount: String,
        days: Int,
        firstRenewAmount: String,
        firstRenewDays: Int,
        renewAmount: String,
        nextDays: Int
    ) {
        val agreementKey = if (type == 0) {
            "payment_agreement"
        } else {
            "payment_agreement_auto"
        }
        val agreementItems = DictionaryCache.entriesByType[agreementKey]
        // With no entries the TextView is left untouched, so it keeps the text from the previously
        // shown package.
        if (agreementItems.isNullOrEmpty()) return

        val linkColor = Color.parseColor("#0D57FF")
        val spannableString = SpannableStringBuilder()
        spannableString.append("我已阅读并同意")
        agreementItems.forEachIndexed { index, item ->
            if (index > 0) spannableString.append("和")
            // start and end cover only item.value. SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended
            // later, such as "和", outside the link.
            val start = spannableString.length
            spannableString.append(item.value)
            val end = spannableString.length
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The tapped link starts WebViewActivity with the entry's description and
                        // value.
                        WebViewActivity.Launcher.start(
                            textView.context,
                            item.description,
                            item.value
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = linkColor
                        ds.isUnderlineText = false
                    }
                },
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (type != 0) {
            val firstRenewDisplayAmount = formatAmount(firstRenewAmount)
            val renewDisplayAmount = formatAmount(renewAmount)
            // Example: days 7, amount "1.00", firstRenew "1.00"/7 and renew "30.00"/30 give
            // "首次1元/7天，后续30元/30天". With amount "0" the text is just "30元/30天".
            val hasOneTimePart = days > 0 && hasPositiveAmount(amount)
            spannableString.append("，到期自动续费，")
            val renewText = when {
                hasOneTimePart -> "首次${firstRenewDisplayAmount}元/${firstRenewDays}天，后续${renewDisplayAmount}元/${nextDays}天"
                else -> "${renewDisplayAmount}元/${nextDays}天"
            }
            spannableString.append(renewText)
            spannableString.append("，可随时取消")
        }
        textView.text = spannableString
        // LinkMovementMethod is what lets ClickableSpan receive taps. The transparent highlight
        // removes the pressed background on the link.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
    }

    /**
     * Creates a one-time order. payConfig.payType is passed as both channel and type, and the
     * package id is widened to Long. The outcome goes to PayChannelHandler and failures to
     * VipPayErrorLogger.
     */
    private fun startOneTimePay(
        payBean: DdVipListBean,
        payConfig: PayConfigBean
    ) {
        with(viewModel) {
            viewModelScope.ddsafeLaunch(
                {
                    CreateAmountPayCoroutine(
                        viewModel = this,
                        payChannel = payConfig.payType,
                        payType = payConfig.payType,
                        payTypeId = payConfig.payTypeId,
                        vipConfId = payBean.id.toLong()
                    )()
                },
                PayChannelHandler(payConfig.payType, this),
                null,
                VipPayErrorLogger.INSTANCE
            )
        }
    }

    /**
     * Needs both a package and a selected channel, and a missing channel only shows a toast.
     * lastOrderInfo is cleared before each new order. Type 1 is a subscription, while type 0 and
     * any unknown type pay once.
     */
    private fun startPayFlow() {
        val payBean = currentPayBean ?: return
        val payConfig = methodAdapter.items.firstOrNull { it.select }
        if (payConfig == null) {
            Toaster.show("请选择支付方式")
            return
        }
        WeChatPay.lastOrderInfo = null
        when (payBean.type) {
            0 -> startOneTimePay(payBean, payConfig)
            1 -> startSubscriptionPay(payBean, payConfig)
            else -> startOneTimePay(payBean, payConfig)
        }
    }

    /**
     * The dialog calls the given callback; the bank-card path passes finish.
     */
    fun showPaySuccessDialog(callback: () -> Unit) {
        PaySuccessDialog(callback)
            .show(supportFragmentManager, "PaySuccessDialog")
    }

    /**
     * Retry runs startPayFlow again with the current package and channel selection.
     */
    fun showPaymentFailedDialog() {
        PaymentFailedDialog.Launcher.showPaymentFailed(this, {}) {
            startPayFlow()
        }
    }

    /**
     * Only records the id and switches package. The payment itself starts in the payConfigList
     * observer once the new channel list arrives.
     */
    private fun startRetentionPayFlow(payBean: DdVipListBean) {
        pendingRetentionPayBeanId = payBean.id
        selectPayBean(payBean)
    }

    /**
     * Example: rowWidth 1080 at density 3 gives margin 24 and gap 30, so content is 1032. Three or
     * more items are (1032-60)/3 = 324 wide, and one or two items are (1032-30)/2 = 501. Before
     * layout, width is 0 and the screen width is used.
     */
    private fun updatePayMethodItemWidth(holder: QuickViewHolder, position: Int) {
        val itemCount = methodAdapter.items.size
        if (itemCount == 0) return
        val spaceMarginPx = dpToPx(8)
        val spaceItemPx = dpToPx(10)
        val rowWidth = mBinding.rcvPayMethod.width.takeIf { it > 0 }
            ?: resources.displayMetrics.widthPixels
        val contentWidth = rowWidth - spaceMarginPx * 2
        val itemWidth = if (itemCount >= 3) {
            (contentWidth - spaceItemPx * 2) / 3
        } else {
            (contentWidth - spaceItemPx) / 2
        }
        val layoutParams = holder.itemView.layoutParams as? RecyclerView.LayoutParams
            ?: RecyclerView.LayoutParams(itemWidth, dpToPx(44))
        layoutParams.width = itemWidth
        // The last item has no end margin, so the gaps add up to exactly the space reserved above.
        layoutParams.marginEnd = if (position == itemCount - 1) 0 else spaceItemPx
        holder.itemView.layoutParams = layoutParams
    }

    private fun dpToPx(value: Int): Int {
        // The result is truncated, so 8dp at density 2.75 gives 22 rather than 22.0.
        return (value * resources.displayMetrics.density).toInt()
    }

    /**
     * Users with VIP history, or with no package loaded, leave at once. Others see a retention
     * dialog for the first listed package, which is not necessarily the selected one. Confirming
     * starts the retention pay and dismissing leaves.
     */
    private fun handleBackNavigation() {
        if (hasVipHistory()) {
            navigateOutOfPayPage()
            return
        }
        val retentionPayBean = payAdapter.items.firstOrNull() ?: currentPayBean
        if (retentionPayBean == null) {
            navigateOutOfPayPage()
            return
        }
        VipTrialDialog(
            retentionPayBean.type,
            retentionPayBean,
            { startRetentionPayFlow(retentionPayBean) },
            { navigateOutOfPayPage() }
        ).show(supportFragmentManager, "KeepPopUpDialog")
    }

    /**
     * "9.90" becomes "9.9" and "10.00" becomes "10", because toPlainString avoids the 1E+1 form.
     * Unparsable text is returned as-is, and blank text becomes "0".
     */
    private fun formatAmount(amount: String): String {
        return runCatching {
            BigDecimal(amount).stripTrailingZeros().toPlainString()
        }.getOrElse {
            if (amount.isBlank()) "0" else amount
        }
    }

    /**
     * Blank, non-numeric and zero values such as "0.00" all count as not positive.
     */
    private fun hasPositiveAmount(amount: String): Boolean {
        val value = amount.toBigDecimalOrNull() ?: return false
        return value > BigDecimal.ZERO
    }

    private fun hasVipHistory(): Boolean {
        // A missing user profile counts as no VIP history.
        return AppUserUtils.getUserInfo()?.hasEverVip == true
    }

    private fun updatePrimaryActionText(payBean: DdVipListBean) {
        val hasRecharge = (AppUserUtils.getUserInfo()?.buyNum ?: 0) > 0
        mBinding.tvNext.text =
            if (!hasRecharge || payBean.title.contains("试用")) "立即开启试用" else "立即开通"
    }

    private fun updatePrimaryActionTextByRechargeStatus() {
        // A missing user or a buyNum of 0 counts as never recharged, which shows the trial label.
        val hasRecharge = (AppUserUtils.getUserInfo()?.buyNum ?: 0) > 0
        mBinding.tvNext.text = if (hasRecharge) "立即开通" else "立即开启试用"
    }

    private fun shouldDefaultCheckAgreement(): Boolean {
        // The box starts ticked only when the new-user extra is true and the version code equals
        // 1.
        return intent.getBooleanExtra(EXTRA_NEW_USER_FLOW, false) && AppUtils.getVersionCode() == 1
    }

    private fun setSelectStyle() {
        mBinding.imSelect.setImageResource(
            if (isAgreementChecked) R.mipmap.icon_select else R.mipmap.icon_unselect
        )
    }

    private fun showAgreementDialog(type: Int, payBean: DdVipListBean) {
        // Confirming marks the agreement ticked and goes straight into the pay flow, without a
        // second button tap.
        ActivationConfirmationDialog(type, payBean) {
            isAgreementChecked = true
            setSelectStyle()
            startPayFlow()
        }.show(supportFragmentManager, "ActivationConfirmationDialog")
    }

    /**
     * Subscriptions support payType 3, which opens bank-card selection, and 4, which creates a
     * signing order. Any other channel only shows a toast.
     */
    private fun startSubscriptionPay(
        payBean: DdVipListBean,
        payConfig: PayConfigBean
    ) {
        when (payConfig.payType) {
            3 -> openBankCardSelection(payBean, payConfig)
            4 -> {
                with(viewModel) {
                    viewModelScope.ddsafeLaunch(
                        {
                            CreateAlipaySignPayCoroutine(
                                viewModel = this,
                                payConfig = payConfig,
                                vipConfId = payBean.id.toLong()
                            )()
                        },
                        PayCreateHandler(payConfig, payBean.id.toLong(), this),
                        null,
                        PayErrorLogger.INSTANCE
                    )
                }
            }
            else -> Toaster.show("暂不支持该订阅支付方式")
        }
    }

    private fun openUrlInBrowser(activity: FragmentActivity, url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                // NEW_TASK is set on the browser intent. Any exception from startActivity, such as
                // no app that can handle the URL, becomes a toast.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            activity.startActivity(intent)
        } catch (e: Exception) {
            Toaster.show("打开浏览器失败")
        }
    }

    /**
     * New-user flow sessions go to the main screen; otherwise the page simply closes.
     */
    private fun navigateOutOfPayPage() {
        if (intent.getBooleanExtra(EXTRA_NEW_USER_FLOW, false)) {
            openDiscoverHome()
        } else {
            finish()
        }
    }

    private fun openDiscoverHome() {
        Intent(this, MainActivity::class.java).apply {
            // Opens MainActivity on tab 0 with the startup version check skipped, then finishes
            // this page so back does not return here.
            putExtra("extra_initial_tab", 0)
            putExtra("extra_skip_startup_version_check", true)
        }.also(::startActivity)
        finish()
    }

    private fun openBankCardSelection(payBean: DdVipListBean, payConfig: PayConfigBean) {
        val bundle = Intent(this, SelectABankCardActivity::class.java).apply {
            // isRenew is true for any non-zero package type. Ids and channel are sent as strings,
            // and "model" is empty.
            putExtra("isRenew", payBean.type != 0)
            putExtra("model", "")
            putExtra("id", payBean.id.toString())
            putExtra("channel", payConfig.payType.toString())
            putExtra("payTypeId", payConfig.payTypeId.toString())
        }
        startActivity(bundle)
    }

    private fun resolveDisplayAmount(bean: DdVipListBean): String {
        // Example: days 0, amount "0" and firstRenew "0.1" show "0.1". Days 7 with amount "1" show
        // "1", and a blank firstRenew always falls back to amount.
        val hasOneTimePrice = bean.days > 0 && hasPositiveAmount(bean.amount)
        if (hasOneTimePrice || bean.firstRenewAmount.isBlank()) {
            return bean.amount
        }
        return bean.firstRenewAmount
    }

    // Without an explicit pay method, url type 0 opens in the browser; other types are used as the pay method.
    private fun resolvePayMethod(payMethod: Int?, payUrlType: Int): Int {
        return payMethod ?: when (payUrlType) {
            0 -> PAY_METHOD_BROWSER
            1 -> PAY_METHOD_ALIPAY
            else -> payUrlType
        }
    }

    /**
     * Unlike the tap handler, this leaves isAgreementChecked and the button label unchanged.
     */
    private fun selectPayBean(payBean: DdVipListBean) {
        payAdapter.items.forEach { it.select = it.id == payBean.id }
        payAdapter.notifyDataSetChanged()
        currentPayBean = payBean
        updatePayStyleUI(payBean)
        viewModel.loadPayConfigList(payBean.id)
    }

    private fun updatePayStyleUI(payBean: DdVipListBean) {
        mBinding.tvBonusTip.text = payBean.content1
        setAgreementText(
            textView = mBinding.tvMsg,
            type = payBean.type,
            amount = payBean.amount,
            days = payBean.days,
            firstRenewAmount = payBean.firstRenewAmount,
            firstRenewDays = payBean.firstRenewDays,
            renewAmount = payBean.renewAmount,
            nextDays = payBean.nextDays
        )
    }

    private fun selectFirstPayMethod(payConfigList: List<PayConfigBean>) {
        // Overrides any previous selection so only index 0 is selected.
        payConfigList.forEachIndexed { index, payConfig ->
            payConfig.select = index == 0
        }
    }

    private fun updateSelectedPayMethodUI(config: PayConfigBean) {
        // Keeps the summary row in step with the selected chip.
        mBinding.tvPaystyle.text = config.name
        mBinding.ivPaymentType.setBackgroundResource(payMethodIcon(config.payType))
    }

    private fun payMethodIcon(payType: Int): Int {
        // Types 0, 1 and 4 share one icon, 2 has its own, and every other type falls back to a
        // default.
        return when (payType) {
            0, 1 -> R.mipmap.icon_zfb
            2 -> R.mipmap.icon_wxzx
            4 -> R.mipmap.icon_zfb
            else -> R.mipmap.icon_yl
        }
    }

    // consumeFlag: clear the pending flag before checking it; otherwise check first and clear afterwards.
    private fun showPendingBankCardPaySuccessDialog(consumeFlag: Boolean = true) {
        // Posting defers the check to a later message. During onResume the lifecycle has not yet
        // reached RESUMED, so this lets the check pass.
        mBinding.root.post {
            // When the activity is not resumed the flag is left set, so the next onResume can
            // still show the dialog.
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return@post
            // An existing dialog with the same tag stops a second one from stacking.
            if (supportFragmentManager.findFragmentByTag("PaySuccessDialog") != null) return@post
            val shouldShow = if (consumeFlag) {
                if (shouldShowBankCardPaySuccessDialog) {
                    shouldShowBankCardPaySuccessDialog = false
                    true
                } else {
                    false
                }
            } else {
                shouldShowBankCardPaySuccessDialog
            }
            if (!shouldShow) {
                Log.d("BankCardFlow", "Skip success dialog, no pending flag")
                return@post
            }
            // In the non-consuming mode the flag is cleared only after the decision to show.
            if (!consumeFlag && shouldShowBankCardPaySuccessDialog) {
                shouldShowBankCardPaySuccessDialog = false
            }
            Log.d("BankCardFlow", "Show PaySuccessDialog in PayActivity")
            showPaySuccessDialog {
                finish()
            }
        }
    }

    /**
     * System back goes through the retention logic instead of finishing directly.
     */
    override fun onBackPressed() {
        handleBackNavigation()
    }

    override fun getViewModelClass(): Class<PayViewModel> = PayViewModel::class.java

    override fun onResume() {
        super.onResume()
        Log.d("BankCardFlow", "PayActivity onResume")
        // Returning from the bank-card screen shows the success dialog if a pay event set the flag
        // meanwhile.
        showPendingBankCardPaySuccessDialog()
    }

    companion object {
        private const val PAY_METHOD_ALIPAY = 1
        private const val PAY_METHOD_WECHAT = 2
        /**
         * Chosen so it cannot be confused with 1 or 2 when a payUrlType value passes through
         * resolvePayMethod unchanged.
         */
        private const val PAY_METHOD_BROWSER = 100
        const val EXTRA_NEW_USER_FLOW = "extra_new_user_flow"

        /** The agreement tick toggles on each tap. */
        @JvmStatic
        fun onViewClick(activity: PayActivity, view: View) {
            activity.isAgreementChecked = !activity.isAgreementChecked
            activity.setSelectStyle()
        }

        @JvmStatic
        fun onPayEventReceived(activity: PayActivity, event: PayNewEvent) {
            // Only a PayOpen event with isPay true sets the flag. It then tries to show the dialog
            // without consuming the flag, leaving it to onResume if the page is not resumed.
            if (event is PayNewEvent.PayOpen && event.isPay) {
                Log.d("BankCardFlow", "Mark pending success dialog for PayActivity")
                shouldShowBankCardPaySuccessDialog = true
                activity.showPendingBankCardPaySuccessDialog(false)
            }
        }

        @JvmStatic
        fun onBackClick(activity: PayActivity, view: View) {
            activity.handleBackNavigation()
        }

        @JvmStatic
        fun onNextClick(activity: PayActivity, view: View) {
            // Guards against taps before the package list has loaded.
            val payBean = activity.currentPayBean
            if (payBean == null) {
                Toaster.show("会员套餐加载中，请稍后再试")
                return
            }
            // An unticked agreement routes through the confirmation dialog, which starts the pay
            // flow itself on confirm.
            if (!activity.isAgreementChecked) {
                activity.showAgreementDialog(payBean.type, payBean)
                return
            }
            activity.startPayFlow()
        }

        @Volatile
        var shouldShowBankCardPaySuccessDialog: Boolean = false
    }
}
