/*
 * Shows a paged list of messages with pull-to-refresh and load-more, and marks a message read when
 * its unread item is tapped. currentPage, totalCount and messageList are shared by the request
 * path and the messages observer. A request reads currentPage, and the observer replaces the list
 * when currentPage is 1 or appends otherwise, then decides whether more pages exist.
 * isRequestingMessageList is raised before each list request and blocks item taps until the
 * observer or the failure path clears it. A successful mark-read comes back through messageId,
 * which updates the matching item in place.
 */
package com.ralnevan.miuzhenppbcf.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belnevel.common.base.BaseMvvmActivity
import com.belnevel.common.bean.MessageBean
import com.ralnevan.app.R
import com.ralnevan.miuzhenppbcf.databinding.ActivityMessageNotificationsBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.mine.HttpErrorReporter
import app.mine.HttpFailureCallback
import app.mine.LongValueHandler
import app.mine.MineViewModel
import app.mine.PageDataHandler
import app.mine.fetchMessageDetail
import app.mine.fetchMessageList

/**
 * 消息通知页面：分页加载消息列表，支持下拉刷新与上拉加载更多；
 * 点击未读消息时发起标记已读请求。
 */
class MessagesActivity :
    BaseMvvmActivity<ActivityMessageNotificationsBinding, MineViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    /** 消息列表 Adapter，绑定标题/内容/时间/未读红点 */
    private var messageAdapter: MessageAdapter? = null

    /** 当前已加载的所有消息数据（含已读标记） */
    private val messageList = mutableListOf<MessageBean>()

    /** 消息总数，由接口返回的 total 字段维护 */
    private var totalCount = 0L
    /**
     * The page the current or next list request asks for, starting at 1; onLoadMore raises it
     * before requesting and a failure lowers it back.
     */
    private var currentPage = 1
    /**
     * Set while a list request is running, and cleared in the messages observer or when the
     * request fails. Item clicks are ignored while it is set.
     */
    private var isRequestingMessageList = false

    /**
     * 拉取消息列表：
     * - 刷新/首次：页码重置为 1
     * - 每页 [PAGE_SIZE] 条
     */
    private fun requestMessageList(refresh: Boolean) {
        // A refresh restarts at page 1, so the observer drops the old items when this page
        // arrives.
        if (refresh) {
            currentPage = 1
        }
        this.isRequestingMessageList = true
        launchMessageList()
    }

    /**
     * Requests [currentPage]. A failed or refused page ends the refresh or load-more state and
     * gives the page number back, so the next pull asks for the same page again.
     */
    private fun launchMessageList() {
        // The page is captured at launch so rollback is relative to the page actually requested: a
        // failed page 3 sets currentPage to 2 and the next load-more asks for 3 again, while a
        // failed page 1 stays at 1.
        val page = currentPage
        // Business errors and transport failures both end here; both finishing calls run because
        // either a pull-down or a pull-up may have started this request.
        val onPageFailed = {
            isRequestingMessageList = false
            if (page > 1) {
                currentPage = page - 1
            }
            mBinding.refreshLayout.finishRefresh(false)
            mBinding.refreshLayout.finishLoadMore(false)
        }
        with(viewModel) {
            // Transport failures are reported through HttpFailureCallback before the shared
            // rollback; list changes happen only in the messages observer.
            viewModelScope.ddsafeLaunch(
                block = { fetchMessageList(page, PAGE_SIZE) },
                onSuccess = PageDataHandler(this),
                onBusinessError = { onPageFailed() },
                onFailure = {
                    HttpFailureCallback.INSTANCE.invoke(it)
                    onPageFailed()
                }
            )
        }
    }

    /**
     * 准备观察 ViewModel：
     * - [MineViewModel.messages] 监听消息列表（含 total）的变化：刷新时清空旧数据，加载更多时追加；
     *   按 total 与已加载数量判断是否还有更多，调用 refreshLayout 的 finish/no-more-data 复位状态
     * - [MineViewModel.messageId] 监听标记已读请求成功后返回的 id：定位并就地刷新 Adapter 项，
     *   标记该条已读并刷新用户信息
     */
    override fun observeViewModel() {
        viewModel.messages.observe(this) { pageData ->
            isRequestingMessageList = false
            // A null list counts as empty and a null total as 0.
            val list = pageData.list ?: emptyList()
            totalCount = pageData.total ?: 0L
            // Page 1 means a first load or refresh: old items are dropped, and resetNoMoreData
            // lets load-more work again after an earlier end state.
            if (currentPage == 1) {
                messageList.clear()
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
                mBinding.refreshLayout.resetNoMoreData()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
            messageList.addAll(list)
            messageAdapter?.notifyDataSetChanged()
            updateEmptyState()
            // No more data when nothing is loaded, or when loaded items reach a positive total;
            // with total 45 and 20 per page, the third page brings 45 items and ends loading. A
            // total of 0 with items present leaves load-more open.
            if (messageList.isEmpty() || (messageList.size >= totalCount && totalCount > 0)) {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        viewModel.messageId.observe(this) { id ->
            val index = messageList.indexOfFirst { it.id == id }
            if (index >= 0) {
                messageList[index].read = 1
                messageAdapter?.notifyItemChanged(index)
                viewModel.getUserInfo()
            }
        }
    }

    /**
     * 上拉加载更多：页数 +1 并拉取下一页数据；
     * 已加载数量达到总数（且总数大于 0）时直接标记为“没有更多数据”，避免重复请求
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Same end test as the observer; with total 0 the request is still made.
        if (messageList.size >= totalCount && totalCount > 0) {
            refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            // Raised before launching because launchMessageList reads currentPage.
            currentPage++
            this.isRequestingMessageList = true
            launchMessageList()
        }
    }

    /**
     * 绑定 RecyclerView 的 Adapter 与 LayoutManager：
     * - 点击单条通知 -> 若当前未在请求列表且该条未读，则发起标记已读请求
     */
    private fun setupRecyclerView() {
        // The adapter holds messageList itself, so the observer's clear and addAll show after its
        // notify calls.
        messageAdapter = MessageAdapter(messageList) { message ->
            if (this.isRequestingMessageList) {
                return@MessageAdapter
            }
            // Only read == 0 counts as unread, the same test the adapter uses for the dot; read
            // items send no request.
            val isUnread = message.read == 0
            if (isUnread) {
                val id = message.id
                with(viewModel) {
                    viewModelScope.ddsafeLaunch(
                        block = { fetchMessageDetail(id) },
                        onSuccess = LongValueHandler(this, id),
                        onFailure = HttpErrorReporter.INSTANCE
                    )
                }
            }
        }
        mBinding.rcListOfBankCards.layoutManager = LinearLayoutManager(this)
        mBinding.rcListOfBankCards.adapter = messageAdapter
        // Run once here so the empty text shows before the first page returns.
        updateEmptyState()
    }

    /**
     * 为 refreshLayout 注册下拉刷新 / 上拉加载更多回调，并关闭内容不满一页时的上拉加载。
     */
    private fun setupRefresh() {
        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.refreshLayout.setOnLoadMoreListener(this)
        mBinding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
    }

    /**
     * 提供空状态视觉反馈：数据为空时隐藏 RecyclerView 并显示 tvEmptyMessage。
     */
    private fun updateEmptyState() {
        val hasData = messageList.isNotEmpty()
        mBinding.rcListOfBankCards.visibility = if (hasData) View.VISIBLE else View.GONE
        mBinding.tvEmptyMessage.visibility = if (hasData) View.GONE else View.VISIBLE
    }

    /** 本页绑定的 ViewModel 类型 */
    override fun getViewModelClass(): Class<MineViewModel> = MineViewModel::class.java

    /**
     * 初始化入口：依次设置 RecyclerView -> Refresh 监听 -> 首次拉取消息列表。
     */
    override fun initView(savedInstanceState: Bundle?) {
        setupRecyclerView()
        setupRefresh()
        requestMessageList(true)
    }

    /**
     * 下拉刷新回调：从第一页重新拉取消息列表
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestMessageList(true)
    }

    companion object {
        /**
         * Rows per request; page n covers items (n-1)*20+1 through n*20.
         */
        private const val PAGE_SIZE = 20
    }

    /**
     * 消息列表适配器：
     * - 显示标题（为空白时显示“系统通知”）、正文与时间；
     * - 未读消息显示未读红点。
     *
     * @param messages 当前已加载的消息列表
     * @param onItemClick 点击列表项回调
     */
    class MessageAdapter(
        private val messages: List<MessageBean>,
        private val onItemClick: (MessageBean) -> Unit,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return messages.size
        }

        inner class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val titleText: TextView = ViewCompat.requireViewById(itemView, R.id.title)
            val contentText: TextView = ViewCompat.requireViewById(itemView, R.id.content)
            val timeText: TextView = ViewCompat.requireViewById(itemView, R.id.tvTime)
            val unreadDot: View = ViewCompat.requireViewById(itemView, R.id.unreadDot)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return MessageViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_information, parent, false)
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only creates MessageViewHolder.
            val viewHolder = holder as MessageViewHolder
            val message = messages[position]
            // A null or blank title shows the fallback text.
            viewHolder.titleText.text =
                if (message.title.orEmpty().isBlank()) "系统通知"
                else message.title.orEmpty()
            viewHolder.contentText.text = message.content.orEmpty()
            viewHolder.timeText.text = message.createTime.orEmpty()
            viewHolder.unreadDot.visibility =
                if (message.read == 0) View.VISIBLE else View.GONE
            // Set on every bind so a recycled view reports the message now bound to it.
            viewHolder.itemView.setOnClickListener { onItemClick(message) }
        }
    }

}
