/*
 * Asks the user to confirm a make request in a DialogFragment. The constructor fixes a title, a
 * three-point usage notice and the cancel and confirm labels. onViewCreated puts them on screen
 * and wires both buttons, and onStart restyles the window. Only the confirm callback comes from
 * the caller.
 */
package app.dialog2;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ralnevan.app.R;

import app.click.ViewClickDispatcher;
import app.display.ViewUtilsKt;
import app.main.ClickDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MakeConfirmDialog extends DialogFragment {

    public static final int DEFAULT_ID = 0;
    /**
     * Supplied by the caller and the only value that differs between instances; every text field
     * is fixed in the constructor.
     */
    public final Function0<Unit> onConfirm;
    public final String titleText;
    public final String contentText;
    public final String cancelText;
    public final String confirmText;

    /**
     * FragmentManager recreates the dialog through this after a rotation or a process restore.
     * Its callbacks cannot come back with it, so onCreate closes it.
     */
    public MakeConfirmDialog() {
        this(null);
    }

    public MakeConfirmDialog(Function0<Unit> _onConfirm) {
        // All four texts are the same for every instance, including one built by the no-argument
        // constructor, so changing a string here changes every confirm dialog.
        titleText = "使用须知";
        contentText = "1. 后台服务器制作视频需要数分钟，不会保存您的原视频及人脸数据。\n2. 制作结果受照片及素材清晰度、对齐度、背景质量影响，请确保符合要求。\n3. 请遵守相关法律规定，禁止制作违法违规内容。";
        cancelText = "取消";
        confirmText = "确认";
        this.onConfirm = _onConfirm;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dismissAllowingStateLoss is used because it does not throw once the fragment's state has
        // been saved.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_hw_make_confirm, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…onfirm, container, false)");
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog and its window can both be null, so each is checked before the gravity, layout
        // size and background are set.
        Dialog localdialog = getDialog();
        if (localdialog != null) {
            Window window = localdialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = 17;
                window.setLayout(-1, -1);
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The texts are copied into the views here rather than coming from the layout, so the
        // constructor strings are what the user sees.
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(this.titleText);
        TextView tvContent = view.findViewById(R.id.tvContent);
        tvContent.setText(this.contentText);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        tvCancel.setText(this.cancelText);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        tvConfirm.setText(this.confirmText);
        // Cancel and confirm get different listener classes, each built from an integer and this
        // dialog. Which action a click runs is decided inside those classes.
        ClickDispatcher clickListener = new ClickDispatcher(13, this);
        View tvCancel0 = view.findViewById(R.id.tvCancel);
        Intrinsics.checkNotNullExpressionValue(tvCancel0, "view.findViewById<View>(R.id.tvCancel)");
        ViewUtilsKt.setOnFastClickListener(clickListener, tvCancel0);

        ViewClickDispatcher clickDispatcher = new ViewClickDispatcher(21, this);
        View tvConfirm0 = view.findViewById(R.id.tvConfirm);
        Intrinsics.checkNotNullExpressionValue(tvConfirm0, "view.findViewById<View>(R.id.tvConfirm)");
        ViewUtilsKt.setOnFastClickListener(clickDispatcher, tvConfirm0);
    }
}
