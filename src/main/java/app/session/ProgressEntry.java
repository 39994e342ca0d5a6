package app.session;

/**
 * One statistics report of a session: summary is the time reached (seconds, the first token the
 * listeners parse), detail the rest of the report.
 */
public final class ProgressEntry {
    public final long sessionId;
    public final String summary;
    public final String detail;

    public ProgressEntry(long sessionId, String summary, String detail) {
        this.sessionId = sessionId;
        this.summary = summary;
        this.detail = detail;
    }
}
