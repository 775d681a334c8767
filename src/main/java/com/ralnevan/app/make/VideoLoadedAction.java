/*
 * Reveals the result video in MakeIngActivity once it is ready, by hiding the loading indicator
 * and setting videoResult's alpha to 1.
 */
package com.ralnevan.app.make;

import android.view.View;

public final class VideoLoadedAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final MakeIngActivity activity;

    public VideoLoadedAction(MakeIngActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final kotlin.Unit invoke() {
        MakeIngActivity makeIngActivity = this.activity;
        makeIngActivity.getMBinding().pbVideoLoading.setVisibility(View.GONE);
        // Only alpha changes here, so videoResult must already be visible for the video to appear.
        makeIngActivity.getMBinding().videoResult.setAlpha(1f);
        return kotlin.Unit.INSTANCE;
    }
}
