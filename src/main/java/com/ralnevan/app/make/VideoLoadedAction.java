package com.ralnevan.app.make;

import android.view.View;

public final class VideoLoadedAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MakeIngActivity activity;

    public VideoLoadedAction(MakeIngActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        MakeIngActivity makeIngActivity = this.activity;
        // Hides the spinner and sets alpha to 1 so the result view becomes visible once the video
        // loads.
        MakeIngActivity.access$getMBinding(makeIngActivity).pbVideoLoading.setVisibility(View.GONE);
        MakeIngActivity.access$getMBinding(makeIngActivity).videoResult.setAlpha(1f);
        return kotlin.Unit.INSTANCE;
    }
}
