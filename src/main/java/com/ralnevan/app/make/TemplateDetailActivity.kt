/*
 * Shows a template's materials in a horizontally paged carousel, loads further pages as the user
 * nears the end, and runs the make flow for the material in view. Navigation extras set the
 * template identity. Each page result from MakeViewModel.detailState is checked against that
 * identity, merged into currentMaterials, pushed into MediaAdapter and saved to TemplateCache.
 * Swiping selects currentMaterial, which drives the entitlement text and the use type sent with
 * the make task. Making passes through VIP, login, points and upload steps, then
 * uploadMaterialAndContinue and continueAfterUpload, and view-model signals close the loading
 * dialog and route to the result screen or an error dialog.
 */
package com.ralnevan.app.make

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.dialog2.DialogNavigationKt
import app.dialog2.MakeConfirmDialog
import app.dialog2.MakeViewModel
import app.dialog2.OfflineMaterialDialog
import app.dialog2.TemplateCache
import app.dialog2.TemplateDetailPageResult
import app.dialog2.TemplateDetailPageState
import app.dialog2.UploadImageDialog
import app.display.ViewUtilsKt
import app.display.dpToPx
import app.display.isAccountCompleted
import app.display.loadImage
import app.display.loadVideo
import app.display.loadVideoThumbnail
import app.display.restartAnimation
import app.user.AppUserUtils
import com.bumptech.glide.Glide
import com.belnevel.common.base.BaseMvvmActivity
import com.belnevel.common.bean.MaterialItemBean
import com.belnevel.common.bean.TemplateDetailVO
import com.hjq.toast.Toaster
import com.ralnevan.app.R
import com.ralnevan.miuzhenppbcf.databinding.ActivityHwTemplateDetailBinding
import com.ralnevan.miuzhenppbcf.login.LoginActivity
import com.ralnevan.app.pay.PayActivity
import com.ralnevan.miuzhenppbcf.view.RoundedTextureVideoView
import java.io.File
import java.math.BigDecimal
import kotlin.math.abs

/**
 * @description:模板详情
 */
class TemplateDetailActivity : BaseMvvmActivity<ActivityHwTemplateDetailBinding, MakeViewModel>() {
    /**
     * The extra keys and source tags are public; the private values tune paging, media cache keys
     * and the use type passed to startMakeTask.
     */
    companion object {
        const val EXTRA_LOADED_PAGE = "extra_loaded_page"
        const val EXTRA_SELECTED_MATERIAL_CONFIG_ID = "extra_selected_material_config_id"
        const val EXTRA_SOURCE = "extra_source"
        const val EXTRA_STORE_KEY = "extra_store_key"
        const val EXTRA_TEMPLATE_ID = "extra_template_id"
        const val EXTRA_TEMPLATE_SEX = "extra_template_sex"
        const val EXTRA_TEMPLATE_TYPE = "extra_template_type"
        const val EXTRA_TITLE = "extra_title"
        const val SOURCE_HOME_GROUP = "HOME_GROUP"
        const val SOURCE_FEATURE_LIST = "FEATURE_LIST"
        const val SOURCE_REMOTE_ENTRY = "REMOTE_ENTRY"
        /**
         * The next page loads once the selected index is within this many items of the end; with
         * 10 items, selecting index 8 or 9 triggers it.
         */
        private const val LOAD_MORE_THRESHOLD = 2
        private const val FIRST_PAGE = 1
        /**
         * Prefixed to a media id to form the key MediaAdapter uses for video and thumbnail
         * loading.
         */
        private const val MEDIA_CACHE_PREFIX = "HW_MEDIA_ID_"
        /**
         * Sent as useType to startMakeTask; renderEntitlement picks one of these for the current
         * material.
         */
        private const val USE_TYPE_POINT = 0
        private const val USE_TYPE_FREE_QUOTA = 1

        @JvmStatic
        fun onMakeButtonClick(activity: TemplateDetailActivity, view: View) {
            activity.onMakeButtonClick(view)
        }
    }

    private val mediaAdapter = MediaAdapter()
    /**
     * While templateId is null, requestPage returns without loading anything.
     */
    private var templateId: Long? = null
    /**
     * Material to open on first render; it also collapses duplicate entries of that material and
     * is sent only with the first-page request.
     */
    private var selectedMaterialConfigId: Long? = null
    private var templateType: Long? = null
    private var templateSex: Int? = null
    private var detailTitle: String = "模板详情"
    private var detailSource = SOURCE_REMOTE_ENTRY
    /**
     * Last page number applied. It is -1, with pageKnown false, when the launch intent carried no
     * page, until the first accepted response sets both.
     */
    private var loadedPage = FIRST_PAGE
    private var pageKnown = false
    /**
     * Set when a page arrives with no usable materials; requestPage then refuses further requests
     * until onNewIntent clears it.
     */
    private var noMoreData = false
    /**
     * Prevents overlapping requests: requestPage sets it and handleTemplateDetailPage clears it on
     * every path.
     */
    private var isLoadingMore = false
    private var storeKey: String? = null

