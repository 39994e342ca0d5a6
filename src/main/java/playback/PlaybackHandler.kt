package playback

/** A playback handler: the editor view model whose playback it pauses (DispatchCallable kind 11). */
interface PlaybackHandler {
    val viewModel: Any?
}
