/*
 * Shows the progress of one generation task and then its finished image or video, with buttons to
 * save the result to the album or to start the same template again. initView reads the extras
 * written by createIntent, draws the first state and queues the task id with TaskPollingManager.
 * Status events on the "task_ws_event" bus then update resultUrl, workType and the template ids,
 * and switch the screen between the generating, success and fail layouts. While a task is
 * generating, a fake five-minute progress bar is driven by ProgressRunnable on the main-thread
 * handler. The resultRendered, isPaused and isFinished flags keep the success media from being
 * drawn twice and stop that loop. Payment observers handle a point-recharge order by paying
 * through a wallet SDK or opening a browser.
 */
package com.ralnevan.app.make

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.belnevel.common.base.BaseMvvmActivity
import com.belnevel.common.base.ConsumableEventObserver
import com.belnevel.common.bean.CustomerWorkBean
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralnevan.miuzhenppbcf.databinding.ActivityMakeIngBinding
import app.dialog.StarCoinDepositDialog
import app.dialog2.MakeViewModel
import app.display.ensureVideoCacheFile
import app.display.loadWithPersistence
import app.display.setOnFastClickListener
import app.image.ImageDownloader
import app.mine.MineViewModel
import dictionary.cache.DictionaryCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.pay.AliPayInfo
import app.pay.WeChatPay
import app.permission.PermissionRequestKt.requestPermission
import app.permission.PermissionType
import app.polling.TaskIdHelper
import app.polling.TaskPollingManager
import app.polling.TaskWebSocketManager
import app.polling.WorkStatus
import java.io.File
import kotlin.math.min

class MakeIngActivity : BaseMvvmActivity<ActivityMakeIngBinding, MakeViewModel>() {

    /**
     * Elapsed fake progress in milliseconds, raised by 100 on each tick; only resetCountdown sets
     * it back to 0.
     */
    private var currentTime = 0
    /**
     * Length of the fake progress run: 300000 ms, which is 3000 ticks of 100 ms.
     */
    private var totalTime = 5 * 60 * 1000
    private var currentWaitTimeText = ""
    private var resultUrl: String = ""
    private var requestId: String = ""
    private var taskId: Long? = null
    private var workType: Int? = null
    private var templateId: Long? = null
    private var materialConfigId: Long? = null
    private var isPaused = false
    private var isFinished = false
    /**
     * Set once the success layout and its media are drawn, so showSuccessState does nothing on
     * repeat calls. It is cleared when the url or work type changes, so the new media gets drawn.
     */
    private var resultRendered = false
    private val handler = Handler(Looper.getMainLooper())
    private val updateRunnable = ProgressRunnable()
    private var resultVideoFile: File? = null
    /**
     * Set when a recharge dialog was asked for before point prices were cached. The pointPrice
     * observer opens the dialog once the prices arrive.
     */
    private var shouldOpenRechargeDialogWhenLoaded = false
    private var currentPointBalance: Int? = null

    lateinit var paymentViewModel: MineViewModel
    private lateinit var taskPollingViewModel: TaskIdHelper

