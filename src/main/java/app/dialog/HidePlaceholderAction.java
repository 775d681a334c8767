/*
 * A no-argument callback that VideoFileReadyAction passes to setVideoSource as the first-frame
 * handler. It hides the loading spinner and cover and makes the video view opaque. It acts only if
 * the holder is still bound to the media key it was created for, so a callback from a recycled
 * item cannot touch the new content.
 */
package app.dialog;

import android.view.View;

import com.ralnevan.miuzhenppbcf.databinding.ItemHwDiscoverRecommendBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HidePlaceholderAction extends Lambda implements Function0 {

    public final DiscoverPopDialog.PopAdapter.PopViewHolder holder;
    public final String expectedKey;

    public HidePlaceholderAction(DiscoverPopDialog.PopAdapter.PopViewHolder holder,
                                  String expectedKey) {
        super(0);
        this.holder = holder;
        this.expectedKey = expectedKey;
    }

    @Override
    public Object invoke() {
        DiscoverPopDialog.PopAdapter.PopViewHolder holder = this.holder;

        // 只处理仍绑定同一媒体的 holder
        if (!Intrinsics.areEqual(holder.mediaKey, expectedKey))
            return Unit.INSTANCE;

        ItemHwDiscoverRecommendBinding binding = holder.binding;
        binding.pbVideoLoading.setVisibility(View.GONE);
        // INVISIBLE, unlike GONE, keeps the cover's space in the layout while the video is shown
        // over it.
        binding.ivCover.setVisibility(View.INVISIBLE);
        // This makes the video view opaque; it stays transparent from being shown until its first
        // frame. ShowCoverAction sets it back to 0.
        holder.videoView.setAlpha(1f);
        return Unit.INSTANCE;
    }
}
