/*
 * Immutable value holder for a crash report's device, file and timestamp strings.
 */
package app.crash

data class PreviousCrashReportModel(
    val deviceModel: String,
    val fileInfo: String,
    val timeStamp: String,
)
