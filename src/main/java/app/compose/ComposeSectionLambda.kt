/*
 * Builds a composable section that shows transcoding progress. It collects the view model's
 * progress state, so each new value recomposes the section, and passes that value to the screen's
 * ProgressContent inside a rounded card.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.dimens.Spacer
import app.editor.EditorScreen
import app.modifier.spacingPadding
import app.state.collectAsState
import data.AppDefaults

fun progressSection(screen: EditorScreen): @Composable () -> Unit = {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The cast requires the screen's view model to be a VideoProcessViewModel; any other type
        // throws ClassCastException when the section composes.
        val progress by (screen.viewModel as VideoProcessViewModel).progress.collectAsState()

        // Padding is applied before the background, so the rounded card is inset from the box
        // edges; the clip keeps ProgressContent inside the 16 dp corners.
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(AppDefaults.scaleDp(300f))
                .then(spacingPadding(Spacer.SPACER_LEV_4, Spacer.SPACER_LEV_4))
                .then(
                    Modifier
                        .background(AppDefaults.colors.cardBackground, RoundedCornerShape(16.dp))
                        .clip(RoundedCornerShape(16.dp)),
                ),
        ) {
            screen.ProgressContent(progress.toFloat())
        }
    }
}
