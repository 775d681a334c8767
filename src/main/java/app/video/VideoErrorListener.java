package app.video;

import android.media.MediaPlayer;
import android.net.Uri;

import com.ralnevan.miuzhenppbcf.view.RoundedTextureVideoView;

import m5.j_2;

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
        j_2.f(videoView, "$this_runCatching");
        Uri currentUri = this.uri;
        j_2.f(currentUri, "$currentUri");
        // Released even when stale; the field is cleared only if it still points at this player,
        // so a newer one is kept.
        mediaPlayer.release();
        if (j_2.a(videoView.mediaPlayer, mediaPlayer)) {
            videoView.mediaPlayer = null;
        }
        if (this.version == videoView.playToken && j_2.a(videoView.videoUri, currentUri)) {
            videoView.post(new androidx.activity.b_2(16, videoView));
        }
        // Returning true marks the error handled, so MediaPlayer does not also call its completion
        // listener.
        return true;
    }
}
