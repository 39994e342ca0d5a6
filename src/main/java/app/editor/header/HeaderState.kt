package app.editor.header

import app.state.ObservableValue

/** The collapsible header's state (AnnotationLoader.CollapsibleHeader): whether it is expanded. */
class HeaderState(val expanded: ObservableValue<Boolean>)
