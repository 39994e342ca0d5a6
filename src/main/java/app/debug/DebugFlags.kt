package app.debug

/**
 * Process-wide debug reporting: reports go to [reportWriter], which stays null (nothing is
 * reported) until the app installs one.
 */
object DebugFlags {
    var reportWriter: ReportWriter? = null

    /** Stores a bug report: its data under its fields. */
    interface ReportWriter {
        fun writeReportToDatabase(reportData: Map<String, Any>, reportFields: Map<String, String>)
    }
}
