/*
 * Shows a paged grid of template materials for one feature, optionally split into two gender pages
 * inside a ViewPager2. The activity asks MakeViewModel for pages. It merges and dedupes each
 * result per sex value in its own maps, caches the merged detail in TemplateCache and hands the
 * list to PagerAdapter. PagerAdapter builds one refresh layout with a grid per page and forwards
 * pull-to-refresh and load-more back to the activity. The activity tracks at most one refreshing
 * sex and one loading-more sex, so each response can close the matching indicator. MaterialAdapter
 * binds covers, restarts animated drawables whenever a cell is attached, and stops them on detach
 * and recycle.
 */
package com.ralnevan.app.make

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.graphics.drawable.AnimatedImageDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.belnevel.common.base.BaseMvvmActivity
import com.belnevel.common.bean.MaterialItemBean
import com.belnevel.common.bean.TemplateDetailVO
import com.hjq.toast.Toaster
import com.ralnevan.app.R
import com.ralnevan.miuzhenppbcf.databinding.ActivityPhotoDancingBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import app.display.MediaCache
import app.display.loadImage
import app.display.setOnFastClickListener
import app.display.setViewVisible
import app.dialog2.DialogNavigationKt
import app.dialog2.GridSpacingDecoration
import app.dialog2.MakeViewModel
import app.dialog2.TemplateCache
import app.dialog2.TemplateDetailPageResult
import app.dialog2.TemplateDetailPageState

/**
 * Sex values used throughout are 2 for the female page, 1 for the male page, and 3 when gender
 * tabs are off; currentSex must agree with the page the pager shows.
 */
class HwFeatureActivity : BaseMvvmActivity<ActivityPhotoDancingBinding, MakeViewModel>() {

    companion object {
        private const val EXTRA_ENABLE_GENDER_TABS = "extra_enable_gender_tabs"
        private const val EXTRA_FEATURE_TITLE = "extra_feature_title"
        private const val EXTRA_TEMPLATE_ID = "extra_template_id"
        private const val EXTRA_TEMPLATE_TYPE = "extra_template_type"

        /**
         * [templateId] 大于 -1 时才通过 Intent 下传。
         */
        fun launch(
            activity: FragmentActivity,
            templateType: Long,
            featureTitle: String?,
            templateId: Long? = null,
            enableGenderTabs: Boolean = false
        ) {
            val intent = Intent(activity, HwFeatureActivity::class.java).apply {
                putExtra(EXTRA_TEMPLATE_TYPE, templateType)
                putExtra(EXTRA_FEATURE_TITLE, featureTitle)
                templateId?.takeIf { it > -1 }?.let { putExtra(EXTRA_TEMPLATE_ID, it) }
                putExtra(EXTRA_ENABLE_GENDER_TABS, enableGenderTabs)
            }
            activity.startActivity(intent)
        }

        /** The female tab; tapping the active tab does nothing. */
        @JvmStatic
        fun onFemaleTabClick(activity: HwFeatureActivity, view: View?) {
            // Switching goes through the pager so onPageSelected is the single place that changes
            // currentSex.
            if (activity.currentSex == 2) {
                return
            }
            // Page 0 maps to sex 2 in sexForPage, so onPageSelected sets currentSex and fetches if
            // that page has no detail yet.
            activity.mBinding.vpMaterials.setCurrentItem(0, true)
        }

        /** The male tab; tapping the active tab does nothing. */
        @JvmStatic
        fun onViewClick(activity: HwFeatureActivity, view: View?) {
            // Same guard as the female tab; the actual switch happens in onPageSelected.
            if (activity.currentSex == 1) {
                return
            }
            // Page 1 maps to sex 1 in sexForPage.
            activity.mBinding.vpMaterials.setCurrentItem(1, true)
        }
    }

