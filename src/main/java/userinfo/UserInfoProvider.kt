package userinfo

import android.os.Build
import premium.Premium

/**
 * The user's attributes attached to analytics events and error reports.
 */
object UserInfoProvider {
    fun get(): Map<String, String> = mapOf(
        "device_model" to Build.MODEL,
        "device_manufacturer" to Build.MANUFACTURER,
        "os_version" to Build.VERSION.SDK_INT.toString(),
        "user_type" to if (Premium.isPremium()) "premium_user" else "free_user"
    )
}
