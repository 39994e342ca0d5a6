/*
 * Gathers device details for reports. The device name is built once from the build manufacturer,
 * model and device code. The attribute map holds that name and the OS version, and the session
 * snapshot pairs the name with the player's current stream info and a clock time.
 */
package app.attributes

import android.os.Build
import app.crash.PreviousCrashReportModel
import java.text.SimpleDateFormat
import java.util.Date
import app.player.PlayerHost

object DeviceInfo {
    val deviceName: String =
        "${Build.MANUFACTURER} ${Build.MODEL} (${Build.DEVICE})"

    /** deviceName under the name EditorContext's typeface crash report reads it by (its deviceModel). */
    val model: String
        get() = deviceName

    fun buildDeviceAttributes(): app.attributes.AttributeMap {
        val attrs = app.attributes.AttributeMap(0)
        attrs.addIfAbsent("Device Model", deviceName)
        // Falls back to "Unknown" when the os.version system property is unset.
        attrs.addIfAbsent("os_version", System.getProperty("os.version") ?: "Unknown")
        return attrs
    }

    fun buildSessionInfo(): app.crash.PreviousCrashReportModel {
        val streamInfo = app.player.PlayerHost.host.streamInfo
        val now = java.util.Date(System.currentTimeMillis())
        // Gives only 24-hour time of day in the default time zone, such as 14:05:09, with no date.
        val time = java.text.SimpleDateFormat("HH:mm:ss").format(now)
        return app.crash.PreviousCrashReportModel(deviceName, streamInfo, time)
    }
}
