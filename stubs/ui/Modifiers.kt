// Stands in for androidx.compose.ui.Modifier under the names ui.UiModifier and ui.ModifierRoot (root =
// the empty Modifier; ui.ModifierCompanion.INSTANCE, LazyItemRenderer's), and materializeModifier under
// ui.Modifiers (as r0.a_2 hands it on).
package ui

import androidx.compose.ui.Modifier
import f0.r_2

typealias UiModifier = Modifier

object ModifierRoot {
    @JvmField
    val root: Modifier = Modifier

    @JvmField
    val instance: Modifier = Modifier
}

object ModifierCompanion {
    @JvmField
    val INSTANCE: Modifier = Modifier
}

object Modifiers {
    @JvmStatic
    fun materialize(composer: r_2, modifier: Modifier): Modifier = r0.a_2.c(composer, modifier)
}

/** Modifier (the companion) under the name ui.EmptyModifier (WatermarkPanel) */
typealias EmptyModifier = modifier.EmptyModifier

/** ComposedModifierKt.materializeModifier under the name ui.ModifierMaterializer (WatermarkPanel) */
typealias ModifierMaterializer = app.ui.ModifierMaterializer
