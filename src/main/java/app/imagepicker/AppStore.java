/*
 * Singleton key-value store. Every inherited read and write goes to the MMKV instance with ID
 * "app", which is opened in multi-process mode.
 */
package app.imagepicker;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;

public final class AppStore extends BaseKeyValueStore {
    public static final AppStore INSTANCE = new AppStore();

    @Override // app.imagepicker.BaseKeyValueStore
    public final MMKV getMmkv() {
        MMKV mmkvWithID = MMKV.mmkvWithID("app", 2);
        Intrinsics.checkNotNullExpressionValue(mmkvWithID, "mmkvWithID(\"app\",MMKV.MULTI_PROCESS_MODE)");
        return mmkvWithID;
    }
}
