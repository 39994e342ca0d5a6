package app.chart.list

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The outputs list's area (BackgroundPanel.showFormatOptions, its rows drawn by showFormatList after it): the box its modifier sizes and colours. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ItemList(modifier: Modifier, onItemClick: (Any?) -> Unit) = Box(modifier)
