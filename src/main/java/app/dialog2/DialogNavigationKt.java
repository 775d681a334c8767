package app.dialog2;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.belnevel.common.bean.DuoduoUserInfoBean;
import com.ralnevan.miuzhenppbcf.activity.PentacleManagementActivity;
import com.ralnevan.app.make.TemplateDetailActivity;
import com.ralnevan.app.make.TemplateDetailNavArgs;

import a6.i_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialogNavigationKt {

    /**
     * Shows the points dialog with the balance from i_2.y(). The balance is null when i_2.y()
     * returns null, so the dialog must accept a null balance.
     */
    public static final void showInsufficientPointsDialog(final AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        DuoduoUserInfoBean user;
        // Confirm action for the dialog: starts PentacleManagementActivity from the activity that
        // showed the dialog.
        final class OpenPentacleCallback extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                Context context = activity;
                Intrinsics.checkNotNullParameter(context, "<this>");
                context.startActivity(new Intent(context, PentacleManagementActivity.class));
                return Unit.INSTANCE;
            }

            public OpenPentacleCallback() {
                super(0);
            }
        }
        InsufficientPointsDialog dialog = new InsufficientPointsDialog(
                (user = i_2.y()) != null ? user.getPointBalance() : null,
                new OpenPentacleCallback());
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // Guards show(), which must not run on a fragment that is already added.
        if (!dialog.isAdded()) {
            dialog.show(supportFragmentManager, "HwInsufficientPoints");
        }
    }

    /**
     * Only the title is required; id and type may be null, and the fourth argument is always null.
     */
    public static final TemplateDetailNavArgs createTemplateArgs(String hwTemplateTitle, Long hwTemplateId, Long hwTemplateType) {
        Intrinsics.checkNotNullParameter(hwTemplateTitle, "title");
        return new TemplateDetailNavArgs(hwTemplateTitle, hwTemplateId, hwTemplateType, null, 120);
    }

    public static final void openTemplateDetail(Context context, TemplateDetailNavArgs hwTemplateDetailArgs) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // 536870912 is FLAG_ACTIVITY_SINGLE_TOP. A TemplateDetailActivity already on top gets the
        // intent in onNewIntent instead of a second copy.
        Intent intent = new Intent(context, TemplateDetailActivity.class).addFlags(536870912);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(this, TemplateDet…FLAG_ACTIVITY_SINGLE_TOP)");
        // The args must be non-null and written before startActivity so the launched activity
        // reads them.
        hwTemplateDetailArgs.writeToIntent(intent);
        context.startActivity(intent);
    }
}
