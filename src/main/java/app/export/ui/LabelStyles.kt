package app.export.ui

import androidx.compose.runtime.Composable

/** The label cards' icon slot (LazyItemRenderer's else kind hands it to showAttributeCard): it draws the icon it is given. */
object LabelStyles {
    val leadingIcon: @Composable (@Composable () -> Unit) -> Unit = { icon -> icon() }
}
