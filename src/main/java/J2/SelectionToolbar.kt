package J2

/** The owner of EditorContext.composeSelectionBar's bar (contentState); the bar reads none of its members. */
class SelectionToolbar
