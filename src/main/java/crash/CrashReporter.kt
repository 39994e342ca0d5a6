package crash

import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Sends error reports to Crashlytics: the user's attributes as custom keys, then every error as a
 * non-fatal exception.
 */
class CrashReporter(val kind: Int) {
    fun logError(userInfo: Bundle, errors: List<String>) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        for (key in userInfo.keySet()) {
            crashlytics.setCustomKey(key, userInfo.getString(key) ?: "")
        }
        for (error in errors) {
            crashlytics.recordException(Exception(error))
        }
    }

    /** A report's fields, filed under [targets] (the editor's session task sends the native engine's errors so). */
    fun report(report: reporting.ErrorReport, targets: List<String>) = logEvent(report.values, targets)

    fun report(attributes: Map<String, Any>, targets: List<String>) = logEvent(attributes, targets)

    /** The same report with the attributes as a map (bug reports built from DeviceInfo). */
    fun logEvent(attributes: Map<String, Any>, errors: List<String>) {
        val userInfo = Bundle()
        for ((key, value) in attributes) {
            userInfo.putString(key, value.toString())
        }
        logError(userInfo, errors)
    }
}
