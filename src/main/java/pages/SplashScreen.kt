package pages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.draranor.video_editor.activity.SplashActivity
import theme.ThemeManager

/**
 * The root stack's first screen: SplashActivity's own content in the palette in force until the
 * first frame is up; then [onFinished] moves on (RootComponent goes Home).
 */
class SplashScreen(val onFinished: () -> Unit) {

    @Composable
    fun Content() {
        remember { SplashActivity().apply { theme = ThemeManager.colors } }.SplashContent()
        LaunchedEffect(Unit) { onFinished() }
    }
}
