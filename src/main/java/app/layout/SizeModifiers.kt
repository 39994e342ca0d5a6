package app.layout

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import model.FontWeights

/** A box's size by size step (EditorContext.drawProgressIndicator): fillMax fills that side. */
object SizeModifiers {
    fun sized(width: FontWeights, height: FontWeights): Modifier =
        Modifier.then(if (width == FontWeights.fillMax) Modifier.fillMaxWidth() else Modifier)
            .then(if (height == FontWeights.fillMax) Modifier.fillMaxHeight() else Modifier)
}
