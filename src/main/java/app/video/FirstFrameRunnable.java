package app.video;

import android.net.Uri;

import com.ralnevan.miuzhenppbcf.view.RoundedTextureVideoView;

import app.function.a_2;

import m5.j_2;

import z4.g_2;

public final class FirstFrameRunnable implements Runnable {
    public final RoundedTextureVideoView videoView;
    public final Uri currentUri;
    public final int version;

    public FirstFrameRunnable(int version, Uri currentUri, RoundedTextureVideoView videoView) {
        this.videoView = videoView;
        this.currentUri = currentUri;
        this.version = version;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int initialToken = RoundedTextureVideoView.INITIAL_TOKEN;
        RoundedTextureVideoView videoView = this.videoView;
        j_2.f(videoView, "$this_runCatching");
        Uri uri = this.currentUri;
        j_2.f(uri, "$currentUri");
        // The flag makes the callback fire at most once until reset; a changed URI or token means
        // the frame belongs to an older request.
        if (videoView.firstFrameShown || !j_2.a(videoView.videoUri, uri) || this.version != videoView.playToken) {
            return;
        }
        // Set before invoking, so a second queued run returns early instead of calling again.
        videoView.firstFrameShown = true;
        a_2<g_2> onFirstFrame = videoView.onFirstFrame;
        if (onFirstFrame != null) {
            onFirstFrame.invoke();
        }
    }
}
