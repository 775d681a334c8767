/*
 * Shows the user's profile, VIP card and a two-page preview of recent works, and sends taps on to
 * other screens. User info is drawn from the local cache first and then redrawn from the view
 * model's LiveData. Works load per type into two child adapters held by a fixed two-page
 * ViewPager2 adapter, and task updates from the event bus are merged into those lists by work id.
 * currentWorkType ties the tab style, the selected page, which list loads and whether the preview
 * or the empty view shows, and only updateWorksTabStyle writes it. initWorksPreview must run
 * before any refresh, because the refresh paths use the lateinit adapter.
 */
package com.ralnevan.miuzhenppbcf.mine

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belnevel.common.base.BaseFragment
import com.belnevel.common.bean.CustomerWorkBean
import com.belnevel.common.bean.DuoduoUserInfoBean
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.makeramen.roundedimageview.RoundedImageView
import com.ralnevan.app.R
import com.ralnevan.miuzhenppbcf.databinding.FragmentMineBinding
import com.ralnevan.miuzhenppbcf.login.LoginActivity
import com.ralnevan.app.make.MakeIngActivity
import com.ralnevan.app.pay.PayActivity
import com.ralnevan.miuzhenppbcf.activity.MyWorksActivity
import com.ralnevan.miuzhenppbcf.activity.PentacleManagementActivity
import com.ralnevan.miuzhenppbcf.activity.SettingsActivity
import app.display.MediaCache
import app.display.isAccountCompleted
import app.display.isAccountIncomplete
import app.display.loadImage
import app.display.loadVideoThumbnail
import app.display.loadWithPersistence
import app.display.restartAnimation
import app.display.setOnFastClickListener
import app.image.WorkStatusRenderer
import app.mine.MineClickListener
import app.mine.MineMenuClickListener
import app.mine.MineTabClickListener
import app.mine.MineViewModel
import app.video.ItemSpacingDecoration
import app.polling.TaskIdHelper
import app.polling.WorkStatus
import app.user.AppUserUtils
import app.imagepicker.UserStore
import dictionary.cache.DictionaryCache

// “我的”页。
// 这里只负责接口数据展示和页面跳转，不负责服务端类型推断或预览链接兜底。
class MineFragment : BaseFragment<FragmentMineBinding, MineViewModel>() {

    /**
     * Obtained in startOperate from a fragment-scoped ViewModelProvider, so it is tied to this
     * fragment's lifecycle.
     */
    private lateinit var taskPollingViewModel: TaskIdHelper
    private lateinit var worksPagerAdapter: WorksPagerAdapter
    /**
     * Starts from the cached user at construction. It is overwritten on every refresh and by every
     * LiveData emission, so it holds the last info rendered.
     */
    private var currentUserInfo: DuoduoUserInfoBean? = AppUserUtils.cachedUserInfo
    /**
     * Holds a work type value (WORK_TYPE_VIDEO or WORK_TYPE_IMAGE), not a page index. It is
     * written only in updateWorksTabStyle and read by loads, visibility checks and openMyWorks.
     */
    private var currentWorkType = WORK_TYPE_VIDEO

    override fun getViewModelClass(): Class<MineViewModel> {
        return MineViewModel::class.java
    }

    /**
     * The call order matters here. The pager adapter must exist before setWorksTab runs, and
     * setWorksTab uses loadWorks = false so it only styles the video tab without starting a
     * request; loading happens in refreshMineData.
     */
    override fun startOperate() {
        // 初始化视图
        taskPollingViewModel = ViewModelProvider(this).get(TaskIdHelper::class.java)


        // Must come before any call that touches worksPagerAdapter, because reading an
        // uninitialized lateinit property throws.
        initWorksPreview()
        // The pager starts on page 0, which is the video page, so this normally takes the branch
        // that only updates visibility.
        setWorksTab(image = false, loadWorks = false)
        renderCustomerServiceHotline()
        currentUserInfo = AppUserUtils.cachedUserInfo
        renderMineUserInfo(currentUserInfo)
    }

