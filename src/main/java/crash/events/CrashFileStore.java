package crash.events;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The crash files below one root: a folder a session under sessions/, and the finished reports in
 * priority-reports/, reports/ and native-reports/.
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

    public File getSessionFile(String sessionId, String fileName) {
        return new File(getSessionDir(sessionId), fileName);
    }

    public List<File> getReports() {
        return safeArrayToList(reportsDir.listFiles());
    }

    public List<File> getPriorityReports() {
        return safeArrayToList(priorityReportsDir.listFiles());
    }

    public List<File> getNativeReports() {
        return safeArrayToList(nativeReportsDir.listFiles());
    }

    /** Deletes a file, or a folder with all it holds. */
    public static boolean recursiveDelete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                recursiveDelete(child);
            }
        }
        return file.delete();
    }

    /** A modifiable list of the array's items; empty for null. */
    public static <T> List<T> safeArrayToList(T[] array) {
        return array == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(array));
    }
}
