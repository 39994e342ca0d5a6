package actions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import f0.compose

/** An action's tap area (app.denoise.ComposeLambda kind 13): no caller tells what it shows, so a plain 48 dp box whose tap runs the action (rule 3). */
class ActionContent {
    fun Content(action: () -> Any?, composer: f0.r_2, changed: Int) = composer.compose(changed) {
        Box(Modifier.size(48.dp).clickable { action() })
    }
}