    override fun onResume() {
        super.onResume()
        // 作品预览初始化之后，每次回到页面都刷新用户信息和作品。
        if (!::worksPagerAdapter.isInitialized) {
            return
        }
        refreshMineData()
    }

    override fun clickListener() {
        // 绑定监听
        setOnFastClickListener(MineClickListener(this, 0), mBinding.constraintLayout)
        setOnFastClickListener(MineTabClickListener(this, 0), mBinding.memberTags)
        setOnFastClickListener(MineMenuClickListener(this, 0), mBinding.tvVideoTab)
        setOnFastClickListener(MineClickListener(this, 1), mBinding.tvImageTab)
        setOnFastClickListener(MineTabClickListener(this, 1), mBinding.llAllWorks)
        setOnFastClickListener(MineMenuClickListener(this, 1), mBinding.llCustomerService)
        setOnFastClickListener(MineClickListener(this, 2), mBinding.llMoreSettings)
        setOnFastClickListener(MineTabClickListener(this, 2), mBinding.llStarCoins)
    }

    /**
     * Subscriptions are registered before the first refreshMineData, so the first responses
     * already have observers.
     */
    override fun observeViewModel() {
        // 对响应式数据进行监听／订阅
        viewModel.getUserInfoLiveData.observe(this) { userInfo ->
            currentUserInfo = userInfo
            renderMineUserInfo(userInfo)
        }
        // Each emission pairs a work type with its list. Both pages are filled no matter which tab
        // is showing, so switching tabs can show data that is already loaded.
        viewModel.customerWorks.observe(this) { pair ->
            val workType = pair.first
            val works = pair.second
            worksPagerAdapter.setWorks(workType, works)
            // 用户停留在“我的”页时，也需要把预览列表里的未完成任务加入轮询。
            val pollingTaskIds = works
                .filterNot { it.isPollingFinished() }
                .map { it.id }
            TaskIdHelper.addTaskIds(ArrayList(pollingTaskIds))
            // A response for the tab that is not showing fills its adapter but must not toggle
            // visibility. Otherwise a late image response could hide the video preview while it is
            // on screen.
            if (workType == currentWorkType) {
                updateWorksContentVisibility(works.isNotEmpty())
            }
        }

        // Only WorkStatus.Work events change the lists; other event kinds are ignored.
        LiveEventBus.get("task_ws_event", WorkStatus::class.java).observe(this) { event ->
            if (event is WorkStatus.Work) {
                updateWorkFromEvent(event.work)
            }
        }

        refreshMineData()
    }

    /**
     * A null argument falls back to the cached user. If both are null, placeholder text and a
     * non-VIP card are shown and the method returns early.
     */
    private fun renderMineUserInfo(userInfo: DuoduoUserInfoBean?) {
        val info = userInfo ?: AppUserUtils.cachedUserInfo
        val mmkv = UserStore.INSTANCE.mmkv
        // The login flag comes from MMKV, separate from the user bean. A cached user who is not
        // logged in still sees "点击登录" in place of the nickname, but the ID, coins and VIP state
        // come from the bean.
        val isUserLogin =  mmkv.decodeBool("completedAccountLogin", false)
        if (info == null) {
            //展示默认的
            mBinding.rImg.setImageResource(getDefaultAvatarRes())
            mBinding.tvName.text="----"
            mBinding.tvContent.text="ID: 000000"
            mBinding.tvStarCoins.text="000"
            updateVipBadgeVisibility(false)
            renderVipCard(
                isVip = false,
                vipExpireTime = null,
                hasEverVip = false
            )
            return
        }

        val name = info.nickName.orEmpty().let { if (it.isBlank()) "点击登录" else it }
        // The first non-null of uuid, userId and id wins. The literal is used only when all three
        // are null.
        val userId = info.uuid ?: info.userId ?: info.id ?: "84998100"
        val isVip = info.vipStatus == 1
        // headImg takes priority. headImgRsp.url is used only when headImg is null or blank, and
        // if both are blank the default avatar resource is shown.
        val avatarUrl = info.headImg.orEmpty().let {
            if (it.isBlank()) {
                info.headImgRsp?.url.orEmpty()
            } else {
                it
            }
        }
        if (avatarUrl.isBlank()) {
            mBinding.rImg.setImageResource(getDefaultAvatarRes())
        } else {
            // The key combines the user identity with the URL hash, so a new avatar URL gets a new
            // disk entry. For example, userId 42 gives "mine_avatar_42_" followed by the URL's
            // hashCode. Note that the identity order here (userId, uuid, id) differs from the
            // displayed ID chain.
            val avatarDiskKey = "mine_avatar_${info.userId ?: info.uuid ?: info.id ?: "default"}_${avatarUrl.hashCode()}"
            mBinding.rImg.loadWithPersistence(
                diskKey = avatarDiskKey,
                url = avatarUrl,
                placeholder = getDefaultAvatarRes()
            )
        }

        //是否登录判断
        mBinding.tvName.text = if (isUserLogin) name  else  "点击登录"
        mBinding.tvContent.text = "ID: $userId"
        // A null pointBalance shows as "0".
        mBinding.tvStarCoins.text = (info.pointBalance ?: 0).toString()
        updateVipBadgeVisibility(isVip)
        renderVipCard(
            isVip = isVip,
            vipExpireTime = info.vipExpireTime,
            hasEverVip = info.hasEverVip == true
        )
    }

