/*
 * Tests the running Android release against version thresholds, taking preview builds into account
 * through their codename. extensionVersion is fixed at 0, and the init block queries SDK extension
 * versions only on API 30 and above, where that API exists.
 */
package app.compat

import android.os.Build
import java.util.Locale

object BuildCompat {

    @JvmStatic
    fun isAtLeastS(): Boolean {
        // An R (30) device counts as S only when it runs a preview whose codename ranks at or
        // above "S".
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ||
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && isCodenameAtLeast("S"))
    }

    // Compares preview codenames; release builds ("REL") never match.
    @JvmStatic
    fun isCodenameAtLeast(targetCodename: String): Boolean {
        val buildCodename = Build.VERSION.CODENAME

        if (buildCodename == "REL") {
            return false
        }

        // Only "BAKLAVA" has a rank. When neither side is ranked the codenames are compared as
        // strings, so build "S" against target "S" gives "S" >= "S", which is true. When only one
        // side is ranked, the result is true exactly when the build is the ranked one.
        val currentPriority = when (buildCodename.uppercase(Locale.ROOT)) {
            "BAKLAVA" -> 0
            else -> null
        }

        val targetPriority = when (targetCodename.uppercase(Locale.ROOT)) {
            "BAKLAVA" -> 0
            else -> null
        }

        if (currentPriority != null && targetPriority != null) {
            return currentPriority >= targetPriority
        }

        if (currentPriority == null && targetPriority == null) {
            return buildCodename.uppercase(Locale.ROOT) >= targetCodename.uppercase(Locale.ROOT)
        }

        return currentPriority != null
    }

    @JvmField
    val extensionVersion: Int = 0

    init {
        if (Build.VERSION.SDK_INT >= 30) {
            android.os.ext.SdkExtensions.getExtensionVersion(30)
        }

        if (Build.VERSION.SDK_INT >= 30) {
            android.os.ext.SdkExtensions.getExtensionVersion(31)
        }

        if (Build.VERSION.SDK_INT >= 30) {
            android.os.ext.SdkExtensions.getExtensionVersion(33)
        }

        if (Build.VERSION.SDK_INT >= 30) {
            android.os.ext.SdkExtensions.getExtensionVersion(1000000)
        }
    }
}
