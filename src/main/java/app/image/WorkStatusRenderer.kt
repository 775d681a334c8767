package app.image

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import app.display.ImageLoaderKt
import com.makeramen.roundedimageview.RoundedImageView
import com.ralnevan.app.R

/**
 * Status overlays of a work's cover in the works lists: generating (the template's cover under a
 * mask with a turning icon) and failed. Success and the neutral state are set by the callers.
 */
object WorkStatusRenderer {

    /** The views of one work cell that show its status. */
    class WorkStatusViews(
        val cover: RoundedImageView,
        val loadingMask: View,
        val centerStatusLayout: View,
        val centerStatusIcon: ImageView,
        val centerStatusText: TextView,
        val successIcon: View,
    )

    /**
     * The work is still being made: its own media doesn't exist yet, so the cover shows the
     * material's cover when there is one.
     */
    fun showGenerating(views: WorkStatusViews, materialCoverKey: String, materialCoverUrl: String) {
        if (materialCoverUrl.isNotBlank()) {
            ImageLoaderKt.loadImage(views.cover, materialCoverKey, materialCoverUrl, null, 0, 0)
        }
        showStatus(views, R.drawable.ic_status_generating, "生成中")
        // The callers clear this animation when the cell leaves the generating state.
        views.centerStatusIcon.startAnimation(
            RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = 1000L
                repeatCount = Animation.INFINITE
                interpolator = LinearInterpolator()
            }
        )
    }

    fun showFailed(views: WorkStatusViews) {
        views.centerStatusIcon.clearAnimation()
        showStatus(views, R.drawable.ic_status_fail, "生成失败")
    }

    /** The mask over the cover with the status icon and text in its centre, and no success mark. */
    private fun showStatus(views: WorkStatusViews, iconRes: Int, text: String) {
        views.loadingMask.visibility = View.VISIBLE
        views.centerStatusLayout.visibility = View.VISIBLE
        views.centerStatusIcon.visibility = View.VISIBLE
        views.centerStatusIcon.setImageResource(iconRes)
        views.centerStatusText.text = text
        views.successIcon.visibility = View.GONE
    }
}
