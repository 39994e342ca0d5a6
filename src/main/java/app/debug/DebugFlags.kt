package app.debug

import analytics.Analytics
import app.codec.RemoteConfigSetup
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

    /** The handlers EditorActivity gives at its start (its WrapperHandler kinds 28 and 6); nothing reads them. */
    var errorHandler: Any? = null
    var defaultHandler: Any? = null

    /** reportHandler, as the sticker view checks before it reports (StickerView). */
    val instance: CrashReporter?
        get() = reportHandler

    /** Where analytics events go: null until MainActivity has set up Firebase. */
    val analytics: collector.InfoCollector?
        get() = Analytics.eventLogger

    /** The Firebase services the screens read: the remote config, set up on first use. */
    val firebaseService: FirebaseService by lazy { FirebaseService(RemoteConfigSetup()) }

    @JvmStatic
    fun logEvent(eventName: String, value: String, withUserInfo: Boolean) = Analytics.logEvent(eventName, value, withUserInfo)

    /** The report sheet's answer, logged as an analytics event (ShareSummaryAction). */
    fun report(event: app.analytics.ShareSummaryEvent) = logEvent("share_summary_event", event.summary, true)

    /** The app's remote config ([remoteConfig]; [target] is the same holder). */
    class FirebaseService(val remoteConfig: RemoteConfigSetup) {
        val target: RemoteConfigSetup
            get() = remoteConfig
    }

    /** Stores a bug report: its data under its fields. */
    interface ReportWriter {
        fun writeReportToDatabase(reportData: Map<String, Any>, reportFields: Map<String, String>)
    }
}
