package crash.events;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The crash files below one root: a folder a session under sessions/ (c; f gives a session's
 * folder, g a file in it), and the finished reports in reports/ (c()), priority-reports/ (d()) and
 * native-reports/ (e()). i deletes a file or folder; j lists an array, null as empty.
 */
public final class CrashFileStore {
    public final File c;
    public final File reportsDir;
    public final File priorityReportsDir;
    public final File nativeReportsDir;

    public CrashFileStore(File rootDir) {
        c = prepare(new File(rootDir, "sessions"));
        reportsDir = prepare(new File(rootDir, "reports"));
        priorityReportsDir = prepare(new File(rootDir, "priority-reports"));
        nativeReportsDir = prepare(new File(rootDir, "native-reports"));
    }

    private static File prepare(File dir) {
        dir.mkdirs();
        return dir;
    }

    public File f(String sessionId) {
        return prepare(new File(c, sessionId));
    }

    public File g(String sessionId, String fileName) {
        return new File(f(sessionId), fileName);
    }

    public List<File> c() {
        return j(reportsDir.listFiles());
    }

    public List<File> d() {
        return j(priorityReportsDir.listFiles());
    }

    public List<File> e() {
        return j(nativeReportsDir.listFiles());
    }

    /** Deletes a file, or a folder with all it holds. */
    public static boolean i(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                i(child);
            }
        }
        return file.delete();
    }

    /** A modifiable list of the array's items; empty for null. */
    public static <T> List<T> j(T[] array) {
        return array == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(array));
    }
}
