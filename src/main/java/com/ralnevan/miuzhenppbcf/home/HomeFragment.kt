/*
 * Builds the home screen: a banner carousel, a paged two-column grid of hot template configs with
 * pull-to-refresh and load-more, header shortcut buttons and a one-off recommendation dialog.
 * startOperate wires the refresh layout and list, then asks HomeViewModel for banners and hot page
 * 1; LiveData observers render banners, merge hot pages into currentHotConfigList, and count
 * uiState emissions to decide when to stop the refresh or load-more indicator. refreshIfNeeded and
 * showDiscoverRecommendDialog may be called before the view is ready; they park their work in
 * pendingRefresh or pendingDiscoverPopList, and startOperate replays it. The recommendation dialog
 * also waits while the update dialog is showing and is retried when the activity's fragment
 * manager posts an "update_version_dialog_dismissed" result.
 */
package com.ralnevan.miuzhenppbcf.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.belnevel.common.base.BaseFragment
import com.belnevel.common.bean.DiscoverBannerBean
import com.belnevel.common.bean.DiscoverPopBean
import com.belnevel.common.bean.HotConfigBean
import com.hjq.toast.Toaster
import com.ralnevan.app.MainActivity
import com.ralnevan.app.R
import com.ralnevan.miuzhenppbcf.databinding.FragmentHomeBinding
import com.ralnevan.app.make.HwFeatureActivity
import com.ralnevan.app.pay.PayActivity
import com.ralnevan.miuzhenppbcf.webview.WebViewActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener
import app.dialog.DiscoverPopDialog
import app.dialog.UpdateVersionDialog
import app.dialog2.DialogNavigationKt
import app.dialog2.GridSpacingDecoration
import app.display.dpToPx
import app.display.loadImage
import app.display.setOnFastClickListener
import app.display.setViewVisible
import app.user.AppUserUtils
import dictionary.cache.DictionaryCache
import kotlin.math.roundToInt

class HomeFragment : BaseFragment<FragmentHomeBinding, HomeViewModel>(), OnRefreshListener, OnLoadMoreListener {
    /**
     * Time in ms of the last full reload, set by requestInitialHomeData and refreshHomeData and
     * compared against REFRESH_MIN_INTERVAL.
     */
    private var lastRefreshAt = 0L
    /**
     * Set to true in startOperate; the public entry points defer their work until it is true.
     */
    private var viewReady = false
    private var pendingRefresh = false
    /**
     * Last rendered banner list; the observer compares with != (structural List equality), so a
     * list with the same contents does not rebuild the banner.
     */
    private var currentBannerList: List<DiscoverBannerBean>? = null
    private var loadingMoreHomeData = false
    /**
     * Number of uiState emissions still expected before the indicators finish: 2 for a full reload
     * (banners plus hot page 1), 1 for load-more.
     */
    private var pendingHomeRequestCount = 0
    /**
     * Rows from all loaded pages; a copy is passed to submitList so the adapter gets a new list
     * instance each time.
     */
    private val currentHotConfigList = ArrayList<HotConfigBean>()
    /**
     * Last page that delivered items; load-more requests the page after it.
     */
    private var currentHotPage = 1
    /**
     * Stops the recommendation dialog from opening again until
     * dismissDiscoverRecommendDialogIfVisible clears it.
     */
    private var discoverPopShown = false
    /**
     * List parked while the view is not ready or the update dialog is visible.
     */
    private var pendingDiscoverPopList: List<DiscoverPopBean>? = null

    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java

