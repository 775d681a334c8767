/*
 * Shows a low-balance notice as a DialogFragment. The caller supplies the balance and a recharge
 * callback, and onCreateView inflates the layout. onViewCreated shows the balance and wires the
 * close and recharge buttons, and onStart restyles the dialog window once it exists.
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

import app.click.ClickHandler;
import app.click.ViewClickDispatcher;
import app.display.ViewUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

//余额不足
public final class InsufficientPointsDialog extends DialogFragment {

    public static final int DEFAULT_CODE = 0;
    /**
     * Null whenever the dialog was built through the no-argument constructor.
     */
    public final Function0<Unit> onRecharge;
    /**
     * Balance shown in tvPointBalance; null displays as 0.
     */
    public final Integer points;

    /**
     * FragmentManager recreates the dialog through this after a rotation or a process restore.
     * Its callbacks cannot come back with it, so onCreate closes it.
     */
    public InsufficientPointsDialog() {
        this(null, null);
    }

    public InsufficientPointsDialog(Integer _points, Function0<Unit> _onRecharge) {
        points = _points;
        onRecharge = _onRecharge;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Here points is also null. dismissAllowingStateLoss is used because it does not throw if
        // the fragment's state has already been saved.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_hw_insufficient_points, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…points, container, false)");
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog and its window exist only from this stage on, and both getDialog and
        // getWindow may return null, so each is checked.
        Dialog localdialog = getDialog();
        if (localdialog != null) {

            Window window = localdialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = 80;
                layoutParams.dimAmount = 0.0F;
                // Edits to the attributes object take effect only once setAttributes is called;
                // the later setLayout and background calls then size the window and replace its
                // default background.
                window.setAttributes(layoutParams);
                window.clearFlags(2);
                window.setLayout(-1, -1);
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        TextView tvPoints = (TextView) view.findViewById(R.id.tvPointBalance);
        // For example, points 35 shows "35" and null shows "0".
        tvPoints.setText(String.valueOf(this.points != null ? this.points.intValue() : 0));
        // Each listener object is built from an integer and this dialog and attached through
        // setOnFastClickListener; what a click runs is decided inside those listener classes.
        ViewClickDispatcher clickDispatcher = new ViewClickDispatcher(20, this);
        View ivClose = view.findViewById(R.id.ivClose);
        Intrinsics.checkNotNullExpressionValue(ivClose, "view.findViewById<View>(R.id.ivClose)");
        ViewUtilsKt.setOnFastClickListener(clickDispatcher, ivClose);

        View tvRecharge = view.findViewById(R.id.tvRecharge);
        Intrinsics.checkNotNullExpressionValue(tvRecharge, "view.findViewById<View>(R.id.tvRecharge)");
        ViewUtilsKt.setOnFastClickListener(new ClickHandler(13, this), tvRecharge);
    }
}
