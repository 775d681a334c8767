/*
 * Typed read and write helpers over a key-value store that each subclass supplies through
 * getMmkv(), which every helper calls again for each access. The constructor fixes a shared set of
 * key names as public fields, so callers read and write the same entries by name. Reads fall back
 * to a default when a key is missing: false for booleans, 0 for ints and an empty string for
 * strings. putValue picks the MMKV encode overload from the runtime type of the value it receives.
 */
package app.imagepicker;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseKeyValueStore {
    public final String accessTokenKey;
    public final String androidIdKey;
    public final String attributionKey;
    public final String deviceNoKey;
    public final String deviceUuidKey;
    public final String locationKey;
    public final String oaidKey;
    public final String privacyAgreedKey;
    public final String versionUpdateAvailableKey;

    public abstract MMKV getMmkv();

    /**
     * Static helper that takes the store as an argument and reads an int, yielding 0 when the key
     * is absent.
     */
    public static int getInt(BaseKeyValueStore baseKeyValueStore, String key) {
        Integer num = 0;
        baseKeyValueStore.getClass();
        Intrinsics.checkNotNullParameter(key, "key");
        int iIntValue = num != null ? num.intValue() : 0;
        return baseKeyValueStore.getMmkv().decodeInt(key, iIntValue);
    }

    public BaseKeyValueStore() {
        this.accessTokenKey = "accessToken";
        this.privacyAgreedKey = "isAgreePrivacy";
        this.oaidKey = "oaid";
        this.androidIdKey = "androidid";
        this.deviceUuidKey = "device_uuid";
        this.deviceNoKey = "device_no";
        this.attributionKey = "attribution";
        this.locationKey = "location";
        this.versionUpdateAvailableKey = "version_update_available";
    }

    public final boolean getFlag(String key) {
        return getMmkv().decodeBool(key, false);
    }

    /**
     * Returns false when the key has never been written.
     */
    public final boolean getBoolean(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        boolean zBooleanValue = ((Boolean) false).booleanValue();
        return getMmkv().decodeBool(key, zBooleanValue);
    }

    public final String getString(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // A missing key yields the empty-string default, and String.valueOf would render a null
        // result as the text "null", so callers always receive a non-null String.
        String value = String.valueOf(getMmkv().decodeString(key, ""));
        return value;
    }

    /**
     * Types are checked in the order String, Float, Boolean, Integer, Long, Double, byte[],
     * Parcelable. Any other type, including null, is not stored, and an existing value under the
     * key is left unchanged.
     */
    public final void putValue(Object value, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (value instanceof String) {
            getMmkv().encode(key, (String) value);
            return;
        }
        if (value instanceof Float) {
            getMmkv().encode(key, ((Number) value).floatValue());
            return;
        }
        if (value instanceof Boolean) {
            getMmkv().encode(key, ((Boolean) value).booleanValue());
            return;
        }
        if (value instanceof Integer) {
            getMmkv().encode(key, ((Number) value).intValue());
            return;
        }
        if (value instanceof Long) {
            getMmkv().encode(key, ((Number) value).longValue());
            return;
        }
        if (value instanceof Double) {
            getMmkv().encode(key, ((Number) value).doubleValue());
            return;
        }
        if (value instanceof byte[]) {
            getMmkv().encode(key, (byte[]) value);
        } else if (value instanceof Parcelable) {
            getMmkv().encode(key, (Parcelable) value);
        }
    }
}
