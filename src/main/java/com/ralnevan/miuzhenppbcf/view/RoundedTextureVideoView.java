/*
 * Plays one looping video URI into a TextureView with rounded corners, scaled to cover the view.
 * setVideoSource stores the source and callbacks and bumps playToken; startPlayback, run then or
 * when the surface texture becomes available, replaces any old MediaPlayer and Surface and
 * prepares a new player asynchronously with listeners bound to that token. releasePlayer drops the
 * source and player on detach and on texture loss, while a VideoViewLifecycleObserver registered
 * with the nearest LifecycleOwner pauses and resumes playback with the host.
 */
package com.ralnevan.miuzhenppbcf.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.ralnevan.app.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.video.VideoErrorListener;
import app.video.VideoInfoListener;
import app.video.VideoPreparedListener;
import app.video.VideoSizeChangedListener;

public final class RoundedTextureVideoView extends TextureView
        implements TextureView.SurfaceTextureListener {
    public static final int INITIAL_TOKEN = 0;
    public MediaPlayer mediaPlayer;
    /**
     * Video size used by applyVideoTransform; 0 until known and reset to 0 by releasePlayer.
     */
    public int videoWidth;
    public Uri videoUri;
    public Surface surface;
    /**
     * Guards onFirstFrame so it runs at most once per source; reset by setVideoSource and
     * releasePlayer.
     */
    public boolean firstFrameShown;
    public Function0<Unit> onFirstFrame;
    /**
     * Starts true, so volume is 0 unless setVideoSource passes false.
     */
    public boolean muted = true;
    /**
     * Mirrors whether the host lifecycle is at least STARTED; true by default and again after
     * detach.
     */
    public boolean isStarted = true;
    public boolean resumeOnStart;
    public LifecycleOwner lifecycleOwner;
    /**
     * Generation counter bumped by setVideoSource and releasePlayer; startPlayback captures it,
     * passes it to each listener, and its own failure path acts only if it is still unchanged.
     */
    public int playToken;
    public VideoViewLifecycleObserver lifecycleObserver;
    public int videoHeight;
    public Function0<Unit> onCompletion;

    /**
     * Builds a fresh player for videoUri on the current texture; it does nothing until both the
     * source and the SurfaceTexture exist, which is why onSurfaceTextureAvailable calls it again.
     */
    public final void startPlayback() {
        Uri uri = this.videoUri;
        if (uri == null) {
            return;
        }
        SurfaceTexture surfaceTexture = getSurfaceTexture();
        if (surfaceTexture == null) {
            return;
        }
        int token = this.playToken;
        MediaPlayer oldPlayer = this.mediaPlayer;
        if (oldPlayer != null) {
            try {
                if (oldPlayer.isPlaying()) {
                    oldPlayer.stop();
                }
            } catch (Throwable ignored) {
                // stopping is best effort, the player is released right after
            }
            oldPlayer.release();
        }
        // Cleared before new objects are built, so a throw from the Surface constructor below
        // leaves no released player in the field.
        this.mediaPlayer = null;
        Surface oldSurface = this.surface;
        if (oldSurface != null) {
            oldSurface.release();
        }
        Surface newSurface = new Surface(surfaceTexture);
        this.surface = newSurface;
        MediaPlayer newPlayer = new MediaPlayer();
        this.mediaPlayer = newPlayer;
        Throwable failure = null;
        try {
            Context applicationContext = getContext().getApplicationContext();
            newPlayer.setDataSource(applicationContext, uri);
            newPlayer.setSurface(newSurface);
            newPlayer.setLooping(true);
            float volume = this.muted ? 0.0f : 1.0f;
            newPlayer.setVolume(volume, volume);
            newPlayer.setOnVideoSizeChangedListener(new VideoSizeChangedListener(token, this, uri, this));
            newPlayer.setOnPreparedListener(new VideoPreparedListener(token, this, uri, newPlayer, newPlayer));
            newPlayer.setOnInfoListener(new VideoInfoListener(token, this, uri, newPlayer));
            newPlayer.setOnErrorListener(new VideoErrorListener(token, uri, this));
            // Returns at once and start is not called here, so everything after preparation
            // happens in the listeners set above.
            newPlayer.prepareAsync();
        } catch (Throwable e) {
            failure = e;
        }
        // Any throw during setup undoes it: the player is dropped from the field only if still
        // current, and the new Surface is released only if it was not replaced meanwhile.
        if (failure != null) {
            if (Objects.equals(this.mediaPlayer, newPlayer)) {
                this.mediaPlayer = null;
            }
            try {
                newPlayer.release();
            } catch (Throwable ignored) {
                // releasing a half-initialised player is best effort
            }
            if (Objects.equals(this.surface, newSurface)) {
                Surface currentSurface = this.surface;
                if (currentSurface != null) {
                    currentSurface.release();
                }
                this.surface = null;
            }
            // only react if no newer source was set in the meantime
            if (token == this.playToken && Objects.equals(this.videoUri, uri)) {
                // The check is made now, while the posted notifyCompletion reads onCompletion only
                // when it runs.
                post(this::notifyCompletion);
            }
        }
    }

    /**
     * Forgets the source and callbacks and bumps playToken, then stops and releases the player and
     * resets size and transform; the Surface is kept, so callers that lose the texture release it
     * themselves.
     */
    public final void releasePlayer() {
        this.videoUri = null;
        this.onFirstFrame = null;
        this.onCompletion = null;
        this.firstFrameShown = false;
        this.resumeOnStart = false;
        this.playToken++;
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            try {
                if (player.isPlaying()) {
                    player.stop();
                }
            } catch (Throwable ignored) {
                // stopping is best effort, the player is released right after
            }
            player.release();
        }
        this.mediaPlayer = null;
        this.videoWidth = 0;
        this.videoHeight = 0;
        // An identity matrix undoes the centre-crop scale from applyVideoTransform.
        setTransform(new Matrix());
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An observer still set means registration already happened; adding another would
        // duplicate the lifecycle callbacks.
        if (this.lifecycleObserver != null) {
            return;
        }
        Context context = getContext();
        // walk up the context wrappers to the nearest LifecycleOwner
        while (true) {
            // Stops at the first context that is a LifecycleOwner, or at one that is neither a
            // wrapper nor an owner, which ends the search with no observer added.
            if ((context instanceof ContextWrapper) && !(context instanceof LifecycleOwner)) {
                context = ((ContextWrapper) context).getBaseContext();
            } else {
                LifecycleOwner owner = context instanceof LifecycleOwner ? (LifecycleOwner) context : null;
                if (owner == null) {
                    break;
                }
                this.lifecycleOwner = owner;
                this.isStarted = owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
                VideoViewLifecycleObserver observer = new VideoViewLifecycleObserver(this);
                owner.getLifecycle().addObserver(observer);
                this.lifecycleObserver = observer;
                return;
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        releasePlayer();
        VideoViewLifecycleObserver observer = this.lifecycleObserver;
        if (observer != null) {
            LifecycleOwner owner = this.lifecycleOwner;
            if (owner != null) {
                Lifecycle lifecycle = owner.getLifecycle();
                if (lifecycle != null) {
                    lifecycle.removeObserver(observer);
                }
            }
        }
        this.lifecycleObserver = null;
        this.lifecycleOwner = null;
        // Back to the no-owner default, so a later attach starts from the same state as a new
        // view.
        this.isStarted = true;
        // releasePlayer leaves the Surface alone, so it is released here.
        Surface currentSurface = this.surface;
        if (currentSurface != null) {
            currentSurface.release();
        }
        this.surface = null;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        // Runs for each new frame; the first frame rendered while the player reports playing fires
        // onFirstFrame once for the current source.
        Uri uri = this.videoUri;
        if (uri == null) {
            return;
        }
        MediaPlayer player = this.mediaPlayer;
        if (player != null && player.isPlaying()) {
            int token = this.playToken;
            if (!this.firstFrameShown && Objects.equals(this.videoUri, uri) && token == this.playToken) {
                this.firstFrameShown = true;
                Function0<Unit> callback = this.onFirstFrame;
                if (callback != null) {
                    callback.invoke();
                }
            }
        }
    }

    public RoundedTextureVideoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setSurfaceTextureListener(this);
        setOpaque(false);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public final void getOutline(View view, Outline outline) {
                // The corner radius comes from the dp_12 dimension, and setClipToOutline below
                // makes this outline clip the video.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                        RoundedTextureVideoView.this.getResources().getDimension(R.dimen.dp_12));
            }
        });
        setClipToOutline(true);
    }

    public final void applyVideoTransform() {
        // Skips until both the video size and the view size are known, which also avoids dividing
        // by a zero height.
        if (this.videoWidth > 0 && this.videoHeight > 0 && getWidth() > 0 && getHeight() > 0) {
            float width = (float) getWidth();
            float height = (float) getHeight();
            float viewRatio = width / height;
            float videoRatio = ((float) this.videoWidth) / ((float) this.videoHeight);
            Matrix matrix = new Matrix();
            // scale around the centre so the video covers the view (center crop)
            if (videoRatio > viewRatio) {
                // Example: a 1920x1080 video (ratio 1.78) in a 1080x1080 view (ratio 1) gets
                // scaleX 1.78 about (540, 540), undoing the stretch to fill the view and cropping
                // the sides.
                float scaleX = videoRatio / viewRatio;
                float half = 2;
                matrix.setScale(scaleX, 1.0f, width / half, height / half);
            } else {
                // A relatively taller video, such as 1080x1920 in a square view, gets scaleY 1.78
                // and loses its top and bottom; equal ratios give scale 1.
                float scaleY = viewRatio / videoRatio;
                float half = 2;
                matrix.setScale(1.0f, scaleY, width / half, height / half);
            }
            setTransform(matrix);
        }
    }

    /**
     * A looping source never completes, so onCompletion is reached only when playback fails.
     */
    public final void notifyCompletion() {
        // The callback is read at run time: after releasePlayer nothing runs, and after a new
        // setVideoSource the new callback runs.
        Function0<Unit> callback = this.onCompletion;
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * Replaces the source and both callbacks, resets the first-frame flag and bumps the token;
     * playback starts now if the texture is available, otherwise onSurfaceTextureAvailable starts
     * it later.
     */
    public final void setVideoSource(Uri uri, boolean muted, Function0<Unit> onFirstFrame, Function0<Unit> onCompletion) {
        this.videoUri = uri;
        this.muted = muted;
        this.onFirstFrame = onFirstFrame;
        this.onCompletion = onCompletion;
        this.firstFrameShown = false;
        this.playToken++;
        if (isAvailable()) {
            startPlayback();
        }
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        startPlayback();
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // releasePlayer clears videoUri, so a recreated texture stays blank until setVideoSource
        // is called again.
        releasePlayer();
        Surface currentSurface = this.surface;
        if (currentSurface != null) {
            currentSurface.release();
        }
        this.surface = null;
        // Returning true tells TextureView to release the SurfaceTexture itself.
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        applyVideoTransform();
    }
}
