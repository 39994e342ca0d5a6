package app.cache

import androidx.compose.runtime.Composable
import app.chart.ComposeComponents
import app.model2.IconAttributeModel

/** ComposeComponents' icon view (the icon, its click) under the name the selection frame (DiskCacheWrapper) calls it by. */
@Composable
fun ComposeComponents.showLabelledIcon(icon: IconAttributeModel, onClick: (() -> Unit)? = null) = IconView(icon, onClick)
