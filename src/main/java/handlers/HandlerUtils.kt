package handlers

/** app.handlers.HandlerUtils under the name TaskDispatcher kind 6 imports it by. */
typealias HandlerUtils = app.handlers.HandlerUtils