    /**
     * Falls back to 2 only when the extra is absent; launch always sets it.
     */
    private val templateType by lazy {
        intent.getLongExtra(EXTRA_TEMPLATE_TYPE, 2L)
    }
    /**
     * A null or blank title becomes the fixed label, which is also the last name fallback in
     * openMaterialDetail.
     */
    private val featureTitle by lazy {
        intent.getStringExtra(EXTRA_FEATURE_TITLE).orEmpty().let { title ->
            if (title.isBlank()) "模板" else title
        }
    }
    /**
     * Null when the extra is absent or below 0, for example -1; requestFeatureData then sends 0L
     * in its place.
     */
    private val templateId by lazy {
        if (intent.hasExtra(EXTRA_TEMPLATE_ID)) {
            intent.getLongExtra(EXTRA_TEMPLATE_ID, 0L).takeIf { it > -1 }
        } else {
            null
        }
    }
    /**
     * Controls the page count, whether swiping is enabled and whether the sex is sent with
     * requests.
     */
    private val showGenderTabs by lazy {
        intent.getBooleanExtra(EXTRA_ENABLE_GENDER_TABS, false)
    }
    /**
     * Starts at the female value; initView sets it to 3 when tabs are hidden, before any request
     * is made.
     */
    private var currentSex = 2
    /**
     * Detail of the visible page; openMaterialDetail falls back to it when the page's own entry is
     * missing.
     */
    private var currentDetail: TemplateDetailVO? = null
    /**
     * Latest merged detail per sex, written only on a successful response, so a page whose load
     * failed is fetched again when revisited.
     */
    private val detailBySex = linkedMapOf<Int, TemplateDetailVO>()
    /**
     * Accumulated, deduplicated materials per sex; a page 1 response clears the list before
     * adding.
     */
    private val materialsBySex = linkedMapOf<Int, MutableList<MaterialItemBean>>()
    /**
     * Last page number loaded successfully per sex; load-more asks for this plus one.
     */
    private val pageBySex = linkedMapOf<Int, Int>()
    /**
     * Sex whose load-more is pending; a single value, so only one load-more can be outstanding,
     * and a refresh clears it.
     */
    private var loadingMoreSex: Int? = null
    /**
     * Sex whose refresh is pending; while set, every load-more request is refused.
     */
    private var refreshingSex: Int? = null
    /**
     * Built on first use in initPager; the callbacks carry the page's sex back into this activity.
     */
    private val pagerAdapter by lazy {
        PagerAdapter(
            showGenderTabs = showGenderTabs,
            onRefresh = { sex -> refreshFeatureData(sex) },
            onLoadMore = { sex -> loadMoreFeatureData(sex) },
            onMaterialClick = { sex, material -> openMaterialDetail(sex, material) }
        )
    }

