/*
 * Kotlin-style helpers for multi-line strings and files. trimMargin and trimIndent follow the same
 * steps: split the text into lines, drop a blank first or last line, transform each remaining line
 * and join the results with newlines. The file helpers read a file's name and extension or copy
 * one file, reporting failures as FileException or MissingFileException, which rethrow lets escape
 * without a throws clause.
 */
package io.files;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public class FileUtils {
    /**
     * Removes leading whitespace followed by the "|" margin prefix from every line
     * and drops blank first and last lines.
     */
    public static String trimMargin(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        if (StringsKt.isBlank("|")) {
            throw new IllegalArgumentException("marginPrefix must be non-blank string.".toString());
        }
        // lines splits on CRLF, LF or CR, so a trailing newline yields a final empty line, which
        // the first-or-last rule below then drops.
        List<String> lines = StringsKt.lines(text);
        int lastIndex = CollectionsKt.getLastIndex(lines);
        ArrayList<String> result = new ArrayList<>();
        Iterator<String> iterator = lines.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            String line = iterator.next();
            int nextIndex = index + 1;
            String trimmed = null;
            // This check only trips if the counter wraps past Integer.MAX_VALUE lines.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // A line is kept unless it is blank and is the first or last line; blank middle lines
            // stay. For the lines "", "  |a", "", "  |b", "" the result lines are "a", "", "b".
            if (index != 0 && index != lastIndex || !StringsKt.isBlank(line)) {
                int firstNonWhitespace = 0;
                int length = line.length();
                while (true) {
                    if (firstNonWhitespace >= length) {
                        firstNonWhitespace = -1;
                        break;
                    }
                    if (!CharsKt.isWhitespace(line.charAt(firstNonWhitespace))) {
                        break;
                    }
                    firstNonWhitespace++;
                }
                // Only a prefix found right after the leading whitespace counts: "  |x|y" becomes
                // "x|y", while "a |b" stays unchanged.
                if (firstNonWhitespace != -1 && StringsKt.startsWith(line, "|", firstNonWhitespace, false)) {
                    trimmed = line.substring("|".length() + firstNonWhitespace);
                    Intrinsics.checkNotNullExpressionValue(trimmed, "this as java.lang.String).substring(startIndex)");
                }
                // Lines without the prefix are kept unchanged
                if (trimmed == null) {
                    trimmed = line;
                }
            }
            if (trimmed != null) {
                result.add(trimmed);
            }
            index = nextIndex;
        }
        StringBuilder builder = new StringBuilder(text.length());
        // A limit of -1 means no truncation, so every kept line is joined. The builder is sized to
        // the input because the result is never longer.
        CollectionsKt.joinTo(result, builder, "\n", "", "", -1, "...", null);
        String joined = builder.toString();
        Intrinsics.checkNotNullExpressionValue(joined, "mapIndexedNotNull { inde\u2026\"\\n\")\n        .toString()");
        return joined;
    }

    /**
     * Copies the file to the target, replacing an existing target;
     * for a directory only the target directory is created.
     */
    public static void copyFile(File file, File target) {
        try {
            Intrinsics.checkNotNullParameter(file, "<this>");
            Intrinsics.checkNotNullParameter(target, "target");
            // A missing source fails before the target is touched.
            if (!file.exists()) {
                throw new MissingFileException(file);
            }
            // An existing target is deleted first, so a non-empty target directory, which delete
            // cannot remove, makes the copy fail.
            if (target.exists() && !target.delete()) {
                throw new MissingFileException(file, target, "Tried to overwrite the destination, but failed to delete it.");
            }
            if (!file.isDirectory()) {
                // Parent directories are created as needed. The mkdirs result is not checked, so a
                // failure there surfaces when the output stream is opened.
                File parentFile = target.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }

                FileInputStream input = new FileInputStream(file);
                Throwable inputError = null;

                try {
                    FileOutputStream output = new FileOutputStream(target);
                    Throwable outputError = null;

                    try {
                        // Bytes are copied through an 8192-byte buffer until the end of input.
                        ByteStreamsKt.copyTo(input, output, 8192);
                    } catch (Throwable e) {
                        outputError = e;
                        throw e;
                    } finally {
                        // closeFinally closes the stream. If the body already failed, it keeps
                        // that error as the primary one and adds any close failure as suppressed.
                        CloseableKt.closeFinally(output, outputError);
                    }
                } catch (Throwable e) {
                    inputError = e;
                    throw e;
                } finally {
                    CloseableKt.closeFinally(input, inputError);
                }
                // Returning here keeps a plain file out of the directory branch.
                return;
            }
            // A directory source only gets an empty target directory; its contents are not copied.
            if (!target.mkdirs()) {
                throw new FileException(file, target, "Failed to create target directory.");
            }
        } catch (Throwable thrown) {
            // Checked IOExceptions also pass through unchanged, because rethrow throws the same
            // object it receives.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the file name up to its extension dot.
     */
    public static final String nameWithoutExtension(File file) {
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "name");
        // Cuts at the last dot: "a.tar.gz" gives "a.tar", ".bashrc" gives an empty string, and a
        // name without a dot is returned whole.
        int dotIndex = StringsKt.lastIndexOf(name, ".", StringsKt.getLastIndex(name), false);
        if (dotIndex != -1) {
            name = name.substring(0, dotIndex);
            Intrinsics.checkNotNullExpressionValue(name, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        }

        return name;
    }

    /**
     * Removes the smallest common indent of the non-blank lines from every line
     * and drops blank first and last lines.
     */
    public static final String trimIndent(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        List<String> lines = StringsKt.lines(text);
        ArrayList<String> nonBlankLines = new ArrayList<>();
        Iterator<String> iterator = lines.iterator();
        while (iterator.hasNext()) {
            String line = iterator.next();
            // Blank lines are left out here, so they cannot force the common indent down to zero.
            if (!StringsKt.isBlank(line)) {
                nonBlankLines.add(line);
            }
        }

        ArrayList<Integer> indents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonBlankLines, 10));
        Iterator<String> nonBlankIterator = nonBlankLines.iterator();
        while (nonBlankIterator.hasNext()) {
            String line = nonBlankIterator.next();
            // The indent is the count of leading whitespace characters, tabs and spaces alike, so
            // mixed indentation is compared by count only.
            int indent = 0;
            int length = line.length();
            while (true) {
                if (indent >= length) {
                    indent = -1;
                    break;
                }
                if (!CharsKt.isWhitespace(line.charAt(indent))) {
                    break;
                }
                indent++;
            }
            if (indent == -1) {
                indent = line.length();
            }
            indents.add(Integer.valueOf(indent));
        }

        Iterator<Integer> indentIterator = indents.iterator();
        Integer smallest;
        // With no non-blank lines there is no minimum and 0 is used, so such text only loses a
        // blank first and last line.
        if (!indentIterator.hasNext()) {
            smallest = null;
        } else {
            smallest = indentIterator.next();
            while (indentIterator.hasNext()) {
                Integer candidate = indentIterator.next();
                if (smallest.compareTo(candidate) > 0) {
                    smallest = candidate;
                }
            }
        }
        int minIndent;
        if (smallest != null) {
            minIndent = smallest;
        } else {
            minIndent = 0;
        }

        int lastIndex = CollectionsKt.getLastIndex(lines);
        ArrayList<String> result = new ArrayList<>();
        Iterator<String> lineIterator = lines.iterator();
        int index = 0;
        while (lineIterator.hasNext()) {
            String line = lineIterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (index != 0 && index != lastIndex || !StringsKt.isBlank(line)) {
                if (minIndent < 0) {
                    String message = "Requested character count " + minIndent + " is less than zero.";
                    throw new IllegalArgumentException(message.toString());
                }
                // Removes min(minIndent, length) characters. With indents 4 and 6, four characters
                // go, so "    a" and "      b" become "a" and "  b", and a 2-space blank middle
                // line becomes empty.
                int dropCount = line.length();
                if (minIndent <= dropCount) {
                    dropCount = minIndent;
                }
                String dropped = line.substring(dropCount);
                Intrinsics.checkNotNullExpressionValue(dropped, "this as java.lang.String).substring(startIndex)");
                line = dropped;
            } else {
                line = null;
            }
            if (line != null) {
                result.add(line);
            }
            index = nextIndex;
        }
        StringBuilder builder = new StringBuilder(text.length());
        CollectionsKt.joinTo(result, builder, "\n", "", "", -1, "...", null);
        String joined = builder.toString();
        Intrinsics.checkNotNullExpressionValue(joined, "mapIndexedNotNull { inde\u2026\"\\n\")\n        .toString()");
        return joined;
    }

    /**
     * Returns the file extension or the empty string if there is none.
     */
    public static final String extension(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "name");
        // Takes the text after the last dot: "a.tar.gz" gives "gz", ".bashrc" gives "bashrc" and
        // "README" gives an empty string.
        return StringsKt.substringAfterLast(name, '.', "");
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The return type lets callers write throw rethrow(e), so the compiler sees the call site
        // end there. T is inferred as an unchecked type at that site, which is why no throws
        // clause is needed.
        throw (T) thrown;
    }
}
