// Stands in for the text classifier's activity options (API 34): a RemoteAction's intent may start
// its activity from the background.
package support

import android.app.ActivityOptions

object ActivityOptionsHelper {
    fun adjust(options: ActivityOptions): ActivityOptions =
        options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
}
