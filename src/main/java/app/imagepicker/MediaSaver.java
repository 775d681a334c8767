/*
 * Copies a local video file into the shared MediaStore video collection so it shows up in the
 * gallery. It inserts a row named video_ plus the current milliseconds plus .mp4, then streams the
 * file into the returned Uri. On API 29 and up, the item goes under DCIM/Camera on the primary
 * external volume and is published only after the copy.
 */
package app.imagepicker;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.ralnevan.app.make.MakeIngActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class MediaSaver {
    public static final void saveVideo(MakeIngActivity context, File file) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(file, "file");
        ContentResolver contentResolver = context.getContentResolver();
        // API 29 and up names the primary external volume; older versions use the legacy external
        // content URI.
        Uri collection = Build.VERSION.SDK_INT >= 29 ? MediaStore.Video.Media.getContentUri("external_primary") : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        ContentValues contentValues = new ContentValues();

        contentValues.put("_display_name", "video_" + System.currentTimeMillis() + ".mp4");
        contentValues.put("mime_type", "video/mp4");
        if (Build.VERSION.SDK_INT >= 29) {
            contentValues.put("relative_path", Environment.DIRECTORY_DCIM + "/Camera");
            // Keeps the item pending until the copy finishes. If the copy throws, the update below
            // is skipped and the pending item is deleted.
            contentValues.put("is_pending", 1);
        }

        Uri uri = contentResolver.insert(collection, contentValues);
        // A null insert result means no row was created; the method then returns without copying
        // or reporting an error.
        if (uri != null) {
            OutputStream output = contentResolver.openOutputStream(uri);
            if (output != null) {
                Throwable outputError = null;

                try {
                    FileInputStream input = new FileInputStream(file);
                    Throwable inputError = null;

                    try {
                        // Streams with an 8192-byte buffer; closeFinally closes each stream and
                        // keeps a close failure as suppressed when the copy already failed.
                        ByteStreamsKt.copyTo(input, output, 8192);
                    } catch (Throwable e) {
                        inputError = e;
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(input, inputError);
                    }
                } catch (Throwable e) {
                    outputError = e;
                    throw e;
                } finally {
                    CloseableKt.closeFinally(output, outputError);
                    if (outputError != null && Build.VERSION.SDK_INT >= 29) {
                        contentResolver.delete(uri, (String)null, (String[])null);
                    }
                }
            }

            // Clearing is_pending publishes the item; this runs only after the copy returned
            // normally.
            if (Build.VERSION.SDK_INT >= 29) {
                contentValues.clear();
                contentValues.put("is_pending", 0);
                contentResolver.update(uri, contentValues, (String)null, (String[])null);
            }

        }
    }
}
