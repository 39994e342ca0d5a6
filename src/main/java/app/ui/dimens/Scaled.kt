package app.ui.dimens

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import model.SpacerLevel
import theme.AppTheme
import theme.scaleDp

/** A size from the 360 dp reference, scaled to this screen. */
fun scaled(value: Float): Dp = scaleDp(value)

/** A spacing step, scaled like any other size. */
fun spacing(level: SpacerLevel): Dp = AppTheme.spacing(level)

/** Padding of one spacing step across and another down (app.layout.spacingPadding). */
fun paddingOf(horizontal: SpacerLevel, vertical: SpacerLevel): Modifier = app.layout.spacingPadding(horizontal, vertical)
