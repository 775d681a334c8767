/*
 * Runnable posted to the video view that fires onFirstFrame only while the playback that scheduled
 * it is still current, and at most once until firstFrameShown is cleared. It compares the captured
 * URI and version with the view's videoUri and playToken, sets firstFrameShown, then calls the
 * callback if one is set.
 */
package app.video;

import android.net.Uri;

import com.ralnevan.miuzhenppbcf.view.RoundedTextureVideoView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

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
        Intrinsics.checkNotNullParameter(videoView, "$this_runCatching");
        Uri uri = this.currentUri;
        Intrinsics.checkNotNullParameter(uri, "$currentUri");
        // For example version 4 against a playToken of 5 means a newer playback began after
        // posting, so this stale run is dropped.
        if (videoView.firstFrameShown || !Intrinsics.areEqual(videoView.videoUri, uri) || this.version != videoView.playToken) {
            return;
        }
        videoView.firstFrameShown = true;
        Function0<Unit> onFirstFrame = videoView.onFirstFrame;
        if (onFirstFrame != null) {
            onFirstFrame.invoke();
        }
    }
}
