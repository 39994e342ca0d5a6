package app.content

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.chart.ui.BackgroundPanel
import app.sheets.SheetModel

/** The bottom sheet's body (BackgroundPanel.bottomSheet, kind 3): the content of the sheet model the panel keeps. */
@Suppress("UNUSED_PARAMETER")
fun SheetContent(owner: BackgroundPanel, kind: Int): @Composable ColumnScope.() -> Unit = {
    (owner.sheet as SheetModel).content()
}
