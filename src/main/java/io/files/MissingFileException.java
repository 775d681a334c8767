package io.files;

import java.io.File;

/**
 * File exception that by default reports a missing source file.
 */
public final class MissingFileException extends FileException {
    public MissingFileException(File file, File other, String reason) {
        super(file, other, reason);
    }

    public MissingFileException(File file) {
        // Gives the message "<path>: The source file doesn't exist." with no other file.
        super(file, (File) null, "The source file doesn't exist.");
    }
}
