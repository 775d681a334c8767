/*
 * Lets the user search a server-provided bank list, pick a bank to bind, and then guides the
 * card-signing flow to success or failure. Bank-list, bind, sign and order-status responses come
 * back through the view model's LiveData observers. After a sign apply result, the sign page opens
 * either as an auto-submitting HTML form in WebViewActivity or in the external browser. A success
 * signal (a PaySue event via onPayNewEvent, or the BankCardSignResultStore flag read in onResume)
 * starts polling the sign order every 2 s, at most 30 times. The flags waitingSignH5Result,
 * signH5SuccessReceived and isPollingSignOrder are shared by onResume, the delayed close-check
 * runnable and the polling code, and they decide which of these acts.
 */
package com.ralnevan.app.pay

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belnevel.common.base.BaseMvvmActivity
import com.belnevel.common.bean.BindQueryBean
import com.belnevel.common.bean.CardBean
import com.belnevel.common.bean.SignUserRsp
import com.belnevel.common.event.BankCardSignResultStore
import com.belnevel.common.event.PayNewEvent
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralnevan.app.R
import com.ralnevan.miuzhenppbcf.databinding.ActivitySelectBankCardBinding
import com.ralnevan.miuzhenppbcf.webview.WebViewActivity
import app.dialog.BindCardDialog
import app.dialog.BindCardSmsDialog
import app.dialog.PaymentFailedDialog
import app.imagepicker.AppUtils
import app.image.PromptPlayer
import app.main.EventObserver
import app.mine.MineViewModel
import app.mine.signOrderQuery
import app.mine.SignOrderQueryHandler
import app.mine.UnitResponseHandler
import app.mine.ErrorUnitHandler
import app.mine.getCardList
import app.mine.DataListHandler
import app.mine.HttpErrorHandler

class SelectABankCardActivity : BaseMvvmActivity<ActivitySelectBankCardBinding, MineViewModel>() { // 选择银行的activity
    private lateinit var adapter: BankCardAdapter
    @JvmField
    var vipId = ""
    @JvmField
    var payTypeId: String = ""
    private var model: String = ""
    private var isOpenVip: Boolean = false

    private var bindCardDialog: BindCardDialog? = null // 当前持有的绑卡对话框实例
    private var pendingBindQueryResult: BindQueryBean? = null  // 等待成功弹窗期间暂存的鉴权结果
    /**
     * While true, bindQueryLiveData results are held in pendingBindQueryResult instead of opening
     * the SMS dialog; the getUserInfoLiveData observer clears it and either shows success or
     * replays the held result.
     */
    private var pendingShowPaySuccessDialog = false
    private var orderNo: String = "" // 当前绑卡使用的订单号
    /**
     * True only between startSignOrderPolling and stopSignOrderPolling; querySignOrder returns at
     * once when it is false, so a query runnable that was already queued does nothing after a
     * stop.
     */
    private var isPollingSignOrder = false
    /**
     * Number of sign order queries in the current polling round; reset to 0 on start and compared
     * with SIGN_ORDER_QUERY_MAX_COUNT after each PAYING answer.
     */
    private var signOrderQueryCount = 0
    /**
     * Set just before the sign page is launched, so that onResume can tell the user has come back
     * from it; cleared on H5 success or by the close check.
     */
    private var waitingSignH5Result = false
    private var signH5SuccessReceived = false
    /**
     * Order id used for polling; a blank value makes polling fail straight away.
     */
    private var pendingSignOrderId: String = ""
    /**
     * Both runnables share this main-looper handler, so each removeCallbacks call names the exact
     * runnable it cancels and leaves the other one queued.
     */
    private val signOrderQueryHandler = Handler(Looper.getMainLooper())
    private val signOrderQueryRunnable = Runnable { querySignOrder() }
    /**
     * Posted 300 ms after onResume while a sign result is awaited. If no success has arrived and
     * polling has not started by then, returning from the sign page counts as a failure; the delay
     * lets a PaySue event reach handleSignH5Success first.
     */
    private val signH5CloseCheckRunnable = Runnable {
        if (waitingSignH5Result && !signH5SuccessReceived && !isPollingSignOrder) {
            waitingSignH5Result = false
            showSignFailedDialog()
        }
    }

