package pages

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.draranor.video_editor.R

/**
 * The root stack's first screen: the launcher icon, as SplashActivity shows it, until the first
 * frame is up; then [onFinished] moves on (RootComponent goes Home).
 */
class SplashScreen(val onFinished: () -> Unit) {

    @Composable
    fun Content() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Image(
                painter = painterResource(R.mipmap.ic_launcher_round),
                contentDescription = "",
                modifier = Modifier.size(120.dp, 120.dp)
            )
        }
        LaunchedEffect(Unit) { onFinished() }
    }
}
