// Stands in for androidx.compose.ui's Modifier companion, materializeModifier and Alignment.Companion
// under the package modifiers (app.editor.ui.AnnotationLoader): BaseModifier, ModifierMaterializer,
// Alignments; each hands on to the real member or to the adapters in modifier.* and r0.a_2.
package modifiers

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import f0.r_2

typealias BaseModifier = modifier.EmptyModifier

object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: r_2, modifier: Modifier): Modifier = r0.a_2.c(composer, modifier)
}

object Alignments {
    /** Alignment.Start, the alignment of a row's spacedBy arrangement */
    @JvmField val spacingAlignment: Alignment.Horizontal = Alignment.Start
    /** Alignment.CenterVertically */
    @JvmField val rowAlignment: Alignment.Vertical = Alignment.CenterVertically
}
