package app.layers

/** The layers list's view model, refreshed by TaskCoroutine kind 15. */
interface LayerViewModel {
    fun refresh()
}
