package app.state

import app.model2.AppColors

/** The palette a ContentPanel is built with (no reader tells more: a plain holder). */
class ThemeState(val colors: AppColors)
