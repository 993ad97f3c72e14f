package crash.events;

/** One event of a session: when it happened, of what type, and the log kept with it. */
public final class CrashEvent {
    public final long timestamp;
    public final String type;
    public final String log;

    public CrashEvent(long timestamp, String type, String log) {
        this.timestamp = timestamp;
        this.type = type;
        this.log = log;
    }
}
