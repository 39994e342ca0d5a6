// Stands in for Compose foundation's API 34 text-classification helper under its shrunk name N1.B0_2:
// g marks the options so that the PendingIntent's activity may start from the background.
package N1

import android.app.ActivityOptions

object B0_2 {
    @JvmStatic
    fun g(options: ActivityOptions): ActivityOptions = options.setPendingIntentBackgroundActivityStartMode(
        ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED
    )
}
