/*
 * Lets accessibility services dismiss the bar. Node info advertises the dismiss action and marks
 * the node dismissable, and performing that action calls the bar's dismiss().
 */
package app.snackbar;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class SnackbarAccessibilityDelegate extends AccessibilityDelegateCompat {

    /**
     * Bar that the dismiss action acts on; set once in the constructor.
     */
    public final BaseTransientBottomBar bar;

    public SnackbarAccessibilityDelegate(BaseTransientBottomBar base) {
        super();
        this.bar = base;
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // 1048576 is AccessibilityNodeInfo.ACTION_DISMISS
        if (action == 1048576) {
            this.bar.dismiss();
            // Returning true reports the action as handled, so the base delegate never sees it;
            // every other action falls through to super.
            return true;
        }

        return super.performAccessibilityAction(host, action, args);
    }


    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // Pairs with performAccessibilityAction: the action listed here is the one handled there.
        info.addAction(1048576);
        info.setDismissable(true);
    }

}