    private var currentDetail: TemplateDetailVO? = null
    /**
     * originalMaterials is the merged detail list as applied. currentMaterials is that list
     * deduplicated and without status 0, and its indices match adapter and pager positions.
     */
    private var originalMaterials: List<MaterialItemBean> = emptyList()
    private var currentMaterials: List<MaterialItemBean> = emptyList()
    private var currentMaterial: MaterialItemBean? = null
    private var uploadedImageUrl: String? = null
    /**
     * Set when cancelSignal reports the free quota exhausted, so the free quota is no longer
     * offered before user info refreshes.
     */
    private var freeQuotaUsedUp: Boolean = false
    /**
     * renderEntitlement resets this on every call, and continueAfterUpload sends it with the make
     * task.
     */
    private var currentUseType: Int = USE_TYPE_POINT

    override fun getViewModelClass(): Class<MakeViewModel> = MakeViewModel::class.java

    /**
     *  创建页面
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Nav args come first because requestPage reads templateId, templateSex and templateType.
        // renderEntitlement(null) shows the point text with cost 0 until a material is selected.
        val navArgs = TemplateDetailArgs.IntentParser.fromIntent(intent)
        applyNavArgs(navArgs)
        renderEntitlement(null)
        //初始化
        initMediaPager()
        ViewUtilsKt.setOnFastClickListener(::onMakeButtonClick, mBinding.btnMake)
        //初始化资源
        initTemplatePaging()
    }

    private fun applyNavArgs(navArgs: TemplateDetailArgs) {
        templateId = navArgs.templateId
        selectedMaterialConfigId = navArgs.selectedMaterialConfigId
        templateType = navArgs.templateType
        templateSex = navArgs.sex
        storeKey = navArgs.storeKey
        detailTitle = navArgs.title
        // Example: with no page extra, loadedPage is -1 and pageKnown false, so loadMoreIfNeeded
        // stays idle until a response arrives; a page extra of 3 makes pageKnown true.
        loadedPage = navArgs.loadedPage ?: -1
        pageKnown = loadedPage >= 0
        detailSource = navArgs.source
        mBinding.topBar.setTitle(detailTitle)
    }

    override fun observeViewModel() {
        viewModel.detailState.observe(this, Observer { state ->
            handleTemplateDetailPage(state)
        })

        // position carries the uploaded image key, and the make task starts from here, not from
        // the upload call.
        viewModel.position.observe(this, Observer { imageKey ->
            dismissDialog()
            uploadedImageUrl = imageKey
            continueAfterUpload()
        })

        // modelId carries error text, including the local file errors posted by
        // uploadMaterialAndContinue; each of these observers closes the loading dialog opened
        // before the request.
        viewModel.modelId.observe(this, Observer { message ->
            dismissDialog()
            Toaster.show(message)
        })

        viewModel.generations.observe(this, Observer { rsp ->
            dismissDialog()
            val userInfoBean = AppUserUtils.getUserInfo()
            if (userInfoBean != null) {
                val productionCount =
                    userInfoBean.productionCount
                // Only a productionCount of exactly 0 marks a first make. Saving 1 locally makes
                // the next startMakeFlow skip MakeConfirmDialog; a null count is left alone.
                if (productionCount != null && productionCount == 0L) {
                    //如果第一次制作
                    val updateInfo = userInfoBean.copy(
                        productionCount = 1L
                    )
                    AppUserUtils.saveUserInfo(updateInfo, false)
                }
            }

            val templateId = this.templateId
            val materialConfigId = currentMaterial?.materialConfigId
            // Uses imageUrl when it is not blank, otherwise the first entry of imageList,
            // otherwise an empty string.
            val imageUrl = rsp.imageUrl.orEmpty().ifBlank {
                rsp.imageList.orEmpty().firstOrNull() ?: ""
            }
            val intent = Intent(this, MakeIngActivity::class.java).apply {
                putExtra("extra_result_url", imageUrl)
                putExtra("extra_request_id", rsp.requestId.orEmpty())
                rsp.id?.let { putExtra("extra_task_id", it.toLong()) }
                templateId?.let { putExtra("extra_template_id", it) }
                materialConfigId?.let { putExtra("extra_material_config_id", it) }
            }
            startActivity(intent)
        })

        viewModel.prompt.observe(this, Observer { message ->
            dismissDialog()
            Toaster.show(message)
        })

        viewModel.materialOfflineLiveData.observe(this, Observer {
            dismissDialog()
            showMaterialOfflineDialog()
        })

        viewModel.submitSignal.observe(this, Observer {
            dismissDialog()
            DialogNavigationKt.showInsufficientPointsDialog(this)
        })

        // Marks the free quota used up, re-renders the entitlement (now the point cost) and
        // reloads user info to correct the balance.
        viewModel.cancelSignal.observe(this, Observer {
            dismissDialog()
            freeQuotaUsedUp = true
            renderEntitlement(currentMaterial)
            viewModel.getUserInfo()
        })

        // Fresh user info can change the balances and VIP status that renderEntitlement reads.
        viewModel.getUserInfoLiveData.observe(this, Observer {
            renderEntitlement(currentMaterial)
        })
    }

    override fun onResume() {
        super.onResume()
        // onPause reset the active item's views, so rebinding it here reloads its video; -1 means
        // there is no active item.
        mediaAdapter.activePosition.takeIf { it != -1 }?.let(mediaAdapter::notifyItemChanged)
        refreshEntitlementOnResume()
    }

    override fun onPause() {
        // Stops any fling, then releases the players of all attached holders so no video keeps
        // playing while paused.
        stopMediaPagerScroll()
        mediaAdapter.attachedHolders.forEach { it.resetViews() }
        super.onPause()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent is ignored and the current state stays.
        val newIntent = intent ?: return
        setIntent(newIntent)
        // All per-template state is cleared before the new args apply, so the new template starts
        // from page 1 with an empty adapter. isLoadingMore and noMoreData must be false, or
        // requestPage would refuse. A late response for the old template is dropped if its
        // template or sex differs.
        mediaPagerDestroyed = false
        pendingActivePosition = -1
        stopMediaPagerScroll()
        mediaAdapter.reset()
        mediaAdapter.notifyDataSetChanged()
        currentDetail = null
        currentMaterials = emptyList()
        originalMaterials = emptyList()
        currentMaterial = null
        uploadedImageUrl = null
        freeQuotaUsedUp = false
        currentUseType = USE_TYPE_POINT
        isLoadingMore = false
        noMoreData = false
        applyNavArgs(TemplateDetailArgs.IntentParser.fromIntent(newIntent))
        // Lets the new template's first page jump to its selected material again.
        hasRenderedInitialPosition = false
        renderEntitlement(null)
        initTemplatePaging()
    }

    private fun initMediaPager() {
        mediaPagerDestroyed = false
        mBinding.viewPagerMedia.adapter = mediaAdapter
        configureMediaPagerStyle()
        // A selection updates the entitlement and may trigger paging at once. The active (video)
        // position waits until scrolling is idle, so pages passed during a swipe do not start
        // videos.
        mediaPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (mediaPagerDestroyed) return
                updateCurrentMaterial(position)
                loadMoreIfNeeded(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                if (mediaPagerDestroyed) return
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    scheduleActiveMediaPosition(mBinding.viewPagerMedia.currentItem)
                }
            }
        }
        // Kept in a field so onDestroy can unregister it.
        mBinding.viewPagerMedia.registerOnPageChangeCallback(mediaPageChangeCallback!!)
    }

    /**
     * The centred page is the screen width minus 24dp per side, capped at 280dp, and the rest
     * becomes side padding that shows the neighbours. Example: a 1080px screen at 3x density gives
     * min(936, 840) = 840px and 120px padding per side.
     */
    private fun configureMediaPagerStyle() {
        val screenWidth = resources.displayMetrics.widthPixels
        val horizontalMargin = dpToPx(this, 24)
        val centeredItemWidth = minOf(screenWidth - horizontalMargin * 2, dpToPx(this, 280))
        val horizontalPadding = (screenWidth - centeredItemWidth) / 2

        // Clipping is off on the pager and its inner RecyclerView, so the scaled side pages stay
        // visible inside the padding.
        mBinding.viewPagerMedia.clipChildren = false
        mBinding.viewPagerMedia.clipToPadding = false
        mBinding.viewPagerMedia.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        mBinding.viewPagerMedia.offscreenPageLimit = 1

        (mBinding.viewPagerMedia.getChildAt(0) as? RecyclerView)?.apply {
            clipChildren = false
            clipToPadding = false
            overScrollMode = View.OVER_SCROLL_NEVER
        }

        mBinding.viewPagerMedia.setPageTransformer(CompositePageTransformer().apply {
            addTransformer(MarginPageTransformer(dpToPx(this@TemplateDetailActivity, 1)))
            // 两侧页面缩小并变淡
            addTransformer { page, position ->
                val visibleRatio = 1f - minOf(abs(position), 1f)
                // Position 0 is the centred page and ±1 its neighbours. At 0 the scale and alpha
                // are 1; at 0.5 the scale is 0.94 and alpha 0.8; at 1 or beyond the scale is 0.88
                // and alpha 0.6.
                val scale = 0.12f * visibleRatio + 0.88f
                page.scaleX = scale
                page.scaleY = scale
                page.alpha = visibleRatio * 0.4f + 0.6f
            }
        })
    }


