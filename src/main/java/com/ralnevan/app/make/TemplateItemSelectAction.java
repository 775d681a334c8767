package com.ralnevan.app.make;

import android.view.View;

public final class TemplateItemSelectAction extends m5.k_2 implements l5.a_2 {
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
        // Skips stale callbacks: acts only if the holder is not recycled and m5.j_2.a holds for
        // boundKey against the key captured at creation.
        if (!holder.recycled && m5.j_2.a(holder.boundKey, this.templateKey)) {
            holder.loadingView.setVisibility(View.GONE);
            holder.coverView.setVisibility(View.INVISIBLE);
            holder.videoView.setAlpha(1f);
        }
        return z4.g_2.a;
    }
}
