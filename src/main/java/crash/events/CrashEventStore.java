/*
 * Persists crash events as UTF-8 JSON files inside per-session folders of a CrashFileStore and
 * keeps each session within the configured event limit. writeEvent encodes an event, names the
 * file from an increasing counter, writes it, then deletes the oldest event files above the limit.
 * The static helpers read and write whole files, while listSessionIds and listAllFiles list stored
 * sessions and files in sorted order.
 */
package crash.events;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class CrashEventStore {

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public static final int MAX_EVENT_FILES = 15;
    public static final EventJsonEncoder serializer = new EventJsonEncoder();
    /**
     * Ordering used to sort the merged file lists in listAllFiles.
     */
    public static final Comparator<File> comparator = EventComparators.NEWEST_FIRST;
    public static final EventFileFilter eventFilter = EventFileFilter.INSTANCE;
    public final EventSettings settingsProvider;
    /**
     * Numbers event files in write order, starting at 0 for each instance.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);

    public final CrashFileStore fileStore;

    public CrashEventStore(CrashFileStore fileStore, EventSettings settingsProvider) {
        this.fileStore = fileStore;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Returns the session IDs sorted in descending order.
     */
    public final SortedSet<String> listSessionIds() {
        // TreeSet sorts the names as strings and drops duplicates; descendingSet reverses that
        // order, so "a", "c", "b" gives c, b, a.
        return new TreeSet<>(CrashFileStore.toList(fileStore.sessionsDir.list()))
                .descendingSet();
    }

    public static String readFile(File file) throws IOException {
        final byte[] readBuffer = new byte[8192];
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();

        try (FileInputStream fis = new FileInputStream(file)) {
            int n;
            // Each chunk is appended, so files larger than the 8192-byte buffer are read whole;
            // the loop stops at -1.
            while ((n = fis.read(readBuffer)) > 0) {
                bos.write(readBuffer, 0, n);
            }
            return new String(bos.toByteArray(), UTF_8);
        }
    }

    public static void writeFile(File file, String string) throws IOException {
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), UTF_8)) {
            writer.write(string);
        }
    }

    public final void deleteFiles(List<File> files) {
        for (File file : files) {
            // The delete result is not checked, and no error is reported for a file that remains.
            file.delete();
        }
    }

    public final List<File> listAllFiles() {
        final List<File> files = new ArrayList<>();
        // Files from d() and c() are merged and sorted together; files from e() are sorted
        // separately and appended, so they always come last.
        files.addAll(fileStore.d());
        files.addAll(fileStore.c());
        Collections.sort(files, comparator);
        final List<File> other = fileStore.e();
        Collections.sort(other, comparator);
        files.addAll(other);
        return files;
    }

    /**
     * Persist a single event. Also cull old events if there are too many on disk.
     *
     * @param event the event we wish to persist
     * @param sessionId the ID of the session in which the event occurred
     */
    public final void writeEvent(CrashEvent event, String sessionId, boolean isHighPriority) {
        final int maxCachedEventCount =
                settingsProvider.maxCachedEvents;
        final EventJsonEncoder eventEncoder = serializer;
        final StringWriter writer = new StringWriter();
        try {
            // An IOException from encoding is ignored, and whatever reached the buffer, possibly
            // nothing, becomes the file content.
            eventEncoder.a(event, writer);
        } catch (IOException ignored) {
        }
        final String eventJson = writer.toString();
        // getAndIncrement gives each call a distinct number, even across threads.
        final int eventNumber = eventCounter.getAndIncrement();
        final String fileName =
                "event" + String.format(Locale.US, "%010d", eventNumber) + (isHighPriority ? "_" : "");

        try {
            final File file = fileStore.g(sessionId, fileName);
            writeFile(file, eventJson);
        } catch (IOException ex) {
            // A failed write is only logged, and the culling below still runs.
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, ex);
        }

        final List<File> events =
                CrashFileStore.toList(
                        fileStore.getSessionDir(sessionId).listFiles(eventFilter));
        // Remove events beyond the configured maximum.
        Collections.sort(events, EventComparators.OLDEST_FIRST);
        int remaining = events.size();
        for (File eventFile : events) {
            // For example, with a limit of 8 and 10 files, the first two are deleted and the loop
            // stops when 8 remain.
            if (remaining <= maxCachedEventCount) {
                break;
            }
            CrashFileStore.deleteRecursively(eventFile);
            remaining--;
        }
    }
}