    private fun initTemplatePaging() {
        // This is the only request that sends selectedMaterialConfigId.
        requestPage(page = FIRST_PAGE, refreshReferenceMaterial = true)
    }

    private fun onMakeButtonClick(view: View) {
        startMakeFlow()
    }

    private fun continueAfterUpload() {
        // Both the upload key and the current material's config id are needed; if either is
        // missing, a toast is shown and no task starts.
        val imageUrl = uploadedImageUrl.orEmpty()
        val materialConfigId = currentMaterial?.materialConfigId

        if (imageUrl.isBlank()) {
            Toaster.show("图片上传结果为空")
            return
        }

        if (materialConfigId == null) {
            Toaster.show("素材配置不存在")
            return
        }
        showDialog("")
        if (imageUrl.isBlank()) {
            viewModel.prompt.postValue("图片地址为空")
        } else {
            // The loading dialog opened above is closed by whichever result observer fires next.
            viewModel.startMakeTask(
                imageKey = imageUrl,
                materialConfigId = materialConfigId,
                templateId = templateId,
                useType = currentUseType
            )
        }
    }

    private fun handleTemplateDetailPage(state: TemplateDetailPageResult) {
        // A response for a different sex or template belongs to an earlier request and is dropped.
        // The loading flag is still cleared so paging is not blocked.
        val responseTemplateId = state.detail?.templateId
        if (state.sex != templateSex || (responseTemplateId != null && responseTemplateId != templateId)) {
            isLoadingMore = false
            return
        }
        if (!state.success) {
            isLoadingMore = false
            return
        }

        val detail = state.detail
        // Repeats of the selected material and items with status 0 are removed; an empty result
        // stops further paging.
        val incomingMaterials = detail?.materials.orEmpty().uniqueSelectedMaterial().filter { it.status != 0 }
        if (incomingMaterials.isEmpty()) {
            noMoreData = true
        }
        // Falls back to the previous detail, then to a stub with only id and title, so a response
        // without a detail still renders.
        val baseDetail = detail ?: currentDetail ?: TemplateDetailVO(templateId, detailTitle)
        // Append mode is a later page after a known page with items shown: new items merge in and
        // only they go to the adapter. Page 1 replaces everything. A later page while the page was
        // unknown merges into the shown items but redraws the whole list. With nothing shown, the
        // incoming list is used as is. Example: page 3, pageKnown true and 10 items shown gives
        // append mode and 10 plus the new items.
        val appendMode = state.pageNum != FIRST_PAGE && pageKnown && currentMaterials.isNotEmpty()
        val mergedMaterials =
            if (state.pageNum == FIRST_PAGE || (pageKnown || currentMaterials.isEmpty()) && !appendMode) {
                incomingMaterials
            } else {
                mergeMaterials(currentMaterials, incomingMaterials)
            }

        // Once any response is accepted, the page number counts as known, which enables
        // loadMoreIfNeeded.
        loadedPage = state.pageNum
        pageKnown = true
        applyTemplateMaterials(
            detail = baseDetail.copy(materials = mergedMaterials.toMutableList()),
            incomingMaterials = incomingMaterials,
            refreshAll = !appendMode,
            firstPage = !hasRenderedInitialPosition
        )
        // Saved after applying, so the cache holds the filtered list and the updated paging flags.
        storeCurrentPageState()
        isLoadingMore = false
    }

