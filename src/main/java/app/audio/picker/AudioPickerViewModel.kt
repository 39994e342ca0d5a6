package app.audio.picker

import android.media.MediaPlayer
import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.assets.AssetPathHelper
import app.io.AppUtils
import app.slider.defaults.MediaFileManager
import app.editor3.EditorViewModel
import assetserver.AssetHost
import app.model2.SoundAudioDraftModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow
import model.AudioCategory
import model.AudioSource
import model.AudioStorageType
import java.io.File
import java.util.UUID
import sound.model.SoundAudioListModel
import storage.StoragePaths

/** SoundSelectionSheet's name for the sound picker's state class. */
typealias SoundSheetState = AudioPickerViewModel

/**
 * The sound picker's state (SoundSelectionSheet.stateHolder, LambdaDispatcher's pickerViewModel):
 * the sound lists loaded from the asset server, the favourites, the selected draft and its preview
 * player. [listener] is the editor the picked sound goes to.
 */
class AudioPickerViewModel(
    @JvmField val listener: EditorViewModel,
    val onSelectSoundAudio: (SoundAudioListModel) -> Unit,
    val onDismissSheet: () -> Unit,
) : ViewModel(), DefaultLifecycleObserver {
    /** [listener] under the name the video-to-sound extraction (LambdaDispatcher kind 17) reads. */
    val editor: EditorViewModel get() = listener
    /** The server's paths (LoadSoundsSuspend reads the asset list URLs from it). */
    val pathsHolder = PathsHolder()
    /** Where a listed sound's file goes (ApplySoundsSuspend): its folder and name from its URL, under the app's files. */
    val pathHelper: AssetPathHelper = AppUtils(22)
    val fileManager = MediaFileManager
    /** The loaded sound lists by category, and every sound as a draft (EditorTaskLambda case 1). */
    var allAudios: ArrayList<SoundAudioListModel> = ArrayList()
    var searchResults: List<SoundAudioDraftModel> = emptyList()
    /** The categories the list shows: all of them, or those that match the search. */
    val audioList = MutableStateFlow<List<SoundAudioListModel>>(emptyList())
    /** The first loaded category; "ALL" until a list loads. */
    @JvmField var defaultCategory = SoundAudioListModel()
    val selectedCategory = MutableStateFlow(defaultCategory)
    val showVideoPicker = MutableStateFlow(false)
    val showLoadingOverlay = MutableStateFlow(false)
    val isBottomBarVisible = MutableStateFlow(false)
    /** The favourite drafts, as LoadSoundsSuspend kind 2 reads them back. */
    val drafts = MutableStateFlow<List<SoundAudioDraftModel>>(emptyList())
    val selectedDraft = MutableStateFlow(SoundAudioDraftModel())
    /** The draft whose preview plays (ListItemContent's rows read it as currentSoundAudio), and its position in ms. */
    @JvmField val currentSoundAudio: fc.W_2 = fc.W_2.Of(null)
    val currentlyPlaying get() = currentSoundAudio
    @JvmField val playbackProgress: fc.W_2 = fc.W_2.Of(0f)
    val mediaPlayerHolder = MediaPlayerHolder()
    /** The sheet's main option (sounds, favourites, own audio) and, for own audio, its source. */
    val mainScreenOptions: List<AudioCategory> = AudioCategory.entries
    val selectedMainOption = MutableStateFlow(AudioCategory.SOUNDS)
    val localAudioTypes: List<AudioSource> = AudioSource.entries
    val selectedLocalAudioType = MutableStateFlow(AudioSource.VIDEO)
    /** The sound the bottom bar shows (the selected draft). */
    val bottomBarState get() = selectedDraft
    /** The filter row's options (drawFilterRow, which nothing draws yet; no caller names any). */
    val filterOptions: List<AudioCategory> = emptyList()
    var selectedFilter: AudioCategory? = null
    val filterReset = MutableStateFlow(false)
    val isIndicatorVisible = MutableStateFlow(false)
    /** Set once a loaded list is applied (ApplySoundsSuspend). */
    val isSearchLoading = MutableStateFlow(false)
    /** The list's load (EditorTaskLambda 2) and a search's filtering (EditorTaskLambda 0 clears it). */
    val loadState = MutableStateFlow(model.LoadState.None)
    /** Raised while a video's audio is extracted (MediaTaskCallback kind 0 clears it). */
    @JvmField val isLoadingAudios: fc.W_2 = fc.W_2.Of(false)
    var indicatorJob: Job? = null

    /** The preview's player holder and the pending job, as the sheet's disposal (StickerDisposable kind 10) ends them. */
    val player: MediaPlayerHolder get() = mediaPlayerHolder
    val searchJob: Job? get() = indicatorJob

    /** LoadSoundsSuspend kind 0's callback: the sound list's load (kind 1). */
    val callbacks = this

    init {
        reloadAudios()
    }

    /** The names the sheet's refresh (TaskCoroutine kinds 13 and 14) reads: this holder, back to the whole list, and the sheet expanded. */
    val viewModel: AudioPickerViewModel get() = this
    @JvmField val isExpanded: fc.W_2 = fc.W_2.Of(false)

    /** The drafts of the audio extracted from videos (MediaTaskCallback kind 0 adds each new one). */
    @JvmField var pendingSelection: List<SoundAudioDraftModel> = emptyList()

    /** The list shown again after an extraction (MediaTaskCallback kind 0). */
    fun loadAudios() = loadAudioList()

    fun resetAll() {
        selectedCategory.value = defaultCategory
        searchResults = emptyList()
        selectedFilter = null
    }

    /** Loads the sound list from the asset server (LoadSoundsSuspend kind 1). */
    fun reloadAudios() {
        viewModelScope.launch(block = LoadSoundsSuspend(this, null, 1) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /** Reads the favourites back (LoadSoundsSuspend kind 2). */
    fun reloadFavorites() {
        viewModelScope.launch(block = LoadSoundsSuspend(this, null, 2) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    fun onLoad(completion: Continuation<*>): Any? = LoadSoundsSuspend(this, completion as Continuation<Any?>, 1).invokeSuspend(Unit)

    /**
     * The favourites among the loaded drafts (each draft's favourite flag), in the compiled form
     * LoadSoundsSuspend kind 2 calls: with its continuation, the list or the suspended marker back.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadDrafts(completion: Continuation<*>): Any? =
        suspend { searchResults.filter { it.runInBackground() } }.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)

    fun updateDrafts(list: List<SoundAudioDraftModel>) {
        drafts.value = list
    }

    /** updateDrafts under the name the search's apply (EditorTaskLambda 0) calls. */
    fun updateAudioList(list: List<SoundAudioDraftModel>) = updateDrafts(list)

    /** A sound's Select: once its file is here (the row's SoundEditorViewModel downloads it into its folder), it is added as an audio track through the audio editor, and the sheet closes. */
    fun selectSoundAudio(audio: SoundAudioDraftModel) {
        selectedDraft.value = audio
        viewModelScope.launch {
            val file = File(File(MediaFileManager.appFilesRoot, audio.fileFolder), audio.filePath)
            if (!file.exists()) return@launch
            app.audio.editor.AudioEditorCallback(listener.audioEditor, 1)(filemodels.AudioFileModel(audio.uuid, audio.displayName, file.length(), file.path, file.path, audio.duration))
            dismissSheet()
        }
    }

    /** Shows the categories whose name or a sound's title holds [query] (all of them for an empty query). */
    fun searchAudio(query: String) {
        val text = query.trim()
        audioList.value = allAudios.filter { list -> list.category.contains(text, true) || list.assets.any { it.title.contains(text, true) } }
    }

    fun onSearchTextChanged(text: String) = searchAudio(text)

    fun selectMainScreenOption(option: AudioCategory) {
        selectedMainOption.value = option
    }

    fun selectLocalAudioType(source: AudioSource) {
        selectedLocalAudioType.value = source
    }

    fun isLocalAudioSelected(): Boolean = selectedMainOption.value == AudioCategory.LOCAL

    /**
     * The list the sheet shows for its selection: the favourites' categories, or the selected
     * category (every category while "ALL" is selected).
     */
    fun loadAudioList() {
        audioList.value = when (selectedMainOption.value) {
            AudioCategory.FAVOURITES -> allAudios.filter { list -> drafts.value.any { it.categoryID == list.id } }
            else -> if (isAllCategory()) allAudios else allAudios.filter { it.id == selectedCategory.value.id }
        }
    }

    /**
     * A video picked to extract its audio from. The extraction (LambdaDispatcher 17 with
     * MediaTaskCallback 0) is not in the build yet; the picker closes.
     */
    fun onVideoSelected(videos: List<*>) = hideVideoPicker()

    /** The selected category's sounds (the sheet's list while a category is open). */
    fun categorySounds(): List<SoundAudioDraftModel> = searchResults.filter { it.categoryID == selectedCategory.value.id }

    fun isAllCategory(): Boolean = selectedCategory.value.id == SoundAudioListModel().id

    fun selectCategory(category: SoundAudioListModel) {
        selectedCategory.value = category
    }

    fun openVideoPicker() {
        showVideoPicker.value = true
    }

    fun hideVideoPicker() {
        showVideoPicker.value = false
    }

    /** The screen pauses: the preview stops. */
    fun onPause() = mediaPlayerHolder.stopPlayback()

    /** The same, as the sheet's lifecycle observer (DispatchLambda kind 10 registers it). */
    override fun onPause(owner: LifecycleOwner) = onPause()

    /** The sheet closes: the preview stops and the editor hears of it. */
    fun dismissSheet() {
        mediaPlayerHolder.stopPlayback()
        onDismissSheet()
    }

    /** Plays [clip]'s preview, or stops it when it is the one playing. */
    fun togglePlayback(clip: SoundAudioDraftModel) {
        val playing = currentlyPlaying.value == clip
        mediaPlayerHolder.stopPlayback()
        if (playing) return
        mediaPlayerHolder.player = MediaPlayer().apply {
            setDataSource(AssetHost.url(clip.audioURL))
            setOnPreparedListener { it.start() }
            setOnCompletionListener { mediaPlayerHolder.stopPlayback() }
            prepareAsync()
        }
        currentlyPlaying.value = clip
    }

    override fun onCleared() = mediaPlayerHolder.stopPlayback()

    companion object {
        /** A draft of an audio file kept in the app's storage (the audio extracted from a video, MediaTaskCallback kind 0). */
        @JvmStatic
        fun createAudioDraft(file: File) = SoundAudioDraftModel(
            uuid = UUID.randomUUID().toString(),
            audioType = AudioStorageType.APP_INTERNAL_STORAGE_AUDIO,
            uri = Uri.fromFile(file).toString(),
            displayName = file.nameWithoutExtension,
            filePath = file.path,
        )
    }

    class PathsHolder {
        val paths: Any = StoragePaths(3, 0)
    }

    /** The preview's player; none while nothing plays. */
    inner class MediaPlayerHolder {
        var player: Any? = null

        fun stopPlayback() {
            (player as MediaPlayer?)?.release()
            player = null
            currentlyPlaying.value = null
        }

        fun release() = stopPlayback()
    }
}
