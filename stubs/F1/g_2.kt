// Stands in for an androidx.core text-classifier helper under its shrunk name F1.g_2: B(builder) asks
// for the suggestion's classification too (API 31).
package F1

import android.view.textclassifier.TextSelection

object g_2 {
    @JvmStatic fun B(builder: TextSelection.Request.Builder) {
        builder.setIncludeTextClassification(true)
    }
}
