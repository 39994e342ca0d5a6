package model

/** The slider label's text style (app.denoise.ComposeLambda kind 2): a Compose TextStyle. */
typealias LabelStyle = androidx.compose.ui.text.TextStyle
