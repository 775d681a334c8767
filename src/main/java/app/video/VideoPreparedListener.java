/*
 * MediaPlayer prepared handler that starts the prepared player only if it belongs to the current
 * playback, and otherwise releases it. Current means the captured token and URI match the view and
 * the view's mediaPlayer is still the captured player. For a current playback it reapplies the
 * video transform, then starts newPlayer at once if the view is started, or records resumeOnStart
 * instead.
 */
package app.video;

import android.media.MediaPlayer;
import android.net.Uri;

import com.ralnevan.miuzhenppbcf.view.RoundedTextureVideoView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MediaPlayer newPlayer;
    public final MediaPlayer player;
    public final RoundedTextureVideoView videoView;
    public final int version;
    public final Uri uri;

    public VideoPreparedListener(int version, RoundedTextureVideoView videoView, Uri uri, MediaPlayer player, MediaPlayer newPlayer) {
        this.version = version;
        this.videoView = videoView;
        this.uri = uri;
        this.player = player;
        this.newPlayer = newPlayer;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        RoundedTextureVideoView matchedView;
        int initialToken = RoundedTextureVideoView.INITIAL_TOKEN;
        RoundedTextureVideoView videoView = this.videoView;
        Intrinsics.checkNotNullParameter(videoView, "$this_runCatching");
        Uri currentUri = this.uri;
        Intrinsics.checkNotNullParameter(currentUri, "$currentUri");
        MediaPlayer expectedPlayer = this.player;
        Intrinsics.checkNotNullParameter(expectedPlayer, "$player");
        MediaPlayer preparedPlayer = this.newPlayer;
        Intrinsics.checkNotNullParameter(preparedPlayer, "$this_apply");
        int token = videoView.playToken;
        int version = this.version;
        // Identity is judged on player, while the start below acts on newPlayer and the release on
        // the callback's mediaPlayer argument.
        if (version == token && Intrinsics.areEqual(videoView.videoUri, currentUri) && Intrinsics.areEqual(videoView.mediaPlayer, expectedPlayer)) {
            videoView.applyVideoTransform();
            if (videoView.isStarted) {
                preparedPlayer.start();
            } else {
                videoView.resumeOnStart = true;
            }
            matchedView = videoView;
        } else {
            matchedView = null;
        }
        // A stale player is released
        if (matchedView == null) {
            // Any exception from release is caught; createFailure only builds a failure value that
            // is discarded, so the error is swallowed.
            try {
                mediaPlayer.release();
                Unit unit = Unit.INSTANCE;
            } catch (Throwable throwable) {
                kotlin.ResultKt.createFailure(throwable);
            }
        }
    }
}
