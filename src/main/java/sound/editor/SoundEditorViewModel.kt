package sound.editor

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.download.DownloadCache
import app.download.DownloadInformation
import app.model2.SoundAudioDraftModel
import app.slider.defaults.MediaFileManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import model.LoadState

class SoundEditorViewModel(
    val soundAudioDraftModel: SoundAudioDraftModel,
    val onTapAdd: (SoundAudioDraftModel) -> Unit,
    val playAudio: () -> Unit,
    val onNewSeekTime: (Float) -> Unit,
    val showToast: (message: String) -> Unit,
    val onClickFavorite: () -> Unit,
) : ViewModel(), DefaultLifecycleObserver {

    var playbackJob: Job? = null
    val isDownloading = MutableStateFlow<Boolean>(false)
    val progress = MutableStateFlow(0f)
    val currentTime = MutableStateFlow("0:00")
    val isFavourite = MutableStateFlow(false)

    /**
     * Starts as failed until onCreate or startPlayback sets it.
     */
    val downloadState = MutableStateFlow<LoadState>(LoadState.failed)

    /** The sound, as the sound row's details (EditorContext.renderDetails) read it. */
    val draftModel: SoundAudioDraftModel
        get() = soundAudioDraftModel

    /** The same sound under the name EditorContext's sound row reads it by. */
    val audio: SoundAudioDraftModel
        get() = soundAudioDraftModel

    /** The download's state and the favourite toggle, as the sound row's status box and toggle use them. */
    val downloadStatus: MutableStateFlow<LoadState>
        get() = downloadState

    suspend fun toggleDownload() = toggleFavourite()

    /** Whether this row's sound is the one playing (EditorContext's sound row syncs it with the picker's current sound). */
    val isPlaying = MutableStateFlow(false)

    /** The played time, as the row's footer labels its seek slider with it. */
    val title: MutableStateFlow<String>
        get() = currentTime

    /** The sound, its played time and the seek call under the names the seek bar (LambdaDispatcher kind 14, as `player.SeekBarState`) uses. */
    val media: SoundAudioDraftModel
        get() = soundAudioDraftModel
    val positionText: MutableStateFlow<String>
        get() = currentTime
    val onSeek: (Long) -> Unit
        get() = { onNewSeekTime(it.toFloat()) }

    /** A tap on the row's details plays the sound. */
    fun onDetailsClick() = playAudio()

    init {
        viewModelScope.launch {
            // Loads the initial favourite flag on viewModelScope.
            isFavourite.value = soundAudioDraftModel.runInBackground()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        viewModelScope.launch {
            val draftModel = soundAudioDraftModel
            val existingInfo = DownloadCache.find(draftModel.fileFolder, draftModel.filePath)
            if (existingInfo != null) {
                startPlayback(existingInfo)
                return@launch
            }
            val isDownloaded = SoundEditorViewModel.checkFileDownloaded(this@SoundEditorViewModel)
            downloadState.value = if (isDownloaded) LoadState.success else LoadState.failed
        }
    }

    fun downloadAudio() {
        val draftModel = soundAudioDraftModel
        val audioURL = draftModel.audioURL
        val fileFolder = draftModel.fileFolder
        val filePath = draftModel.filePath

        val baseDirFile = File(MediaFileManager.appFilesRoot, fileFolder)
        if (!baseDirFile.exists()) baseDirFile.mkdirs()
        val baseDir = baseDirFile.toString()

        // The key is the full path under the app files root, so every view model with the same
        // folder and file shares one DownloadInformation entry.
        val cacheKey = File(baseDir, filePath).path

        // An existing entry for this path is reused, so no second download starts for it.
        val downloadInfo = if (DownloadCache.informations.containsKey(cacheKey)) {
            DownloadCache.informations[cacheKey]
        } else {
            val progress = MutableStateFlow(0f)
            val state = MutableStateFlow<LoadState>(LoadState.None)
            // Launch the download on the cache's coroutine scope
            val job = DownloadCache.coroutineScope.launch {
                DownloadFile(state, audioURL, progress, baseDir, filePath, cacheKey)
            }
            val newInfo =
                DownloadInformation(audioURL, baseDir, filePath, progress, state, job)
            DownloadCache.informations[cacheKey] = newInfo
            newInfo
        }

        if (downloadInfo != null) {
            startPlayback(downloadInfo)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
        // Pause audio playback only — do NOT cancel the download job.
        // The download runs on DownloadCache.coroutineScope and is managed externally.
        playbackJob?.cancel()
    }

    override fun onDestroy(owner: LifecycleOwner) {

    }

    fun startPlayback(downloadInfo: DownloadInformation) {
        // Sets the state right away, before the launched collector runs.
        downloadState.value = downloadInfo.downloadState.value
        // Mirrors the shared download state into this view model until onPause cancels it or
        // viewModelScope ends.
        playbackJob?.cancel()
        playbackJob = viewModelScope.launch {
            downloadInfo.downloadState.collect { state ->
                downloadState.value = state
            }
        }
    }

    suspend fun toggleFavourite() {
        // Run blocking toggle off Main dispatcher
        withContext(Dispatchers.IO) {
            soundAudioDraftModel.runInBackground()
        }
        // Reads isFavourite before it is refreshed below, so the message follows the value held
        // before this call.
        if (isFavourite.value) {
            showToast("Removed from Favourites")
        } else {
            showToast("Added to Favourites")
        }
        isFavourite.value = soundAudioDraftModel.runInBackground()
    }

    companion object {
        /**
         * Runs on the IO dispatcher. Creates the folder as a side effect and reports only whether
         * the file itself exists.
         */
        suspend fun checkFileDownloaded(viewModel: SoundEditorViewModel): Boolean =
            withContext(Dispatchers.IO) {
                val draftModel = viewModel.soundAudioDraftModel

                val baseDirFile = File(MediaFileManager.appFilesRoot, draftModel.fileFolder)
                if (!baseDirFile.exists()) baseDirFile.mkdirs()
                val baseDir = baseDirFile.toString()

                return@withContext File(baseDir, draftModel.filePath).exists()
            }

        /**
         * Example: 3,723,000,000 µs is 3723 s, giving "1:02:03". 83,000,000 µs gives "1:23".
         * Sub-second remainders are dropped.
         */
        fun formatTime(micros: Long): String {
            val totalSeconds = micros / 1000 / 1000
            val hours = totalSeconds / 3600
            val minutes = (totalSeconds % 3600) / 60
            val seconds = totalSeconds % 60

            return if (hours > 0) {
                "%d:%02d:%02d".format(hours, minutes, seconds)
            } else {
                "%d:%02d".format(minutes, seconds)
            }
        }
    }
}
