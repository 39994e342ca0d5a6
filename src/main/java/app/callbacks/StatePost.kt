package app.callbacks

import androidx.compose.runtime.MutableState

/** Posts a new value to a state (as LiveData's postValue names it; a snapshot state takes it from any thread). */
fun <T> MutableState<T>.post(value: T) {
    this.value = value
}

/** post under the name the PiP panel's add button (PipEditor.handleButtonItem) sets a state by. */
fun <T> MutableState<T>.setValue(value: T) = post(value)
