/*
 * A top bar that inflates a back button, a title, an optional "more" icon, a "more" text and a
 * spacer view placed behind the status bar. The constructor reads its styled attributes by index,
 * pushes the spacer down by the status-bar height, and makes the back button finish the hosting
 * Activity. Assigning `listener` re-wires debounced clicks on the more icon and more text. The
 * public setters change those views directly.
 */
package com.belnevel.common.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.belnevel.common.databinding.CustomTopNavigationBinding
import com.ralnevan.app.R
import app.display.DebouncedClickListener
import app.display.setOnDebouncedClick
import com.gyf.immersionbar.ImmersionBar
import navigation.TopNavigationListener
import kotlin.properties.Delegates

class CustomTopNavigationBar(
    context: Context,
    attributeSet: AttributeSet?
) :
    FrameLayout(context, attributeSet, 0) {

    companion object {
        private const val INVALID_RESOURCE_ID = 0

    }

    /**
     * Inflates with attachToRoot true, so the bar's views become children of this FrameLayout
     * before init runs.
     */
    private val binding = CustomTopNavigationBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Back finishes the view's context only when it is an Activity; otherwise the click does
        // nothing.
        binding.ibBack.setOnClickListener(DebouncedClickListener({ view: View ->
            // 处理返回导航
            (view.context as? Activity)?.finish()
        }, binding.ibBack))

        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CustomTopNavigationBar, 0, 0)
        // 索引: 0 = 是否使用默认样式, 1 = 更多按钮图标, 2 = 标题文字
        val text = typedArray.getString(2)
        // Defaults to true, so only an explicit false switches to a white title (-1 is the ARGB
        // int 0xFFFFFFFF) and the alternate back icon.
        if (!typedArray.getBoolean(0, true)) {
            binding.tvTitle.setTextColor(-1)
            binding.ibBack.setImageResource(R.mipmap.icon_return)
        }
        binding.tvTitle.text = text
        val resourceId = typedArray.getResourceId(1,
            INVALID_RESOURCE_ID
        )
        // The more icon stays in its inflated visibility unless the attribute supplies a non-zero
        // resource id.
        if (resourceId != 0) {
            binding.ibMore.setImageResource(resourceId)
            binding.ibMore.visibility = View.VISIBLE
        }
        // The cast requires calView's params to be FrameLayout params; its top margin becomes the
        // status-bar height.
        val layoutParams = binding.calView.layoutParams as LayoutParams
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(getContext())
        binding.calView.layoutParams = layoutParams
        typedArray.recycle()

        // This handler holds until `listener` is first assigned, when the observable replaces it
        // with a debounced one.
        binding.ibMoreText.setOnClickListener(View.OnClickListener {
            // 处理导航栏更多文本点击
            listener?.onTopNavigationBarMoreTextClick?.invoke(it)
        })
    }

    // 设置监听器时重新绑定更多按钮与更多文本的点击事件
    var listener: TopNavigationListener? by Delegates.observable<TopNavigationListener?>(null) { _, _, newListener ->
        setOnDebouncedClick({ view: View ->
            newListener?.onTopNavigationBarMoreClick?.invoke(view)
        }, binding.ibMore)
        // Runs on every assignment, including null, which leaves both views with handlers that do
        // nothing.
        setOnDebouncedClick({ view: View ->
            newListener?.onTopNavigationBarMoreTextClick?.invoke(view)
        }, binding.ibMoreText)
    }

    fun getIbBack(): View {
        return binding.ibBack
    }

    fun getMore(): ImageView {
        return binding.ibMore
    }

    fun getMoreText(): View {
        return binding.ibMoreText
    }

    fun setBackIcon(i: Int) {
        binding.ibBack.setImageResource(i)
    }

    fun setMoreText(str: String) {
        binding.ibMoreText.text = str
    }

    fun setMoreTextVisibility(isVisible: Boolean) {
        binding.ibMoreText.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setStatusBarBackgroundColor(i: Int) {
        binding.calView.setBackgroundColor(i)
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun setTitleTextColor(i: Int) {
        binding.tvTitle.setTextColor(i)
    }

}
