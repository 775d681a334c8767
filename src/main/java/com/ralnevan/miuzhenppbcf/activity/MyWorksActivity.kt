/*
 * Shows the user's generated works in a two-column grid, split into a video tab and an image tab.
 * Selecting a tab records the type and asks MineViewModel to load that type's works. The
 * customerWorks observer fills the adapter and hands unfinished works to TaskIdHelper for polling.
 * Status updates arriving on the "task_ws_event" bus are merged into the matching row one item at
 * a time. Both observers touch worksAdapter, so initView must have created it before either of
 * them fires.
 */
package com.ralnevan.miuzhenppbcf.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.display.MediaCache
import app.display.TaggedClickListener
import app.display.ViewUtilsKt
import app.display.loadImage
import app.display.loadVideoThumbnail
import app.display.restartAnimation
import app.image.WorkStatusRenderer
import app.mine.MineViewModel
import app.polling.TaskIdHelper
import app.polling.WorkStatus
import com.belnevel.common.base.BaseMvvmActivity
import com.belnevel.common.bean.CustomerWorkBean
import com.jeremyliao.liveeventbus.LiveEventBus
import com.makeramen.roundedimageview.RoundedImageView
import com.ralnevan.app.R
import com.ralnevan.miuzhenppbcf.databinding.ActivityMyWorksBinding

class MyWorksActivity : BaseMvvmActivity<ActivityMyWorksBinding, MineViewModel>() {

    companion object {
        private const val WORK_TYPE_IMAGE = 1
        private const val WORK_TYPE_VIDEO = 2
        private const val WORK_STATUS_GENERATING = 0
        private const val WORK_STATUS_SUCCESS = 1
        private const val WORK_STATUS_FAILED = 2
        const val EXTRA_WORK_TYPE = "extra_work_type"
        private const val MEDIA_CACHE_PREFIX = "HW_MEDIA_ID_"

        /** The video tab. */
        @JvmStatic
        fun onViewClick(activity: MyWorksActivity, v: View?) = activity.setWorksTab(true)

        /**
         * Image-tab counterpart of onViewClick.
         */
        @JvmStatic
        fun onImageTabClick(activity: MyWorksActivity, v: View?) = activity.setWorksTab(false)
    }
    /**
     * Only assigned here. The in-progress ids are handed to TaskIdHelper's companion method
     * instead.
     */
    private lateinit var taskPollingViewModel: TaskIdHelper

    private lateinit var worksAdapter: WorksAdapter

    /**
     * Source of truth for which tab is shown. Both observers use it to drop data that belongs to
     * the other tab.
     */
    private var currentWorkType = WORK_TYPE_VIDEO

    override fun getViewModelClass(): Class<MineViewModel> {
        return MineViewModel::class.java
    }

    override fun initView(savedInstanceState: Bundle?) {
        taskPollingViewModel = ViewModelProvider(this)[TaskIdHelper::class.java]

        initWorksList()
        bindClicks()
        // Any extra other than WORK_TYPE_IMAGE, including a missing one, opens the video tab.
        // refresh is false because observeViewModel already issues the first load.
        setWorksTab(intent?.getIntExtra(EXTRA_WORK_TYPE, WORK_TYPE_VIDEO) != WORK_TYPE_IMAGE, false)
    }

