// Stands in for androidx.activity.EdgeToEdge under its shrunk name c.o_2: a(activity, statusBar,
// navigationBar) is ComponentActivity.enableEdgeToEdge(statusBarStyle, navigationBarStyle).
package c

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

object o_2 {
    @JvmStatic
    fun a(activity: ComponentActivity, statusBarStyle: E_2, navigationBarStyle: E_2) {
        activity.enableEdgeToEdge(statusBarStyle.style, navigationBarStyle.style)
    }
}
