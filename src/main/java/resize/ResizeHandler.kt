package resize

/** The timeline's resize handler: the editor view model it reloads (DispatchCallable kind 5). */
interface ResizeHandler {
    val viewModel: Any?
}
