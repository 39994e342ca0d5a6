// Stands in for AppCompat's AlertController.AlertParams as EditorContext's permission dialog sets
// them through its AlertDialog.Builder (B3.A_2's t): j the custom view, f cancelable; the params
// are package-private there, so these hand on to the builder's setters.
package i

import android.view.View
import androidx.appcompat.app.AlertDialog

class d_2(private val builder: AlertDialog.Builder) {
    var j: View? = null
        set(value) {
            field = value
            builder.setView(value)
        }

    var f: Boolean = true
        set(value) {
            field = value
            builder.setCancelable(value)
        }
}
