package home

import androidx.lifecycle.ViewModel
import com.draranor.editor.data.models.DraftCardModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The home screen's data: the saved projects, read from the draft store. MainActivity runs
 * initialize off the main thread at start.
 */
class HomeViewModel : ViewModel() {

    val drafts = MutableStateFlow<List<DraftCardModel>>(emptyList())

    fun initialize() {
        drafts.value = HomeScreen.loadDraftCards()
    }
}
