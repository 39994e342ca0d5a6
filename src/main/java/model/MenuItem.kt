package model

/** A menu entry handed to a menu's click callback (CallbackMapper kinds 5 and 8 to 11 pass it on). */
class MenuItem
