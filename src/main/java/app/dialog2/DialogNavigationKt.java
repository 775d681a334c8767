/*
 * Static helpers used around the template flow. showInsufficientPointsDialog builds an
 * InsufficientPointsDialog from the current user's point balance and wires its action to start
 * PentacleManagementActivity from the same activity. createTemplateArgs builds a
 * TemplateDetailArgs, and openTemplateDetail launches TemplateDetailActivity with those arguments
 * written into the intent.
 */
package app.dialog2;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.belnevel.common.bean.DuoduoUserInfoBean;
import com.ralnevan.miuzhenppbcf.activity.PentacleManagementActivity;
import com.ralnevan.app.make.TemplateDetailActivity;
import com.ralnevan.app.make.TemplateDetailArgs;

import app.user.AppUserUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialogNavigationKt {

    /**
     * Shows the points dialog with the balance of AppUserUtils.getUserInfo(). The balance is null
     * when there is no user, so the dialog must accept a null balance.
     */
    public static final void showInsufficientPointsDialog(final AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        DuoduoUserInfoBean user;
        // A local function object that captures the activity. When the dialog invokes it, it
        // starts PentacleManagementActivity using that activity as the context.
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
                (user = AppUserUtils.getUserInfo()) != null ? user.getPointBalance() : null,
                new OpenPentacleCallback());
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        if (!dialog.isAdded()) {
            // The tag lets code find this fragment again through the same FragmentManager.
            dialog.show(supportFragmentManager, "HwInsufficientPoints");
        }
    }

    /**
     * Only the title is required; id and material config id may be null, and the template type is
     * always null.
     */
    public static final TemplateDetailArgs createTemplateArgs(String hwTemplateTitle, Long hwTemplateId, Long hwMaterialConfigId) {
        Intrinsics.checkNotNullParameter(hwTemplateTitle, "title");
        return new TemplateDetailArgs(hwTemplateTitle, hwTemplateId, hwMaterialConfigId, null, 120);
    }

    public static final void openTemplateDetail(Context context, TemplateDetailArgs hwTemplateDetailArgs) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // 536870912 is Intent.FLAG_ACTIVITY_SINGLE_TOP, as the check message names. If a
        // TemplateDetailActivity is already on top of the task, it receives this intent instead of
        // a second copy being started.
        Intent intent = new Intent(context, TemplateDetailActivity.class).addFlags(536870912);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(this, TemplateDet…FLAG_ACTIVITY_SINGLE_TOP)");
        // The arguments must be written before startActivity, because the intent is sent as it
        // stands at that call.
        hwTemplateDetailArgs.writeToIntent(intent);
        context.startActivity(intent);
    }
}
