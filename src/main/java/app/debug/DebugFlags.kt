package app.debug

import analytics.Analytics
import crash.CrashReporter

/**
 * Process-wide debug reporting: reports go to [reportWriter], which stays null (nothing is
 * reported) until the app installs one, and to [reportHandler].
 */
object DebugFlags {
    var reportWriter: ReportWriter? = null

    /** Where bug reports go: the crash reporter MainActivity sets up, null until then. */
    val reportHandler: CrashReporter?
        get() = Analytics.crashReporter

    /** Where analytics events go: null until MainActivity has set up Firebase. */
    val analytics: collector.InfoCollector?
        get() = Analytics.eventLogger

    fun logEvent(eventName: String, value: String, withUserInfo: Boolean) = Analytics.logEvent(eventName, value, withUserInfo)

    /** The app's Firebase services; MainActivity sets their Remote Config settings at the start. */
    val firebaseService = FirebaseService()

    class FirebaseService {
        /** The app.codec.RemoteConfigSetup. */
        var remoteConfig: Any? = null
    }

    /** Stores a bug report: its data under its fields. */
    interface ReportWriter {
        fun writeReportToDatabase(reportData: Map<String, Any>, reportFields: Map<String, String>)
    }
}
