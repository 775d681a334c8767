package app.update;

import java.io.File;
import java.util.Comparator;

import a6.i_2;

public final class FileNameComparator<T> implements Comparator<File> {
    public FileNameComparator() {
    }

    @Override
    public int compare(File file, File file2) {
        return i_2.r(file.getName(), file2.getName());
    }
}
