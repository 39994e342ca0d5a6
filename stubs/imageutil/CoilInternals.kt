// Stands in for Coil's internal hardware-bitmap services, SystemCallbacks, its valid transformation
// configs and ImageRequest.allowInexactSize under the names MediaPickerComponent's copy of Coil's
// RequestService uses; each hands on to Coil's own (internal) member by reflection.
package imageutil

import android.graphics.Bitmap
import coil.request.ImageRequest
import coil.size.Size

private fun coilUtil(name: String): Class<*> = Class.forName("coil.util.$name")

/** Coil's HardwareBitmapService: allowHardwareFor = allowHardwareMainThread, allowHardware = allowHardwareWorkerThread */
abstract class HardwareBitmapService(private val real: Any) {
    fun allowHardwareFor(size: Size): Boolean =
        real.javaClass.getMethod("allowHardwareMainThread", Size::class.java).apply { isAccessible = true }.invoke(real, size) as Boolean
    fun allowHardware(): Boolean =
        real.javaClass.getMethod("allowHardwareWorkerThread").apply { isAccessible = true }.invoke(real) as Boolean
}

/** Coil's ImmutableHardwareBitmapService */
class ImmutableHardwareService(allowHardware: Boolean) : HardwareBitmapService(
    coilUtil("ImmutableHardwareBitmapService").getDeclaredConstructor(Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }.newInstance(allowHardware)
)

/** Coil's LimitedFileDescriptorHardwareBitmapService (no logger) */
class LimitedHardwareService : HardwareBitmapService(
    coilUtil("LimitedFileDescriptorHardwareBitmapService").getDeclaredConstructor(coilUtil("Logger"))
        .apply { isAccessible = true }.newInstance(null)
)

/** Coil's IS_DEVICE_BLOCKED */
object HardwareSupport {
    val blocked: Boolean
        get() = coilUtil("-HardwareBitmaps").getDeclaredField("IS_DEVICE_BLOCKED").apply { isAccessible = true }.get(null) as Boolean
}

/** Coil's VALID_TRANSFORMATION_CONFIGS */
object BitmapConfigs {
    @Suppress("UNCHECKED_CAST")
    val transformationConfigs: Array<Bitmap.Config>
        get() = coilUtil("-Utils").getMethod("getVALID_TRANSFORMATION_CONFIGS").invoke(null) as Array<Bitmap.Config>
}

/** Coil's ImageRequest.allowInexactSize */
object Requests {
    fun allowInexactSize(request: ImageRequest): Boolean =
        coilUtil("-Requests").getMethod("getAllowInexactSize", ImageRequest::class.java).invoke(null, request) as Boolean
}

/** Coil's SystemCallbacks (real): ensureRegistered registers its network observer, online is isOnline */
class SystemCallbacks(val real: Any) {
    fun ensureRegistered() {
        real.javaClass.getDeclaredMethod("registerNetworkObserver").apply { isAccessible = true }.invoke(real)
    }
    val online: Boolean
        get() = real.javaClass.getMethod("isOnline").invoke(real) as Boolean
}
