package app.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belnevel.common.base.BaseDialogFragment;
import com.ralnevan.app.R;
import com.ralnevan.miuzhenppbcf.databinding.DialogBindCardBinding;
import com.ralnevan.app.pay.BindCardCallback;
import app.main.ClickDispatcher;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import app.click.ViewClickDispatcher;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import app.image.PromptPlayer;
import kotlin.Pair;
import kotlin.Unit;

import java.util.List;

/**
 * Full-screen bank-card binding dialog with its own ID-number keypad and an optional agreement
 * link.
 */
public final class BindCardDialog extends BaseDialogFragment {
    /**
     * Accepts one to five characters from U+4E00 to U+9FA5. Letters, digits and spaces fail.
     */
    public static final Regex namePattern = new Regex("^[\\u4E00-\\u9FA5]{1,5}$");
    public DialogBindCardBinding binding;
    public final String url;
    public final Function2<String, String, Unit> onConfirm;

    @Override
    public final void onDestroyView() {
        // Stop and release are guarded separately, so a stop that throws still lets the player be
        // released.
        try {
            MediaPlayer mediaPlayer = PromptPlayer.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
        } catch (Exception unused) {
        }
        try {
            MediaPlayer mediaPlayer2 = PromptPlayer.mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.release();
            }
        } catch (Exception unused2) {
        }
        // Cleared so that nothing later reuses a released player.
        PromptPlayer.mediaPlayer = null;
        AudioManager audioManager = PromptPlayer.audioManager;
        if (audioManager != null) {
            // From API 26, focus is abandoned through the stored AudioFocusRequest. Earlier
            // versions use the listener form with no listener.
            if (Build.VERSION.SDK_INT >= 26) {
                AudioFocusRequest audioFocusRequest = PromptPlayer.focusRequest;
                if (audioFocusRequest != null) {
                    audioManager.abandonAudioFocusRequest(audioFocusRequest);
                }
            } else {
                audioManager.abandonAudioFocus(null);
            }
            PromptPlayer.focusRequest = null;
            PromptPlayer.audioManager = null;
        }
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.getAttributes().windowAnimations = 0;
                window.getAttributes().gravity = 80;
                // 80 is Gravity.BOTTOM. The window fills the screen over a transparent background,
                // without window animations.
                window.setLayout(-1, -1);
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        // The ID number is typed on the dialog's own keypad instead of the soft keyboard
        EditText edId = binding.edId;
        // 524289 is TYPE_CLASS_TEXT with TYPE_TEXT_FLAG_NO_SUGGESTIONS.
        edId.setInputType(524289);
        edId.setShowSoftInputOnFocus(false);
        edId.setCursorVisible(true);
        // Long press and selection are off, so no copy or paste menu appears. The cursor stays
        // visible to show where keys insert.
        edId.setLongClickable(false);
        edId.setTextIsSelectable(false);
        edId.setOnClickListener(new ViewClickDispatcher(9, this));
        // Focus on the ID field brings up the keypad and puts the soft keyboard away.
        edId.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                binding.idCardKeyboard.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });
        binding.edName.setOnFocusChangeListener(new BindCardFocusListener(this));
        // Eleven keys: digits 0 to 9 and X. Each listener carries its own character.
        Pair[] keys = new Pair[11];
        DialogBindCardBinding keyBinding = binding;
        TextView key0 = keyBinding.key0;
        keys[0] = new Pair<>(key0, "0");
        TextView key1 = keyBinding.key1;
        keys[1] = new Pair<>(key1, "1");
        TextView key2 = keyBinding.key2;
        keys[2] = new Pair<>(key2, "2");
        TextView key3 = keyBinding.key3;
        keys[3] = new Pair<>(key3, "3");
        TextView key4 = keyBinding.key4;
        keys[4] = new Pair<>(key4, "4");
        TextView key5 = keyBinding.key5;
        keys[5] = new Pair<>(key5, "5");
        TextView key6 = keyBinding.key6;
        keys[6] = new Pair<>(key6, "6");
        TextView key7 = keyBinding.key7;
        keys[7] = new Pair<>(key7, "7");
        TextView key8 = keyBinding.key8;
        keys[8] = new Pair<>(key8, "8");
        TextView key9 = keyBinding.key9;
        keys[9] = new Pair<>(key9, "9");
        TextView keyX = keyBinding.keyX;
        keys[10] = new Pair<>(keyX, "X");
        for (Pair pair : (List<Pair>) CollectionsKt.listOf(keys)) {
            TextView keyView = (TextView) pair.getFirst();
            String key = (String) pair.getSecond();
            // A key types its character at the cursor of the ID field.
            keyView.setOnClickListener(v -> binding.edId.getText().insert(Math.max(binding.edId.getSelectionStart(), 0), key));
        }
        binding.keyDelete.setOnClickListener(new BindCardClickListener(this, 1));
        // Agreement address without a scheme is opened over https
        String agreementUrl = "";
        String rawUrl = this.url;
        String trimmedUrl = StringsKt.trim((CharSequence) (rawUrl == null ? "" : rawUrl)).toString();
        if (!StringsKt.isBlank(trimmedUrl)) {
            if (!StringsKt.startsWith(trimmedUrl, "http://", true) && !StringsKt.startsWith(trimmedUrl, "https://", true)) {
                agreementUrl = "https://".concat(trimmedUrl);
            } else {
                agreementUrl = trimmedUrl;
            }
        }
        // A blank address hides the agreement text entirely.
        if (StringsKt.isBlank(agreementUrl)) {
            binding.tvXy.setVisibility(8);
        } else {
            binding.tvXy.setVisibility(0);
            SpannableString spannableString = new SpannableString("《一键绑卡协议》为了保障您的权益，请您在点击按钮之前，务必审慎阅读、充分理解协议内容");
            int linkColor = Color.parseColor("#A59BFF");
            // 0 to 8 covers 《一键绑卡协议》 including both brackets. Changing the wording means changing
            // the end index.
            spannableString.setSpan(new BindCardAgreementSpan(this, agreementUrl, linkColor), 0, 8, 33);
            binding.tvXy.setText(spannableString);
            binding.tvXy.setMovementMethod(LinkMovementMethod.getInstance());
            binding.tvXy.setHighlightColor(0);
        }
        // The spoken prompt for this step starts shortly after the dialog shows.
        binding.getRoot().postDelayed(() -> PromptPlayer.play(requireContext(), R.raw.prompt_select_bank), 300L);
        // The button bounces 18 px up and back each second, repeating indefinitely (-1 is
        // INFINITE).
        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(binding.ivClaimItNow, "translationY",
                new float[]{0.0F, -18.0F, 0.0F});
        objectAnimatorOfFloat.setDuration(1000L);
        objectAnimatorOfFloat.setRepeatCount(-1);
        objectAnimatorOfFloat.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimatorOfFloat.start();
        binding.tvNext.setOnClickListener(new BindCardClickListener(this, 0));
        binding.icClose.setOnClickListener(new ClickDispatcher(4, this));
    }

    /**
     * url may be null; onViewCreated treats it as empty.
     */
    /**
     * FragmentManager recreates the dialog through this after a rotation or a process restore.
     * Its callbacks cannot come back with it, so onCreate closes it.
     */
    public BindCardDialog() {
        this(null, null);
    }

    public BindCardDialog(String url, BindCardCallback onConfirm) {
        this.url = url;
        this.onConfirm = onConfirm;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogBindCardBinding inflated = DialogBindCardBinding.inflate(inflater, container, false);
        // Must be set here, because onViewCreated and the agreement span read it.
        binding = inflated;
        ConstraintLayout root = inflated.getRoot();
        return root;
    }
}
