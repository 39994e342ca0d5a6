package app.processing

import model.LoadState

/** The transition panel's idle phase as its slider row names it: `state` is the LoadState its view model's processingState holds then. */
enum class ProcessingPhase(val state: LoadState) {
    None(LoadState.None),
}
