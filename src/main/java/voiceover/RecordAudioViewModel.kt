package voiceover

import android.media.MediaRecorder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.editor3.ExportContinuation
import app.slider.defaults.MediaFileManager
import app.state.ObservableValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import media.RecordingItem
import recording.RecordingState
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The voice-over recorder: records the microphone into the app's files (ExportContinuation kind 12
 * starts it, kind 11 stops it), its elapsed time counted by a timer job. WatermarkPanel's recording
 * toolbar (variant 8) shows [recordState] and [elapsedMillis]; its record button (RecordButton, as
 * recording.RecorderViewModel) shows [state].
 */
class RecordAudioViewModel : ViewModel() {
    val recorder = AudioRecorder()
    val recordState = ObservableValue<RecordState>(Idle)
    val uiState: ObservableValue<RecordState> get() = recordState
    val state = ObservableValue<RecordingState>(RecordingState.Idle)
    val elapsedTime = ObservableValue(0L)
    val elapsedMillis: ObservableValue<Long> get() = elapsedTime

    /** Whether a tap starts a recording (TaskCoroutine kind 11). */
    val recordingAllowed = ObservableValue<Any?>(true)
    val recordings = ArrayList<RecordingItem>()
    var timerJob: Job? = null

    fun createOutputFile(): File {
        val dir = File(MediaFileManager.appFilesRoot, "VoiceOver")
        if (!dir.exists()) dir.mkdirs()
        return File(dir, "VoiceOver_${System.currentTimeMillis()}.m4a")
    }

    fun addRecording(item: RecordingItem) {
        recordings.add(item)
    }

    fun currentRecording(): RecordingItem? = recordings.lastOrNull()

    /** Starts a recording (ExportContinuation kind 12) in this view model's scope. */
    fun createAudioFile() {
        state.value = RecordingState.Recording
        viewModelScope.launch(block = ExportContinuation(null, this, null, 12) as suspend CoroutineScope.() -> Unit)
    }

    fun stopRecording() {
        timerJob?.cancel()
        try {
            recorder.stop()
        } catch (e: RuntimeException) {
            // A recording stopped before any audio was written has no valid data; the recorder is released regardless.
        }
        // The listed entry takes the file's size and the recorded time (in µs, as the timeline counts).
        val item = currentRecording()
        if (item != null) {
            recordings[recordings.size - 1] = item.copy(fileSize = File(item.filePath!!).length(), duration = elapsedTime.value * 1000)
        }
        recordState.value = Idle
        state.value = RecordingState.Idle
    }

    /** A failed start (ExportContinuation kind 12): the recorder is back to idle. */
    fun updateState(update: Any?) {
        recordState.value = Idle
        state.value = RecordingState.Idle
    }

    suspend fun cancelCountdown() {
        if (state.value is RecordingState.Countdown) state.value = RecordingState.Idle
    }

    override fun onCleared() {
        recorder.stop()
    }
}

/** The microphone's recorder (Android's MediaRecorder, AAC in MPEG-4). */
class AudioRecorder {
    private var mediaRecorder: MediaRecorder? = null
    var playbackEnabled = true
        private set
    val isRecordingVisible = AtomicBoolean(false)

    fun prepare(file: File) {
        val recorder = MediaRecorder()
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder.setOutputFile(file.absolutePath)
            recorder.prepare()
        } catch (e: Exception) {
            recorder.release()
            throw e
        }
        mediaRecorder = recorder
    }

    fun setPlaybackEnabled(enabled: Boolean) {
        playbackEnabled = enabled
    }

    fun startRecording() {
        mediaRecorder?.start()
    }

    fun stop() {
        val recorder = mediaRecorder ?: return
        mediaRecorder = null
        isRecordingVisible.set(false)
        try {
            recorder.stop()
        } finally {
            recorder.release()
        }
    }
}
