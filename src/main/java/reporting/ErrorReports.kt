package reporting

import app.attributes.DeviceInfo

/** An error report: the device's attributes, then the fields put into it. */
class ErrorReport(val values: MutableMap<String, Any>) {
    /** A report of errors the native engine collected: where from, what, and when (wall-clock time). */
    constructor(source: String, errorInfos: String, time: String) :
        this(mutableMapOf("source" to source, "errors" to errorInfos, "time" to time))

    companion object {
        fun put(report: ErrorReport, key: String, value: Any) {
            report.values[key] = value
        }
    }
}

object ErrorReports {
    fun create() = ErrorReport(DeviceInfo.buildDeviceAttributes().entries)
}
