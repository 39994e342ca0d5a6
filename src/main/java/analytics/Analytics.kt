package analytics

import android.os.Bundle
import collector.InfoCollector
import crash.CrashReporter

/**
 * Process-wide analytics entry: events go to [eventLogger], error reports to [crashReporter].
 * Both stay null until MainActivity has set up Firebase.
 */
object Analytics {
    var eventLogger: InfoCollector? = null
    var crashReporter: CrashReporter? = null

    /** crashReporter, under the name the editor's session task reports through. */
    val errorReporter: CrashReporter?
        get() = crashReporter

    /** crashReporter, under the name the custom-font loader (EditorContext.loadCustomTypeface) reports through. */
    val reporter: CrashReporter?
        get() = crashReporter

    /**
     * Logs [eventName] with [value] as its "value" parameter; [withUserInfo] adds the user's
     * attributes to the event.
     */
    fun logEvent(eventName: String, value: String, withUserInfo: Boolean) {
        val params = if (withUserInfo) buildParams(userinfo.UserInfoProvider.get()) else Bundle()
        params.putString("value", value)
        eventLogger?.log(eventName, params)
    }

    /** logEvent under the name WatermarkPanel calls it by. */
    fun log(eventName: String, value: String, withUserInfo: Boolean) = logEvent(eventName, value, withUserInfo)

    /** Parameters of one event or report, in the order they are put. */
    class Params {
        val values = LinkedHashMap<String, String>()

        fun put(key: String, value: String) {
            values[key] = value
        }
    }

    fun newParams(): Params = Params()

    fun buildParams(attributes: Map<String, String>): Bundle {
        val params = Bundle()
        for ((key, value) in attributes) {
            params.putString(key, value)
        }
        return params
    }
}
