package reporting

import app.attributes.DeviceInfo

/** An error report: the device's attributes, then the fields put into it. */
class ErrorReport(val values: MutableMap<String, Any>) {
    companion object {
        fun put(report: ErrorReport, key: String, value: Any) {
            report.values[key] = value
        }
    }
}

object ErrorReports {
    fun create() = ErrorReport(DeviceInfo.buildDeviceAttributes().entries)
}
