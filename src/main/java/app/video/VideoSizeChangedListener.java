/*
 * MediaPlayer size handler that records the reported video size and refreshes the transform, but
 * only for the current playback. Unlike the prepared and info handlers, it checks just the
 * captured token and URI, not which player sent the event. The size is written to owner while
 * applyVideoTransform runs on videoView; the two are captured separately.
 */
package app.video;

import android.media.MediaPlayer;
import android.net.Uri;

import com.ralnevan.miuzhenppbcf.view.RoundedTextureVideoView;

import kotlin.jvm.internal.Intrinsics;

public final class VideoSizeChangedListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final RoundedTextureVideoView owner;
    public final RoundedTextureVideoView videoView;
    public final int version;
    public final Uri uri;

    public VideoSizeChangedListener(int version, RoundedTextureVideoView videoView, Uri uri, RoundedTextureVideoView owner) {
        this.version = version;
        this.videoView = videoView;
        this.uri = uri;
        this.owner = owner;
    }

    @Override // android.media.MediaPlayer.OnVideoSizeChangedListener
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        int initialToken = RoundedTextureVideoView.INITIAL_TOKEN;
        RoundedTextureVideoView videoView = this.videoView;
        Intrinsics.checkNotNullParameter(videoView, "$this_runCatching");
        Uri currentUri = this.uri;
        Intrinsics.checkNotNullParameter(currentUri, "$currentUri");
        RoundedTextureVideoView owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        int token = videoView.playToken;
        int version = this.version;
        if (version == token && Intrinsics.areEqual(videoView.videoUri, currentUri)) {
            // For example a 1920 by 1080 report sets videoWidth to 1920 and videoHeight to 1080
            // before applyVideoTransform is called.
            owner.videoWidth = width;
            owner.videoHeight = height;
            videoView.applyVideoTransform();
        }
    }
}
