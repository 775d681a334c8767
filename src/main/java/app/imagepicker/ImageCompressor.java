/*
 * Compresses an image file with the Luban library into a cache subdirectory. It falls back to the
 * source file whenever there is no usable output. Errors thrown during compression are caught,
 * printed and replaced by the source, so a valid source always comes back either as a non-empty
 * compressed file or unchanged.
 */
package app.imagepicker;

import android.content.Context;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import top.zibin.luban.Luban;

public final class ImageCompressor {
    public static final ImageCompressor INSTANCE = new ImageCompressor();

    public static File compressFile(Context context, File source, int i) {
        Object compressedFile;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(source, "source");
        // Missing paths and directories are returned unchanged without calling Luban.
        if (!source.exists() || !source.isFile() || source.length() <= -1) {
            return source;
        }
        try {
            // Any write error that follows from this directory ends up in the catch below.
            File file = new File(context.getCacheDir(), "hw_image_compress");
            if (!file.exists()) {
                file.mkdirs();
            }
            // ignoreBy takes the size threshold from the caller. Only the first output is used,
            // since a single source was loaded.
            List<File> list = Luban.with(context.getApplicationContext()).load(source).ignoreBy(i).setTargetDir(file.getAbsolutePath()).get();
            Intrinsics.checkNotNullExpressionValue(list, "with(context.application\u2026h)\n                .get()");
            File firstFile = kotlin.collections.CollectionsKt.firstOrNull(list);
            compressedFile = firstFile;
            if (compressedFile != null) {
                // An output that is empty or has vanished counts as no result, so the source is
                // returned instead.
                if (!firstFile.exists() || firstFile.length() <= 0) {
                    compressedFile = null;
                }
                if (compressedFile == null) {
                    compressedFile = source;
                }
            } else {
                compressedFile = source;
            }
        } catch (Throwable th) {
            // Wraps the throwable as a failure value so the shared check below can detect it and
            // fall back to the source.
            compressedFile = kotlin.ResultKt.createFailure(th);
        }
        Throwable error = compressedFile instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) compressedFile).exception : null;
        if (error != null) {
            error.printStackTrace();
            compressedFile = source;
        }
        return (File) compressedFile;
    }
}
