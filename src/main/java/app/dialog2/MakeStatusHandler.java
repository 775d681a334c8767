/*
 * Turns a make response into view-model signals by its code. "200305" posts submitSignal, while
 * "200306" posts cancelSignal and toasts the server message. Any other code posts the message to
 * prompt, or a fixed failure text when the message is null.
 */
package app.dialog2;

import com.belnevel.common.bean.DuoDuoGSBaseResponse;
import com.hjq.toast.Toaster;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MakeStatusHandler extends Lambda<Unit> implements Function1<DuoDuoGSBaseResponse<?>, Unit> {
    public final MakeViewModel viewModel;

    public MakeStatusHandler(MakeViewModel handler) {
        super(1);
        this.viewModel = handler;
    }

    @Override
    public final Unit invoke(DuoDuoGSBaseResponse<?> _response) {
        Intrinsics.checkNotNullParameter(_response, "response");
        // Codes are compared with Intrinsics.areEqual, so a null code simply falls through to the
        // last branch.
        if (Intrinsics.areEqual(_response.getCode(), "200305")) {
            this.viewModel.submitSignal.postValue(Unit.INSTANCE);
        } else if (Intrinsics.areEqual(_response.getCode(), "200306")) {
            this.viewModel.cancelSignal.postValue(Unit.INSTANCE);
            Toaster.show(_response.getMessage());
        } else {
            String message = _response.getMessage();
            this.viewModel.prompt.postValue(message != null ? message : "制作失败");
        }

        return Unit.INSTANCE;
    }
}
