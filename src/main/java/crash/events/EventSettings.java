package crash.events;

/** Settings of the event store, read again at every write. */
public final class EventSettings {
    /** How many event files a session keeps at most. */
    public volatile int maxCachedEvents = CrashEventStore.MAX_EVENT_FILES;
}
