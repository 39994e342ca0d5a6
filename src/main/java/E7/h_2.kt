package E7

/** The search field's launched focus request (EditorContext.drawSearchField) under its shrunk name: focus.FocusRequestEffect. */
typealias h_2 = focus.FocusRequestEffect
