/*
 * An error fallback that VideoFileReadyAction passes to setVideoSource. It hides the spinner and
 * the video view and shows the cover image again. Nothing changes if the holder's mediaKey no
 * longer equals the key captured at creation.
 */
package app.dialog;

import android.view.View;

import com.ralnevan.miuzhenppbcf.databinding.ItemHwDiscoverRecommendBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowCoverAction extends Lambda implements Function0 {

    public final DiscoverPopDialog.PopAdapter.PopViewHolder holder;
    public final String expectedKey;

    public ShowCoverAction(DiscoverPopDialog.PopAdapter.PopViewHolder holder,
                            String expectedKey) {
        super(0);
        this.holder = holder;
        this.expectedKey = expectedKey;
    }

    @Override
    public Object invoke() {
        DiscoverPopDialog.PopAdapter.PopViewHolder holder = this.holder;

        // areEqual treats nulls as equal values. If the holder has since been given another key,
        // or null while this one was not, the stale callback returns without touching the views.
        if (!Intrinsics.areEqual(holder.mediaKey, expectedKey))
            return Unit.INSTANCE;

        ItemHwDiscoverRecommendBinding binding = holder.binding;
        binding.pbVideoLoading.setVisibility(View.GONE);
        View videoView = holder.videoView;
        // Setting alpha to 0 as well as GONE means a later attempt stays invisible after
        // VideoFileReadyAction makes the view VISIBLE. It appears only once HidePlaceholderAction
        // sets alpha 1 on the first frame.
        videoView.setAlpha(0f);
        videoView.setVisibility(View.GONE);
        binding.ivCover.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
