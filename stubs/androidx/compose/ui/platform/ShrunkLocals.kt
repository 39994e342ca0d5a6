// A composition local of Compose ui under its R8 name androidx.compose.ui.platform.b (app.callbacks.DispatchLambda's
// last kind reads it); which local that one call reads is not told, LocalContext is taken (AndroidCompositionLocals' b).
package androidx.compose.ui.platform

val b = LocalContext
