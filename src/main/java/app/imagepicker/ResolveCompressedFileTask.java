package app.imagepicker;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.belnevel.common.utils.ImagePickerHelper$getCompressedFile$2", f = "ImagePickerHelper.kt", l = {}, m = "invokeSuspend")
public final class ResolveCompressedFileTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    // The picked item, whose several path getters are tried as candidate sources.
    public final LocalMedia $media;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create binds the captured context and media to the new continuation. invoke builds that
        // instance and runs invokeSuspend on it directly.
        return (Continuation<Unit>) (Continuation) new ResolveCompressedFileTask(this.$context, this.$media, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResolveCompressedFileTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ResolveCompressedFileTask(Context context, LocalMedia localMedia, Continuation<? super ResolveCompressedFileTask> continuation) {
        super(2, (Continuation) continuation);
        this.$context = context;
        this.$media = localMedia;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        File file;
        Object obj2;
        kotlin.ResultKt.throwOnFailure(obj);
        Context context = this.$context;
        LocalMedia localMedia = this.$media;
        // Tried in this order. The first entry that names an existing, non-empty regular file
        // wins.
        List paths = CollectionsKt.listOf(new String[]{localMedia.getAvailablePath(), localMedia.getRealPath(), localMedia.getPath(), localMedia.getOriginalPath()});
        file = null;
        Iterator it = paths.iterator();
        // Look for a readable local file among the media's paths
        while (true) {
            if (it.hasNext()) {
                String str = (String) it.next();
                if (str != null) {
                    // Null and blank entries are skipped.
                    if (StringsKt.isBlank(str)) {
                        str = null;
                    }
                    if (str != null) {
                        if (StringsKt.startsWith(str, "file://", false)) {
                            Uri parse = Uri.parse(str);
                            str = parse != null ? parse.getPath() : null;
                            if (str == null) {
                                continue;
                            }
                        } else if (StringsKt.startsWith(str, "content://", false)) {
                            continue;
                        }
                        File file2 = new File(str);
                        if (file2.exists() && file2.isFile() && file2.length() > 0) {
                            file = file2;
                            break;
                        }
                    }
                }
            } else {
                break;
            }
        }
        // Also falls back when the file that was found is not readable.
        if (file == null || !file.canRead()) {
            List contentPaths = CollectionsKt.listOf(new String[]{localMedia.getPath(), localMedia.getAvailablePath(), localMedia.getOriginalPath()});
            Iterator it2 = contentPaths.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    obj2 = null;
                    break;
                }
                obj2 = it2.next();
                String str2 = (String) obj2;
                if (str2 != null && StringsKt.startsWith(str2, "content://", false)) {
                    break;
                }
            }
            String str3 = (String) obj2;
            if (str3 != null) {
                Uri uri = Uri.parse(str3);
                Intrinsics.checkNotNullExpressionValue(uri, "parse(contentUri)");
                String fileName = localMedia.getFileName();
                String mimeType = localMedia.getMimeType();
                Object result;
                // Copy the content uri into the cache directory
                try {
                    File file3 = new File(context.getCacheDir(), "picked_images");
                    if (!file3.exists()) {
                        file3.mkdirs();
                    }
                    // The name comes from the provider's display name, else the media's file name,
                    // else "picked_<millis>.<ext>". The extension is taken from the lower-cased
                    // MIME type without parameters, or "jpg" when unknown, so "image/png; q=1"
                    // gives "picked_<millis>.png".
                    String queryDisplayName = ImageFileUtils.queryDisplayName(context, uri);
                    if (queryDisplayName == null) {
                        if (fileName == null) {
                            StringBuilder sb = new StringBuilder("picked_");
                            sb.append(System.currentTimeMillis());
                            sb.append('.');
                            MimeTypeMap singleton = MimeTypeMap.getSingleton();
                            if (mimeType != null) {
                                String lowerCase = StringsKt.substringBefore(mimeType, ";", mimeType).toLowerCase(Locale.ROOT);
                                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                                queryDisplayName = lowerCase;
                            } else {
                                queryDisplayName = null;
                            }
                            String extensionFromMimeType = singleton.getExtensionFromMimeType(queryDisplayName);
                            if (extensionFromMimeType == null) {
                                extensionFromMimeType = "jpg";
                            }
                            sb.append(extensionFromMimeType);
                            queryDisplayName = sb.toString();
                        } else {
                            queryDisplayName = fileName;
                        }
                    }
                    // sanitizeFileName adds its own timestamp prefix, so repeated picks of the
                    // same name get distinct files.
                    File file4 = new File(file3, ImageFileUtils.sanitizeFileName(queryDisplayName));
                    // A null stream from the provider gives null without an error being logged.
                    InputStream openInputStream = context.getContentResolver().openInputStream(uri);
                    if (openInputStream != null) {
                        try {
                            FileOutputStream fileOutputStream = new FileOutputStream(file4);
                            try {
                                // Copies in 8 KiB chunks. Both streams are closed whether or not
                                // the copy throws, and the error is then rethrown to the outer
                                // catch.
                                ByteStreamsKt.copyTo(openInputStream, fileOutputStream, 8192);
                            } catch (Throwable th2) {
                                CloseableKt.closeFinally(fileOutputStream, th2);
                                throw th2;
                            }
                            CloseableKt.closeFinally(fileOutputStream, null);
                        } catch (Throwable th3) {
                            CloseableKt.closeFinally(openInputStream, th3);
                            throw th3;
                        }
                        CloseableKt.closeFinally(openInputStream, null);
                        // A missing or empty output counts as failure and gives null.
                        if (!file4.exists() || !file4.isFile() || file4.length() <= 0) {
                            file4 = null;
                        }
                        result = file4;
                    } else {
                        result = null;
                    }
                } catch (Throwable th) {
                    result = kotlin.ResultKt.createFailure(th);
                }
                // Any exception during directory creation, name lookup or copying is logged
                // together with the uri and becomes null.
                Throwable error = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
                if (error != null) {
                    Log.e("ImagePickerHelper", "copy uri image failed: " + uri, error);
                    result = null;
                }
                file = (File) result;
            } else {
                file = null;
            }
        }
        // 100 is the size threshold handed to Luban's ignoreBy. A null file is returned as null
        // without compression.
        return file == null ? null : ImageCompressor.compressFile(context, file, 100);
    }
}
