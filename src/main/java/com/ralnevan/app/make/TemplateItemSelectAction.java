package com.ralnevan.app.make;

import android.view.View;

public final class TemplateItemSelectAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final TemplateDetailActivity.MediaAdapter.MediaViewHolder holder;
    public final String templateKey;

    public TemplateItemSelectAction(TemplateDetailActivity.MediaAdapter.MediaViewHolder mediaViewHolder, String str) {
        super(0);
        this.holder = mediaViewHolder;
        this.templateKey = str;
    }

    @Override
    public final Object invoke() {
        TemplateDetailActivity.MediaAdapter.MediaViewHolder holder = this.holder;
        // Skips stale callbacks: acts only if the holder is not recycled and kotlin.jvm.internal.Intrinsics.areEqual holds for
        // boundKey against the key captured at creation.
        if (!holder.recycled && kotlin.jvm.internal.Intrinsics.areEqual(holder.boundKey, this.templateKey)) {
            holder.loadingView.setVisibility(View.GONE);
            holder.coverView.setVisibility(View.INVISIBLE);
            holder.videoView.setAlpha(1f);
        }
        return kotlin.Unit.INSTANCE;
    }
}
