package app.callbacks

import androidx.compose.runtime.MutableState

/** Posts a new value to a state (as LiveData's postValue names it; a snapshot state takes it from any thread). */
fun <T> MutableState<T>.post(value: T) {
    this.value = value
}