    override fun observeViewModel() {
        // Results for a tab other than the one now selected are dropped, so a late response for
        // the previous tab cannot overwrite the list. The adapter records the tab its list was
        // loaded for, so onBindViewHolder branches on that type.
        viewModel.customerWorks.observe(this) { (type, works) ->
            if (type != currentWorkType) return@observe
            worksAdapter.itemsType = currentWorkType
            worksAdapter.items.clear()
            worksAdapter.items.addAll(works)
            worksAdapter.notifyDataSetChanged()
            // 找出生成中的作品，批量加入轮询列表
            val inProgressIds = works.filter { !it.isPollingFinished() }
                .map { it.id as Long? }
            // Ids are passed as nullable Longs inside a fresh ArrayList. Works counted as finished
            // by isPollingFinished are left out.
            TaskIdHelper.addTaskIds(ArrayList(inProgressIds))
            // An empty result hides the grid and shows the empty-state layout; a non-empty result
            // does the reverse.
            val hasWorks = works.isNotEmpty()
            mBinding.rvWorks.visibility = if (hasWorks) View.VISIBLE else View.GONE
            mBinding.llWorksEmpty.visibility = if (hasWorks) View.GONE else View.VISIBLE
        }
        // Only WorkStatus.Work events carry a work to merge; any other event type is ignored here.
        LiveEventBus.get("task_ws_event", WorkStatus::class.java).observe(this) { event ->
            if (event is WorkStatus.Work) updateWorkFromEvent(event.work)
        }
        refreshCurrentWorks()
    }

    private fun bindClicks() {
        ViewUtilsKt.setOnFastClickListener(View.OnClickListener { setWorksTab(true) }, mBinding.tvVideoTab)
        ViewUtilsKt.setOnFastClickListener(View.OnClickListener { setWorksTab(false) }, mBinding.tvImageTab)
    }

    private fun initWorksList() {
        worksAdapter = WorksAdapter()
        mBinding.rvWorks.layoutManager = GridLayoutManager(this, 2)
        mBinding.rvWorks.adapter = worksAdapter
    }

    /**
     * For example, setWorksTab(true) sets type 2, gives the video tab the selected background and
     * white text, and gives the image tab the unselected background and gray text.
     */
    private fun setWorksTab(showVideo: Boolean, refresh: Boolean = true) {
        currentWorkType = if (showVideo) WORK_TYPE_VIDEO else WORK_TYPE_IMAGE
        val white = ContextCompat.getColor(this, R.color.white)
        val gray = ContextCompat.getColor(this, R.color.color_999)

        mBinding.tvVideoTab.setBackgroundResource(
            if (showVideo) R.drawable.bg_mine_tab_selected else R.drawable.bg_mine_tab_unselected
        )
        mBinding.tvImageTab.setBackgroundResource(
            if (showVideo) R.drawable.bg_mine_tab_unselected else R.drawable.bg_mine_tab_selected
        )
        mBinding.tvVideoTab.setTextColor(if (showVideo) white else gray)
        mBinding.tvImageTab.setTextColor(if (showVideo) gray else white)
        if (refresh) refreshCurrentWorks()
    }

    private fun refreshCurrentWorks() {
        viewModel.loadCustomerWorks(currentWorkType)
    }

    /**
     * Falls back in order: id, then workKey, then workUrl, then hashCode. For example, with a null
     * id, a blank workKey and the url "a.mp4", the key is "a.mp4".
     */
    private fun cacheKey(work: CustomerWorkBean): String {
        return work.id?.toString()
            ?: work.workKey().ifBlank { work.workUrl().ifBlank { work.hashCode().toString() } }
    }

