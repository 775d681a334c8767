/*
 * Shows the user's sign records as a list of cards and lets the user cancel the ones that are
 * still active. initView fetches the list through MineViewModel. The signRecords observer turns
 * each SignRecordBean into a SubscriptionItem with ready-to-show text and passes the list to the
 * adapter, which also switches the empty-state view. On an active card, the action opens a
 * confirmation dialog whose confirm button calls cancelSign for that record. When operationSuccess
 * emits true, a toast is shown and the list is fetched again, so the cards match the server state
 * after each cancellation.
 */
package com.ralnevan.miuzhenppbcf.activity

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belnevel.common.base.BaseMvvmActivity
import com.belnevel.common.bean.SignRecordBean
import com.hjq.toast.Toaster
import com.ralnevan.app.R
import com.ralnevan.miuzhenppbcf.databinding.ActivitySubscriptionDetailsBinding
import app.dialog.WhiteBottomGeneralDialog
import app.display.setOnFastClickListener
import app.mine.BooleanSignalHandler
import app.mine.HttpFailureHandler
import app.mine.HttpThrowableLogger
import app.mine.ListResponseHandler
import app.mine.MineViewModel
import app.mine.cancelSign
import app.mine.fetchSignRecordList

class SubscriptionDetailsActivity : BaseMvvmActivity<ActivitySubscriptionDetailsBinding, MineViewModel>() {

    private val subscriptionAdapter = SubscriptionAdapter()
    private var currentRecords: List<SignRecordBean> = emptyList()

    /**
     * One row's display values, worked out once when records arrive. The source record is kept so
     * that the cancel action can send its id.
     */
    data class SubscriptionItem(
        val record: SignRecordBean,
        val groupTitle: String,
        val subscribeDate: String,
        val chargeDate: String,
        val cancelled: Boolean
    )

    override fun getViewModelClass(): Class<MineViewModel> = MineViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.rvSubscription.run {
            layoutManager = LinearLayoutManager(this@SubscriptionDetailsActivity)
            adapter = subscriptionAdapter
        }

