package sorting;

import java.io.File;
import java.util.Comparator;

public final class FileComparators {
    /** Newest first, by last change. */
    public static final Comparator<File> ORDER = (a, b) -> Long.compare(b.lastModified(), a.lastModified());
}
