/*
 * Wraps a context, image id and group as a one-argument Kotlin function. The function maps a file
 * extension to MediaCache's cache file for that image and group, so the caller can choose the
 * extension later.
 */
package app.display;

import android.content.Context;
import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 缓存文件查找
 */
public final class CacheFileLookup extends Lambda implements Function1 {

    public final Context context;
    public final String imageId;
    public final String group;

    public CacheFileLookup(final Context context, final String imageId, final String group) {
        super(1);
        this.context = context;
        this.imageId = imageId;
        this.group = group;
    }

    /**
     * 根据扩展名构造缓存文件
     *
     * @param extension 文件扩展名
     * @return 目标缓存文件
     */
    @Override
    public Object invoke(final Object extension) {
        // The argument is cast to String, so any other argument type fails here with
        // ClassCastException.
        return MediaCache.INSTANCE.cacheFile(this.context, this.imageId, this.group, (String) extension);
    }
}
