package app.tabs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The picker screen's tab row state: a true [resetFlag] brings the tabs back to their first one. */
class TabState {
    @JvmField val resetFlag: MutableState<Boolean> = mutableStateOf(false)
}
