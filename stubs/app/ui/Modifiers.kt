// Stands in for androidx.compose.ui's Modifier companion, materializeModifier and Alignment.Companion
// under the names app.ui.EmptyModifier, ModifierMaterializer and Alignments (MediaPickerScreen); the
// same objects as in the package modifier; and under Modifiers (its empty) and ModifierSupport
// (ComposeContentLambda).
package app.ui

typealias EmptyModifier = modifier.EmptyModifier

typealias Alignments = modifier.Alignments

typealias Modifiers = modifier.EmptyModifier

typealias ModifierSupport = modifier.ComposedModifiers

object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: f0.r_2, value: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier =
        modifier.ComposedModifiers.materialize(composer, value)
}
