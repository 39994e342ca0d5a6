package app.debug

import analytics.Analytics
import crash.CrashReporter

object DebugFlags {
    /** Where bug reports go: the crash reporter MainActivity sets up, null until then. */
    val reportHandler: CrashReporter?
        get() = Analytics.crashReporter
}
