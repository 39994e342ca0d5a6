package app.ui.dispatch

import app.model2.ColorName

// The palette's colours a slider is drawn in (DispatchLambda kind 1): the filled part, the rest of the track, the thumb.
val ColorName.activeColor get() = contentStaticBrand
val ColorName.inactiveColor get() = separatorPrimary
val ColorName.thumbColor get() = contentStaticWhite
