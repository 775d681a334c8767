/*
 * Helpers for picked images. They look up a content uri's display name, turn a name into a unique
 * file-system-safe file name, and decide whether a picked media item is a JPEG or PNG image. The
 * image check trusts the declared MIME type and falls back to file extensions only when no usable
 * MIME type is present. A failed display-name lookup returns null rather than throwing.
 */
package app.imagepicker;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ImageFileUtils {
    /**
     * Lower-case extensions, matched against the text after the last dot of a name or path.
     */
    public static final Set<String> IMAGE_EXTENSIONS = SetsKt.setOf(new String[]{"jpeg", "jpg", "png"});
    /**
     * Compared after any parameters following ';' are removed and the type is lower-cased.
     */
    public static final Set<String> IMAGE_MIME_TYPES = SetsKt.setOf(new String[]{"image/jpeg", "image/jpg", "image/png"});
    public static final ImageFileUtils INSTANCE = new ImageFileUtils();

    public static String queryDisplayName(Context context, Uri uri) {
        Object result;
        try {
            // Asks only for the display-name column. A null cursor means the provider returned
            // nothing, which gives null.
            Cursor query = context.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
            if (query == null) {
                result = null;
            } else {
                try {
                    if (query.moveToFirst()) {
                        result = query.getString(query.getColumnIndexOrThrow("_display_name"));
                    } else {
                        result = null;
                    }
                } catch (Throwable th2) {
                    // Closes the cursor with the error attached, then rethrows into the outer
                    // catch.
                    CloseableKt.closeFinally(query, th2);
                    throw th2;
                }
                CloseableKt.closeFinally(query, null);
            }
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        Throwable error = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        if (error != null) {
            // Any exception, including a missing column reported by getColumnIndexOrThrow, becomes
            // a null result.
            result = null;
        }
        return (String) result;
    }

    public static String sanitizeFileName(String str) {
        // Every character outside letters, digits, dot, underscore and hyphen becomes '_'.
        Pattern compile = Pattern.compile("[^A-Za-z0-9._-]");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
        Intrinsics.checkNotNullParameter(str, "input");
        String replaceAll = compile.matcher(str).replaceAll("_");
        Intrinsics.checkNotNullExpressionValue(replaceAll, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
        StringBuilder sb = new StringBuilder();
        // A millisecond prefix keeps repeated picks of the same name apart. A name with no dot
        // gets ".jpg" appended, so "my photo" becomes "<millis>_my_photo.jpg", while "a b.png"
        // becomes "<millis>_a_b.png".
        if (StringsKt.contains(replaceAll, '.', false)) {
            sb.append(System.currentTimeMillis());
            sb.append('_');
            sb.append(replaceAll);
        } else {
            sb.append(System.currentTimeMillis());
            sb.append('_');
            sb.append(replaceAll);
            sb.append(".jpg");
        }
        return sb.toString();
    }

    public static boolean isImageMedia(LocalMedia localMedia) {
        String str;
        String mimeType = localMedia.getMimeType();
        if (mimeType == null) {
            str = null;
        } else {
            // Drops parameters such as "; charset=..." and lower-cases the rest, so "IMAGE/PNG"
            // matches. A blank result is treated as absent.
            String lowerCase = StringsKt.substringBefore(mimeType, ";", mimeType).toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            str = lowerCase;
            if (StringsKt.isBlank(lowerCase)) {
                str = null;
            }
        }
        if (str != null) {
            // A present MIME type decides the answer on its own, even if an extension would
            // disagree.
            return IMAGE_MIME_TYPES.contains(str);
        }
        // Fall back to the extension of the first usable name or path
        String extension = null;
        // Candidates are tried in this order, and the first one that yields a non-blank extension
        // wins. Later candidates are not consulted even if they would match.
        for (String path : (List<String>) CollectionsKt.listOf(new String[]{localMedia.getFileName(), localMedia.getAvailablePath(), localMedia.getRealPath(), localMedia.getPath(), localMedia.getOriginalPath()})) {
            if (path != null) {
                // The query string is cut off before the text after the last dot is taken. A path
                // with no dot gives "" and is skipped.
                String lowerCase2 = StringsKt.substringAfterLast(StringsKt.substringBefore(path, "?", path), '.', "").toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                if (StringsKt.isBlank(lowerCase2)) {
                    lowerCase2 = null;
                }
                if (lowerCase2 != null) {
                    extension = lowerCase2;
                    break;
                }
            }
        }
        // If no candidate yields an extension, extension stays null and the result is false.
        return CollectionsKt.contains(IMAGE_EXTENSIONS, extension);
    }
}
