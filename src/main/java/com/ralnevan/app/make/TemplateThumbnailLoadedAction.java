package com.ralnevan.app.make;

import java.io.File;

public final class TemplateThumbnailLoadedAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final TemplateDetailActivity.MediaAdapter.MediaViewHolder holder;
    public final String templateKey;

    public TemplateThumbnailLoadedAction(TemplateDetailActivity.MediaAdapter.MediaViewHolder mediaViewHolder, String str) {
        super(1);
        this.holder = mediaViewHolder;
        this.templateKey = str;
    }

    @Override
    public final Object invoke(Object file) {
        File file2 = (File) file;
        TemplateDetailActivity.MediaAdapter.MediaViewHolder holder = this.holder;
        boolean recycled = holder.recycled;
        String str = this.templateKey;
        // Posts to videoView only for an unrecycled holder with the same key and a non-null file.
        if (!recycled && kotlin.jvm.internal.Intrinsics.areEqual(holder.boundKey, str) && file2 != null) {
            androidx.emoji2.text.g_2 task = new androidx.emoji2.text.g_2(2, holder, str, file2);
            holder.videoView.post(task);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(holder.boundKey, str)) {
            holder.resetViews();
        }
        return kotlin.Unit.INSTANCE;
    }
}
