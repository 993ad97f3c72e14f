package crash.events;

import java.io.File;
import java.util.Comparator;

/** Orders of crash files by name, whose numbers and session ids grow with time. */
public final class EventComparators {
    public static final Comparator<File> OLDEST_FIRST = (a, b) -> a.getName().compareTo(b.getName());
    public static final Comparator<File> NEWEST_FIRST = (a, b) -> b.getName().compareTo(a.getName());
}
