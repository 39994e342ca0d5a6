package home

import androidx.lifecycle.ViewModel
import com.draranor.editor.data.models.DraftCardModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import landing.LandingState

/**
 * The home screen's data: the saved projects, read from the draft store. MainActivity runs
 * initialize off the main thread at start.
 */
class HomeViewModel : ViewModel() {

    val drafts = MutableStateFlow<List<DraftCardModel>>(emptyList())

    /** The landing screen's state (MultiCaseLambda's last kind). */
    val uiState = LandingState()

    /** Runs [task] in this view model's scope. */
    fun runTask(task: suspend (CoroutineScope) -> Unit) = viewModelScope.launch { task(this) }

    fun initialize() {
        drafts.value = HomeScreen.loadDraftCards()
    }
}
