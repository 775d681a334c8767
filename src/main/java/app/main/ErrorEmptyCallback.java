/*
 * Failure-side callback: for any Throwable it receives, it posts an empty list to the view model's
 * popsLiveData, so observers replace the previous pops.
 */
package app.main;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorEmptyCallback extends Lambda implements Function1 {

    public final DiscoverViewModel viewModel;

    public ErrorEmptyCallback(DiscoverViewModel discoverViewModel) {
        super(1);
        this.viewModel = discoverViewModel;
    }

    @Override
    public final Object invoke(Object object) {
        // An argument that is not a Throwable fails this cast.
        Throwable throwable = (Throwable)object;
        Intrinsics.checkNotNullParameter((Object)throwable, (String)"it");
        this.viewModel.popsLiveData.postValue(EmptyList.INSTANCE);
        return Unit.INSTANCE;
    }
}
