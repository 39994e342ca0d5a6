package actions

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.draranor.video_editor.activity.MainActivity

/**
 * The side effects MediaHelper.mainActivityEffect3..6 run on MainActivity's window: status bar icons
 * light (3) or dark (4), system bars shown (5) or hidden (6), the four styles RootComponent's screens
 * ask of systemui.SystemBarsController.
 */
class MainActivityAction(val activity: MainActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        when (kind) {
            3 -> controller.isAppearanceLightStatusBars = true
            4 -> controller.isAppearanceLightStatusBars = false
            5 -> controller.show(WindowInsetsCompat.Type.systemBars())
            6 -> controller.hide(WindowInsetsCompat.Type.systemBars())
            else -> throw IllegalArgumentException("MainActivityAction: kind $kind")
        }
    }
}
