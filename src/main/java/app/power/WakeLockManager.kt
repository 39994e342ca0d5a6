package app.power

import android.content.Context
import android.os.PowerManager

/**
 * Keeps the device awake during an export (ExportStarter; MainActivity's componentHolder holds it).
 * The lock is made on first use and the same one is answered after.
 */
class WakeLockManager(val kind: Int, val referenceCounted: Boolean) {
    private var wakeLock: PowerManager.WakeLock? = null

    fun getWakeLock(context: Context): PowerManager.WakeLock? {
        if (wakeLock == null) {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager?
            wakeLock = powerManager?.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "VideoEditor:export")
            wakeLock?.setReferenceCounted(referenceCounted)
        }
        return wakeLock
    }
}
