/*
 * Callback for a response whose content is not used. It checks that the argument is non-null, then
 * posts an empty list to popsLiveData, which clears the pops that observers held.
 */
package app.main;

import com.belnevel.common.bean.DuoDuoGSBaseResponse;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyPostCallback extends Lambda implements Function1 {

    public final DiscoverViewModel viewModel;

    public EmptyPostCallback(DiscoverViewModel discoverViewModel) {
        super(1);
        this.viewModel = discoverViewModel;
    }

    @Override
    public final Object invoke(Object object) {
        DuoDuoGSBaseResponse duoDuoGSBaseResponse = (DuoDuoGSBaseResponse)object;
        Intrinsics.checkNotNullParameter((Object)duoDuoGSBaseResponse, (String)"it");
        // postValue may be called off the main thread.
        this.viewModel.popsLiveData.postValue(EmptyList.INSTANCE);
        return Unit.INSTANCE;
    }
}
