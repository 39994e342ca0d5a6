package device

/**
 * What the app tells about the device and the build: a random id, today's date, the app's
 * version code, whether the source is available, and its set-up steps (WrapperHandler over the
 * editor activity, kind 28).
 */
interface DeviceInfo {
    fun randomId(): String
    fun todayDate(): String
    fun versionCode(): Int
    fun isAvailable(): Boolean
    fun initialize()
    fun prepare()
}
