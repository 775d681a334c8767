/*
 * A 60-second countdown that ticks once per second. It writes the remaining seconds into the
 * dialog's tvGetCode label. When it finishes, it restores the "send code" label and re-enables the
 * button. Each callback reads dialog.binding, so it throws if it runs before that dialog's view is
 * created.
 */
package app.dialog;

import android.os.CountDownTimer;

import com.ralnevan.miuzhenppbcf.databinding.DialogBindCardSmsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SmsCountDownTimer extends CountDownTimer {

    public final BindCardSmsDialog dialog;

    public SmsCountDownTimer(BindCardSmsDialog dialog) {
        // 60000 ms in total, with onTick called about every 1000 ms.
        super(60000L, 1000L);
        this.dialog = dialog;
    }

    @Override
    public void onFinish() {
        BindCardSmsDialog dialog = this.dialog;
        DialogBindCardSmsBinding binding = dialog.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.tvGetCode.setText("发送验证码");
        DialogBindCardSmsBinding binding2 = dialog.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Re-enabling tvGetCode here lets a new code be requested once the 60 seconds are up.
        binding2.tvGetCode.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors the value, so 59400 ms left shows "59s后重新发送", and anything under
        // 1000 ms shows "0s".
        long j = millisUntilFinished / 1000;
        DialogBindCardSmsBinding binding = dialog.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.tvGetCode.setText(j + "s后重新发送");
    }
}
