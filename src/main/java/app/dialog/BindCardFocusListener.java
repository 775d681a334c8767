package app.dialog;

import android.view.View;

/**
 * Focus loss is ignored, so leaving the name field does not bring the keypad back.
 */
public final class BindCardFocusListener implements View.OnFocusChangeListener {
    public final BindCardDialog dialog;

    public BindCardFocusListener(BindCardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // The ID-card keypad is hidden while the name field has focus
        if (hasFocus) {
            dialog.binding.idCardKeyboard.setVisibility(8);
        }
    }
}
