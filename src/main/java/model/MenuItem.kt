package model

import androidx.compose.ui.text.TextStyle

/** A menu entry handed to a menu's click callback (CallbackMapper kinds 5 and 8 to 11 pass it on); ContentPanel.showMenuItems draws its icon and title. */
class MenuItem(val drawableId: String, val title: String, val textStyle: TextStyle)
