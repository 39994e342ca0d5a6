package app.compat

import android.os.Build
import android.view.textclassifier.TextClassificationContext

/** Text classification sessions (API 28), as TaskCoroutine kind 9 opens one. */
object TextClassifierCompat {
    fun ensureSupported() {
        check(Build.VERSION.SDK_INT >= 28) { "text classification sessions need API 28" }
    }

    fun contextBuilder(packageName: String, widgetType: String) = TextClassificationContext.Builder(packageName, widgetType)
}
