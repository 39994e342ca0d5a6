package dialogs

import androidx.compose.runtime.State

/** A dialog's outcome: the selection its dismiss callback is handed (MultiCaseLambda kind 3). */
class DialogResult(val selection: State<Any?>)
