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
}
