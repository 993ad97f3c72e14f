package crash.events;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The crash files below one root: a folder a session under sessions/ (getSessionDir gives a
 * session's folder, g a file in it), and the finished reports in reports/ (c()), priority-reports/
 * (d()) and native-reports/ (e()).
 */
public final class CrashFileStore {
    public final File sessionsDir;
    public final File reportsDir;
    public final File priorityReportsDir;
    public final File nativeReportsDir;

    public CrashFileStore(File rootDir) {
        sessionsDir = prepare(new File(rootDir, "sessions"));
        reportsDir = prepare(new File(rootDir, "reports"));
        priorityReportsDir = prepare(new File(rootDir, "priority-reports"));
        nativeReportsDir = prepare(new File(rootDir, "native-reports"));
    }

    private static File prepare(File dir) {
        dir.mkdirs();
        return dir;
    }

    public File getSessionDir(String sessionId) {
        return prepare(new File(sessionsDir, sessionId));
    }

    public File g(String sessionId, String fileName) {
        return new File(getSessionDir(sessionId), fileName);
    }

    public List<File> c() {
        return toList(reportsDir.listFiles());
    }

    public List<File> d() {
        return toList(priorityReportsDir.listFiles());
    }

    public List<File> e() {
        return toList(nativeReportsDir.listFiles());
    }

    /** Deletes a file, or a folder with all it holds. */
    public static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    /** A modifiable list of the array's items; empty for null. */
    public static <T> List<T> toList(T[] array) {
        return array == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(array));
    }
}