    private fun applyTemplateMaterials(
        detail: TemplateDetailVO,
        incomingMaterials: List<MaterialItemBean>,
        refreshAll: Boolean,
        firstPage: Boolean
    ) {
        // The title falls back from the template name to the intent title, then to a fixed
        // default.
        val detailName = detail.templateName.orEmpty().ifBlank { detailTitle }.ifBlank { "模板详情" }
        currentDetail = detail
        originalMaterials = detail.materials.orEmpty()
        // The rules are applied again here, so currentMaterials keeps them whatever list the
        // detail carries.
        currentMaterials = originalMaterials.uniqueSelectedMaterial().filter { it.status != 0 }
        val previousPosition = mBinding.viewPagerMedia.currentItem
        // Keeps the pager's current index where it fits, clamped into the new list; an empty list
        // gives the range 0..0.
        var targetPosition = previousPosition.coerceIn(0, (currentMaterials.size - 1).coerceAtLeast(0))
        // On the first render only, the pager jumps to the selected material if present; otherwise
        // the clamped index stays, which is 0 on a fresh pager.
        if (firstPage) {
            val selectedPosition = currentMaterials.indexOfFirst { material ->
                selectedMaterialConfigId != null && material.materialConfigId == selectedMaterialConfigId
            }.takeIf { it >= 0 }
            selectedPosition?.let { targetPosition = it }
        }
        mBinding.topBar.setTitle(detailName)

        // With no usable materials, the adapter is emptied and the entitlement falls back to the
        // point text. If every received item was filtered out, the offline dialog is shown.
        if (currentMaterials.isEmpty()) {
            mediaAdapter.submit(emptyList(), activePosition = -1, refreshAll = true)
            currentMaterial = null
            renderEntitlement(null)
            if (originalMaterials.isNotEmpty()) {
                showMaterialOfflineDialog()
            }
            return
        }

        // In append mode only the incoming items are passed. submit matches them against its list
        // and appends the new ones, so shown items keep their positions.
        mediaAdapter.submit(
            if (refreshAll) currentMaterials else incomingMaterials,
            activePosition = targetPosition,
            refreshAll = refreshAll
        )
        if (firstPage) {
            mBinding.viewPagerMedia.setCurrentItem(targetPosition, false)
            hasRenderedInitialPosition = true
        }
        updateCurrentMaterial(targetPosition)
        // Runs on a later turn of the main loop and is dropped if the activity or pager was torn
        // down meanwhile. requestTransform re-runs the page transformer, so scale and alpha match
        // the new position.
        mBinding.viewPagerMedia.post {
            if (mediaPagerDestroyed || isDestroyed || isFinishing) return@post
            if (firstPage) {
                mBinding.viewPagerMedia.setCurrentItem(targetPosition, false)
            }
            applyActiveMediaPosition(targetPosition)
            mBinding.viewPagerMedia.requestTransform()
        }
    }

