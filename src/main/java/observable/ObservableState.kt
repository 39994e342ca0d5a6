package observable

import androidx.compose.runtime.MutableState

/** A holder of one state that a layout pass writes its result into (DispatchLambda kind 6). */
class ObservableState(val state: MutableState<Any?>)
