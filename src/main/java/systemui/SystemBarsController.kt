package systemui

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Per-screen system bar style for the root stack's screens: status bar icons light or dark, system
 * bars shown or hidden. Each call applies to the window of the activity hosting the composition.
 */
class SystemBarsController {

    @Composable
    fun UseLightStatusBar() = withController { it.isAppearanceLightStatusBars = true }

    @Composable
    fun UseDarkStatusBar() = withController { it.isAppearanceLightStatusBars = false }

    @Composable
    fun ShowSystemBars() = withController { it.show(WindowInsetsCompat.Type.systemBars()) }

    @Composable
    fun HideSystemBars() = withController { it.hide(WindowInsetsCompat.Type.systemBars()) }

    @Composable
    private fun withController(block: (androidx.core.view.WindowInsetsControllerCompat) -> Unit) {
        val view = LocalView.current
        SideEffect {
            var context = view.context
            while (context is ContextWrapper && context !is Activity) context = context.baseContext
            val window = (context as? Activity)?.window ?: return@SideEffect
            block(WindowCompat.getInsetsController(window, view))
        }
    }
}
