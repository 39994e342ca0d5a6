package viewmodel

import app.draft.DraftHolder
import app.state.ObservableValue
import attribute.IconTextAttribute
import com.bumptech.glide.d_2
import com.draranor.draftmodule.DraftJniWrapper
import com.draranor.editor.data.models.DraftCardModel
import home.HomeScreen
import jsonutil.JsonProvider
import kotlinx.coroutines.flow.StateFlow
import theme.AppTheme

/**
 * The saved projects (drafts) of the home screen, read from and written to the draft store, with the
 * state of its dialogs: the delete confirmation and the rename dialog. AnnotationLoader reads it as
 * ProjectsViewModel (renderContent, renderConfirmDialog), DraftComponent (draftList),
 * DraftWorkbenchViewModel (the draft menu and its delete dialog) and RenameState (RenameProjectDialog).
 */
class ProjectsViewModel(private val wrapper: DraftJniWrapper = DraftHolder.draftWrapper) {
    /** The drafts, in the order the store lists them. */
    val drafts: ObservableValue<ArrayList<DraftCardModel>> = d_2.b(ArrayList())

    /** True until the drafts are first read. */
    val isLoading: ObservableValue<Boolean> = d_2.b(true)

    /** Whether the delete confirmation is shown. */
    val dialogVisible: ObservableValue<Boolean> = d_2.b(false)

    val isDeleteDialogVisible: StateFlow<Boolean>
        get() = dialogVisible

    /** Whether the rename dialog is shown. */
    val visible: ObservableValue<Boolean> = d_2.b(false)

    /** The draft the menu last acted on: the one to rename or delete. */
    var draft: DraftCardModel? = null

    /** Opens a draft in the editor (the home screen's navigation sets it). */
    var onOpenDraft: (DraftCardModel) -> Unit = {}

    // The same state under the names the draft menu's option handler (DispatchLambda kind 22) uses.
    var selectedDraft: DraftCardModel?
        get() = draft
        set(value) {
            draft = value
        }

    val renameEvent: ObservableValue<Boolean>
        get() = visible

    val deleteEvent: ObservableValue<Boolean>
        get() = dialogVisible

    fun openDraft(item: DraftCardModel) = onOpenDraft(item)

    /**
     * Reads the drafts from the store (as the home screen lists them: each card decoded from its stored metadata, with its id
     * from the list; none from a store that lists nothing or is not loaded in this process).
     */
    fun loadDrafts() {
        drafts.value = ArrayList(HomeScreen.loadDraftCards(wrapper))
        isLoading.value = false
    }

    /** A menu entry chosen on a draft: delete asks first, rename opens its dialog, duplicate copies. */
    fun onDraftMenuItemClick(item: DraftCardModel, option: IconTextAttribute) {
        draft = item
        when (option.textAttributeModel.text) {
            AppTheme.strings.delete -> dialogVisible.value = true
            AppTheme.strings.secondOption -> visible.value = true
            AppTheme.strings.thirdOption -> duplicate(item)
        }
    }

    fun dismissDeleteDialog() {
        dialogVisible.value = false
    }

    /** Deletes the chosen draft from the store and closes the confirmation. */
    fun deleteDrafts() {
        draft?.let { wrapper.deleteDraft(it.projectId) }
        dialogVisible.value = false
        loadDrafts()
    }

    /** Gives the chosen draft a new title in the store and closes the rename dialog. */
    fun rename(title: String) {
        draft?.let { wrapper.renameDraft(it.projectId, title) }
        visible.value = false
        loadDrafts()
    }

    /**
     * Stores a copy of the draft, dated now, under the original's id and title (the store gives the
     * copy its own id).
     */
    fun duplicate(item: DraftCardModel) {
        val copy = item.copy(date = wrapper.getDate(), time = wrapper.getTime())
        wrapper.duplicateDraft(item.projectId, item.projectTitle, JsonProvider.get().encodeToString(DraftCardModel.serializer(), copy))
        loadDrafts()
    }
}