    override fun observeViewModel() {
        viewModel.discoverBanners.observe(viewLifecycleOwner) { bannerList ->
            if (bannerList != currentBannerList) {
                currentBannerList = bannerList
                renderHomeBanner(bannerList)
            }
        }
        // Page 1 replaces the accumulated rows and later pages append to them.
        viewModel.hotConfigs.observe(viewLifecycleOwner) { (page, hotConfigs) ->
            if (page == 1) {
                currentHotConfigList.clear()
            }
            // An empty later page changes neither the rows nor currentHotPage, so the next
            // load-more asks for the same page number again.
            if (hotConfigs.isEmpty() && page > 1) {
                return@observe
            }
            currentHotConfigList.addAll(hotConfigs)
            if (hotConfigs.isEmpty()) {
                hotAdapter.notifyDataSetChanged()
            } else {
                // currentHotPage only advances when a page has items. For example, page 3 with 10
                // items after 20 rows gives 30 rows and currentHotPage 3.
                currentHotPage = page
                hotAdapter.submitList(currentHotConfigList.toList())
            }
        }
        // Each emission counts as one finished request, whatever its outcome.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            markHomeRequestFinished(state)
        }
    }

    override fun clickListener() = Unit

    /**
     * Hides the VIP entry for VIP users and restarts banner auto-play; findViewById is nullable,
     * so a missing banner is skipped.
     */
    override fun onResume() {
        super.onResume()
        val includeTopBinding = mBinding.includeTop
        setViewVisible(includeTopBinding.calVip, !AppUserUtils.isVip())
        mBinding.root.findViewById<Banner<*, *>>(R.id.vpBanner)?.start()
    }

    override fun onPause() {
        super.onPause()
        mBinding.root.findViewById<Banner<*, *>>(R.id.vpBanner)?.stop()
    }

    /**
     * viewReady is set first so that the replayed calls below pass their ready checks. The list
     * adapter is attached before data is requested. A deferred refreshIfNeeded replayed here falls
     * inside the 30 s window that requestInitialHomeData has just started, so it returns without
     * reloading.
     */
    override fun startOperate() {
        viewReady = true
        // Registered on the activity's fragment manager because the update dialog result is posted
        // under this key there.
        requireActivity().supportFragmentManager.setFragmentResultListener("update_version_dialog_dismissed", viewLifecycleOwner) { requestKey, bundle ->
            onDiscoverDialogResult(requestKey, bundle)
        }
        setupRefreshLayout()
        initHotList(emptyList())
        requestInitialHomeData()
        pendingDiscoverPopList?.let {
            pendingDiscoverPopList = null
            showDiscoverRecommendDialog(it)
        }
        if (pendingRefresh) {
            pendingRefresh = false
            refreshIfNeeded()
        }
        mBinding.includeTop.tvMgg.text = getVipTrialText()
    }

    /**
     * Throttles full reloads: a call 10 s after the last reload is ignored, while one after 31 s
     * reloads.
     */
    fun refreshIfNeeded() {
        if (!viewReady) {
            pendingRefresh = true
            return
        }
        if (System.currentTimeMillis() - lastRefreshAt < REFRESH_MIN_INTERVAL) {
            return
        }
        refreshHomeData()
    }

    /**
     * When the update dialog is detected (its static flag or a visible fragment with that tag in
     * the activity), the list is kept and retried from the fragment result. When state is already
     * saved, the list is dropped rather than parked, because show would fail to commit.
     */
    fun showDiscoverRecommendDialog(list: List<DiscoverPopBean>) {
        if (!viewReady) {
            pendingDiscoverPopList = list
            return
        }
        val isUpdateDialogShowing = UpdateVersionDialog.isShowing ||
            ((activity as? MainActivity)?.supportFragmentManager?.findFragmentByTag("UpdateVersionDialog")?.isVisible == true)
        if (isUpdateDialogShowing) {
            pendingDiscoverPopList = list
            return
        }
        if (discoverPopShown || list.isEmpty() || childFragmentManager.isStateSaved) {
            return
        }
        pendingDiscoverPopList = null
        discoverPopShown = true
        val dialog = DiscoverPopDialog()
        dialog.arguments = Bundle().apply {
            // DiscoverPopDialog reads its items from the "arg_data" argument; the list is copied
            // into an ArrayList because putParcelableArrayList requires one.
            putParcelableArrayList("arg_data", ArrayList(list))
        }
        dialog.onItemSelected = { item ->
            val materialName = item.materialName.orEmpty().ifBlank { "" }
            openTemplateDetail(
                title = materialName,
                templateId = item.templateId,
                materialConfigId = item.materialConfigId
            )
        }
        dialog.show(childFragmentManager, "HwDiscoverRecommendDialog")
    }

    /**
     * dismissAllowingStateLoss works even after state is saved, and clearing the flag lets a later
     * call show the dialog again.
     */
    fun dismissDiscoverRecommendDialogIfVisible() {
        (childFragmentManager.findFragmentByTag("HwDiscoverRecommendDialog") as? DiscoverPopDialog)
            ?.dismissAllowingStateLoss()
        discoverPopShown = false
    }

    /**
     * Pull-to-refresh bypasses the 30 s throttle in refreshIfNeeded.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadingMoreHomeData = false
        refreshHomeData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadMoreHomeData()
    }

    companion object {
        /**
         * Minimum gap between throttled reloads, 30 000 ms.
         */
        private const val REFRESH_MIN_INTERVAL = 30_000L
    }

    private fun onDiscoverDialogResult(requestKey: String, bundle: Bundle) {
        // Only results whose bundle carries dismissed=true trigger a retry.
        if (bundle.getBoolean("dismissed")) {
            showPendingDiscoverRecommendDialogIfNeeded()
        }
    }

    private fun showPendingDiscoverRecommendDialogIfNeeded() {
        val pendingList = pendingDiscoverPopList
        if (pendingList.isNullOrEmpty()) {
            return
        }
        // Checked again here because the result can arrive while the fragment is detached or after
        // its state is saved.
        if (!isAdded || childFragmentManager.isStateSaved) {
            return
        }
        if (discoverPopShown || UpdateVersionDialog.isShowing) {
            return
        }
        showDiscoverRecommendDialog(pendingList)
    }

    private fun setupRefreshLayout() {
        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.refreshLayout.setOnLoadMoreListener(this)
        // Load-more stays off while the grid does not fill the screen.
        mBinding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
    }

    private fun requestInitialHomeData() {
        lastRefreshAt = System.currentTimeMillis()
        loadingMoreHomeData = false
        // Two requests follow, and each is expected to produce one uiState emission.
        pendingHomeRequestCount = 2
        // Clears a previous "no more data" footer so load-more works again after a reload.
        mBinding.refreshLayout.resetNoMoreData()
        viewModel.loadDiscoverBanners()
        viewModel.loadHotConfigs(1)
    }

    private fun refreshHomeData() {
        lastRefreshAt = System.currentTimeMillis()
        loadingMoreHomeData = false
        pendingHomeRequestCount = 2
        mBinding.refreshLayout.resetNoMoreData()
        viewModel.loadDiscoverBanners()
        viewModel.loadHotConfigs(1)
    }

    private fun loadMoreHomeData() {
        loadingMoreHomeData = true
        // Only the hot page request is made, so one emission completes it.
        pendingHomeRequestCount = 1
        viewModel.loadHotConfigs(currentHotPage + 1)
    }

    /**
     * The counter never drops below 0. For example, after a full reload the first emission leaves
     * 1 and returns; the second reaches 0 and finishes the indicators.
     */
    private fun markHomeRequestFinished(state: HomeState) {
        if (pendingHomeRequestCount > 0) {
            pendingHomeRequestCount--
        }
        if (pendingHomeRequestCount != 0) {
            return
        }
        mBinding.refreshLayout.finishRefresh()
        if (loadingMoreHomeData) {
            // A successful but empty Hot page marks the end of the data. A failure or any other
            // state finishes load-more normally so it can be retried.
            val hasNoMoreData = (state as? HomeState.Hot)?.let {
                it.success && it.isEmpty
            } ?: false
            if (hasNoMoreData) {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
            loadingMoreHomeData = false
            return
        }
        // Also stops any load-more footer that was running when a full reload replaced it.
        mBinding.refreshLayout.finishLoadMore()
    }

    /**
     * calVip is optional, but each feature view is force-unwrapped, so a layout without one of
     * them throws here.
     */
    private fun bindHeaderClicks(view: View) {
        view.findViewById<View>(R.id.calVip)?.let { setOnFastClickListener(::openPayFromHeader, it) }
        setOnFastClickListener(::openHeaderFeatureOne, view.findViewById<View>(R.id.v_click_digital_human)!!)
        setOnFastClickListener(::openHeaderFeatureTwo, view.findViewById<View>(R.id.v_click_photo_dance)!!)
        setOnFastClickListener(::openHeaderFeatureThree, view.findViewById<View>(R.id.v_click_image_portrait)!!)
        setOnFastClickListener(::openHeaderFeatureFour, view.findViewById<View>(R.id.v_click_video_portrait)!!)
        setOnFastClickListener(::openHeaderFeatureFive, view.findViewById<View>(R.id.v_click_chat)!!)
    }

    private fun openPayFromHeader(view: View) {
        startActivity(Intent(requireActivity(), PayActivity::class.java))
    }

    /**
     * Each header shortcut launches HwFeatureActivity with its own fixed argument combination.
     */
    private fun openHeaderFeatureFive(view: View) {
        HwFeatureActivity.launch(requireActivity(), 1L, "", 5L, false)
    }

    private fun openHeaderFeatureFour(view: View) {
        HwFeatureActivity.launch(requireActivity(), 2L, "", 2L, true)
    }

    private fun openHeaderFeatureThree(view: View) {
        HwFeatureActivity.launch(requireActivity(), 1L, "", 4L, true)
    }

    private fun openHeaderFeatureTwo(view: View) {
        HwFeatureActivity.launch(requireActivity(), 2L, "", 3L, true)
    }

    private fun openHeaderFeatureOne(view: View) {
        HwFeatureActivity.launch(requireActivity(), 2L, "", 1L, true)
    }

    /**
     * Returns the trimmed description of the cached entry; a missing entry or description gives
     * blank text.
     */
    private fun getVipTrialText(): String {
        return DictionaryCache
            .findLastEntry("")
            ?.description
            ?.trim()
            .orEmpty()
            .ifBlank { "" }
    }

    /**
     * Rejects a null id or one at or below -1 with a toast; 0 and positive ids open the detail
     * screen.
     */
    fun openTemplateDetail(title: String, templateId: Long?, materialConfigId: Long? = null) {
        if (templateId == null || templateId <= -1L) {
            Toaster.show("")
            return
        }
        DialogNavigationKt.openTemplateDetail(requireActivity(), DialogNavigationKt.createTemplateArgs(title, templateId, materialConfigId))
    }

    private fun updateBannerTitle(bean: DiscoverBannerBean?) {
    }

    private fun onBannerItemClick(data: DiscoverBannerBean, i: Int) {
        handleBannerClick(data)
    }

    private fun handleBannerClick(bean: DiscoverBannerBean) {
        // jumpType 1 opens a web page only when the URL is non-blank, 2 opens template detail with
        // the same id check as openTemplateDetail, and other types do nothing.
        when (bean.jumpType) {
            1 -> {
                val jumpUrl = bean.jumpUrl.orEmpty()
                if (jumpUrl.isNotBlank()) {
                    WebViewActivity.Launcher.start(
                        requireContext(),
                        jumpUrl,
                        bean.title.orEmpty().ifBlank { "" }
                    )
                }
            }

            2 -> {
                val templateId = bean.templateId
                if (templateId == null || templateId <= -1L) {
                    Toaster.show("")
                    return
                }
                DialogNavigationKt.openTemplateDetail(
                    requireActivity(),
                    DialogNavigationKt.createTemplateArgs(
                        bean.title.orEmpty().ifBlank { "" },
                        templateId,
                        bean.materialConfigId
                    )
                )
            }
        }
    }

    private fun renderHomeBanner(b: List<DiscoverBannerBean>) {
        val bannerContainer = mBinding.root.findViewById<View>(R.id.bannerContainer)!!
        val vpBanner = mBinding.root.findViewById<Banner<DiscoverBannerBean, HomeBannerAdapter>>(R.id.vpBanner)!!
        // An empty list stops auto-play and hides the whole container.
        if (b.isEmpty()) {
            vpBanner.stop()
            bannerContainer.visibility = View.GONE
            return
        }
        bannerContainer.visibility = View.VISIBLE
        updateBannerTitle(b.firstOrNull())
        // A new adapter is built on each distinct list, and auto-loop is enabled only for more
        // than one banner, switching every 5000 ms.
        val bannerAdapter = HomeBannerAdapter(b)
        vpBanner.isAutoLoop(b.size > 1)
        vpBanner.setLoopTime(5000L)
        vpBanner.setAdapter(bannerAdapter)
        vpBanner.setOnBannerListener { data, position ->
            onBannerItemClick(data, position)
        }
        vpBanner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
            override fun onPageScrollStateChanged(state: Int) = Unit
            override fun onPageSelected(position: Int) {
                updateBannerTitle(b.getOrNull(position))
            }
        })
        // Lets the banner start and stop with the view lifecycle.
        vpBanner.addBannerLifecycleObserver(viewLifecycleOwner)
        vpBanner.start()
    }

    private fun initHotList(list: List<HotConfigBean>) {
        mBinding.rcvHotList.layoutManager = GridLayoutManager(requireContext(), 2)
        // The decoration is added only when none is present, so repeated calls do not stack the 11
        // dp spacing.
        if (mBinding.rcvHotList.itemDecorationCount == 0) {
            mBinding.rcvHotList.addItemDecoration(
                GridSpacingDecoration(requireActivity().dpToPx(11))
            )
        }
        bindHeaderClicks(mBinding.root)
        mBinding.rcvHotList.adapter = hotAdapter
        if (list.isNotEmpty()) {
            hotAdapter.submitList(list)
        }
    }

    /**
     * Created with the fragment instance, not the view, so the same adapter is reattached when the
     * view is recreated.
     */
    private val hotAdapter = object : BaseQuickAdapter<HotConfigBean, QuickViewHolder>() {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(R.layout.item_ai_template, parent)
        }

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: HotConfigBean?) {
            val title = (item?.materialName ?: "").ifBlank { "" }
            val cover = holder.getView<ImageView>(R.id.ivCover)
            if (item != null) {
                loadImage(
                    cover,
                    item.coverKey(),
                    item.coverUrl(),
                    item.id ?: item.materialId,
                    0,
                    24
                )
                // Posted so that cover.width is measured first; the height is 0.875 × width / 2,
                // so a 400 px wide cover becomes 175 px tall.
                cover.post {
                    cover.layoutParams = cover.layoutParams.apply {
                        height = (0.875f * cover.width / 2f).roundToInt()
                    }
                }
            } else {
                cover.setImageDrawable(null)
            }
            holder.getView<TextView>(R.id.tvName).text = title
            // The "new" badge is only updated for non-null items, so a null item keeps the
            // visibility left by the recycled holder.
            item?.let {
                holder.getView<TextView>(R.id.tvNew).visibility =
                    if (it.isNew) View.VISIBLE else View.GONE
            }
            // A null item passes a null templateId, which ends in openTemplateDetail's toast.
            setOnFastClickListener(
                { openTemplateDetail(title, item?.templateId, item?.materialConfigId) },
                holder.itemView
            )
        }
    }

    /**
     * Loads each banner image, using id, then materialConfigId, then materialId, whichever is
     * first non-null.
     */
    class HomeBannerAdapter(list: List<DiscoverBannerBean>) :
        BannerImageAdapter<DiscoverBannerBean>(list) {
        override fun onBindView(
            holder: BannerImageHolder,
            data: DiscoverBannerBean,
            position: Int,
            size: Int
        ) {
            loadImage(
                holder.imageView,
                data.imageKey(),
                data.imageUrl(),
                data.id ?: data.materialConfigId ?: data.materialId,
                0,
                24
            )
        }
    }
}