    /**
     * Sets the static PayActivity flag before posting PayOpen(true) and finishing the web page and
     * this page, so PayActivity can show the bank-card success dialog when it is shown again.
     */
    private fun closePayFlowAndReturn() {
        Log.d("BankCardFlow", "Mark pending success dialog and close bank card flow pages")
        Log.d("BankCardFlow", "Mark pending success dialog for PayActivity")
        PayActivity.shouldShowBankCardPaySuccessDialog = true
        LiveEventBus.get<PayNewEvent>("pay_event").post(PayNewEvent.PayOpen(true))
        AppUtils.finishActivity(WebViewActivity::class.java)
        AppUtils.finishActivity(SelectABankCardActivity::class.java)
    }
    private fun openSignApplyPage(rsp: SignUserRsp) {
        when (rsp.signType) {
            1 -> {
                // Prefers signUrl and falls back to url; for example, signUrl "" with a non-blank
                // url uses url.
                val html = rsp.signUrl?.takeIf { it.isNotBlank() } ?: rsp.url?.takeIf { it.isNotBlank() }
                if (html.isNullOrBlank()) {
                    Toaster.show("签约表单为空，请稍后重试")
                    return
                }
                waitingSignH5Result = true
                val autoSubmitHtml = buildAutoSubmitFormHtml(html)
                val intent = Intent(this, WebViewActivity::class.java).apply {
                    putExtra("extra_html", autoSubmitHtml)
                    putExtra("extra_title", "")
                }
                startActivity(intent)
            }

            // Type 2 is a plain address opened in the external browser; only signUrl is checked
            // here.
            2 -> {
                val url = rsp.signUrl?.takeIf { it.isNotBlank() }
                if (url.isNullOrBlank()) {
                    Toaster.show("签约地址为空，请稍后重试")
                    return
                }
                waitingSignH5Result = true
                openUrlInBrowser(url)
            }

            else -> {
                Toaster.show("")
            }
        }
    }

