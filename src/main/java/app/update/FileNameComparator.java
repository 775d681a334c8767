/*
 * Orders files by their name strings using natural String ordering, so "part10" sorts before
 * "part2".
 */
package app.update;

import java.io.File;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class FileNameComparator implements Comparator<File> {
    public FileNameComparator() {
    }

    @Override
    public int compare(File file, File file2) {
        return ComparisonsKt.compareValues(file.getName(), file2.getName());
    }
}
