package app.ui.style

/** The style of a button that WatermarkPanel's permission prompt asks the kit for. */
enum class ButtonVariant { primary }
