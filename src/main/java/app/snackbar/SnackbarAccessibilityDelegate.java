package app.snackbar;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import zaldatec.a_2;
import k0.f_2;

public final class SnackbarAccessibilityDelegate extends a_2 {

    public final BaseTransientBottomBar bar;

    public SnackbarAccessibilityDelegate(BaseTransientBottomBar base) {
        super();
        this.bar = base;
    }

    @Override
    public boolean g(View host, int action, Bundle args) {
        // 1048576 is AccessibilityNodeInfo.ACTION_DISMISS
        if (action == 1048576) {
            this.bar.a();
            return true;
        }

        return super.g(host, action, args);
    }


    @Override
    public void d(View host, f_2 info) {
        AccessibilityNodeInfo nodeInfo = info.a;
        this.a.onInitializeAccessibilityNodeInfo(host, nodeInfo);
        info.a(1048576);
        info.i(true);
    }

}