    private fun getDefaultAvatarRes(): Int {
        return R.mipmap.pic_mr
    }

    /**
     * Sets up the fixed two-page pager whose page change callback keeps currentWorkType, tab
     * style, data loading and visibility in step.
     */
    private fun initWorksPreview() {
        worksPagerAdapter = WorksPagerAdapter()
        mBinding.vpWorksPreview.adapter = worksPagerAdapter
        // 关闭页面滑动，作品预览区域只允许按钮触发切换。
        mBinding.vpWorksPreview.isUserInputEnabled = false
        // With only two pages, a limit of 2 keeps both page RecyclerViews alive, so switching does
        // not rebuild either list.
        mBinding.vpWorksPreview.offscreenPageLimit = 2
        // ViewPager2 内部的 RecyclerView 关闭边缘回弹。
        (mBinding.vpWorksPreview.getChildAt(0) as? RecyclerView)?.overScrollMode =
            View.OVER_SCROLL_NEVER
        mBinding.vpWorksPreview.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val isVideo = position == WORK_PAGE_VIDEO
                val targetWorkType = workTypeForPage(position)
                // Reached when setWorksTab has already updated currentWorkType before moving the
                // pager. In that case only visibility is refreshed, and setWorksTab decides
                // whether to load.
                if (currentWorkType == targetWorkType) {
                    updateWorksContentVisibility()
                    return
                }
                // This call changes currentWorkType to the new page's type. The load on the next
                // lines therefore requests the newly selected type, not the old one.
                updateWorksTabStyle(isVideo)
                if (canLoadWorks()) {
                    viewModel.loadCustomerWorks(currentWorkType)
                }
                updateWorksContentVisibility()
            }
        })
    }

    /**
     * Cached info is rendered at once and replaced when getUserInfo's LiveData emits. When the
     * account is in neither state, the user info is left as is and both work lists are emptied.
     */
    private fun refreshMineData() {
        // 先展示缓存的用户信息，再从接口刷新。
        if (isAccountIncomplete() || isAccountCompleted()) {
            currentUserInfo = AppUserUtils.cachedUserInfo
            renderMineUserInfo(currentUserInfo)
            viewModel.getUserInfo()
        }
        if (canLoadWorks()) {
            viewModel.loadCustomerWorks(currentWorkType)
        } else {
            // Both types are cleared, not just the current one, so switching tabs cannot reveal
            // another account's leftover works.
            clearWorksPreview()
            mBinding.vpWorksPreview.visibility = View.GONE
            mBinding.llWorksEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * Uses the same two account states that refreshMineData checks before fetching user info.
     */
    private fun canLoadWorks(): Boolean {
        return isAccountCompleted() || isAccountIncomplete()
    }

    private fun clearWorksPreview() {
        worksPagerAdapter.setWorks(WORK_TYPE_VIDEO, emptyList())
        worksPagerAdapter.setWorks(WORK_TYPE_IMAGE, emptyList())
    }

    private fun refreshCurrentWorks() {
        if (canLoadWorks()) {
            viewModel.loadCustomerWorks(currentWorkType)
        }
    }

    /**
     * Styles the tab first so that currentWorkType is already the target type. When setCurrentItem
     * moves the pager, onPageSelected then sees matching types and skips its own load, so at most
     * one request starts here.
     */
    private fun setWorksTab(image: Boolean, loadWorks: Boolean = true) {
        val workType = if (image) WORK_TYPE_IMAGE else WORK_TYPE_VIDEO
        updateWorksTabStyle(!image)
        val targetPage = if (image) WORK_PAGE_IMAGE else WORK_PAGE_VIDEO
        if (mBinding.vpWorksPreview.currentItem != targetPage) {
            mBinding.vpWorksPreview.setCurrentItem(targetPage, false)
        } else {
            updateWorksContentVisibility()
        }
        if (!loadWorks) {
            return
        }
        // Loads the type chosen by this tap; repeated taps on the same tab reload it.
        if (canLoadWorks()) {
            viewModel.loadCustomerWorks(workType)
        } else {
            clearWorksPreview()
            mBinding.vpWorksPreview.visibility = View.GONE
            mBinding.llWorksEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * VIP 角标和头像框跟随 VIP 状态统一显示或隐藏。
     */
    private fun updateVipBadgeVisibility(isVip: Boolean) {
        val visibility = if (isVip) View.VISIBLE else View.GONE
        mBinding.crown.visibility = visibility
        mBinding.ivAvatarVipFrame.visibility = visibility
    }

    /**
     * The VIP and non-VIP branches set the same group of views, so each render fully overwrites
     * the previous state in either direction.
     */
    private fun renderVipCard(
        isVip: Boolean,
        vipExpireTime: String?,
        hasEverVip: Boolean
    ) {
        if (isVip) {
            mBinding.memberTags.setBackgroundResource(R.mipmap.icon_mine_bg)
            mBinding.tvVipTitle.setImageResource(R.mipmap.icon_vip_is_vip)
            mBinding.tvVipTrial.visibility = View.GONE
            mBinding.tvVipSubtitle.text =
                "到期时间: ${vipExpireTime.orEmpty().ifBlank { "--" }}"
            mBinding.btnOpenAMembership.visibility = View.INVISIBLE
            mBinding.btnOpenAMembership.isEnabled = false
            // A VIP's card is disabled and not clickable, so its click listener cannot fire.
            mBinding.memberTags.isEnabled =false
            mBinding.memberTags.isClickable=false
            mBinding.memberTags.isFocusable=false
        } else {
            mBinding.memberTags.setBackgroundResource(R.drawable.bg_mine_vip_card)
            mBinding.tvVipTitle.setImageResource(R.mipmap.icon_vip_bt)
            // 开通过 VIP 的用户不再展示试用提示。
            if (hasEverVip) {
                mBinding.tvVipTrial.visibility = View.GONE
            } else {
                mBinding.tvVipTrial.visibility = View.VISIBLE
                // The dictionary may have no entry. In that case the trial view stays visible but
                // shows an empty string.
                mBinding.tvVipTrial.text = getVipTrialText()
            }
            mBinding.tvVipSubtitle.text = "解锁全部功能, 赠送灵感点"
            mBinding.btnOpenAMembership.visibility = View.VISIBLE
            mBinding.btnOpenAMembership.isEnabled = true
            mBinding.memberTags.isEnabled =true
            mBinding.memberTags.isClickable=true
            mBinding.memberTags.isFocusable=true
        }
    }

    /**
     * 试用提示从字典读取，没有时返回空字符串。
     */
    private fun getVipTrialText(): String {
        // Looks up the description by the category and value keys and trims it. If the entry or
        // description is missing, the result is "".
        return DictionaryCache.findEntryByValue(
            "vip_text",
            "my_vip_text"
        )?.description?.trim() ?: ""
    }

    /**
     * 客服热线从字典读取，我的页只负责展示和调起拨号界面。
     */
    private fun renderCustomerServiceHotline() {
        val hotline = getCustomerServiceHotline()
        // A blank hotline leaves the text that the layout already shows unchanged.
        if (!hotline.isBlank()) {
            mBinding.tvCustomerServiceHotline.text = hotline
        }
    }

    /**
     * 跳转到手机拨号页，不直接拨打电话。
     */
    private fun contactCustomerService() {
        val hotline = getCustomerServiceHotline()
        if (hotline.isBlank()) {
            Toaster.show("客服电话未配置")
            return
        }
        // runCatching covers cases such as the device having no activity that handles ACTION_DIAL,
        // and shows a toast in place of a crash.
        kotlin.runCatching {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$hotline")))
        }.onFailure {
            Toaster.show("无法打开拨号页")
        }
    }

    /**
     * 从字典缓存里读取客服电话，空值返回空字符串，由调用方决定提示。
     */
    private fun getCustomerServiceHotline(): String {
        // Uses the last matching "service_phone" entry and trims its value. A missing entry or
        // value yields "", which callers treat as not configured.
        return DictionaryCache.findLastEntry("service_phone")
            ?.value
            ?.trim()
            .orEmpty()
    }

    private fun updateWorksTabStyle(isVideo: Boolean) {
        // This is the only place where currentWorkType changes. Everything that reads it later
        // depends on this running before loads or visibility updates.
        currentWorkType = if (isVideo) WORK_TYPE_VIDEO else WORK_TYPE_IMAGE
        val selectedTextColor = ContextCompat.getColor(requireContext(), R.color.white)
        val unselectedTextColor = ContextCompat.getColor(requireContext(), R.color.color_999)
        mBinding.tvVideoTab.setBackgroundResource(
            if (isVideo) R.drawable.bg_mine_tab_selected else R.drawable.bg_mine_tab_unselected
        )
        mBinding.tvImageTab.setBackgroundResource(
            if (isVideo) R.drawable.bg_mine_tab_unselected else R.drawable.bg_mine_tab_selected
        )
        mBinding.tvVideoTab.setTextColor(if (isVideo) selectedTextColor else unselectedTextColor)
        mBinding.tvImageTab.setTextColor(if (isVideo) unselectedTextColor else selectedTextColor)
    }

    /**
     * Page 0 maps to the video type and any other position maps to image. The pager has exactly
     * two pages, so position 1 is image.
     */
    private fun workTypeForPage(position: Int): Int {
        return if (position == WORK_PAGE_VIDEO) WORK_TYPE_VIDEO else WORK_TYPE_IMAGE
    }

    /**
     * The default value is evaluated at call time from the current type's adapter. Callers that
     * pass nothing get the list size as it is right now, and an unknown type counts as 0 items.
     */
    private fun updateWorksContentVisibility(
        hasWorks: Boolean = (worksPagerAdapter.adaptersByType[currentWorkType]?.itemCount ?: 0) > 0
    ) {
        val targetPage = if (currentWorkType == WORK_TYPE_VIDEO) WORK_PAGE_VIDEO else WORK_PAGE_IMAGE
        // Keeps the pager on the page that matches currentWorkType. setCurrentItem fires
        // onPageSelected, which sees matching types and does not call this function again.
        if (mBinding.vpWorksPreview.currentItem != targetPage) {
            mBinding.vpWorksPreview.setCurrentItem(targetPage, false)
        }
        mBinding.vpWorksPreview.visibility = if (hasWorks) View.VISIBLE else View.GONE
        mBinding.llWorksEmpty.visibility = if (hasWorks) View.GONE else View.VISIBLE
    }

    private fun dp(value: Int): Int {
        // Converts dp to pixels and truncates. For example, at density 2.75, dp(10) = 27.5, which
        // becomes 27 px.
        return (value * resources.displayMetrics.density).toInt()
    }

    private fun updateWorkFromEvent(work: CustomerWorkBean) {
        // A null work type falls back to the tab on screen. A type other than 1 or 2 finds no
        // adapter, so the event is ignored.
        val targetWorkType = work.type ?: currentWorkType
        worksPagerAdapter.adaptersByType[targetWorkType]?.let { adapter ->
            work.id?.let { id ->
                val index = adapter.works.indexOfFirst { old: CustomerWorkBean? ->  old!!.id ==  id  }
                if (index >= 0) {
                    val current = adapter.works[index]
                    // The old entry is merged with the event data rather than replaced, and only
                    // that one row is rebound.
                    adapter.works[index] = current.mergeWorkUpdate(work)
                    adapter.notifyItemChanged(index)
                }
            }
        }
        if (targetWorkType == currentWorkType) {
            updateWorksContentVisibility()
        }
    }

    fun openWorkDetail(work: CustomerWorkBean) {
        // Rejects a work only when it has no id and also no result media URL. Either one alone is
        // enough to open the detail screen.
        if (work.id == null && work.resultMediaUrl().isBlank()) {
            Toaster.show("作品数据异常，请稍后重试")
            return
        }
        startActivity(MakeIngActivity.createIntent(requireActivity(), work))
    }

    /**
     * Builds a stable cache key from the first usable value: id, then workKey, then workUrl, then
     * the object's hashCode. For example, id 57 gives "57", which becomes "HW_MEDIA_ID_57" after
     * the media prefix is added.
     */
    private fun cacheKey(work: CustomerWorkBean): String {
        return work.id?.toString()
            ?: run {
                val resultKey = work.workKey()
                if (resultKey.isBlank()) {
                    work.workUrl().ifBlank { work.hashCode().toString() }
                } else {
                    resultKey
                }
            }
    }

    /**
     * 我的页两个作品页面各自持有列表数据，切换 tab 时只刷新数据和可见状态。
     */
    private inner class WorksPagerAdapter : RecyclerView.Adapter<WorksPagerAdapter.PagerViewHolder>() {
        /**
         * The two child adapters are created once and outlive any page view. Page RecyclerViews
         * only borrow them, so list data survives page recycling.
         */
        val adaptersByType = mapOf(
            WORK_TYPE_VIDEO to WorkPreviewAdapter(WORK_TYPE_VIDEO),
            WORK_TYPE_IMAGE to WorkPreviewAdapter(WORK_TYPE_IMAGE)
        )

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerViewHolder {
            // Each page is a full-size horizontal RecyclerView. The spacing decoration is 10 dp
            // converted to pixels.
            val recyclerView = RecyclerView(parent.context).apply {
                layoutParams = android.view.ViewGroup.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT
                )
                layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
                clipToPadding = false
                // 关闭边缘回弹。
                overScrollMode = View.OVER_SCROLL_NEVER
                // 滚动条覆盖在内容区域内。
                scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
                addItemDecoration(ItemSpacingDecoration(parent.context, dp(10).toFloat()))
            }
            return PagerViewHolder(recyclerView)
        }

        override fun onBindViewHolder(holder: PagerViewHolder, position: Int) {
            // Attaches the shared child adapter for this page's type. getValue is used because
            // both types are always present in the map.
            holder.recyclerView.adapter = adaptersByType.getValue(workTypeForPage(position))
        }

        override fun getItemCount(): Int = WORK_PAGE_COUNT

        /**
         * Replaces the whole list in place, which keeps the same list instance that
         * updateWorkFromEvent indexes into. An unknown type is ignored.
         */
        fun setWorks(workType: Int, list: List<CustomerWorkBean>) {
            adaptersByType[workType]?.let { adapter ->
                adapter.works.clear()
                adapter.works.addAll(list)
                adapter.notifyDataSetChanged()
            }
        }

        inner class PagerViewHolder(val recyclerView: RecyclerView) : RecyclerView.ViewHolder(recyclerView)
    }

    /**
     * Each instance renders a single work type, fixed at construction. That type decides whether
     * covers load as video thumbnails or as images.
     */
    private inner class WorkPreviewAdapter(private val workType: Int) : RecyclerView.Adapter<WorkPreviewAdapter.WorkPreviewViewHolder>() {
        /**
         * This list is owned and mutated by WorksPagerAdapter.setWorks and by updateWorkFromEvent,
         * and neither changes its identity.
         */
        val works = mutableListOf<CustomerWorkBean>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkPreviewViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_mine_work_preview, parent, false)
            return WorkPreviewViewHolder(view)
        }

        override fun onBindViewHolder(holder: WorkPreviewViewHolder, position: Int) {
            val work = works[position]
            // workUrl() is used for loading here, while openWorkDetail checks resultMediaUrl().
            val resultMediaUrl = work.workUrl()
            if (resultMediaUrl.isBlank()) {
                // 没有作品链接时释放图片请求并清空封面。
                MediaCache.release(holder.cover)
                holder.cover.setImageDrawable(null)
            } else if (workType == WORK_TYPE_VIDEO) {
                // The video cache key uses the same prefix plus cacheKey, so a work keeps the same
                // thumbnail entry across binds.
                holder.cover.loadVideoThumbnail(
                    diskKey = MEDIA_CACHE_PREFIX + cacheKey(work),
                    cropWidth = 0,
                    cropHeight = 0,
                    urlProvider = { resultMediaUrl }
                )
            } else {
                holder.cover.loadImage(work.workKey(), resultMediaUrl, work.id)
            }
            // The listener is reset on every bind so that a reused holder opens the work currently
            // bound to it.
            holder.itemView.setOnFastClickListener {
                openWorkDetail(work)
            }
            val statusViews = holder.statusViews
            // Status codes 0, 1 and 2 match the WORK_STATUS constants. Any other value, including
            // null, falls to the reset branch.
            when (work.status) {
                WORK_STATUS_GENERATING -> WorkStatusRenderer.showGenerating(
                    statusViews,
                    work.materialCoverKey(),
                    work.materialCoverUrl()
                )
                WORK_STATUS_SUCCESS -> {
                    statusViews.loadingMask.visibility = View.GONE
                    statusViews.centerStatusLayout.visibility = View.GONE
                    statusViews.successIcon.visibility = View.VISIBLE
                    statusViews.centerStatusIcon.clearAnimation()
                }
                WORK_STATUS_FAILED -> WorkStatusRenderer.showFailed(statusViews)
                else -> {
                    statusViews.centerStatusIcon.clearAnimation()
                    statusViews.loadingMask.visibility = View.GONE
                    statusViews.centerStatusLayout.visibility = View.GONE
                    statusViews.centerStatusIcon.visibility = View.VISIBLE
                    statusViews.centerStatusText.text = ""
                    statusViews.successIcon.visibility = View.GONE
                }
            }
        }


        override fun onViewAttachedToWindow(holder: WorkPreviewViewHolder) {
            super.onViewAttachedToWindow(holder)
            // Runs on every re-attach, for example when a row scrolls back into view, not only on
            // the first bind.
            holder.cover.restartAnimation()
        }

        /**
         * Clears the image request and the status views before the holder returns to the pool. The
         * next bind then starts from a neutral state.
         */
        override fun onViewRecycled(holder: WorkPreviewViewHolder) {
            // 回收时释放封面图片并重置状态视图。
            MediaCache.release(holder.cover)
            holder.cover.setImageDrawable(null)
            val resetViews = holder.statusViews
            resetViews.centerStatusIcon.clearAnimation()
            resetViews.loadingMask.visibility = View.GONE
            resetViews.centerStatusLayout.visibility = View.GONE
            resetViews.centerStatusIcon.visibility = View.VISIBLE
            resetViews.centerStatusText.text = ""
            resetViews.successIcon.visibility = View.GONE
            super.onViewRecycled(holder)
        }

        override fun getItemCount(): Int = works.size

        inner class WorkPreviewViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * requireViewById throws if the item layout lacks any of these ids, so a layout
             * mismatch fails as soon as the holder is created.
             */
            val cover: RoundedImageView = ViewCompat.requireViewById(view, R.id.ivCover)
            val statusViews = WorkStatusRenderer.WorkStatusViews(
                cover = cover,
                loadingMask = ViewCompat.requireViewById(view, R.id.viewLoadingMask),
                centerStatusLayout = ViewCompat.requireViewById(view, R.id.llCenterStatus),
                centerStatusIcon = ViewCompat.requireViewById(view, R.id.ivCenterStatus),
                centerStatusText = ViewCompat.requireViewById(view, R.id.tvCenterStatus),
                successIcon = ViewCompat.requireViewById(view, R.id.ivSuccess)
            )
        }
    }

    /**
     * Click entry points are static functions that receive the fragment and the clicked view. The
     * view argument is not used by any of them.
     */
    companion object {
        /** Opens login for logged-out users; for logged-in users the tap does nothing. */
        @JvmStatic
        fun onLoginClick(fragment: MineFragment, v: View?) {
            // Reads the same MMKV login flag that renderMineUserInfo uses to decide between the
            // nickname and "点击登录".
            if (!UserStore.INSTANCE.mmkv.decodeBool("completedAccountLogin", false)) {
                // 未登录时打开登录页
                LoginActivity.start(fragment.requireActivity())
            }
        }

        @JvmStatic
        fun openPayPage(fragment: MineFragment, v: View?) =
            fragment.startActivity(Intent(fragment.requireActivity(), PayActivity::class.java))

        /**
         * Both tab clicks use the default loadWorks = true, so each tap requests that type again.
         */
        @JvmStatic
        fun onVideoTabClick(fragment: MineFragment, v: View?) = fragment.setWorksTab(image = false)

        @JvmStatic
        fun onImageTabClick(fragment: MineFragment, v: View?) = fragment.setWorksTab(image = true)

        /**
         * Passes currentWorkType, the value 1 or 2 and not the page index, so the works screen
         * opens on the tab shown here.
         */
        @JvmStatic
        fun openMyWorks(fragment: MineFragment, v: View?) = fragment.startActivity(
            Intent(fragment.requireActivity(), MyWorksActivity::class.java)
                .putExtra(MyWorksActivity.EXTRA_WORK_TYPE, fragment.currentWorkType)
        )

        @JvmStatic
        fun onContactServiceClick(fragment: MineFragment, v: View?) = fragment.contactCustomerService()

        @JvmStatic
        fun openSettings(fragment: MineFragment, v: View?) =
            fragment.startActivity(Intent(fragment.requireActivity(), SettingsActivity::class.java))

        @JvmStatic
        fun openPentacleManagement(fragment: MineFragment, v: View?) =
            fragment.startActivity(Intent(fragment.requireActivity(), PentacleManagementActivity::class.java))

        /** Task updates from "task_ws_event": only work changes are applied. */
        @JvmStatic
        fun onTaskEvent(fragment: MineFragment, event: WorkStatus) {
            if (event is WorkStatus.Work) {
                fragment.updateWorkFromEvent(event.work)
            }
        }

        /**
         * Prefix for video thumbnail disk keys, joined with cacheKey.
         */
        private const val MEDIA_CACHE_PREFIX = "HW_MEDIA_ID_"
        /**
         * Work types and page indices are different values: video is type 2 on page 0, and image
         * is type 1 on page 1. workTypeForPage converts between them.
         */
        private const val WORK_TYPE_IMAGE = 1
        private const val WORK_TYPE_VIDEO = 2
        private const val WORK_PAGE_COUNT = 2
        private const val WORK_PAGE_VIDEO = 0
        private const val WORK_PAGE_IMAGE = 1
        /**
         * These are compared with CustomerWorkBean.status in WorkPreviewAdapter.onBindViewHolder.
         */
        private const val WORK_STATUS_GENERATING = 0
        private const val WORK_STATUS_SUCCESS = 1
        private const val WORK_STATUS_FAILED = 2
    }
}
