package io.files;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Exception for a failed file operation; the message names the file, the other file and the reason.
 */
public class FileException extends IOException {

    public FileException(File file, File other, String reason) {
        super(buildMessage(file, other, reason));
    }

    /**
     * Format is the file, then " -> other" if other is non-null, then ": reason" if reason is
     * non-null. Example: "/a", "/b", "gone" gives "/a -> /b: gone". A null file throws.
     */
    private static String buildMessage(File file, File other, String reason) {
        Intrinsics.checkNotNullParameter(file, "file");
        StringBuilder sb = new StringBuilder();
        sb.append(file);
        if (other != null) {
            sb.append(" -> " + other);
        }
        if (reason != null) {
            sb.append(": " + reason);
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "sb.toString()");
        return sb2;
    }
}
