package app.util

/** The handler helpers under the package the timeline's event handler (TimelineEventHandler) imports them from. */
typealias HandlerUtils = app.handlers.HandlerUtils
