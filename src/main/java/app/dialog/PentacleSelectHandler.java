package app.dialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/** Remembers the tapped tier and shows its price on the pay button. */
public final class PentacleSelectHandler extends Lambda implements Function1 {
    public final StarCoinDepositDialog dialog;

    public PentacleSelectHandler(StarCoinDepositDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object o) {
        StarCoinDepositDialog.PentacleBean bean = (StarCoinDepositDialog.PentacleBean) o;
        StarCoinDepositDialog dialog = this.dialog;
        // The dialog also invokes this once for the preselected first tier. updateTitle needs the
        // dialog's binding, which exists by then.
        dialog.selectedBean = bean;
        dialog.updateTitle(bean);
        return Unit.INSTANCE;
    }
}