    /**
     * Increments the count before querying, so the first query makes it 1. The answer arrives
     * through the signOrderQuery observer, and handleSignOrderStatus schedules the next query. A
     * blank id posts signCancelResult, whose observer stops polling and shows the failure dialog.
     */
    private fun querySignOrder() {
        if (!isPollingSignOrder) return

        signOrderQueryCount += 1
        val orderId = pendingSignOrderId
        if (orderId.isBlank()) {
            viewModel.signCancelResult.postValue(Unit)
            return
        }
        with(viewModel) {
            viewModelScope.ddsafeLaunch(
                { signOrderQuery(orderId) },
                SignOrderQueryHandler(this)::invoke,
                UnitResponseHandler(this)::invoke,
                ErrorUnitHandler(this)::invoke
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val isRenew = intent.getBooleanExtra("isRenew",false)  // 获取是否在vip到期的时候重新购买
        model = intent.getStringExtra("model").orEmpty()
        vipId = intent.getStringExtra("").orEmpty()
        payTypeId = intent.getStringExtra("payTypeId").orEmpty()
        initBankSelectionSpeech()
        // The adapter holds bankList itself, so filterBankList and the cards observer change its
        // contents in place and then call notifyDataSetChanged.
        adapter = BankCardAdapter(bankList) { card ->
            // 点击绑卡：弹出绑卡弹窗
            val callback = BindCardCallback(card, activity = this)
            val dialog = BindCardDialog(card.bindAgreement, callback)
            dialog.show(supportFragmentManager, "BindCardDialog")
            bindCardDialog = dialog  // 记录到成员变量让其他异步回调关闭
        }
        mBinding.rcListOfBankCards.layoutManager = LinearLayoutManager(this)
        mBinding.rcListOfBankCards.adapter = adapter
        mBinding.searchForABank.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Trimmed, so a query made only of spaces shows the full list.
                val query = s.toString().trim()
                filterBankList(query)
            }

            override fun afterTextChanged(s: Editable?) {

            }

        } )
        // The fetched list is delivered through the viewModel.cards observer below.
        with(viewModel) {
            viewModelScope.ddsafeLaunch(
                { getCardList() },
                DataListHandler(this)::invoke,
                onFailure = HttpErrorHandler.INSTANCE::invoke
            )
        }
        // 监听签约成功通知（PaySue）
        LiveEventBus.get("pay_event", PayNewEvent::class.java).observe(this, EventObserver(5, this) as Observer<PayNewEvent>)
    }
    override fun getViewModelClass() = MineViewModel::class.java
    /**
     * Unfiltered list as last received; bankList is the filtered view shown by the adapter.
     */
    private val fullBankList: MutableList<CardBean> = mutableListOf()
    private val bankList: MutableList<CardBean> = mutableListOf()
    override fun observeViewModel() {
        // viewModel确认接口的回调（bindComfirm成功后的UI响应）
        viewModel.bindComfirmLiveData.observe(this) { result ->
            when {
                // Signed and paid means success; not signed shows the sign-failed dialog; signed
                // but not paid falls through to the payment-failed dialog.
                result.signStatus && result.payStatus -> showPaySuccessDialog()
                !result.signStatus -> {
                    PaymentFailedDialog.Launcher.show(
                        this,
                        "",
                        "",
                        "",
                        {
                            AppUtils.finishActivity(WebViewActivity::class.java)
                            AppUtils.finishActivity(SelectABankCardActivity::class.java)
                        },
                        {  }
                    )
                }
                else -> PaymentFailedDialog.Launcher.showPaymentFailed(
                    this,
                    {
                        AppUtils.finishActivity(WebViewActivity::class.java)
                        AppUtils.finishActivity(SelectABankCardActivity::class.java)
                    },
                    { }
                )
            }
        }
        // 鉴权结果：等待成功弹窗时暂存，否则弹出短信验证弹窗
        viewModel.bindQueryLiveData.observe(this) { result ->
            if (pendingShowPaySuccessDialog) {
                pendingBindQueryResult = result
                return@observe
            }
            showBindCardSmsDialog(result)
        }
        // 用户信息：会员已开通则展示成功弹窗，否则展示暂存的短信验证弹窗
        viewModel.getUserInfoLiveData.observe(this) { userInfo ->
            if (userInfo.vipStatus == 1 && pendingShowPaySuccessDialog) {
                pendingShowPaySuccessDialog = false
                pendingBindQueryResult = null
                showPaySuccessDialog()
            } else if (pendingShowPaySuccessDialog) {
                pendingShowPaySuccessDialog = false
                pendingBindQueryResult?.let {
                    pendingBindQueryResult = null
                    showBindCardSmsDialog(it)
                }
            }
        }
        // 绑卡接口返回：跳转绑卡页面
        viewModel.bindCardResult.observe(this) { result ->
            orderNo = result.orderNo
            val urlData = result.url
            val callbackUrl = model
            val orderNo = result.orderNo
            val intent = Intent(this, WebViewActivity::class.java).apply {
                putExtra("extra_url", urlData)
                putExtra("extra_title", "")
                putExtra("extra_ORDER_NO", orderNo)
                putExtra("extra_photp", callbackUrl)
            }
            startActivity(intent)
        }
        // 签约申请返回：关闭绑卡弹窗，打开签约页面
        viewModel.signUserResult.observe(this) { rsp ->
            val result = rsp ?: return@observe
            bindCardDialog?.dismissAllowingStateLoss()
            bindCardDialog = null
            // The member keeps only orderNum, while the polling id below also falls back to
            // orderNo.
            orderNo = result.orderNum ?: ""

            // For example, orderNum "" and orderNo "A1" give "A1"; if both are null or blank the
            // id stays blank and polling fails at start.
            pendingSignOrderId = result.orderNum.orEmpty().ifBlank { result.orderNo.orEmpty() }
            // Reset before opening the page so that a success from an earlier attempt does not
            // suppress the close check.
            signH5SuccessReceived = false
            openSignApplyPage(result)

        }

        viewModel.signOrderQuery.observe(this) { result ->
            handleSignOrderStatus(result?.status)
        }

        viewModel.signCancelResult.observe(this) {
            stopSignOrderPolling()
            showPaymentFailedDialog()
        }

        // 银行列表
        viewModel.cards.observe(this) {
            // Both lists get the same new content; a null list is treated as empty.
            fullBankList.clear()
            fullBankList.addAll(it.orEmpty())
            bankList.clear()
            bankList.addAll(it.orEmpty())
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Stops polling and removes the close check first, so no queued runnable acts on a destroyed
     * activity. Then it stops and releases the shared PromptPlayer state; each call is wrapped
     * because MediaPlayer throws when it is in the wrong state. On API 26+ focus is abandoned
     * through the stored AudioFocusRequest.
     */
    override fun onDestroy() {
        bindCardDialog = null
        pendingShowPaySuccessDialog = false
        pendingBindQueryResult = null
        stopSignOrderPolling()
        signOrderQueryHandler.removeCallbacks(signH5CloseCheckRunnable)
        // 停止并释放语音提示播放器，放弃音频焦点
        try {
            PromptPlayer.mediaPlayer?.stop()
        } catch (e: Exception) {
        }
        try {
            PromptPlayer.mediaPlayer?.release()
        } catch (e: Exception) {
        }
        PromptPlayer.mediaPlayer = null
        PromptPlayer.audioManager?.let { audioManager ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                PromptPlayer.focusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
            } else {
                audioManager.abandonAudioFocus(null)
            }
            PromptPlayer.focusRequest = null
            PromptPlayer.audioManager = null
        }
        super.onDestroy()
    }

    /**
     * Embeds the server form as-is, hides it behind a loading message and submits the page's first
     * form, either at once if the document is already complete or on window load.
     */
    private fun buildAutoSubmitFormHtml(formHtml: String): String = """
            <!DOCTYPE html>
            <html>
            <head>
                <meta charset="utf-8">
                <meta name="viewport" content="width=device-width, initial-scale=1.0">
                <style>
                    html, body {
                        width: 100%;
                        height: 100%;
                        margin: 0;
                        padding: 0;
                        background: #ffffff;
                    }
                    form {
                        display: none;
                    }
                    .loading {
                        position: fixed;
                        left: 0;
                        right: 0;
                        top: 45%;
                        text-align: center;
                        color: #333333;
                        font-size: 15px;
                    }
                </style>
            </head>
            <body>
                <div class="loading">正在跳转签约页面...</div>
                $formHtml
                <script>
                    (function() {
                        function submitForm() {
                            var form = document.forms[0];
                            if (form) {
                                form.submit();
                            }
                        }
                        if (document.readyState === 'complete') {
                            submitForm();
                        } else {
                            window.onload = submitForm;
                        }
                    })();
                </script>
            </body>
            </html>
        """.trimIndent()

    /**
     * Case-insensitive substring match on bankName; for example, "abc" keeps "ABC Bank". An empty
     * query restores the full list.
     */
    private fun filterBankList(query: String) {
        bankList.clear()
        if (query.isEmpty()) {
            bankList.addAll(fullBankList)
        } else {
            bankList.addAll(fullBankList.filter { 
                it.bankName.contains(query, ignoreCase = true)
            })
        }
        adapter.notifyDataSetChanged()
    }
    /**
     * Order matters here. The stored success flag is consumed first, so it is handled once and
     * skips the close check. Next, a pending sign result schedules the close check. A user info
     * refresh happens only when neither applies.
     */
    override fun onResume() {  // Activity 可见回调
        super.onResume()
        // 检查 BankCardSignResultStore 中缓存的签约成功标记
        if (BankCardSignResultStore.INSTANCE.consumeSuccess()) {
            handleSignH5Success("Store")
            return
        }

        if (waitingSignH5Result && !signH5SuccessReceived && !isPollingSignOrder) {
            signOrderQueryHandler.removeCallbacks(signH5CloseCheckRunnable)
            // Removing the check before posting it keeps repeated resumes from queuing more than
            // one check.
            signOrderQueryHandler.postDelayed(signH5CloseCheckRunnable, 300)
            return
        }
        if (isOpenVip) {
            isOpenVip = false
            viewModel.getUserInfo()
        }
    }

    class BankCardAdapter(
        private val cards: List<CardBean>,
        val onItemClick: (CardBean) -> Unit
    ) : RecyclerView.Adapter<BankCardAdapter.BankCardViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankCardViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bank_cards, parent, false)
            return BankCardViewHolder(view)
        }

        override fun onBindViewHolder(holder: BankCardViewHolder, position: Int) {
            val card = cards[position]
            holder.bankNameView.text = card.bankName
            Glide.with(holder.itemView.context).load(card.bankLogo).into(holder.bankLogoView)
            // The first three rows of the current, possibly filtered, list show the check icon.
            holder.checkIcon.visibility = if (position < 3) View.VISIBLE else View.GONE
            holder.selectButton.setOnClickListener {
                onItemClick(card)
            }
        }

        inner class BankCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * The non-null assertions throw when the item layout lacks one of these ids.
             */
            val bankNameView: TextView = itemView.findViewById<TextView>(R.id.textView4)!!
            val selectButton: TextView = itemView.findViewById<TextView>(R.id.selectABankCard)!!
            val bankLogoView: ImageView = itemView.findViewById<ImageView>(R.id.ivBankCards)!!
            val checkIcon: ImageView = itemView.findViewById<ImageView>(R.id.imageView10)!!
        }

        override fun getItemCount() = cards.size
    }
    // 短信验证码弹窗：提交验证码确认绑卡，或重新发送短信
    private fun showBindCardSmsDialog(result: BindQueryBean) {
        // The confirm callback reads the member orderNo when it is invoked; the resend callback
        // uses the signOrderNum captured from this result.
        val dialog = BindCardSmsDialog(
            model,
            { smsCode -> viewModel.bindComfirm(orderNo, smsCode) },
            {
                viewModel.signSms(orderNo,result.signOrderNum)
            }
        )
        dialog.show(supportFragmentManager, "BindCardSmsDialog")
    }

    // 标记支付成功并关闭绑卡流程页面
    private fun showPaySuccessDialog() {
        closePayFlowAndReturn()
    }

    /**
     * The first action closes the web page and this page; the second closes only the web page,
     * leaving the user on the bank list.
     */
    private fun showPaymentFailedDialog() {
        PaymentFailedDialog.Launcher.show(
            this,
            "",
            "",
            "",
            {
                AppUtils.finishActivity(WebViewActivity::class.java)
                AppUtils.finishActivity(SelectABankCardActivity::class.java)
            },
            {
                AppUtils.finishActivity(WebViewActivity::class.java)
            }
        )
    }

    private fun showSignFailedDialog() {
        PaymentFailedDialog.Launcher.show(
            this,
            "",
            "",
            "",
            {
                AppUtils.finishActivity(WebViewActivity::class.java)
                AppUtils.finishActivity(SelectABankCardActivity::class.java)
            },
            {
                AppUtils.finishActivity(WebViewActivity::class.java)
            }
        )
    }

    companion object {
        @JvmStatic
        fun onPayNewEvent(activity: SelectABankCardActivity, event: PayNewEvent) {
            if (event is PayNewEvent.PaySue) {
                activity.handleSignH5Success("")
            }
        }

        /**
         * 30 queries spaced 2000 ms apart bound the wait to about a minute; the status constants
         * are the values handleSignOrderStatus compares against.
         */
        private const val SIGN_ORDER_QUERY_MAX_COUNT = 30
        private const val SIGN_ORDER_QUERY_INTERVAL_MS = 2000L
        private const val SIGN_ORDER_STATUS_PAYING = 0
        private const val SIGN_ORDER_STATUS_SUCCESS = 1
        private const val SIGN_ORDER_STATUS_FAILED = 2
    }

    /**
     * Resets the count and sets the flag before the first query, because querySignOrder returns
     * early unless isPollingSignOrder is true; the dialog opened here is dismissed by
     * stopSignOrderPolling.
     */
    private fun startSignOrderPolling() {
        if (pendingSignOrderId.isBlank()) {
            showSignFailedDialog()
            return
        }
        signOrderQueryCount = 0
        isPollingSignOrder = true
        showDialog("")
        querySignOrder()
    }

    private fun stopSignOrderPolling() {
        isPollingSignOrder = false
        signOrderQueryHandler.removeCallbacks(signOrderQueryRunnable)
        dismissDialog()
    }

    /**
     * Null or unknown statuses are failures. While PAYING, the next query is posted unless the
     * count has reached 30; for example, a PAYING answer after the 30th query stops polling and
     * shows failure.
     */
    private fun handleSignOrderStatus(status: Int?) {
        when (status) {
            SIGN_ORDER_STATUS_SUCCESS -> {
                stopSignOrderPolling()
                showPaySuccessDialog()
            }
            SIGN_ORDER_STATUS_FAILED -> {
                stopSignOrderPolling()
                showPaymentFailedDialog()
            }
            SIGN_ORDER_STATUS_PAYING -> {
                if (signOrderQueryCount >= SIGN_ORDER_QUERY_MAX_COUNT) {
                    stopSignOrderPolling()
                    showPaymentFailedDialog()
                } else {
                    signOrderQueryHandler.postDelayed(signOrderQueryRunnable, SIGN_ORDER_QUERY_INTERVAL_MS)
                }
            }
            else -> {
                stopSignOrderPolling()
                showPaymentFailedDialog()
            }
        }
    }

    /**
     * Posted on the root view with a 300 ms delay, so the prompt plays after the view is attached.
     */
    private fun initBankSelectionSpeech() {
        mBinding.root.postDelayed({
            PromptPlayer.play(this, R.raw.prompt_select_bank)
        }, 300)
    }

    /**
     * Removes the close check first so it cannot report failure after success has arrived, then
     * starts polling, which needs pendingSignOrderId from the sign apply result.
     */
    private fun handleSignH5Success(source: String) {
        Log.d("BankCardFlow", "Received bind success from H5, source=$source, start sign order query")
        signOrderQueryHandler.removeCallbacks(signH5CloseCheckRunnable)
        waitingSignH5Result = false
        signH5SuccessReceived = true
        startSignOrderPolling()
    }

    /**
     * Any error raised while starting the browser, such as no app handling the address, is logged
     * and shown as a toast instead of crashing.
     */
    private fun openUrlInBrowser(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } catch (e: Exception) {
            Log.e("BindCard", "打开签约地址失败: ${e.message}", e)
            Toaster.show("打开签约地址失败，请稍后重试")
        }
    }
}
