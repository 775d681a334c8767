/*
 * Filters the pop list carried by a DuoDuoGSBaseResponse and posts the pops that remain to the
 * view model's popsLiveData. It is a one-argument Kotlin function object, so invoke takes the
 * response as Object, casts it and returns Unit. A null data list is treated as empty, so
 * observers then get an empty list rather than nothing.
 */
package app.main;

import androidx.lifecycle.MutableLiveData;

import com.belnevel.common.bean.DiscoverPopBean;
import com.belnevel.common.bean.DuoDuoGSBaseResponse;
import com.belnevel.common.bean.MediaFileBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class DiscoverFilterCallback extends Lambda implements Function1 {

    public final DiscoverViewModel viewModel;

    public DiscoverFilterCallback(DiscoverViewModel discoverViewModel) {
        super(1);
        this.viewModel = discoverViewModel;
    }

    @Override
    public final Object invoke(Object object) {
        DuoDuoGSBaseResponse duoDuoGSBaseResponse = (DuoDuoGSBaseResponse)object;
        Intrinsics.checkNotNullParameter((Object)duoDuoGSBaseResponse, (String)"response");
        MutableLiveData<List<DiscoverPopBean>> popsLiveData = this.viewModel.popsLiveData;
        Iterable data = (List)duoDuoGSBaseResponse.getData();
        // EmptyList replaces a missing list, so the loop below runs zero times.
        Iterable iterable = data == null ? EmptyList.INSTANCE : data;
        ArrayList collection = new ArrayList<>();
        for (Object item : iterable) {
            DiscoverPopBean discoverPopBean = (DiscoverPopBean)item;
            // Keep only pops that have a cover or some source address
            boolean keep = true;
            // Fallbacks are tried in this order: cover, source file URL, source path URL, source
            // path. Each null becomes an empty string, and the pop is dropped only when all of
            // them are blank.
            if (StringsKt.isBlank(discoverPopBean.coverUrl())) {
                MediaFileBean sourceFile = discoverPopBean.getSourceFile();
                String url;
                if (sourceFile != null) {
                    url = sourceFile.getUrl();
                } else {
                    url = null;
                }
                if (url == null) {
                    url = "";
                }
                if (StringsKt.isBlank(url)) {
                    String sourcePathUrl = discoverPopBean.getSourcePathUrl();
                    if (sourcePathUrl == null) {
                        sourcePathUrl = "";
                    }
                    if (StringsKt.isBlank(sourcePathUrl)) {
                        String sourcePath = discoverPopBean.getSourcePath();
                        if (sourcePath == null) {
                            sourcePath = "";
                        }
                        if (StringsKt.isBlank(sourcePath)) {
                            keep = false;
                        }
                    }
                }
            }
            if (keep) {
                collection.add(item);
            }
        }
        // postValue hands the list to the main thread, so this callback may run on a background
        // thread. For three pops where one has all four fields blank, two are posted.
        popsLiveData.postValue(collection);
        return Unit.INSTANCE;
    }
}
