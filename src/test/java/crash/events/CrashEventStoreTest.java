/*
 * Exercises CrashEventStore over a CrashFileStore rooted in a temporary folder. The tests cover
 * writing events per session, capping the kept events by EventSettings.maxCachedEvents, listing
 * sessions and report files, and reading, writing and deleting those files. The helper names turns
 * file lists into names so their order can be compared.
 */
package crash.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashEventStoreTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private static List<String> names(List<File> files) {
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        return names;
    }

    @Test
    public void writesNumberedEventFilesAndCullsTheOldestBeyondTheCap() throws Exception {
        CrashFileStore files = new CrashFileStore(temp.getRoot());
        EventSettings settings = new EventSettings();
        // With a cap of two, only two of the three events written to s1 remain.
        settings.maxCachedEvents = 2;
        CrashEventStore store = new CrashEventStore(files, settings);

        store.writeEvent(new CrashEvent(1L, "crash", "ü"), "s1", false);
        store.writeEvent(new CrashEvent(2L, "error", null), "s1", true);
        store.writeEvent(new CrashEvent(3L, "crash", null), "s1", false);

        File dir = files.getSessionDir("s1");
        List<String> kept = Arrays.asList(dir.list());
        kept.sort(null);
        // The kept files are the second and third writes, numbered 1 and 2, and the one written
        // with true has an underscore suffix. Event 0, the oldest, was culled. The flagged file's
        // JSON leaves out its null field.
        assertEquals(Arrays.asList("event0000000001_", "event0000000002"), kept);
        assertEquals("{\"timestamp\":2,\"type\":\"error\"}",
                CrashEventStore.readFile(new File(dir, "event0000000001_")));

        // A cap of zero clears every event in the session, including the one just written.
        settings.maxCachedEvents = 0;
        store.writeEvent(new CrashEvent(4L, "crash", null), "s1", false);
        assertEquals(0, dir.list().length);
    }

    @Test
    public void listsSessionsNewestFirstAndAllReportFiles() throws Exception {
        CrashFileStore files = new CrashFileStore(temp.getRoot());
        CrashEventStore store = new CrashEventStore(files, new EventSettings());
        store.writeEvent(new CrashEvent(1L, "crash", null), "2024a", false);
        store.writeEvent(new CrashEvent(1L, "crash", null), "2025b", false);
        // Session ids come back newest first, so 2025b precedes 2024a.
        assertEquals(Arrays.asList("2025b", "2024a"), new ArrayList<>(store.listSessionIds()));

        CrashEventStore.writeFile(new File(files.reportsDir, "r1"), "Grüße");
        CrashEventStore.writeFile(new File(files.priorityReportsDir, "r2"), "");
        CrashEventStore.writeFile(new File(files.nativeReportsDir, "r3"), "");
        CrashEventStore.writeFile(new File(files.nativeReportsDir, "r0"), "");
        // Priority reports come first, then reports, then native reports, where r3 comes before
        // r0.
        List<File> all = store.listAllFiles();
        assertEquals(Arrays.asList("r2", "r1", "r3", "r0"), names(all));
        // Non-ASCII text survives the writeFile and readFile round trip, and an empty file reads
        // back as empty.
        assertEquals("Grüße", CrashEventStore.readFile(all.get(1)));
        assertEquals("", CrashEventStore.readFile(all.get(0)));

        store.deleteFiles(all);
        assertFalse(all.get(0).exists());
        assertEquals(0, store.listAllFiles().size());
    }
}
