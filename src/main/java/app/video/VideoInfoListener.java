/*
 * MediaPlayer info handler that turns the rendering-start event of the current playback into a
 * posted FirstFrameRunnable. An event counts as current only when the captured token, URI and
 * player all still match the view. Stale events are swallowed by returning true, current events
 * other than rendering start return false, and rendering start returns true after posting.
 */
package app.video;

import android.media.MediaPlayer;
import android.net.Uri;

import com.ralnevan.miuzhenppbcf.view.RoundedTextureVideoView;

import kotlin.jvm.internal.Intrinsics;

public final class VideoInfoListener implements MediaPlayer.OnInfoListener {
    public final MediaPlayer player;
    public final RoundedTextureVideoView videoView;
    public final int version;
    public final Uri uri;

    public VideoInfoListener(int version, RoundedTextureVideoView videoView, Uri uri, MediaPlayer player) {
        this.version = version;
        this.videoView = videoView;
        this.uri = uri;
        this.player = player;
    }

    @Override // android.media.MediaPlayer.OnInfoListener
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        RoundedTextureVideoView matchedView;
        int initialToken = RoundedTextureVideoView.INITIAL_TOKEN;
        RoundedTextureVideoView videoView = this.videoView;
        Intrinsics.checkNotNullParameter(videoView, "$this_runCatching");
        Uri currentUri = this.uri;
        Intrinsics.checkNotNullParameter(currentUri, "$currentUri");
        MediaPlayer expectedPlayer = this.player;
        Intrinsics.checkNotNullParameter(expectedPlayer, "$player");
        int token = videoView.playToken;
        int version = this.version;
        // The player check also rejects events from a player that is no longer the view's
        // mediaPlayer, even when token and URI match.
        if (version == token && Intrinsics.areEqual(videoView.videoUri, currentUri) && Intrinsics.areEqual(videoView.mediaPlayer, expectedPlayer)) {
            matchedView = videoView;
        } else {
            matchedView = null;
        }
        if (matchedView != null) {
            // 3 is MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START
            if (what != 3) {
                return false;
            }
            // FirstFrameRunnable repeats the token and URI checks when it runs, since a new
            // playback may begin before the posted task executes.
            videoView.post(new FirstFrameRunnable(version, currentUri, videoView));
        }
        return true;
    }
}
