/*
 * Hosts four tab fragments in a ViewPager2 with swiping turned off, and keeps the bottom bar's
 * icons and labels in step with the current page. On start it may fetch user info and runs an
 * access activation call. It then either runs a version check or goes straight to requesting the
 * discover pop list. The check's result comes back through resultLiveData as a one-shot event.
 * After it, or after the update dialog calls back, the flow either sends a pending non-VIP new
 * user to PayActivity or requests the pop list, whose result reaches the home fragment's recommend
 * dialog.
 */
package com.ralnevan.app

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.BaseApplication
import app.dialog.UpdateVersionDialog
import app.display.isAccountIncomplete
import app.display.setOnFastClickListener
import app.imagepicker.DeviceInfoUtils
import app.imagepicker.AppStore
import app.main.DiscoverFilterCallback
import app.main.DiscoverViewModel
import app.main.EmptyPostCallback
import app.main.ErrorEmptyCallback
import app.main.ErrorLogger
import app.main.SuccessLogger
import app.main.activateAccess
import app.main.getDiscoverPopList
import app.main.updateVersion
import app.user.AppUserUtils
import com.belnevel.common.base.BaseMvvmActivity
import com.belnevel.common.base.ConsumableEvent
import com.belnevel.common.event.MainEvent
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralnevan.miuzhenppbcf.databinding.ActivityMainBinding
import com.ralnevan.miuzhenppbcf.home.HomeFragment
import com.ralnevan.miuzhenppbcf.home.HomeSonFragment
import com.ralnevan.miuzhenppbcf.mine.MineFragment
import com.ralnevan.app.pay.PayActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : BaseMvvmActivity<ActivityMainBinding, DiscoverViewModel>() {

    companion object {
        /**
         * Two back presses within this many milliseconds close the activity; a slower second press
         * only shows the toast again.
         */
        private const val BACK_EXIT_INTERVAL_MS = 2000L
        /**
         * The value is clamped to 0..3 on every read, in both initView and onNewIntent.
         */
        const val EXTRA_INITIAL_TAB = "extra_initial_tab"
        /**
         * When true, the first call of continueAfterUpdateCheck runs the new user flow instead of
         * requesting the discover pop.
         */
        const val EXTRA_PENDING_NEW_USER_FLOW = "extra_pending_new_user_flow"
        /**
         * When true, the version check is skipped and the discover pop is requested at once, so
         * the pending new user flag is not read on that path.
         */
        const val EXTRA_SKIP_STARTUP_VERSION_CHECK = "extra_skip_startup_version_check"

        // Entry points of the shared dispatchers (MainClickListener, ClickDispatcher 0, ClickHandler 3,
        // EventObserver 0).
        @JvmStatic
        fun onHomeTabClick(activity: MainActivity, view: View?) = activity.handleBottomNavigationClick(0)

        @JvmStatic
        fun onVideoTabClick(activity: MainActivity, view: View?) = activity.handleBottomNavigationClick(1)

        @JvmStatic
        fun onImageTabClick(activity: MainActivity, view: View?) = activity.handleBottomNavigationClick(2)

        @JvmStatic
        fun onMineTabClick(activity: MainActivity, view: View?) = activity.handleBottomNavigationClick(3)

        /**
         * Routes to the same handler that the "main_event" bus observer uses.
         */
        @JvmStatic
        fun onMainEvent(activity: MainActivity, event: MainEvent) = activity.handleMainEvent(event)
    }

    /**
     * Starting at zero makes the first back press always fall outside the interval, so it shows
     * the toast rather than exiting.
     */
    private var lastBackPressedTime: Long = 0L
    /**
     * Ensures the discover pop list is requested at most once per activity instance, even when
     * more than one path reaches the request.
     */
    private var discoverPopRequested = false
    private var pendingNewUserFlow = false

    /**
     * Index i in these lists matches page i of the pager and the indices used by the drawable
     * lookups.
     */
    private val imageViewList by lazy { listOf(mBinding.imHome, mBinding.imComputer, mBinding.imImage, mBinding.imMine) }
    private val textViewList by lazy { listOf(mBinding.tvHomeContent, mBinding.tvFoundContent, mBinding.tvImageContent, mBinding.tvMindContent) }
    /**
     * These are assigned in initView; the pop observer and handleBottomNavigationClick use them,
     * so they must be set before either runs.
     */
    lateinit var homeFragment: HomeFragment
    lateinit var videoFragment: HomeSonFragment
    lateinit var imageFragment: HomeSonFragment
    lateinit var mineFragment: MineFragment

    override fun getViewModelClass() = DiscoverViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {

        // FragmentStateAdapter tags its fragments "f" plus the item id, which is the position
        // here, so after recreation the restored instances are reused instead of duplicated.
        homeFragment = supportFragmentManager.findFragmentByTag("f0") as? HomeFragment ?: HomeFragment()
        videoFragment = supportFragmentManager.findFragmentByTag("f1") as? HomeSonFragment ?: HomeSonFragment().apply {
            // The "type" argument is what tells the video and image instances of the same class
            // apart.
            arguments = Bundle().apply { putString("type", "video") }
        }
        imageFragment = supportFragmentManager.findFragmentByTag("f2") as? HomeSonFragment ?: HomeSonFragment().apply {
            arguments = Bundle().apply { putString("type", "image") }
        }
        mineFragment = supportFragmentManager.findFragmentByTag("f3") as? MineFragment ?: MineFragment()
        val fList = listOf<Fragment>(homeFragment, videoFragment, imageFragment, mineFragment)
        // createFragment hands back the prebuilt instances, so the pager and the lateinit fields
        // refer to the same fragment objects.
        val fragmentAdapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return fList[position]
            }

            override fun getItemCount(): Int {
                return fList.size
            }
        }

        mBinding.vp2.adapter = fragmentAdapter
        // With swiping off, the page changes only through setCurrentItem in
        // handleBottomNavigationClick.
        mBinding.vp2.isUserInputEnabled = false
        // A limit of 3 keeps all four pages alive whichever page is current.
        mBinding.vp2.offscreenPageLimit = 3

        // This marks only the first tab as selected; the other tabs are not restyled here.
        setSelectedState(0, true)

        mBinding.llHome.setOnFastClickListener { handleBottomNavigationClick(0) }
        mBinding.llComputer.setOnFastClickListener { handleBottomNavigationClick(1) }
        mBinding.llImage.setOnFastClickListener { handleBottomNavigationClick(2) }
        mBinding.llMine.setOnFastClickListener { handleBottomNavigationClick(3) }

        // This is a fresh IO scope that is not tied to the activity's lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            if (isAccountIncomplete()) {
                viewModel.getUserInfo()
            }
        }

        // 监听主页事件，处理底部导航切换
        LiveEventBus
            .get("main_event", MainEvent::class.java)
            .observe(this) { event ->
                handleMainEvent(event)
            }

        // For example, an extra of 7 becomes 3 and -1 becomes 0. At 0 the first tab stays as set
        // above and no refreshIfNeeded call is made.
        val initialTab = intent.getIntExtra(EXTRA_INITIAL_TAB, 0).coerceIn(0, fList.lastIndex)
        pendingNewUserFlow = intent.getBooleanExtra(EXTRA_PENDING_NEW_USER_FLOW, false)
        if (initialTab != 0) {
            handleBottomNavigationClick(initialTab)
        }

        with(viewModel) {
            // The activation result is only logged, and no later step waits on it.
            getViewModelScope().ddsafeLaunch(
                block = { activateAccess() },
                onSuccess = { SuccessLogger.INSTANCE.invoke(it) },
                onFailure = { ErrorLogger.INSTANCE.invoke(it) }
            )
        }

        val skipStartupVersionCheck = intent.getBooleanExtra(EXTRA_SKIP_STARTUP_VERSION_CHECK, false)
        if (skipStartupVersionCheck) {
            requestDiscoverPopAfterUpdateCheck()
        } else {
            updateVersion()
        }
    }

    // Coming back on top (CLEAR_TOP | SINGLE_TOP) with a tab extra switches to that tab.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later getIntent reads see the new extras.
        setIntent(intent)
        if (intent.hasExtra(EXTRA_INITIAL_TAB)) {
            handleBottomNavigationClick(intent.getIntExtra(EXTRA_INITIAL_TAB, 0).coerceIn(0, imageViewList.lastIndex))
        }
    }

    override fun observeViewModel() {
        viewModel.getUserInfoLiveData.observe(this, UserInfoNoOpCallback::invoke)
        // LiveData replays its latest value to a new observer, for example after recreation. The
        // handled flag turns that replay into null, so neither branch runs and no dialog or flow
        // repeats.
        viewModel.resultLiveData.observe(this) { event ->
            val updateState = if (event.handled) {
                null
            } else {
                event.handled = true
                event.content
            }
            when {
                updateState == UpdateState.UpToDate -> {
                    continueAfterUpdateCheck()
                }

                updateState is UpdateState.UpdateRequired -> {
                    val info = updateState.updateInfo
                    // The trailing lambda continues the flow in the same way as the up-to-date
                    // case whenever the dialog invokes it.
                    UpdateVersionDialog.UpdateVersionDialogLauncher.show(
                        this,
                        info.description,
                        info.downloadLink,
                        info.versionName,
                        info.type == "1"
                    ) { continueAfterUpdateCheck() }
                }
            }
        }
        viewModel.popsLiveData.observe(this) { dataEntities ->
            homeFragment.showDiscoverRecommendDialog(dataEntities)
        }
    }

    /**
     * The callbacks post to resultLiveData with postValue, so the result is delivered to the
     * observer on the main thread.
     */
    fun updateVersion() {
        with(viewModel) {
            getViewModelScope().ddsafeLaunch(
                block = { updateVersion(DeviceInfoUtils.getAppVersionCode(BaseApplication.AppHolder.getInstance())) },
                onSuccess = { response ->
                    // A response with data means a newer version; the flag feeds Settings' marker.
                    val updateInfo = response.data
                    AppStore.INSTANCE.putValue(updateInfo != null, AppStore.INSTANCE.versionUpdateAvailableKey)
                    resultLiveData.postValue(ConsumableEvent(if (updateInfo != null) UpdateState.UpdateRequired(updateInfo) else UpdateState.UpToDate))
                },
                // A failed check lets the start go on as if up to date.
                onFailure = { resultLiveData.postValue(ConsumableEvent(UpdateState.UpToDate)) }
            )
        }
    }

    fun continueAfterUpdateCheck() {
        // With no pending flow, this goes straight to the discover pop request.
        if (!pendingNewUserFlow) {
            requestDiscoverPopAfterUpdateCheck()
            return
        }

        // The flag is cleared first, so a later call (for example from a replayed result) takes
        // the discover pop path instead.
        pendingNewUserFlow = false
        continueNewUserFlow()
    }

    private fun requestDiscoverPopAfterUpdateCheck() {
        if (discoverPopRequested) {
            return
        }
        discoverPopRequested = true

        with(viewModel) {
            // Success, business errors and other failures each go to their own callback built on
            // the viewModel.
            getViewModelScope().ddsafeLaunch(
                block = { getDiscoverPopList() },
                onSuccess = { DiscoverFilterCallback(viewModel).invoke(it) },
                onBusinessError = { EmptyPostCallback(viewModel).invoke(it) },
                onFailure = { ErrorEmptyCallback(viewModel).invoke(it) }
            )
        }
    }

    private fun continueNewUserFlow() {
        // VIP users skip the pay screen and get the pop request. Non-VIP users are sent to
        // PayActivity with the new user extra, and no pop request is made here.
        if (AppUserUtils.isVip()) {
            requestDiscoverPopAfterUpdateCheck()
        } else {
            val intent = Intent(this, PayActivity::class.java).apply {
                putExtra("extra_new_user_flow", true)
            }
            startActivity(intent)
        }
    }

    private fun handleMainEvent(event: MainEvent) {
        // Only navigation events act; LandingSuccessEvent and any other event are ignored.
        when (event) {
            is MainEvent.HandleBottomNavigationClick -> {
                handleBottomNavigationClick(event.index) // 调用处理底部导航点击的方法
            }

            is MainEvent.LandingSuccessEvent -> {
            }

            else -> {
            }
        }
    }

    /**
     * This throws for any index outside 0..3, which is why callers clamp tab indices.
     */
    private fun getSelectedDrawableResId(index: Int): Int = when (index) {
        0 -> R.drawable.ic_tab_discover_sel_new
        1 -> R.drawable.ic_tab_video_sel_new
        2 -> R.drawable.ic_tab_image_sel_new
        3 -> R.drawable.ic_tab_mine_sel_new
        else -> throw IllegalArgumentException("Invalid index")
    }

    private fun getUnselectedDrawableResId(index: Int): Int = when (index) {
        0 -> R.drawable.ic_tab_discover_nor_new
        1 -> R.drawable.ic_tab_video_nor_new
        2 -> R.drawable.ic_tab_image_nor_new
        3 -> R.drawable.ic_tab_mine_nor_new
        else -> throw IllegalArgumentException("Invalid index")
    }


    private fun setSelectedState(index: Int, isSelected: Boolean) {
        val imageView = imageViewList[index]
        val textView = textViewList[index]
        imageView.setImageResource(if (isSelected) getSelectedDrawableResId(index) else getUnselectedDrawableResId(index))
        // The selected label is blue and the others are grey.
        textView.setTextColor(Color.parseColor(if (isSelected) "#0A84FF" else "#999999"))
    }

    /**
     * For example, index 2 marks tabs 0, 1 and 3 unselected and tab 2 selected, then jumps to page
     * 2 without animation and calls imageFragment.refreshIfNeeded. Tab 3 gets no refresh call.
     */
    fun handleBottomNavigationClick(index: Int) {
        imageViewList.forEachIndexed { i, _ ->
            setSelectedState(i, i == index)
        }
        mBinding.vp2.setCurrentItem(index, false)
        when (index) {
            0 -> homeFragment.refreshIfNeeded()
            1 -> videoFragment.refreshIfNeeded()
            2 -> imageFragment.refreshIfNeeded()
        }
    }

    /**
     * For example, a press at 10000 ms shows the toast and stores 10000. A press at 11500 is 1500
     * ms later and exits, while one at 12500 would show the toast again and store 12500.
     */
    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastBackPressedTime <= BACK_EXIT_INTERVAL_MS) {
            super.onBackPressed()
        } else {
            lastBackPressedTime = currentTime
            Toaster.show("再按一次退出应用")
        }
    }

}