    companion object {
        private const val EXTRA_MATERIAL_CONFIG_ID = "extra_material_config_id"
        private const val EXTRA_REQUEST_ID = "extra_request_id"
        private const val EXTRA_RESULT_URL = "extra_result_url"
        private const val EXTRA_TASK_ID = "extra_task_id"
        private const val EXTRA_TEMPLATE_ID = "extra_template_id"
        private const val EXTRA_WORK_STATUS = "extra_work_status"
        private const val EXTRA_WORK_TYPE = "extra_work_type"
        private const val MEDIA_CACHE_PREFIX = "HW_MAKE_RESULT_"
        private const val PAY_METHOD_ALIPAY = 1
        private const val PAY_METHOD_BROWSER = 100
        private const val PAY_METHOD_WECHAT = 2
        private const val WORK_STATUS_FAILED = 2
        private const val WORK_STATUS_GENERATING = 0
        private const val WORK_STATUS_SUCCESS = 1
        private const val WORK_TYPE_VIDEO = 2

        /**
         * Carries the work's fields as extras. Nullable ids and codes are only put when present,
         * so initView can tell a missing value by its defaults or by hasExtra.
         */
        fun createIntent(activity: FragmentActivity, work: CustomerWorkBean): Intent {
            return Intent(activity, MakeIngActivity::class.java).apply {
                putExtra(EXTRA_RESULT_URL, work.resultMediaUrl())
                putExtra(EXTRA_REQUEST_ID, work.id?.toString().orEmpty())
                work.id?.let { putExtra(EXTRA_TASK_ID, it) }
                work.status?.let { putExtra(EXTRA_WORK_STATUS, it) }
                work.type?.let { putExtra(EXTRA_WORK_TYPE, it) }
                work.templateId?.let { putExtra(EXTRA_TEMPLATE_ID, it) }
                work.materialConfigId?.let { putExtra(EXTRA_MATERIAL_CONFIG_ID, it) }
            }
        }

        /** Save album button. */
        @JvmStatic
        fun onViewClick(activity: MakeIngActivity, view: View?) {
            activity.saveResultToAlbum()
        }

        /** Retry button of the failed state. */
        @JvmStatic
        fun onRetryButtonClick(activity: MakeIngActivity, view: View?) {
            activity.openTemplateListForRetry()
        }

        /** "拍更多同款": the same template again. */
        @JvmStatic
        fun onRetryLinkClick(activity: MakeIngActivity, view: View?) {
            activity.openTemplateListForRetry()
        }

        /** The result's address for a video cache lookup (ForwardingCallback's activity case). */
        @JvmStatic
        fun forwardSaveVideoCallback(activity: MakeIngActivity, localPath: String, callback: (String) -> Unit) {
            // localPath is ignored; the callback always gets the current result address.
            callback(activity.resultUrl)
        }
    }

    /**
     * Runs every 100 ms while neither paused nor finished. For example, at currentTime 150000 of
     * 300000 the bar shows 50%. When the time runs out, it shows success if a url is already
     * known, otherwise a still-generating message.
     */
    private inner class ProgressRunnable : Runnable {
        override fun run() {
            if (!isPaused && !isFinished) {
                currentTime += 100
                // Capped at 100 so the last tick cannot overshoot the bar.
                val percentage = min(currentTime.toFloat() / totalTime.toFloat() * 100f, 100f)
                mBinding.progressBar.setProgress(percentage)
                mBinding.tvProgressPercent.text = "${percentage.toInt()}%"

                if (currentTime < totalTime) {
                    handler.postDelayed(this, 100)
                } else {
                    finishProgress()
                    if (resultUrl.isBlank()) {
                        mBinding.tvWaitTime.text = "结果生成中……"
                        mBinding.tvDesc.text = "您可退出后在【我的】 -【作品记录】中查看生成结果"
                    } else {
                        showSuccessState()
                    }
                }
            }
        }
    }

    override fun getViewModelClass(): Class<MakeViewModel> = MakeViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        // Result urls are normalized before use, so later comparisons with socket urls in
        // handleTaskWorkStatus match.
        resultUrl = (intent.getStringExtra(EXTRA_RESULT_URL) ?: "").normalizeMediaUrl()
        requestId = intent.getStringExtra(EXTRA_REQUEST_ID) ?: ""
        // A missing task id reads as 0 and becomes null, which later turns off the event filtering
        // by id.
        taskId = intent.getLongExtra(EXTRA_TASK_ID, 0L).takeIf { it > 0L }
        val initialWorkStatus = intent.getIntExtra(EXTRA_WORK_STATUS, 0)
        workType = intent.getIntExtra(EXTRA_WORK_TYPE, 0).takeIf { it > 0 }
        // -1 and below count as absent; 0 is kept. A missing extra gives null from
        // optionalLongExtraCompat.
        templateId = optionalLongExtraCompat(intent, EXTRA_TEMPLATE_ID)?.takeIf { it > -1L }
        materialConfigId = optionalLongExtraCompat(intent, EXTRA_MATERIAL_CONFIG_ID)
            ?.takeIf { it > -1L }
        Log.d(
            "TaskWS",
            "进入 MakeIngActivity: taskId=$taskId, requestId=$requestId, templateId=$templateId, materialConfigId=$materialConfigId, resultUrl=$resultUrl"
        )

        paymentViewModel = ViewModelProvider(this).get(MineViewModel::class.java)
        taskPollingViewModel = ViewModelProvider(this).get(TaskIdHelper::class.java)