    override fun getViewModelClass(): Class<MakeViewModel> = MakeViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.title.setTitle(featureTitle)
        // Set before the pager is attached so page 0 maps to the same value and onPageSelected for
        // it returns early instead of fetching a second time.
        currentSex = if (showGenderTabs) 2 else 3
        if (showGenderTabs) {
            mBinding.tvFemale.visibility = View.VISIBLE
            mBinding.tvMale.visibility = View.VISIBLE
            bindGenderTabs()
        } else {
            mBinding.tvFemale.visibility = View.GONE
            mBinding.tvMale.visibility = View.GONE
            // Without the tab row, the tip is anchored directly under the title.
            val tvTip = mBinding.tvTip
            tvTip.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topToBottom = mBinding.title.id
                topMargin = tvTip.resources.getDimensionPixelSize(R.dimen.dp_16)
            }
        }
        initPager()
        fetchData()
    }

    private fun bindGenderTabs() {
        mBinding.tvFemale.setOnFastClickListener { onFemaleTabClick(this, it) }
        mBinding.tvMale.setOnFastClickListener { onViewClick(this, it) }
        // Paints the initial selection, since no page change has happened yet.
        updateTabUI()
    }

    private fun initPager() {
        mBinding.vpMaterials.adapter = pagerAdapter
        // With two pages a limit of 2 keeps both holders bound, so both entries stay in
        // layoutsBySex and adaptersBySex while the other page is shown.
        mBinding.vpMaterials.offscreenPageLimit = if (showGenderTabs) 2 else 1
        // A single page needs no swiping.
        mBinding.vpMaterials.isUserInputEnabled = showGenderTabs
        // The pager's first child is its internal RecyclerView; the as? cast skips the setting if
        // it is anything else.
        val innerRecyclerView = mBinding.vpMaterials.getChildAt(0) as? RecyclerView
        innerRecyclerView?.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        mBinding.vpMaterials.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Only a real change of sex goes further. A page seen before reuses its stored detail
            // without a request; otherwise page 1 is requested for the new sex.
            override fun onPageSelected(position: Int) {
                val newSex = sexForPage(position)
                if (currentSex == newSex) {
                    return
                }
                currentSex = newSex
                updateTabUI()
                if (detailBySex.containsKey(currentSex).not()) {
                    fetchData()
                } else {
                    currentDetail = detailBySex[currentSex]
                }
            }
        })
    }

    /**
     * Mirrors the mapping in PagerAdapter.onBindViewHolder: position 1 gives 1, any other position
     * gives 2, and 3 when tabs are hidden.
     */
    private fun sexForPage(position: Int): Int {
        if (showGenderTabs.not()) {
            return 3
        }
        return if (position == 1) 1 else 2
    }

    fun refreshFeatureData(sex: Int) {
        // A request still pending on the other page loses its state here, so its indicators are
        // closed now.
        refreshingSex?.takeIf { it != sex }?.let { pagerAdapter.layoutsBySex[it]?.finishRefresh() }
        loadingMoreSex?.takeIf { it != sex }?.let { pagerAdapter.finishLoadMore(it) }
        // Refresh takes over this page: any pending load-more state is dropped along with the
        // other page's.
        refreshingSex = sex
        loadingMoreSex = null
        // Clears an earlier no-more-data state so load-more works again after the list restarts.
        pagerAdapter.layoutsBySex[sex]?.resetNoMoreData()
        // Page 1 makes handleTemplateDetailPage replace this sex's list instead of appending to
        // it.
        requestFeatureData(sex = sex, pageNum = 1)
    }

    fun loadMoreFeatureData(sex: Int) {
        // One request at a time: while any refresh or load-more is pending, this footer is closed
        // at once and nothing is requested.
        if (loadingMoreSex != null || refreshingSex != null) {
            pagerAdapter.finishLoadMore(sex)
            return
        }
        loadingMoreSex = sex
        // Example: after pages 1 and 2 have loaded, pageBySex holds 2, so page 3 is requested;
        // with nothing stored, page 2 is requested.
        val nextPageNum = (pageBySex[sex] ?: 1) + 1
        requestFeatureData(sex = sex, pageNum = nextPageNum)
    }

    /**
     * The sex is sent only when tabs are shown, and a missing templateId is sent as 0L.
     */
    private fun requestFeatureData(sex: Int, pageNum: Int) {
        viewModel.loadTemplateDetail(
            sex = if (showGenderTabs) sex else null,
            templateId = templateId ?: 0L,
            templateType = templateType,
            pageNum = pageNum,
            null
        )
    }

    override fun observeViewModel() {
        // Every result, for either page, goes through handleTemplateDetailPage.
        viewModel.detailState.observe(this) { result ->
            handleTemplateDetailPage(result)
        }
    }

    /**
     * A null sex in the result is the no-tabs case and is keyed as 3. On success, page 1 replaces
     * the list and later pages append, and then the whole list is deduplicated. On failure nothing
     * is stored and only the indicators are closed.
     */
    private fun handleTemplateDetailPage(result: TemplateDetailPageResult) {
        val sex = result.sex ?: 3
        val detail = result.detail
        val currentMaterials = detail?.materials.orEmpty()
        // getOrPut creates the list on the first response so later steps can change it in place.
        val mergedMaterials = materialsBySex.getOrPut(sex) { mutableListOf() }
        if (result.success) {
            if (result.pageNum == 1) {
                mergedMaterials.clear()
            }
            mergedMaterials.addAll(currentMaterials)
            // The full merged list is deduplicated, not just the new page. Example: page 1 [A,B]
            // plus page 2 [B,C] gives [A,B,C], where B is now the page 2 object.
            val deduplicatedMaterials = dedupeMaterials(mergedMaterials)
            mergedMaterials.clear()
            mergedMaterials.addAll(deduplicatedMaterials)
            pageBySex[sex] = result.pageNum
            // Without a detail in the response, the earlier detail for this sex is reused with the
            // new list. If neither exists nothing is stored or cached, but the list is still
            // submitted below.
            val pagedDetail = detail?.copy(materials = mergedMaterials.toMutableList())
                ?: detailBySex[sex]?.copy(materials = mergedMaterials.toMutableList())
            if (pagedDetail != null) {
                detailBySex[sex] = pagedDetail
                // Only the visible page updates currentDetail.
                if (sex == currentSex) {
                    currentDetail = pagedDetail
                }
                // Cache the merged page under its key, and the detail by template id
                val cacheKey = TemplateCache.buildCacheKey(pagedDetail.templateId, templateType, result.sex, "FEATURE_LIST")
                // buildCacheKey can return null, and then neither cache is written.
                if (cacheKey != null) {
                    // The final argument is true when this response brought no materials.
                    TemplateCache.pageStateCache[cacheKey] = TemplateDetailPageState(
                        cacheKey,
                        "FEATURE_LIST",
                        pagedDetail,
                        templateType,
                        result.sex,
                        result.pageNum,
                        true,
                        currentMaterials.isEmpty()
                    )
                    val cachedTemplateId = pagedDetail.templateId
                    // Only non-negative template ids are written to detailCache.
                    if (cachedTemplateId != null && cachedTemplateId > -1L) {
                        TemplateCache.detailCache[cachedTemplateId] = pagedDetail
                    }
                }
            }
            // A snapshot is passed, so later changes to mergedMaterials do not reach the adapter.
            pagerAdapter.submitMaterials(sex, mergedMaterials.toList())
        }
        // Also runs on failure, so a pending indicator for this sex is closed; an empty page
        // counts as no more data.
        finishPageRequest(sex, success = result.success, noMoreData = currentMaterials.isEmpty())
    }

    /**
     * Load-more is checked first: an empty successful page ends it with no-more-data, and anything
     * else just stops the footer. Otherwise a matching refresh is finished and that page's footer
     * stopped. A response matching neither, such as the first fetch, touches no indicator.
     */
    private fun finishPageRequest(sex: Int, success: Boolean, noMoreData: Boolean) {
        if (loadingMoreSex == sex) {
            if (success && noMoreData) {
                pagerAdapter.layoutsBySex[sex]?.finishLoadMoreWithNoMoreData()
            } else {
                pagerAdapter.finishLoadMore(sex)
            }
            loadingMoreSex = null
            return
        }
        if (refreshingSex == sex) {
            pagerAdapter.layoutsBySex[sex]?.finishRefresh()
            pagerAdapter.finishLoadMore(sex)
            refreshingSex = null
        }
    }

    private fun fetchData() {
        // Used for the first load and page switches; it sets no pending state, so its response
        // only merges data.
        requestFeatureData(currentSex, 1)
    }

    /**
     * Keeps each key at its first position but holds the last object seen for it. Items with no
     * key get a key built from their index, so they are never merged with each other.
     */
    private fun dedupeMaterials(materials: List<MaterialItemBean>): List<MaterialItemBean> {
        val orderedKeys = mutableListOf<String>()
        val materialMap = linkedMapOf<String, MaterialItemBean>()
        materials.forEachIndexed { index, material ->
            val materialKey = materialKey(material) ?: "index_$index"
            if (materialMap.containsKey(materialKey).not()) {
                orderedKeys += materialKey
            }
            materialMap[materialKey] = material
        }
        return orderedKeys.mapNotNull { materialMap[it] }
    }

    /**
     * Priority is config id, then a non-blank material id, then the first non-blank of source file
     * key, source key and cover key. The prefixes keep different kinds apart, so config 7 and
     * material id "7" become "config_7" and "material_7".
     */
    private fun materialKey(material: MaterialItemBean): String? {
        material.materialConfigId?.let { return "config_$it" }
        val materialId = material.materialId?.takeIf { it.isBlank().not() }
        if (materialId != null) {
            return "material_$materialId"
        }
        listOf(
            material.sourceFileKey(),
            material.sourceKey(),
            material.coverKey()
        ).firstOrNull { it.isBlank().not() }?.let { return "path_$it" }
        return null
    }

    /**
     * Uses the page's stored detail, then the visible detail, then the intent id. When none gives
     * a non-negative id, a toast is shown instead of navigating.
     */
    fun openMaterialDetail(sex: Int, material: MaterialItemBean) {
        val detail = detailBySex[sex] ?: currentDetail
        val currentTemplateId = detail?.templateId ?: templateId
        if (currentTemplateId == null || currentTemplateId <= -1) {
            Toaster.show("模板不存在")
            return
        }
        DialogNavigationKt.openTemplateDetail(
            this,
            TemplateDetailArgs(
                material.materialName.orEmpty().ifBlank {
                    detail?.templateName.orEmpty().ifBlank { featureTitle }
                },
                currentTemplateId,
                material.materialConfigId,
                templateType,
                sex.takeIf { showGenderTabs },
                null,
                null,
                "FEATURE_LIST"
            )
        )
    }

    /**
     * The selected tab gets the selected background and bold white text, and the other tab the
     * unselected style; with currentSex 3 neither tab matches.
     */
    private fun updateTabUI() {
        mBinding.tvFemale.apply {
            setBackgroundResource(if (currentSex == 2) R.drawable.bg_ai_tab_selected else R.drawable.bg_ai_tab_unselected)
            setTextColor(if (currentSex == 2) Color.WHITE else Color.parseColor("#B3FFFFFF"))
            typeface = if (currentSex == 2) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        mBinding.tvMale.apply {
            setBackgroundResource(if (currentSex == 1) R.drawable.bg_ai_tab_selected else R.drawable.bg_ai_tab_unselected)
            setTextColor(if (currentSex == 1) Color.WHITE else Color.parseColor("#B3FFFFFF"))
            typeface = if (currentSex == 1) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }

    /**
     * One page per sex, two with tabs and one without, each a refresh layout around a two-column
     * grid. Material lists are held here per sex, so a page bound later still shows data submitted
     * before it existed.
     */
    class PagerAdapter(
        private val showGenderTabs: Boolean,
        @JvmField val onRefresh: (Int) -> Unit,
        @JvmField val onLoadMore: (Int) -> Unit,
        private val onMaterialClick: (Int, MaterialItemBean) -> Unit
    ) : RecyclerView.Adapter<PagerAdapter.PageViewHolder>() {

        /**
         * Backing lists per sex, chosen the same way in getMaterials and submitMaterials; any
         * value other than 1 or 2 goes to allMaterials.
         */
        private val femaleMaterials = arrayListOf<MaterialItemBean>()
        private val maleMaterials = arrayListOf<MaterialItemBean>()
        private val allMaterials = arrayListOf<MaterialItemBean>()
        /**
         * Child adapters and refresh layouts of bound pages, keyed by sex. Entries are removed
         * when a page is recycled, so lookups here and in the activity can return null.
         */
        private val adaptersBySex = linkedMapOf<Int, MaterialAdapter>()
        val layoutsBySex = linkedMapOf<Int, SmartRefreshLayout>()

        override fun getItemCount(): Int = if (showGenderTabs) 2 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
            // Views are built in code: a refresh layout whose only child is the grid.
            val refreshLayout = SmartRefreshLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            val recyclerView = RecyclerView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                clipToPadding = false
                setPadding(
                    resources.getDimensionPixelSize(R.dimen.dp_14),
                    0,
                    resources.getDimensionPixelSize(R.dimen.dp_14),
                    resources.getDimensionPixelSize(R.dimen.dp_24)
                )
                layoutManager = GridLayoutManager(context, 2)
                // A new RecyclerView has no decorations, so spacing is added exactly once per
                // page.
                if (itemDecorationCount == 0) {
                    addItemDecoration(GridSpacingDecoration(resources.getDimensionPixelSize(R.dimen.dp_11)))
                }
                overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            }
            refreshLayout.addView(recyclerView)
            return PageViewHolder(refreshLayout, recyclerView)
        }

        /**
         * Registers this holder's views under the page's sex and keeps the child adapter already
         * attached to a rebound holder. The listeners capture the sex, so refresh and load-more
         * report the page they came from.
         */
        override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
            val sex = when {
                showGenderTabs.not() -> 3
                position == 1 -> 1
                else -> 2
            }
            Log.d("HwFeatureWebp", "pager onBind page=$position sex=$sex materials=${getMaterials(sex).size}")
            val refreshLayout = holder.refreshLayout
            layoutsBySex[sex] = refreshLayout
            val recyclerView = holder.recyclerView
            val adapter = recyclerView.adapter as? MaterialAdapter ?: MaterialAdapter().also {
                recyclerView.adapter = it
            }
            adapter.submitMaterials(sex, getMaterials(sex), onMaterialClick)
            adaptersBySex[sex] = adapter
            refreshLayout.setOnRefreshListener { onRefresh(sex) }
            refreshLayout.setOnLoadMoreListener { onLoadMore(sex) }
        }

        /**
         * Removes the map entries that point at this holder, so submitMaterials falls back to
         * notifyItemChanged and the activity finds no layout for an unbound page.
         */
        override fun onViewRecycled(holder: PageViewHolder) {
            Log.d("HwFeatureWebp", "pager onViewRecycled holder=${holder.hashCode()}")
            (holder.recyclerView.adapter as? MaterialAdapter)?.let { recycledAdapter ->
                adaptersBySex.entries.removeAll { it.value == recycledAdapter }
            }
            layoutsBySex.entries.removeAll { it.value == holder.refreshLayout }
            super.onViewRecycled(holder)
        }

        fun finishLoadMore(sex: Int) {
            // Does nothing when the page is not bound.
            layoutsBySex[sex]?.finishLoadMore()
        }

        /**
         * Copies the list into the per-sex store, then updates the bound child adapter directly.
         * When the page is not bound, the item is marked changed so onBindViewHolder reads the
         * stored list.
         */
        fun submitMaterials(sex: Int, materials: List<MaterialItemBean>) {
            Log.d("HwFeatureWebp", "pager submitList sex=$sex size=${materials.size}")
            val targetMaterials = when (sex) {
                1 -> maleMaterials
                2 -> femaleMaterials
                else -> allMaterials
            }
            targetMaterials.clear()
            targetMaterials.addAll(materials)
            adaptersBySex[sex]?.let {
                Log.d("HwFeatureWebp", "pager direct update child adapter sex=$sex")
                it.submitMaterials(
                    sex = sex,
                    materials = targetMaterials,
                    onMaterialClick = onMaterialClick
                )
            } ?: run {
                Log.d("HwFeatureWebp", "pager child adapter missing, notify page sex=$sex page=${pageForSex(sex)}")
                notifyItemChanged(pageForSex(sex))
            }
        }

        /**
         * Inverse of sexForPage: 1 goes to page 1; 2 and 3 go to page 0, the only page when tabs
         * are hidden.
         */
        private fun pageForSex(sex: Int): Int {
            return if (sex == 1) 1 else 0
        }

        private fun getMaterials(sex: Int): ArrayList<MaterialItemBean> {
            return when (sex) {
                1 -> maleMaterials
                2 -> femaleMaterials
                else -> allMaterials
            }
        }

        class PageViewHolder(
            @JvmField val refreshLayout: SmartRefreshLayout,
            val recyclerView: RecyclerView
        ) : RecyclerView.ViewHolder(refreshLayout)
    }

    /**
     * Cover grid for one page. Its sex and click callback come from submitMaterials, which copies
     * the list and redraws the whole grid.
     */
    class MaterialAdapter : RecyclerView.Adapter<MaterialAdapter.MaterialViewHolder>() {

        /**
         * Holds this default only until the first submitMaterials call.
         */
        private var sex: Int = 2
        private val materials = arrayListOf<MaterialItemBean>()
        private var onMaterialClick: ((Int, MaterialItemBean) -> Unit)? = null

        override fun getItemCount(): Int = materials.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MaterialViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_ai_template_sun, parent, false)
            return MaterialViewHolder(view)
        }

        override fun onBindViewHolder(holder: MaterialViewHolder, position: Int) {
            val material = materials[position]
            // Stored on the holder so the later lifecycle logs can describe what the cell shows.
            holder.coverInfo = "sex=$sex position=$position materialConfigId=${material.materialConfigId} materialId=${material.materialId} coverKey=${material.coverKey()} coverUrl=${material.coverUrl()}"
            Log.d("HwFeatureWebp", "material onBind ${holder.coverInfo}")
            // The third argument is the config id, or the material id when there is no config id.
            holder.coverView.loadImage(
                material.coverKey(),
                material.coverUrl(),
                material.materialConfigId ?: material.materialId
            )
            holder.newBadge.setViewVisible(material.isNew)
            // The tap reports the adapter's sex as read at tap time, together with the material
            // bound here.
            holder.itemView.setOnFastClickListener {
                onMaterialClick?.invoke(sex, material)
            }
        }

        /**
         * Restarts an animated cover each time the cell enters the window, since detach stops it.
         * On API 28 and later an AnimatedImageDrawable is set to repeat forever. Other Animatable
         * types are tried through a setLoopCount(int) method found by reflection; a failure is
         * only logged.
         */
        override fun onViewAttachedToWindow(holder: MaterialViewHolder) {
            super.onViewAttachedToWindow(holder)
            Log.d("HwFeatureWebp", "material attached holder=${holder.hashCode()} ${holder.coverInfo}")
            val drawable = holder.coverView.drawable
            if (drawable is Animatable) {
                Log.d("HwFeatureWebp", "restart animation drawable=${drawable.javaClass.name} ${holder.coverInfo}")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && drawable is AnimatedImageDrawable) {
                    Log.d("HwFeatureWebp", "set AnimatedImageDrawable repeat infinite ${holder.coverInfo}")
                    drawable.repeatCount = AnimatedImageDrawable.REPEAT_INFINITE
                } else {
                    // Other animated drawables may expose a loop count setter; set it reflectively
                    runCatching {
                        drawable.javaClass.getMethod("setLoopCount", Int::class.javaPrimitiveType).invoke(drawable, -1)
                        Log.d("HwFeatureWebp", "set Glide drawable loop infinite type=${drawable.javaClass.name} ${holder.coverInfo}")
                    }.onFailure {
                        Log.d("HwFeatureWebp", "set loop failed type=${drawable.javaClass.name} reason=${it.message} ${holder.coverInfo}")
                    }
                }
                // Stop then start restarts it even when it is still marked running.
                drawable.stop()
                drawable.start()
            } else {
                Log.d("HwFeatureWebp", "restart skipped drawable=${drawable?.javaClass?.name} ${holder.coverInfo}")
            }
            holder.logState("attached-after-restart")
            // Logs the state again 1500 ms later, to show whether the animation is still running
            // after attach.
            holder.itemView.postDelayed({ holder.logState("attached-delay-1500") }, 1500)
        }

        override fun onViewDetachedFromWindow(holder: MaterialViewHolder) {
            Log.d("HwFeatureWebp", "material detached holder=${holder.hashCode()} ${holder.coverInfo}")
            holder.logState("detached-before-stop")
            // Stops offscreen cells from animating; onViewAttachedToWindow starts them again.
            holder.stopAnimation()
            super.onViewDetachedFromWindow(holder)
        }

        override fun onViewRecycled(holder: MaterialViewHolder) {
            Log.d("HwFeatureWebp", "material recycled holder=${holder.hashCode()} ${holder.coverInfo}")
            holder.logState("recycled-before-clear")
            // Releases the cover, stops it and clears the drawable so a reused holder does not
            // show the old cover.
            MediaCache.release(holder.coverView)
            holder.stopAnimation()
            holder.coverView.setImageDrawable(null)
            super.onViewRecycled(holder)
        }

        fun submitMaterials(
            sex: Int,
            materials: ArrayList<MaterialItemBean>,
            onMaterialClick: (Int, MaterialItemBean) -> Unit
        ) {
            Log.d("HwFeatureWebp", "material submitList sex=$sex size=${materials.size}")
            this.sex = sex
            this.onMaterialClick = onMaterialClick
            // Copies the list because PagerAdapter clears and refills its source list on the next
            // submit. notifyDataSetChanged redraws every cell, since no diffing is done.
            this.materials.clear()
            this.materials.addAll(materials)
            notifyDataSetChanged()
        }

        class MaterialViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * The !! makes a layout without these ids fail when the holder is created.
             */
            val coverView: ImageView = view.findViewById(R.id.ivCover)!!
            val newBadge: TextView = view.findViewById(R.id.tvNew)!!
            var coverInfo: String = ""

            /**
             * Records attachment, visibility, size and whether the drawable is running, for the
             * lifecycle hooks above.
             */
            fun logState(event: String) {
                val drawable = coverView.drawable
                val animatable = drawable as? Animatable
                Log.d(
                    "HwFeatureWebp",
                    "$event holder=${hashCode()} attached=${itemView.isAttachedToWindow} shown=${itemView.isShown} visibility=${itemView.visibility} alpha=${itemView.alpha} size=${itemView.width}x${itemView.height} ivSize=${coverView.width}x${coverView.height} drawable=${drawable?.javaClass?.name} running=${animatable?.isRunning} $coverInfo"
                )
            }

            /**
             * Null or non-animated drawables are left unchanged.
             */
            fun stopAnimation() {
                Log.d("HwFeatureWebp", "stop animation drawable=${coverView.drawable?.javaClass?.name} $coverInfo")
                (coverView.drawable as? Animatable)?.stop()
            }
        }
    }
}
