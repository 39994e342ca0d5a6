package app.placeholder

import androidx.compose.runtime.Composable
import app.chart.ComposeComponents

/** An empty panel's placeholder content (StickerComposables kind 10): the components' loading ring. */
object PanelPlaceholder {
    @Composable
    fun Content() = ComposeComponents().Placeholder()
}
