/*
 * Handles a chosen discover card by first dismissing the owning dialog. If the dialog has an
 * onItemSelected hook, the item goes to that hook. Otherwise it opens the template detail screen
 * for the item in the dialog's activity.
 */
package app.dialog;

import app.dialog2.DialogNavigationKt;

import androidx.fragment.app.FragmentActivity;

import com.belnevel.common.bean.DiscoverPopBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ItemSelectAction extends Lambda implements Function1 {
    public final DiscoverPopDialog owner;

    @Override
    public final Object invoke(Object obj) {
        Unit unitValue = null;
        DiscoverPopBean item = (DiscoverPopBean) obj;
        DiscoverPopDialog discoverPopDialog = this.owner;
        // Dismissal allows state loss, so a tap arriving after the state is saved does not throw.
        discoverPopDialog.dismissAllowingStateLoss();
        Function1 function1 = discoverPopDialog.onItemSelected;
        if (function1 != null) {
            function1.invoke(item);
            unitValue = Unit.INSTANCE;
        }
        // Without a listener, open the template detail directly
        if (unitValue == null) {
            FragmentActivity requireActivity = discoverPopDialog.requireActivity();
            String materialName = item.getMaterialName();
            if (materialName == null) {
                materialName = "";
            }
            // A null or blank material name is replaced by a default template label before the
            // detail arguments are built.
            if (StringsKt.isBlank(materialName)) {
                materialName = "推荐模板";
            }
            DialogNavigationKt.openTemplateDetail(requireActivity, DialogNavigationKt.createTemplateArgs(materialName, item.getTemplateId(), item.getMaterialConfigId()));
        }
        return Unit.INSTANCE;
    }

    public ItemSelectAction(DiscoverPopDialog basePlaceholderDialog) {
        super(1);
        this.owner = basePlaceholderDialog;
    }
}
