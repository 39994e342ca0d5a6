package screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import content.BodyModel
import f0.compose

/** A screen's header and body (app.denoise.ComposeLambda kinds 23, 24): a 48 dp header whose tap runs its action; the body draws nothing (no caller tells more, rule 3). */
class ScreenContent {
    fun Header(action: () -> Any?, composer: f0.r_2, changed: Int) = composer.compose(changed) {
        Box(Modifier.fillMaxWidth().height(48.dp).clickable { action() })
    }

    @Suppress("UNUSED_PARAMETER")
    fun Body(model: BodyModel, composer: f0.r_2, changed: Int) = Unit
}
