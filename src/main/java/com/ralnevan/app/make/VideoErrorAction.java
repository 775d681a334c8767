/*
 * Handles a failed result-video load in MakeIngActivity. It hides the loading indicator, makes
 * videoResult fully transparent and shows a playback-failure toast.
 */
package com.ralnevan.app.make;

import android.view.View;

import com.hjq.toast.Toaster;

public final class VideoErrorAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final MakeIngActivity activity;

    public VideoErrorAction(MakeIngActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final kotlin.Unit invoke() {
        MakeIngActivity makeIngActivity = this.activity;
        makeIngActivity.getMBinding().pbVideoLoading.setVisibility(View.GONE);
        // Alpha is set to 0 but visibility is unchanged, so the view keeps its layout space while
        // showing nothing.
        makeIngActivity.getMBinding().videoResult.setAlpha(0f);
        Toaster.show("视频播放失败");
        return kotlin.Unit.INSTANCE;
    }
}
