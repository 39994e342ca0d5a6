package app.common

/** The sort row's click (BackgroundPanel.selectOption) handed on as it is: the same wrapper as the picker menu's dismiss. */
typealias CallbackAdapter = app.dismiss.DismissCallback