    private fun storeCurrentPageState() {
        // Nothing is stored before a detail exists.
        val detail = currentDetail ?: return
        // The key comes from the stored key, else one built from the current template fields, else
        // one built from the detail's template id. If none results, nothing is cached.
        val currentStoreKey = storeKey ?: TemplateCache.buildCacheKey(
            templateId,
            templateType,
            templateSex,
            detailSource
        )
        val pagedDetail = detail.copy(materials = currentMaterials.toMutableList())
        storeKey = currentStoreKey ?: TemplateCache.buildCacheKey(
            pagedDetail.templateId,
            templateType,
            templateSex,
            detailSource
        ) ?: storeKey
        // The cached state stores the filtered materials with loadedPage, pageKnown and
        // noMoreData; the detail cache is keyed by template id and skips negative ids.
        storeKey?.let { key ->
            TemplateCache.pageStateCache[key] = TemplateDetailPageState(
                key,
                detailSource,
                pagedDetail,
                templateType,
                templateSex,
                loadedPage,
                pageKnown,
                noMoreData
            )
            pagedDetail.templateId?.let { id ->
                if (id > -1L) TemplateCache.detailCache[id] = pagedDetail
            }
        }
    }

    private fun mergeMaterials(
        current: List<MaterialItemBean>,
        incoming: List<MaterialItemBean>
    ): List<MaterialItemBean> {
        // The concatenation keeps every item, and only repeats of the selected material are
        // collapsed. Example: current [A,S] and incoming [S,B], with S selected, give [A,S,B]; a
        // repeated A would stay twice.
        return (current + incoming).uniqueSelectedMaterial()
    }

    /**
     * Keeps the first item whose config id equals selectedMaterialConfigId and drops later ones,
     * leaving other items and their order unchanged; with no selection, the same list is returned.
     * Example: ids [5,7,5,9] with selection 5 give [5,7,9].
     */
    private fun List<MaterialItemBean>.uniqueSelectedMaterial(): List<MaterialItemBean> {
        val configId = selectedMaterialConfigId ?: return this
        var kept = false
        return filter { material ->
            val idMatches = material.materialConfigId == configId
            if (!idMatches) return@filter true
            if (kept) return@filter false
            kept = true
            true
        }
    }

    private fun updateCurrentMaterial(position: Int) {
        // An out-of-range position gives null, which renders the point text with cost 0 and makes
        // startMakeFlow show the offline dialog.
        currentMaterial = currentMaterials.getOrNull(position)
        renderEntitlement(currentMaterial)
    }

    private fun loadMoreIfNeeded(position: Int) {
        if (!pageKnown || noMoreData || isLoadingMore || currentMaterials.isEmpty()) return
        if (position < currentMaterials.size - LOAD_MORE_THRESHOLD) return
        // requestPage's own guards still apply to this request.
        requestPage(page = loadedPage + 1, refreshReferenceMaterial = false)
    }

    private fun requestPage(page: Int, refreshReferenceMaterial: Boolean) {
        // isLoadingMore stays set until handleTemplateDetailPage receives a response.
        if (templateId == null || isLoadingMore || noMoreData) return
        isLoadingMore = true
        viewModel.loadTemplateDetail(
            sex = templateSex,
            templateId = templateId,
            templateType = templateType,
            pageNum = page,
            selectedMaterialConfigId = selectedMaterialConfigId.takeIf { refreshReferenceMaterial }
        )
    }

    private fun renderEntitlement(material: MaterialItemBean?) {
        val userInfo = AppUserUtils.getUserInfo()
        // The free quota applies only if user info exists, the material is vipFree, vipStatus is
        // 1, the free balance is above zero and cancelSignal has not fired. Every other case,
        // including no material, shows the point cost. Example: a free balance of 3.50 shows 3.5
        // remaining.
        val freeQuota = userInfo?.freeBalance ?: BigDecimal.ZERO
        val freeQuotaCost = material?.vipFree == true
        val vipStatus =
            userInfo?.vipStatus

        val useFreeQuota =
            userInfo != null &&
                    freeQuotaCost &&
                    vipStatus != null && vipStatus == 1
                    && freeQuota > BigDecimal.ZERO &&
                    !freeQuotaUsedUp
        val pointCost = material?.pointBalance ?: 0.0

        if (useFreeQuota) {
            currentUseType = USE_TYPE_FREE_QUOTA
            mBinding.tvEntitlement.setTextColor(Color.parseColor("#FCD79A"))
            mBinding.tvEntitlement.text = "消耗1次会员免费次数，免费次数剩余${freeQuota.formatNumber()}次"
        } else {
            currentUseType = USE_TYPE_POINT
            mBinding.tvEntitlement.setTextColor(Color.parseColor("#09BAFC"))
            mBinding.tvEntitlement.text = buildPointCostText(
                pointCost.formatNumber()
            )
        }
    }

