/*
 * Handles the preview file fetched for one media view holder. If there is a file and the holder is
 * still live and bound to the same key, a task is posted to the video view. That task shows the
 * view and starts muted playback from the local file, with TemplateItemSelectAction and
 * TemplateItemDeselectAction as the callbacks. Otherwise the holder's views are reset, but only
 * while its key still matches.
 */
package com.ralnevan.app.make;

import android.net.Uri;
import android.view.View;

import java.io.File;

import kotlin.Unit;

public final class TemplateThumbnailLoadedAction extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<File, Unit> {
    public final TemplateDetailActivity.MediaAdapter.MediaViewHolder holder;
    public final String templateKey;

    public TemplateThumbnailLoadedAction(TemplateDetailActivity.MediaAdapter.MediaViewHolder mediaViewHolder, String str) {
        super(1);
        this.holder = mediaViewHolder;
        this.templateKey = str;
    }

    @Override
    public final Unit invoke(File file2) {
        TemplateDetailActivity.MediaAdapter.MediaViewHolder holder = this.holder;
        boolean recycled = holder.recycled;
        String str = this.templateKey;
        // All three conditions must hold: a recycled holder, a holder rebound to another key, or a
        // null file each skip playback.
        if (!recycled && kotlin.jvm.internal.Intrinsics.areEqual(holder.boundKey, str) && file2 != null) {
            // Starts the muted preview while the view is still transparent; the first frame shows
            // it over the cover, an error hides it again.
            Runnable task = () -> {
                // The check is repeated because the posted task runs later, by which time the
                // holder may have been recycled or rebound.
                if (!holder.recycled && kotlin.jvm.internal.Intrinsics.areEqual(holder.boundKey, str)) {
                    holder.videoView.setVisibility(View.VISIBLE);
                    holder.videoView.setVideoSource(Uri.fromFile(file2), true,
                            new TemplateItemSelectAction(holder, str), new TemplateItemDeselectAction(holder, str));
                }
            };
            // post defers the task to the view's message queue, so it runs on the UI thread rather
            // than inside this call.
            holder.videoView.post(task);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(holder.boundKey, str)) {
            holder.resetViews();
        }
        return kotlin.Unit.INSTANCE;
    }
}
