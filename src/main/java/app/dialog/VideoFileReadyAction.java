package app.dialog;

import android.net.Uri;
import android.view.View;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the prepared video file, or null when there is none.
 */
public final class VideoFileReadyAction extends Lambda implements Function1 {

    public final DiscoverPopDialog.PopAdapter.PopViewHolder holder;
    public final String expectedKey;

    public VideoFileReadyAction(DiscoverPopDialog.PopAdapter.PopViewHolder holder,
                                 String expectedKey) {
        super(1);
        this.holder = holder;
        this.expectedKey = expectedKey;
    }

    @Override
    public Object invoke(Object value) {
        File file = (File) value;
        DiscoverPopDialog.PopAdapter.PopViewHolder holder =
                this.holder;

        // 没有文件时复位；holder 已换绑其他媒体时不处理
        if (!Intrinsics.areEqual(holder.mediaKey, expectedKey) || file == null) {
            // The holder is reset only if it still carries the expected key. A stale holder is
            // left alone whether or not a file arrived.
            if (Intrinsics.areEqual(holder.mediaKey, expectedKey))
                holder.reset();
            return Unit.INSTANCE;
        }

        // Posted to videoView, so the work runs on the UI thread after this callback returns. The
        // view shows, still transparent, and plays the file muted: the first frame swaps out the
        // cover, an error falls back to it.
        holder.videoView.post(() -> {
            if (!Intrinsics.areEqual(holder.mediaKey, expectedKey)) {
                return;
            }
            holder.videoView.setVisibility(View.VISIBLE);
            holder.videoView.setVideoSource(Uri.fromFile(file), true,
                    new HidePlaceholderAction(holder, expectedKey), new ShowCoverAction(holder, expectedKey));
        });
        return Unit.INSTANCE;
    }
}
