package spacing

import androidx.compose.ui.Modifier
import model.SpacerLevel

/** Padding of one spacing step across and another down (app.ui.dimens.paddingOf). */
object Spacings {
    fun paddingOf(horizontal: SpacerLevel, vertical: SpacerLevel): Modifier = app.ui.dimens.paddingOf(horizontal, vertical)
}