    /**
     * items and itemsType are replaced together by the customerWorks observer. This keeps the list
     * and the type used to draw it in step.
     */
    private inner class WorksAdapter : RecyclerView.Adapter<WorksAdapter.WorkViewHolder>() {
        val items = ArrayList<CustomerWorkBean>()
        /**
         * Decides whether covers are drawn as video thumbnails or as images. It is stored here
         * rather than read from currentWorkType, so a tab switch does not change how the current
         * list is drawn before the new list arrives.
         */
        var itemsType = WORK_TYPE_VIDEO

        inner class WorkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val cover: RoundedImageView = ViewCompat.requireViewById(itemView, R.id.ivCover)
            val statusViews = WorkStatusRenderer.WorkStatusViews(
                cover,
                ViewCompat.requireViewById(itemView, R.id.viewLoadingMask),
                ViewCompat.requireViewById(itemView, R.id.llCenterStatus),
                ViewCompat.requireViewById(itemView, R.id.ivCenterStatus),
                ViewCompat.requireViewById(itemView, R.id.tvCenterStatus),
                ViewCompat.requireViewById(itemView, R.id.ivSuccess),
            )
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkViewHolder {
            return WorkViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_my_work, parent, false)
            )
        }

        /**
         * Cover choice works like this. A blank work URL clears the cover. A video uses its
         * coverImage URL when present, and otherwise a thumbnail taken from the video itself. An
         * image loads its own URL.
         */
        override fun onBindViewHolder(holder: WorkViewHolder, position: Int) {
            val work = items[position]
            val mediaUrl = work.workUrl()
            if (mediaUrl.isBlank()) {
                // Holders are reused, so a blank URL must clear whatever the previous item left on
                // the cover.
                MediaCache.release(holder.cover)
                holder.cover.setImageDrawable(null)
            } else if (itemsType == WORK_TYPE_VIDEO) {
                val thumbUrl = work.coverImage?.url.orEmpty()
                if (thumbUrl.isNotBlank()) {
                    holder.cover.loadImage(work.workKey(), thumbUrl, work.id)
                } else {
                    // The prefixed cacheKey identifies the cached thumbnail. The lambda gives the
                    // video URL to extract it from.
                    holder.cover.loadVideoThumbnail(MEDIA_CACHE_PREFIX + cacheKey(work)) { mediaUrl }
                }
            } else {
                holder.cover.loadImage(work.workKey(), mediaUrl, work.id)
            }
            // Opens the work's result page (TaggedClickListener kind 2).
            ViewUtilsKt.setOnFastClickListener(TaggedClickListener(this@MyWorksActivity, 2, work), holder.itemView)

            val statusViews = holder.statusViews
            // Status 0 is generating, 1 is success and 2 is failed. Any other value gets the same
            // neutral state that onViewRecycled sets. Each branch sets the views explicitly
            // because a reused holder may still show another status.
            when (work.status) {
                WORK_STATUS_GENERATING -> WorkStatusRenderer.showGenerating(statusViews, work.materialCoverKey(), work.materialCoverUrl())
                WORK_STATUS_SUCCESS -> {
                    statusViews.loadingMask.visibility = View.GONE
                    statusViews.centerStatusLayout.visibility = View.GONE
                    statusViews.successIcon.visibility = View.VISIBLE
                    // Stops any animation a previous binding left on the centre icon.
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

        override fun getItemCount() = items.size

        override fun onViewAttachedToWindow(holder: WorkViewHolder) {
            super.onViewAttachedToWindow(holder)
            // Restarts the cover's animation each time the row comes back on screen.
            holder.cover.restartAnimation()
        }

        /**
         * Puts the holder back into the neutral state before reuse, so no cover, spinner or
         * success mark leaks into the next binding.
         */
        override fun onViewRecycled(holder: WorkViewHolder) {
            MediaCache.release(holder.cover)
            holder.cover.setImageDrawable(null)
            val statusViews = holder.statusViews
            statusViews.centerStatusIcon.clearAnimation()
            statusViews.loadingMask.visibility = View.GONE
            statusViews.centerStatusLayout.visibility = View.GONE
            statusViews.centerStatusIcon.visibility = View.VISIBLE
            statusViews.centerStatusText.text = ""
            statusViews.successIcon.visibility = View.GONE
            super.onViewRecycled(holder)
        }

    }

    /**
     * An event whose type is null is applied to whichever tab is open. A null id, or an id not in
     * the list, is ignored. For example, an update for id 7 at index 3 replaces items[3] with the
     * merged work and redraws only row 3.
     */
    private fun updateWorkFromEvent(work: CustomerWorkBean) {
        if (work.type != null && work.type != currentWorkType) return
        val workId = work.id ?: return
        val index = worksAdapter.items.indexOfFirst { it.id == workId }
        if (index < 0) return
        worksAdapter.items[index] = worksAdapter.items[index].mergeWorkUpdate(work)
        worksAdapter.notifyItemChanged(index)
    }

    /** dp 转 px */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

}
