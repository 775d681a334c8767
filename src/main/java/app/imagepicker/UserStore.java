/*
 * Singleton key-value store. Its inherited helpers read and write the MMKV instance with ID
 * "user", which is opened in the library's default mode.
 */
package app.imagepicker;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;

public final class UserStore extends BaseKeyValueStore {
    public static final UserStore INSTANCE = new UserStore();

    @Override // app.imagepicker.BaseKeyValueStore
    public final MMKV getMmkv() {
        MMKV mmkvWithID = MMKV.mmkvWithID("user");
        Intrinsics.checkNotNullExpressionValue(mmkvWithID, "mmkvWithID(\"user\")");
        return mmkvWithID;
    }
}
