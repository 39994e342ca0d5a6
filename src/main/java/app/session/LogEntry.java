package app.session;

/** One log line of a session. */
public final class LogEntry {
    public final long sessionId;
    public final String message;

    public LogEntry(long sessionId, String message) {
        this.sessionId = sessionId;
        this.message = message;
    }
}
