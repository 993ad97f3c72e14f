package crash.events;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

/** File filter that accepts event files, whose names start with "event". */
public final class EventFileFilter implements FilenameFilter {

    public static final EventFileFilter INSTANCE = new EventFileFilter();

    @Override
    public final boolean accept(File dir, String name) {
        Charset utf8 = CrashEventStore.UTF_8;
        // Only the name prefix is checked, so the directory argument never matters.
        return name.startsWith("event");
    }
}