    /**
     * U+FFFC is a placeholder character that the span draws the icon over. If the drawable cannot
     * be loaded, the placeholder stays as plain text.
     */
    private fun buildPointCostText(amount: String): SpannableString {
        val prefix = "每次消耗 "
        val objectText = "\uFFFC"
        val suffix = "$amount 灵感点"
        val text = prefix + objectText + suffix
        val spannable = SpannableString(text)
        val objectIndex = text.indexOf(objectText)
        val drawable =
            ContextCompat.getDrawable(this, R.mipmap.icon_lgz)
        if (drawable != null && objectIndex >= 0) {
            // The icon is 14dp square and is drawn 2dp higher through OffsetImageSpan.
            val iconSize = dpToPx(this, 14)
            val shiftY = dpToPx(this, 2).toFloat()
            drawable.setBounds(0, 0, iconSize, iconSize)
            spannable.setSpan(
                OffsetImageSpan(drawable, shiftY),
                objectIndex,
                objectIndex + objectText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    /**
     * Renders from cached user info at once, then fetches fresh info when the account is complete;
     * getUserInfoLiveData re-renders when it returns.
     */
    private fun refreshEntitlementOnResume() {
        renderEntitlement(currentMaterial)
        if (isAccountCompleted()) {
            viewModel.getUserInfo()
        }
    }

    /**
     * No material gives false. No cached user info gives true, and a usable free quota gives true.
     * Otherwise the point balance must cover the material's cost; example: a cost of 3 and a
     * balance of 2 give false.
     */
    private fun canMakeCurrentMaterial(): Boolean {
        val material = currentMaterial ?: return false
        val freeQuotaCost = material.vipFree == true
        val userInfo = AppUserUtils.getUserInfo() ?: return true
        val freeQuota = userInfo.freeBalance ?: BigDecimal.ZERO
        val vipStatus = userInfo.vipStatus
        val canUseFreeQuota = freeQuotaCost &&
                vipStatus != null && vipStatus == 1 && freeQuota > BigDecimal.ZERO && !freeQuotaUsedUp
        if (canUseFreeQuota) return true
        val pointCost = BigDecimal.valueOf(material.pointBalance?.toDouble() ?: 0.0)
        val pointBalance = BigDecimal.valueOf((userInfo.pointBalance ?: 0).toLong())
        return pointBalance >= pointCost
    }

    /**
     * Checks run in order: VIP (else the payment screen), a completed account (else login), a
     * current online material (else the offline dialog), and enough points or free quota (else the
     * points dialog). Only then does the upload dialog open.
     */
    private fun startMakeFlow() {
        if (!AppUserUtils.isVip()) {
            startActivity(Intent(this, PayActivity::class.java))
            return
        }
        if (!isAccountCompleted()) {
            LoginActivity.start(this)
            return
        }
        if (currentMaterial == null) {
            showMaterialOfflineDialog()
            return
        }
        if (currentMaterial?.status == 0) {
            showMaterialOfflineDialog()
            return
        }
        if (!canMakeCurrentMaterial()) {
            DialogNavigationKt.showInsufficientPointsDialog(this)
            return
        }
        val openImageDialog = {
            UploadImageDialog(
                MaterialUploadHandler(this)
            ).show(supportFragmentManager, "HwUploadImageDialog")
        }
        // Only a productionCount of exactly 0 counts as first time and opens MakeConfirmDialog
        // before the upload dialog; null user info or a null count skips it.
        val firstTime = AppUserUtils.getUserInfo()
            ?.productionCount == 0L
        if (!firstTime) {
            openImageDialog()
        } else {
            val noticeDialog = MakeConfirmDialog(openImageDialog)
            if (!noticeDialog.isAdded) {
                noticeDialog.show(supportFragmentManager, "HwMakeNotice")
            }
        }
    }

    /**
     * Opens the loading dialog, then either starts the upload, whose key reaches the position
     * observer, or posts an error to modelId, whose observer closes the dialog and shows the
     * message. The path must be non-blank and name an existing, readable regular file.
     */
    fun uploadMaterialAndContinue(localPath: String) {
        showDialog("")
        val file = File(localPath)
        val message = if (localPath.isNotBlank() && file.exists() && file.isFile) {
            if (file.canRead()) {
                viewModel.startImageUpload(file)
                return
            }
            "图片文件无法读取，请检查权限"
        } else {
            "图片文件不存在"
        }
        viewModel.modelId.postValue(message)
    }

    private fun showMaterialOfflineDialog() {
        val dialog = OfflineMaterialDialog()
        // Skipped once the state is saved, because showing a fragment then would throw.
        if (!dialog.isAdded && !supportFragmentManager.isStateSaved) {
            dialog.show(supportFragmentManager, "HwMaterialOfflineDialog")
        }
    }

    /**
     * Set once the first page has placed the pager; until then each applied page counts as first
     * and may jump to the selected material.
     */
    private var hasRenderedInitialPosition: Boolean = false

    /**
     * Ignores -1, out-of-range positions and calls that arrive after teardown.
     */
    private fun applyActiveMediaPosition(position: Int) {
        if (mediaPagerDestroyed) return
        if (isDestroyed || isFinishing) return
        if (position !in currentMaterials.indices) return
        mediaAdapter.updateActivePosition(position)
    }

    private fun stopMediaPagerScroll() {
        (mBinding.viewPagerMedia.getChildAt(0) as? RecyclerView)?.stopScroll()
    }

    private var mediaPageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Set in onDestroy and checked by callbacks and posted runnables that may still run
     * afterwards.
     */
    private var mediaPagerDestroyed: Boolean = false

    private var pendingActivePosition: Int = -1

    /**
     * If several idle events happen before the post runs, only the newest position remains. The
     * first run uses it, and later runs read -1, which applyActiveMediaPosition ignores.
     */
    private fun scheduleActiveMediaPosition(position: Int) {
        if (mediaPagerDestroyed) return
        pendingActivePosition = position
        mBinding.viewPagerMedia.post(::runScheduledMediaPosition)
    }

    private fun runScheduledMediaPosition() {
        val position = pendingActivePosition
        pendingActivePosition = -1
        applyActiveMediaPosition(position)
    }


    override fun onDestroy() {
        // The flag is raised first so any callback or posted runnable during teardown returns
        // early; the adapter is detached before reset releases its holders.
        mediaPagerDestroyed = true
        pendingActivePosition = -1
        stopMediaPagerScroll()
        mediaPageChangeCallback?.let(mBinding.viewPagerMedia::unregisterOnPageChangeCallback)
        mediaPageChangeCallback = null
        mBinding.viewPagerMedia.adapter = null
        mediaAdapter.reset()
        super.onDestroy()
    }

    private fun Double.formatNumber(): String {
        // BigDecimal.valueOf goes through Double.toString, so 2.5 prints as 2.5 and not as a long
        // binary expansion.
        return BigDecimal.valueOf(this).formatNumber()
    }

    private fun BigDecimal.formatNumber(): String {
        // stripTrailingZeros alone would turn 10 into 1E+1; toPlainString prints 10. Likewise 3.00
        // becomes 3.
        return stripTrailingZeros().toPlainString()
    }

    /**
     * Carousel adapter. items mirrors currentMaterials, attachedHolders tracks on-screen holders
     * so the activity can reset them, and activePosition is the only item that loads its video.
     */
    class MediaAdapter : RecyclerView.Adapter<MediaAdapter.MediaViewHolder>() {
        val items = ArrayList<MaterialItemBean>()
        val attachedHolders = mutableSetOf<MediaViewHolder>()
        var activePosition = -1

        fun reset() {
            // Holders are marked recycled, so onViewAttachedToWindow rebinds any of them that
            // reappear.
            attachedHolders.toList().forEach { holder ->
                holder.recycled = true
                holder.resetViews()
                holder.releaseImage()
            }
            attachedHolders.clear()
            items.clear()
            activePosition = -1
        }

        fun submit(
            materials: List<MaterialItemBean>,
            activePosition: Int,
            refreshAll: Boolean
        ) {
            // With refreshAll the list is replaced and every item rebinds; otherwise each material
            // replaces its match in place or is appended. Example: items [A,B] with B active and
            // incremental [B',C] give [A,B',C], with B' not notified and C inserted at index 2.
            if (refreshAll) {
                attachedHolders.forEach { it.resetViews() }
                this.activePosition = activePosition
                items.clear()
                items.addAll(materials)
                notifyDataSetChanged()
                return
            }
            // 增量合并：已有的同一素材原位替换，新素材追加到末尾
            for (material in materials) {
                val index = items.indexOfFirst { item -> item.isSameMaterial(material) }
                if (index >= 0) {
                    items[index] = material
                    // The active item is not notified, so a playing video is not rebound by an
                    // update.
                    if (index != this.activePosition) {
                        notifyItemChanged(index)
                    }
                } else {
                    items.add(material)
                    notifyItemInserted(items.lastIndex)
                }
            }
        }

        fun updateActivePosition(position: Int) {
            val previous = activePosition
            if (previous == position) return
            activePosition = position
            // Notifying both positions rebinds the old item without video and the new item with
            // it.
            if (previous != -1) notifyItemChanged(previous)
            if (position != -1) notifyItemChanged(position)
        }

        // 依次按素材配置 id、素材 id、媒体 key 判断是否同一素材
        private fun MaterialItemBean.isSameMaterial(incoming: MaterialItemBean): Boolean {
            // The first id the incoming item has decides the match, even when it differs; a blank
            // media key never matches.
            val incomingConfigId = incoming.materialConfigId
            if (incomingConfigId != null) {
                return materialConfigId == incomingConfigId
            }
            val incomingMaterialId = incoming.materialId?.takeIf { it.isNotBlank() }
            if (incomingMaterialId != null) {
                return materialId == incomingMaterialId
            }
            val incomingKey = incoming.mediaKey()
            return incomingKey.isNotBlank() && incomingKey == mediaKey()
        }

        private fun MaterialItemBean.mediaKey(): String {
            // The key falls back from the source file key to the source key, then to the cover
            // key.
            return sourceFileKey().ifBlank { sourceKey() }.ifBlank { coverKey() }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_template_detail_media, parent, false)
            return MediaViewHolder(view)
        }

        override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
            val material = items[position]
            val active = position == activePosition
            holder.recycled = false
            // The holder may still show an earlier material, so views are reset and the old image
            // released first.
            holder.resetViews()
            holder.releaseImage()
            val loadTarget = material.materialConfigId ?: material.materialId
            val sourceFileKey = material.sourceFileKey()
            // HTML-escaped ampersands in the URLs are unescaped before use.
            val coverUrl = material.coverUrl().replace("&amp;", "&")
            val coverKey = material.coverKey()
            val sourceUrl = material.sourceUrl().replace("&amp;", "&")
            val sourceKey = material.sourceKey()
            val sourceFileUrl = material.sourceFileUrl().replace("&amp;", "&")
                .ifBlank {
                    // Without a source file URL, the source URL counts as video if its path,
                    // ignoring query and case, ends in a video extension; for example
                    // "clip.MP4?t=1" qualifies.
                    val sourceName = sourceUrl.substringBefore("?").lowercase()
                    if (
                        sourceName.endsWith(".mp4") ||
                        sourceName.endsWith(".mov") ||
                        sourceName.endsWith(".m3u8") ||
                        sourceName.endsWith(".webm")
                    ) {
                        sourceUrl
                    } else {
                        ""
                    }
                }
            val isVideo = sourceFileUrl.isNotBlank()
            val sourceStem = if (isVideo) {
                // The stem is the last path segment without the query, or the URL's hash code when
                // that segment is blank.
                sourceFileUrl.substringBefore("?").substringAfterLast("/")
                    .ifBlank { sourceFileUrl.hashCode().toString() }
            } else {
                ""
            }
            // mediaId prefers the source file key, then the stem, then the config id, then the
            // material id; a blank result means no videoKey.
            val mediaId = sourceFileKey.ifBlank {
                sourceStem.ifBlank {
                    material.materialConfigId?.toString().orEmpty().ifBlank { material.materialId.orEmpty() }
                }
            }
            val videoKey = mediaId.takeIf(String::isNotBlank)?.let { MEDIA_CACHE_PREFIX + it }
            // The cover is used when it looks like an image, and the source only when the item is
            // not a video; imageKey follows the same choice.
            val imageUrl = when {
                holder.isImageUrl(coverUrl) -> coverUrl
                !isVideo && holder.isImageUrl(sourceUrl) -> sourceUrl
                else -> ""
            }
            val imageKey = when {
                holder.isImageUrl(coverUrl) -> coverKey
                !isVideo && holder.isImageUrl(sourceUrl) -> sourceKey
                else -> null
            }

            // Video items show an image cover if there is one, else a thumbnail through videoKey.
            // Image items load with their key and loadTarget. Otherwise the view is cleared.
            if (isVideo && imageUrl.isNotBlank()) {
                Glide.with(holder.coverView).load(imageUrl).into(holder.coverView)
            } else if (isVideo && videoKey != null) {
                holder.coverView.loadVideoThumbnail(videoKey) { sourceFileUrl }
            } else if (imageUrl.isNotBlank()) {
                holder.coverView.loadImage(imageKey, imageUrl, loadTarget)
            } else {
                holder.coverView.setImageDrawable(null)
            }

            // Only the active video item goes on to load its video; the spinner shows meanwhile,
            // and TemplateThumbnailLoadedAction receives the holder and key.
            if (!active || videoKey == null || !isVideo) return
            holder.boundKey = videoKey
            holder.loadingView.visibility = View.VISIBLE
            val context = holder.itemView.context
            val itemType = "business_video"
            context.loadVideo(
                videoKey,
                itemType,
                { sourceFileUrl },
                TemplateThumbnailLoadedAction(holder, videoKey)
            )
        }

        override fun getItemCount(): Int = items.size

        override fun onViewAttachedToWindow(holder: MediaViewHolder) {
            attachedHolders.add(holder)
            val position = holder.adapterPosition
            // A holder detached earlier was reset and marked recycled, so it is rebound here while
            // its position is valid.
            if (holder.recycled && position in items.indices) onBindViewHolder(holder, position)
            if (holder.itemView.isAttachedToWindow) holder.coverView.restartAnimation()
        }

        override fun onViewDetachedFromWindow(holder: MediaViewHolder) {
            // Detached holders release their player and image at once, not only when they are
            // recycled.
            attachedHolders.remove(holder)
            holder.recycled = true
            holder.resetViews()
            holder.releaseImage()
        }

        override fun onViewRecycled(holder: MediaViewHolder) {
            holder.recycled = true
            holder.resetViews()
            holder.releaseImage()
            super.onViewRecycled(holder)
        }

        class MediaViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * The findViewById results are asserted non-null, so the layout must contain all three
             * views.
             */
            @JvmField val coverView: ImageView = view.findViewById(R.id.ivCover)!!
            @JvmField val videoView: RoundedTextureVideoView = view.findViewById(R.id.videoView)!!
            @JvmField val loadingView: ProgressBar = view.findViewById(R.id.pbVideoLoading)!!

            @JvmField var boundKey: String? = null
            /**
             * True once the holder's content was released outside onBindViewHolder; binding clears
             * it.
             */
            @JvmField var recycled: Boolean = false

            fun isImageUrl(url: String): Boolean {
                // The extension check ignores case and the query; for example "a.PNG?x=1" is an
                // image and "a.mp4" is not.
                val path = url.substringBefore("?").lowercase()
                return path.endsWith(".jpg") ||
                    path.endsWith(".jpeg") ||
                    path.endsWith(".png") ||
                    path.endsWith(".webp") ||
                    path.endsWith(".gif")
            }

            fun resetViews() {
                // Releases the player and returns the holder to the cover-only state, with the
                // video hidden and transparent and the spinner hidden.
                boundKey = null
                videoView.releasePlayer()
                videoView.alpha = 0f
                videoView.visibility = View.GONE
                loadingView.visibility = View.GONE
                coverView.visibility = View.VISIBLE
            }

            fun releaseImage() {
                val imageView = coverView
                (imageView.drawable as? Animatable)?.stop()
                // runCatching stops any exception from Glide from skipping the final step that
                // clears the drawable.
                runCatching {
                    Glide.with(imageView).clear(imageView)
                }
                imageView.setImageDrawable(null)
            }
        }
    }
}
