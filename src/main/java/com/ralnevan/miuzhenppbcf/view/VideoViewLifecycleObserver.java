/*
 * Connects a RoundedTextureVideoView to its host's lifecycle by writing the view's fields
 * directly. onStop pauses a playing player and, when a source is set, marks it for resuming;
 * onStart then resumes that player or rebuilds playback, and onDestroy releases the player and
 * unregisters the observer.
 */
package com.ralnevan.miuzhenppbcf.view;

import android.media.MediaPlayer;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class VideoViewLifecycleObserver implements DefaultLifecycleObserver {
    public final RoundedTextureVideoView owner;

    @Override
    public final void onStart(LifecycleOwner source) {
        this.owner.isStarted = true;
        // The flag is cleared first, so each stop leads to at most one resume attempt.
        if (this.owner.resumeOnStart && this.owner.videoUri != null) {
            this.owner.resumeOnStart = false;
            MediaPlayer mediaPlayer = this.owner.mediaPlayer;
            if (mediaPlayer != null) {
                Throwable failure = null;
                try {
                    mediaPlayer.start();
                } catch (Throwable e) {
                    failure = e;
                }
                if (failure == null) {
                    return;
                }
            } else if (!this.owner.isAvailable()) {
                return;
            }
            // resuming failed or no player exists: set playback up again
            this.owner.startPlayback();
        }
    }

    @Override
    public final void onStop(LifecycleOwner source) {
        this.owner.isStarted = false;
        if (this.owner.videoUri != null) {
            // Marked even when the player is still preparing or already paused, so onStart
            // revisits any set source.
            this.owner.resumeOnStart = true;
        }
        MediaPlayer mediaPlayer = this.owner.mediaPlayer;
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            } catch (Throwable ignored) {
                // pausing is best effort
            }
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner source) {
        LifecycleOwner registeredOwner;
        Lifecycle lifecycle;
        this.owner.releasePlayer();
        // Unregisters only when observer, owner and lifecycle are all present; the fields below
        // are cleared in every case.
        if (!(this.owner.lifecycleObserver == null || (registeredOwner = this.owner.lifecycleOwner) == null || (lifecycle = registeredOwner.getLifecycle()) == null)) {
            lifecycle.removeObserver(this.owner.lifecycleObserver);
        }
        this.owner.lifecycleObserver = null;
        this.owner.lifecycleOwner = null;
        // Restores the no-owner default, as onDetachedFromWindow does.
        this.owner.isStarted = true;
    }

    public VideoViewLifecycleObserver(RoundedTextureVideoView view) {
        this.owner = view;
    }
}