        viewModel.run {
            // Starts the first load. This screen reads the resulting list only through the
            // signRecords observer in observeViewModel.
            viewModelScope.ddsafeLaunch({ fetchSignRecordList() }, ListResponseHandler(this), null, HttpThrowableLogger.INSTANCE)
        }
    }

    override fun observeViewModel() {
        viewModel.signRecords.observe(this) { records ->
            currentRecords = records
            // Every delivery replaces the whole list, so rows are rebuilt from scratch each time
            // records arrive.
            renderSubscriptions(records.map { it.mapSubscriptionItem() })
        }

        // Only true triggers the toast and the reload; a false value is ignored here.
        viewModel.operationSuccess.observe(this) { success ->
            if (success) {
                Toaster.show("取消签约成功")
                // Reload the records after a successful cancellation
                viewModel.run {
                    viewModelScope.ddsafeLaunch({ fetchSignRecordList() }, ListResponseHandler(this), null, HttpThrowableLogger.INSTANCE)
                }
            }
        }
    }

    /**
     * Refills the adapter's list in place and rebinds every row. An empty list hides the
     * RecyclerView and shows the empty-state view in its place.
     */
    private fun renderSubscriptions(items: List<SubscriptionItem>) {
        subscriptionAdapter.run {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }
        val isEmpty = items.isEmpty()
        mBinding.rvSubscription.isVisible = !isEmpty
        mBinding.noSubscriptionsAtThisTime.isVisible = isEmpty
    }

    private fun SignRecordBean.mapSubscriptionItem(): SubscriptionItem {
        // Any one of three signs marks a record as cancelled: signStatus 2, a non-blank
        // cancelTime, or a non-zero cancelType, with null counted as 0. For example, signStatus 1
        // with cancelTime and cancelType both null counts as active.
        val isCancelled = signStatus == 2 ||
            !cancelTime.isNullOrBlank() ||
            (cancelType ?: 0) != 0

        return SubscriptionItem(
            record = this,
            groupTitle = if (isCancelled) "已取消" else "有效",
            subscribeDate = displayDate(signTime, createTime),
            chargeDate = if (isCancelled) "已取消签约" else displayDate(nextPayTime, nextPeriodTime),
            cancelled = isCancelled
        )
    }

    // Uses the fallback when the primary value is blank and keeps only the part before a space or "T"
    private fun displayDate(primary: String?, fallback: String? = null): String {
        val first = primary ?: ""
        val value = (if (first.isBlank()) fallback ?: "" else first).trim()
        // When the primary and fallback values are both null or blank, the placeholder "--" is
        // shown.
        if (value.isBlank()) return "--"

        // A value shaped like "yyyy-MM-dd HH:mm" or "yyyy-MM-ddTHH:mm" is cut down to its
        // "yyyy-MM-dd" part.
        val datePart = value
            .substringBefore(" ")
            .substringBefore("T")
        // The value is already trimmed, but it can still begin with "T", which leaves an empty
        // date part. For example, "T10" gives an empty part, so the whole value is returned.
        return if (datePart.isNotBlank()) datePart else value
    }

    /**
     * Asks before cancelling: the confirm (end) button runs onConfirm, the other only closes.
     */
    private fun showCancelSubscriptionDialog(onConfirm: () -> Unit) {
        WhiteBottomGeneralDialog.WhiteBottomGeneralDialogLauncher.show(this, "确定取消签约吗？", "取消", "确认", onConfirm, 0)
    }

    private fun dp(dp: Int): Int {
        // Converts dp to pixels and truncates the result. For example, 18dp at density 2.75 gives
        // 49.5, which becomes 49.
        return (dp * resources.displayMetrics.density).toInt()
    }

    /**
     * Declared inner so that it can reach the activity's dp, viewModel and
     * showCancelSubscriptionDialog.
     */
    inner class SubscriptionAdapter : RecyclerView.Adapter<SubscriptionAdapter.SubscriptionViewHolder>() {
        /**
         * Filled only by renderSubscriptions, which clears it and adds the new items before
         * notifying.
         */
        val items = mutableListOf<SubscriptionItem>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionViewHolder {
            return SubscriptionViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_subscription_detail, parent, false)
            )
        }

        override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
            val item = items[position]
            holder.groupTitleView.text = item.groupTitle
            holder.subscribeDateView.text = item.subscribeDate
            holder.chargeDateView.text = item.chargeDate

            // The first row sits flush at the top, and each later row gets an 18dp gap above it.
            val topMargin = if (holder.bindingAdapterPosition == 0) 0 else dp(18)
            (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = topMargin

            // Holders are recycled, so both branches set the background, text colors, action and
            // divider visibility, and card height. Otherwise a reused card would keep the previous
            // row's look.
            if (item.cancelled) {
                holder.cardLayout.setBackgroundResource(R.drawable.bg_subscription_cancelled)
                holder.groupTitleView.setTextColor(Color.parseColor("#666666"))
                holder.chargeDateView.setTextColor(Color.parseColor("#666666"))
                holder.actionView.visibility = View.GONE
                holder.dividerView.visibility = View.GONE
                holder.cardLayout.layoutParams.height = dp(112)
                holder.itemView.setOnClickListener(null)
            } else {
                holder.cardLayout.setBackgroundResource(R.drawable.bg_subscription_active)
                holder.groupTitleView.setTextColor(Color.parseColor("#666666"))
                holder.chargeDateView.setTextColor(Color.parseColor("#D8D8D8"))
                holder.actionView.visibility = View.VISIBLE
                holder.dividerView.visibility = View.VISIBLE
                holder.cardLayout.layoutParams.height = dp(172)
                // The lambda captures this row's item, so confirming cancels this row's record id.
                // The result is not handled in this adapter.
                holder.actionView.setOnFastClickListener {
                    showCancelSubscriptionDialog {
                        viewModel.run {
                            viewModelScope.ddsafeLaunch({ cancelSign(item.record.id) }, BooleanSignalHandler(this), null, HttpFailureHandler.INSTANCE)
                        }
                    }
                }
            }
            // The height was changed directly on the existing layoutParams, so a layout pass is
            // requested for the new height to take effect.
            holder.cardLayout.requestLayout()
        }

        override fun getItemCount(): Int = items.size

        /**
         * Each view is looked up once per holder. requireViewById throws if the inflated layout
         * lacks one of these ids.
         */
        inner class SubscriptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val groupTitleView: TextView = ViewCompat.requireViewById(itemView, R.id.tvGroupTitle)
            val cardLayout: View = ViewCompat.requireViewById(itemView, R.id.layoutCard)
            val subscribeDateView: TextView = ViewCompat.requireViewById(itemView, R.id.tvSubscribeDate)
            val chargeDateView: TextView = ViewCompat.requireViewById(itemView, R.id.tvChargeDate)
            val actionView: TextView = ViewCompat.requireViewById(itemView, R.id.tvAction)
            val dividerView: View = ViewCompat.requireViewById(itemView, R.id.dividerTwo)
        }
    }
}