        // Observers are bound before the loads and polling below are started, so their results
        // have a receiver.
        bindPaymentObservers()
        bindTaskSocketEvent()

        paymentViewModel.loadPointPrice()
        paymentViewModel.getUserInfo()
        // Shows the dictionary-based estimate at once; a wait time from loadWaitTime later
        // replaces it through observeViewModel.
        updateWaitTimeText(getFallbackWaitTimeText())

        taskId?.takeIf { it > 0L }?.let { id ->
            viewModel.loadWaitTime(id)
        }

        // Draws the first state from the extra and then starts task tracking; later events go
        // through handleTaskWorkStatus.
        renderInitialState(initialWorkStatus)
        startTaskWebSocket()

        mBinding.btnSearchMore.text = "拍更多同款"

        setOnFastClickListener(View.OnClickListener { openTemplateListForRetry() }, mBinding.btnSearchMore)
        setOnFastClickListener(View.OnClickListener { saveResultToAlbum() }, mBinding.btnSaveAlbum)
        setOnFastClickListener(View.OnClickListener { openTemplateListForRetry() }, mBinding.btnRetry)
    }

    private fun bindPaymentObservers() {
        paymentViewModel.getUserInfoLiveData.observe(this) {
            currentPointBalance = it.pointBalance
        }
        // Reacts only when the value equals "point_price", and opens the recharge dialog only if
        // one was pending. The flag is cleared first so it opens just once.
        paymentViewModel.pointPrice.observe(this) {
            if (it != "point_price") {
                return@observe
            }
            if (shouldOpenRechargeDialogWhenLoaded) {
                shouldOpenRechargeDialogWhenLoaded = false
                pendingShowRechargeDialog()
            }
        }
        paymentViewModel.createPayResult.observe(
            this,
            ConsumableEventObserver { bean ->
                when (resolvePayMethod(bean.payMethod, bean.payUrlType)) {
                    PAY_METHOD_ALIPAY -> {
                        val alipayInfo = AliPayInfo(bean.payUrl)
                        WeChatPay.payByOrder(
                            this,
                            alipayInfo,
                            MakeIngPaymentListener(this)
                        )
                    }

                    2 -> {
                        WeChatPay.pay(this, bean.payUrl, MakeIngPaymentResultListener(this))
                    }

                    100 -> {
                        paymentViewModel.clear()
                        openUrlInBrowser(bean.payUrl)
                    }

                    else -> {
                        paymentViewModel.clear()
                        Toaster.show("暂不支持当前支付方式")
                    }
                }
            }
        )
    }

    /**
     * An explicit payMethod wins. Otherwise payUrlType 0 maps to the browser code 100 and 1 maps
     * to Alipay. Any other value passes through unchanged, so 2 reaches the WeChatPay.pay branch.
     */
    private fun resolvePayMethod(payMethod: Int?, payUrlType: Int): Int {
        return payMethod ?: when (payUrlType) {
            0 -> 100
            1 -> PAY_METHOD_ALIPAY
            else -> payUrlType
        }
    }
    override fun observeViewModel() {
        viewModel.waitTime.observe(this) {
            updateWaitTimeText(it)
        }
    }

    private fun bindTaskSocketEvent() {
        LiveEventBus.get("task_ws_event", WorkStatus::class.java)
            .observe(this) { bean ->
                if (bean is WorkStatus.Work) {
                    handleTaskWorkStatus(bean.work)
                }
            }
    }

    /**
     * Status 1 shows success only if a url is known; with a blank url it falls through. Status 2
     * shows failure. Every other case shows the generating layout and restarts the countdown from
     * 0.
     */
    private fun renderInitialState(workStatus: Int) {
        when (workStatus) {
            1 -> {
                if (resultUrl.isNotBlank()) {
                    showSuccessState()
                    return
                }
            }

            2 -> {
                showFailState()
                return
            }
        }
        showGeneratingState()
        startCountdown()
    }

    private fun handleTaskWorkStatus(work: CustomerWorkBean) {
        // When this screen has no task id, events for any work are accepted.
        if (taskId != null && work.id != taskId) {
            Log.d("TaskWS", "忽略非当前任务状态: current=$taskId, event=${work.id}")
            return
        }

        work.templateId?.let { templateId = it }
        work.materialConfigId?.let { materialConfigId = it }

        when (work.status) {
            0 -> {
                Log.d("TaskWS", "任务生成中: id=${work.id}")
                // Keeps the last known wait estimate; the fallback is only used if none was set.
                updateWaitTimeText(currentWaitTimeText.ifBlank { getFallbackWaitTimeText() })
                mBinding.tvDesc.text = "您可退出后在「我的」-「作品记录」中查看生成结果"
            }
            1 -> {
                val refineUrl = work.resultMediaUrl().normalizeMediaUrl()
                if (refineUrl.isNotBlank()) {
                    // A new url, or a change of type below, clears resultRendered. Then
                    // renderInitialState(1) redraws the media instead of returning early.
                    if (refineUrl != resultUrl) {
                        resultRendered = false
                    }
                    resultUrl = refineUrl
                }
                work.id?.let { requestId = it.toString() }
                if (work.type != null && work.type != workType) {
                    resultRendered = false
                }
                work.type?.let { workType = it }
                if (resultUrl.isNotBlank()) {
                    renderInitialState(1)
                } else {
                    Log.d("TaskWS", "任务成功但结果地址为空，继续等待资源: id=${work.id}")
                    // A success with no usable url is treated as still generating, which resets
                    // the progress bar.
                    renderInitialState(0)
                }
            }
            2 -> {
                renderInitialState(2)
            }
            else -> {
                Log.d("TaskWS", "未知任务状态，继续等待: id=${work.id}, status=${work.status}")
            }
        }
    }

    private fun startTaskWebSocket() {
        // No socket is opened here; the id is queued for polling under the TaskPollingManager
        // lock.
        TaskWebSocketManager.taskId = taskId
        Log.d("TaskWS", "WebSocket 开关关闭，不启动连接")
        taskId?.takeIf { it > 0L }?.let { id ->
            TaskPollingManager.addWork(id)
        }
    }

    private fun resetCountdown() {
        // Removing any pending tick first keeps two runnable chains from running at once, which
        // would double the bar's speed.
        handler.removeCallbacks(updateRunnable)
        currentTime = 0
        isPaused = false
        isFinished = false
        resultRendered = false
        mBinding.progressBar.resetProgress()
    }

    private fun pauseCountdown() {
        isPaused = true
    }

    private fun resumeCountdown() {
        if (isPaused) {
            isPaused = false
            handler.post(updateRunnable)
        }
    }

    private fun startCountdown() {
        resetCountdown()
        isPaused = false
        isFinished = false
        handler.post(updateRunnable)
    }

    private fun finishProgress() {
        // Setting isFinished also makes any tick already queued return without changing the view.
        isFinished = true
        isPaused = false
        handler.removeCallbacks(updateRunnable)
        mBinding.progressBar.setProgress(100f)
    }

    private fun showGeneratingState() {
        resultRendered = false
        mBinding.title.setTitle("结果生成中")
        mBinding.layoutGenerating.visibility = View.VISIBLE
        mBinding.layoutSuccess.visibility = View.GONE
        mBinding.layoutFail.visibility = View.GONE
        mBinding.btnSaveAlbum.visibility = View.GONE
        // Leaving success frees the player and the cached video file, so later saves download the
        // file again.
        mBinding.videoResult.releasePlayer()
        resultVideoFile = null
        mBinding.lottieLoadingView.playAnimation()
    }

    private fun showSuccessState() {
        // Repeat success events for the same url and type stop here, so the player is not
        // reloaded.
        if (resultRendered) {
            return
        }
        resultRendered = true
        finishProgress()
        mBinding.lottieLoadingView.cancelAnimation()
        mBinding.title.setTitle("结果生成成功")
        mBinding.layoutGenerating.visibility = View.GONE
        mBinding.layoutSuccess.visibility = View.VISIBLE
        mBinding.layoutFail.visibility = View.GONE
        mBinding.btnSaveAlbum.visibility = View.VISIBLE
        renderSuccessMedia()
    }

    private fun renderSuccessMedia() {
        // Drops the previous file and player so a video from an earlier url is neither shown nor
        // saved.
        resultVideoFile = null
        mBinding.videoResult.releasePlayer()
        if (isVideoResult()) {
            renderSuccessVideo()
        } else {
            renderSuccessImage()
        }
    }

    private fun renderSuccessImage() {
        mBinding.pbVideoLoading.visibility = View.GONE
        mBinding.videoResult.visibility = View.GONE
        mBinding.ivResult.visibility = View.VISIBLE
        val key = requestId.ifBlank {
            resultUrl.substringBefore("?").substringAfterLast("/").ifBlank {
                resultUrl.hashCode().toString()
            }
        }
        mBinding.ivResult.loadWithPersistence(key, resultUrl, 0, 0)
    }

    private fun renderSuccessVideo() {
        val key = requestId.ifBlank {
            resultUrl.substringBefore("?").substringAfterLast("/").ifBlank {
                resultUrl.hashCode().toString()
            }
        }
        mBinding.ivResult.visibility = View.GONE
        mBinding.videoResult.alpha = 0f
        mBinding.videoResult.visibility = View.VISIBLE
        mBinding.pbVideoLoading.visibility = View.VISIBLE
        // The url supplier always hands back resultUrl. The file callback checks isVideoResult
        // again, because the type or url may have changed while the file was fetched.
        ensureVideoCacheFile(
            this,
            MEDIA_CACHE_PREFIX + key,
            "business_video",
            { _, callback -> callback(resultUrl) }
        ) { file ->
            if (file != null && isVideoResult()) {
                resultVideoFile = file
                // The first frame makes the view opaque; a playback error hides it again.
                mBinding.videoResult.setVideoSource(
                    Uri.fromFile(file),
                    false,
                    VideoLoadedAction(this),
                    VideoErrorAction(this)
                )
            } else {
                // No player is started here, so the spinner is hidden by hand.
                mBinding.pbVideoLoading.visibility = View.GONE
                Toaster.show("视频加载失败")
            }
        }
    }

    private fun showFailState() {
        finishProgress()
        mBinding.lottieLoadingView.cancelAnimation()
        mBinding.videoResult.releasePlayer()
        mBinding.pbVideoLoading.visibility = View.GONE
        mBinding.title.setTitle("结果生成失败")
        mBinding.layoutGenerating.visibility = View.GONE
        mBinding.layoutSuccess.visibility = View.GONE
        mBinding.layoutFail.visibility = View.VISIBLE
        mBinding.btnSaveAlbum.visibility = View.GONE
    }

    private fun updateWaitTimeText(waitTime: String) {
        currentWaitTimeText = waitTime
        // Stores the raw estimate so status-0 events can show it again after a restart.
        mBinding.tvWaitTime.text = "结果生成中，预计需等待${currentWaitTimeText}"
    }

    private fun isVideoResult(): Boolean {
        // Either the work type says video or the url looks like one. For example, "X.MP4?sig=1"
        // becomes "x.mp4" and counts as video.
        return workType == 2 || resultUrl.isVideoUrl()
    }

    private fun saveResultToAlbum() {
        // Checked before asking for permission, so an empty result never opens the permission
        // request.
        if (resultUrl.isBlank()) {
            Toaster.show("作品地址为空")
            return
        }
        requestPermission(this, PermissionType.SAVE_ALBUM) {
            doSaveResultToAlbum()
        }
    }

    private fun doSaveResultToAlbum() {
        // The loading dialog is closed by the image callback, by the save coroutine, or by the
        // null-file branch below.
        showDialog()
        if (isVideoResult()) {
            saveVideoToAlbum()
        } else {
            ImageDownloader.downloadAndSaveImage(this, resultUrl) { _ ->
                dismissDialog()
            }
        }
    }

    private fun saveVideoToAlbum() {
        val cached = resultVideoFile
        // Reuses the file already shown in the player if it is still on disk; otherwise it fetches
        // the file under a cache key.
        if (cached != null && cached.exists()) {
            // Failures of saveVideo are caught, so the loading dialog is always dismissed and a
            // toast tells whether the video was saved.
            lifecycleScope.launch(Dispatchers.IO) {
                SaveVideoToAlbumCoroutine(this@MakeIngActivity, cached)(this)
            }
        } else {
            ensureVideoCacheFile(
                this,
                MEDIA_CACHE_PREFIX + requestId.ifBlank { resultUrl.hashCode().toString() },
                "business_video",
                { _, callback -> callback(resultUrl) }
            ) { file ->
                if (file == null) {
                    dismissDialog()
                    Toaster.show("视频保存失败")
                    return@ensureVideoCacheFile
                }
                resultVideoFile = file
                lifecycleScope.launch(Dispatchers.IO) {
                    SaveVideoToAlbumCoroutine(this@MakeIngActivity, file)(this)
                }
            }
        }
    }

    private fun openTemplateListForRetry() {
        // The retry goes to the template of the same kind as the result: type 2 for video, 1 for
        // image.
        val targetWorkType = if (isVideoResult()) WORK_TYPE_VIDEO.toLong() else 1L
        val targetTitle = if (isVideoResult()) "视频模板" else "图片模板"
        val targetTemplateId = templateId
        if (targetTemplateId == null) {
            Toaster.show("模板不存在")
            return
        }
        val intent = Intent(this, TemplateDetailActivity::class.java).apply {
            // CLEAR_TOP with SINGLE_TOP brings an existing TemplateDetailActivity on the back
            // stack to the front instead of stacking a new one. finish then closes this screen.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            TemplateDetailArgs(
                targetTitle,
                targetTemplateId,
                materialConfigId,
                targetWorkType,
                null,
                null,
                null,
                TemplateDetailActivity.SOURCE_REMOTE_ENTRY
            ).writeToIntent(this)
        }
        startActivity(intent)
        finish()
    }

    private fun String.isVideoUrl(): Boolean {
        val url = substringBefore("?").lowercase()
        return url.endsWith(".mp4") ||
            url.endsWith(".mov") ||
            url.endsWith(".m3u8") ||
            url.endsWith(".webm")
    }

    private fun String.normalizeMediaUrl(): String {
        // Turns HTML-escaped ampersands back into plain ones, e.g. "a?x=1&amp;y=2" becomes
        // "a?x=1&y=2".
        return replace("&amp;", "&")
    }

    // Reads a long extra that may have been stored as Long, Int, another Number or a String.
    private fun optionalLongExtraCompat(intent: Intent, key: String): Long? {
        // A missing key gives null, so the caller can tell "absent" apart from a stored 0.
        if (!intent.hasExtra(key)) {
            return null
        }
        return when (val value = intent.extras?.get(key)) {
            is Long -> value
            is Int -> value.toLong()
            is Number -> value.toLong()
            is String -> value.toLongOrNull()
            else -> null
        }
    }

    private fun getFallbackWaitTimeText(): String {
        // The dictionary holds seconds, and a missing or non-numeric entry counts as 60.
        val seconds = DictionaryCache.findLastEntry("make_ai_second")
            ?.description
            ?.trim()
            ?.toIntOrNull()
            ?: 60
        // Whole minutes with a floor of 1: 90 s gives 1, 30 s gives 0 raised to 1, and 180 s gives
        // 3.
        return "${maxOf(1, seconds / 60)}分钟"
    }

    private fun showStarCoinRechargeDialog() {
        // If no prices are cached yet, they are loaded and the dialog waits for the pointPrice
        // observer; otherwise it opens at once.
        val pointPriceEntries = DictionaryCache.entriesByType["point_price"]
        if (pointPriceEntries.isNullOrEmpty()) {
            shouldOpenRechargeDialogWhenLoaded = true
            paymentViewModel.loadPointPrice()
        } else {
            pendingShowRechargeDialog()
        }
    }

    private fun pendingShowRechargeDialog() {
        val dialog = StarCoinDepositDialog().apply {
            // An unknown balance is shown as 0 until getUserInfo has answered.
            balance = currentPointBalance ?: 0
            onSelect = { item ->
                WeChatPay.lastOrderInfo = null
                paymentViewModel.createPointRechargePay(1, item.dictId)
            }
        }
        dialog.show(supportFragmentManager, "StarCoinDepositDialog")
    }

    private fun openUrlInBrowser(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                // NEW_TASK opens the browser in its own task. A failure to start it, for example
                // with no handler for the url, shows a toast instead of crashing.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
        } catch (e: Exception) {
            Toaster.show("打开支付页面失败")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the tick loop and the player so no callback touches the views after the activity
        // is gone.
        handler.removeCallbacks(updateRunnable)
        mBinding.lottieLoadingView.cancelAnimation()
        mBinding.videoResult.releasePlayer()
    }
}
