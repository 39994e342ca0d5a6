// Stands in for kotlinx.coroutines.flow's collect(action) under R8's name fc.g: each value the
// flow emits handed to action (the raw flows' values cast to the type the action takes).
package fc

import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
suspend fun <T> Flow<*>.g(action: suspend (T) -> Unit) = (this as Flow<T>).collect { action(it) }
