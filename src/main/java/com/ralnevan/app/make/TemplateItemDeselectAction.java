/*
 * Reverts a media view holder from its video preview to the static cover. It hides the loading
 * indicator and the video view and shows the cover again. TemplateThumbnailLoadedAction hands it
 * to setVideoSource as the callback after the select action.
 */
package com.ralnevan.app.make;

import android.view.View;

public final class TemplateItemDeselectAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final TemplateDetailActivity.MediaAdapter.MediaViewHolder holder;
    public final String templateKey;

    public TemplateItemDeselectAction(TemplateDetailActivity.MediaAdapter.MediaViewHolder mediaViewHolder, String str) {
        super(0);
        this.holder = mediaViewHolder;
        this.templateKey = str;
    }

    @Override
    public final Object invoke() {
        TemplateDetailActivity.MediaAdapter.MediaViewHolder holder = this.holder;
        // Only a holder that is still live and still bound to the key captured at creation is
        // changed. A late callback for an earlier item therefore leaves the holder's current item
        // untouched.
        if (!holder.recycled && kotlin.jvm.internal.Intrinsics.areEqual(holder.boundKey, this.templateKey)) {
            holder.loadingView.setVisibility(View.GONE);
            View videoView = holder.videoView;
            // Alpha returns to 0 along with GONE, which is the transparent state a later preview
            // starts from before its first frame.
            videoView.setAlpha(0f);
            videoView.setVisibility(View.GONE);
            holder.coverView.setVisibility(View.VISIBLE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
