package app.clicks

import androidx.compose.ui.platform.UriHandler

/** The update button's click (BackgroundPanel.updateButtons): common.ClickHandler running the update with the screen's UriHandler. */
fun ClickHandler(kind: Int, onUpdate: (UriHandler) -> Unit, uriHandler: UriHandler): common.ClickHandler =
    common.ClickHandler(kind) { onUpdate(uriHandler) }
