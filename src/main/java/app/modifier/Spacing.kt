package app.modifier

import androidx.compose.ui.Modifier
import model.SpacerLevel

/** app.layout.spacingPadding under the package the processing section (ComposeSectionLambda) imports it from. */
fun spacingPadding(horizontal: SpacerLevel, vertical: SpacerLevel): Modifier = app.layout.spacingPadding(horizontal, vertical)
