/*
 * MediaPlayer error handler that always releases the failing player and clears the view's
 * mediaPlayer field if it still points at that player. When the captured token and URI still match
 * the view, it also posts notifyCompletion to the view. Returning true tells MediaPlayer the error
 * was handled, so its own completion listener is not called; the posted notifyCompletion takes
 * that place.
 */
package app.video;

import android.media.MediaPlayer;
import android.net.Uri;

import com.ralnevan.miuzhenppbcf.view.RoundedTextureVideoView;

import kotlin.jvm.internal.Intrinsics;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final RoundedTextureVideoView videoView;
    public final int version;
    public final Uri uri;

    public VideoErrorListener(int version, Uri uri, RoundedTextureVideoView videoView) {
        this.videoView = videoView;
        this.version = version;
        this.uri = uri;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        int initialToken = RoundedTextureVideoView.INITIAL_TOKEN;
        RoundedTextureVideoView videoView = this.videoView;
        Intrinsics.checkNotNullParameter(videoView, "$this_runCatching");
        Uri currentUri = this.uri;
        Intrinsics.checkNotNullParameter(currentUri, "$currentUri");
        mediaPlayer.release();
        if (Intrinsics.areEqual(videoView.mediaPlayer, mediaPlayer)) {
            videoView.mediaPlayer = null;
        }
        // A stale error, from an older token or another URI, still releases its player but does
        // not signal completion.
        if (this.version == videoView.playToken && Intrinsics.areEqual(videoView.videoUri, currentUri)) {
            videoView.post(videoView::notifyCompletion);
        }
        return true;
    }
}
