package app.video

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.editor.actions.EditorActionTask
import app.buttons.ProButton
import app.callbacks.CallbackWrapper
import app.coroutines.PickerCallbackCoroutine
import filemodels.AudioFileModel
import java.util.UUID
import filemodels.VideoFileModel
import media.MediaModel
import app.editor.EditorSuspendLambda
import app.editor.overlay.PageLoadJob
import app.editor.overlay.ScreenStateCoroutine
import app.editor3.EditorModel
import app.editor3.ExportContinuation
import app.effects.EffectItems
import app.lists.ListUtils
import app.media.MediaLoadCoroutine
import app.model.FileModel
import app.model.Track
import app.picker.EditorViewModel2
import app.picker.model.FileMode
import model.EditorFeature as MediaPickerModel
import app.state.ObservableValue
import data.AppDefaults
import app.util.FileManager
import app.slider.defaults.MediaFileManager
import com.bumptech.glide.d_2
import app.picker.ThemeMode as MenuItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mediaPicker.data.MediaPickerScreenModel
import java.util.Random

/**
 * Two constructors give the shared fields different types. The editor form stores a uuid String in
 * currentValue and a Boolean state in stateHolder. The picker form stores lambdas in both. Each
 * method's casts only hold for the form it was built with.
 */
class EffectSelectionViewModel : ViewModel, session.SessionState {
    val listener: Any
    val currentEffectList: () -> Any?
    val stateHolder: Any
    val onDismiss: () -> Any?
    var currentValue: Any?

    /** The chosen effect and the Boolean state in stateHolder (whether it is other than the default) under the names TaskCoroutine kind 21 reads. */
    val selectedKey: Any? get() = currentValue
    val customized: Any get() = stateHolder
    /** The chosen effect and the type state under the names the effect panel's tasks (EditorTaskLambda 14, 15) and ScreenStateCoroutine 2 read. */
    val selectedEffectId: Any? get() = currentValue
    val effectType: ObservableValue<Any?> get() = typeState
    val typeState: ObservableValue<Any?>
    val uiState: Any
    var selection: Any?
    val primaryItems: ArrayList<Any?>
    val secondaryItems: ArrayList<Any?>

    constructor(listener: EditorModel, currentEffectList: () -> Any?, onDismiss: () -> Any?) : super() {
        this.listener = listener
        this.currentEffectList = currentEffectList
        this.onDismiss = onDismiss
        primaryItems = ArrayList()
        secondaryItems = ArrayList()
        currentValue = AppDefaults.defaultEffect.uuid
        stateHolder = mutableStateOf(false)
        uiState = stateHolder
        typeState = d_2.b(MediaPickerModel.INTERMEDIATE_EFFECTS)
        selection = currentEffectList() as ArrayList<*>

        // Only the exact saved text "Body Effects" selects body effects; any other saved value
        // means photo effects.
        val savedType = FileManager.getPreference("choose_body_or_photo_effects")
        val isBodyEffects: Boolean
        if (savedType != null) {
            EffectItems.bodyEffects()
            isBodyEffects = savedType == "Body Effects"
        } else {
            // No saved choice yet: pick body or photo effects at random and remember it
            val list = listOf(1, 0)
            // Shuffling the two-element list leaves 0 or 1 first with roughly equal odds. The
            // outcome is saved, so later instances reuse it instead of drawing again.
            val seed = System.currentTimeMillis()
            val random = Random(seed)
            val shuffled = list.shuffled(random)
            if (shuffled.first() == 0) {
                EffectItems.bodyEffects()
                // Value comes first and the key second, matching the key read by getPreference
                // above.
                FileManager.savePreference("Body Effects", "choose_body_or_photo_effects")
                isBodyEffects = true
            } else {
                EffectItems.photoEffects()
                FileManager.savePreference("Photo Effects", "choose_body_or_photo_effects")
                isBodyEffects = false
            }
        }

        // The main button always comes first, followed by the one effect set chosen above.
        primaryItems.add(EffectItems.mainButton())
        if (isBodyEffects) primaryItems.add(EffectItems.bodyEffects()) else primaryItems.add(EffectItems.photoEffects())
        secondaryItems.add(EffectItems.firstToolButton())
        secondaryItems.add(EffectItems.secondToolButton())
        secondaryItems.add(EffectItems.thirdToolButton())
        secondaryItems.add(EffectItems.fourthToolButton())
    }

    constructor(
        config: MediaPickerScreenModel,
        callback: (Any?, Any?) -> Any?,
        listProvider: () -> Any?,
        onReceivedData: (Any?) -> Any?,
        onCloseRequest: () -> Any?,
        onGetActivity: () -> Any?
    ) : super() {
        this.listener = config
        this.currentEffectList = listProvider
        this.stateHolder = onReceivedData
        this.onDismiss = onCloseRequest
        this.currentValue = onGetActivity
        this.typeState = d_2.b(false)
        this.uiState = CallbackWrapper(callback)

        val mode = MenuItems.DARK
        val theme = config.theme
        val closeCallback = ViewModelCallbacks(this, 0)
        val editor = EditorViewModel2(theme, config, closeCallback, onCloseRequest)
        // In this form selection holds the editor rather than a track list.
        selection = editor
        primaryItems = ArrayList()
        secondaryItems = ArrayList()
        // Started last, after every field it may read has been assigned.
        editor.start()
    }

    companion object {
        /**
         * Each call gets its own Job on Main, separate from viewModelScope, so clearing the
         * ViewModel does not cancel it.
         */
        fun loadEffect(operation: String) {
            val job = Job()
            CoroutineScope(Dispatchers.Main + job).launch(block = PageLoadJob(operation, job, null, 3))
        }

        /**
         * Only valid for picker-constructed instances: currentValue must be a lambda returning a
         * Context. A null filePath or name throws.
         */
        suspend fun loadFile(viewModel: EffectSelectionViewModel, file: FileModel): Any? {
            val provider = viewModel.currentValue as () -> Any?
            val fileMode = (viewModel.listener as MediaPickerScreenModel).fileMode
            val path: String
            when (fileMode) {
                FileMode.VIDEO -> {
                    val video = file as VideoFileModel
                    // A compressed copy is preferred; the original path is used only when none
                    // exists.
                    path = video.compressedUri
                        ?: FileManager.getFileName(provider() as Context, video.filePath!!)
                }

                else -> {
                    path = FileManager.getFileName(provider() as Context, file.getName()!!)
                }
            }
            return withContext(Dispatchers.IO, MediaLoadCoroutine(file, path, viewModel, null, 2))
        }
    }

    /**
     * Requires the editor form, where currentValue is a String. When no track name matches, falls
     * back to the default effect.
     */
    fun refreshSelection() {
        val list = currentEffectList() as ArrayList<*>
        val effect = list.firstOrNull { (it as Track).name == currentValue as String } as Track?

        selection = list
        reloadEffects()

        if (effect == null) {
            val defaultEffect = AppDefaults.defaultEffect
            selectEffect(defaultEffect.uuid)
            loadEffect(defaultEffect.uuid)
            return
        }
        selectEffect(effect.name)
        loadEffect(effect.name)
    }

    fun addEffect(b: Track) {
        // Removing any existing copy before appending keeps the list free of duplicates and puts
        // the effect last.
        b.index = 0
        ListUtils.removeExisting(b, selection as ArrayList<*>)
        (selection as ArrayList<Track>).add(b)
    }

    /**
     * The busy flag lives in MediaFileManager, so it is shared by every instance.
     */
    fun onButtonClick(buttonItem: ProButton) {
        val action = EditorActionTask(14, buttonItem, this)
        // Ignore clicks while a previous one is still being handled
        synchronized(MediaFileManager.lock) {
            if (MediaFileManager.isBusy) {
                return
            }
            MediaFileManager.isBusy = true
        }
        action.invoke()
        // Clicks are dropped until 250 ms after the action returns.
        Handler(Looper.getMainLooper()).postDelayed({ MediaFileManager.isBusy = false }, 250L)
    }

    /** The picker form's request and its hand-on of the picked files (onReceivedData), as FileListCallback reads them. */
    val state: MediaPickerScreenModel get() = listener as MediaPickerScreenModel
    fun onFilesSelected(files: Any?) = (stateHolder as (Any?) -> Any?).invoke(files)
    /** A picked file's load (loadFile: its path by name, then the IO step) under the name the picked-file sorting calls; 0 sorts it into primaryItems. */
    suspend fun resolveName(item: FileModel): Any? = loadFile(this, item)
    /** The sorted picks handed on (FileListCallback): the secondary ones, with the loading flag, to the picker host's event callback. */
    fun submitItems(loading: Boolean) = (uiState as CallbackWrapper).callback(secondaryItems, loading)
    /** No secondary pick: the primary ones handed on (onReceivedData), the list emptied. */
    fun clearAndSubmit() = onFilesSelected(ArrayList(primaryItems).also { primaryItems.clear() })
    /**
     * The picker screen's picked media (its selection controller's hand-back), in the order picked: they are the result onDone
     * hands on; picked sounds as the audio files the audio editor adds (their length in µs).
     */
    fun onPicked(media: List<Any?>) {
        primaryItems.clear()
        primaryItems.addAll(if ((listener as MediaPickerScreenModel).fileMode != FileMode.AUDIO) media else media.map {
            val sound = it as MediaModel
            AudioFileModel(UUID.randomUUID().toString(), sound.name, sound.sizeBytes ?: 0L, sound.filePath, sound.uri, (sound.durationMs ?: 0L) * 1000)
        })
        onDone()
    }

    fun onDone() {
        val model = listener as MediaPickerScreenModel
        when (model.fileMode) {
            FileMode.VIDEO -> {
                viewModelScope.launch(block = EditorSuspendLambda(this, null, 9))
            }
            else -> {
                // The picker closes before the result is delivered, unless keepOpen is set.
                if (!model.keepOpen) onDismiss()
                (stateHolder as (Any?) -> Any?).invoke(primaryItems)
            }
        }
    }

    /** The effect list refreshSelection keeps (selection), as reloadEffects' job (ExportContinuation kind 28) submits it. */
    override val pendingItems: Any?
        get() = selection

    fun reloadEffects() {
        val job = Job()
        CoroutineScope(Dispatchers.Main + job).launch(block = ExportContinuation(this, job, null, 28) as suspend CoroutineScope.() -> Unit)
    }

    fun updateState(enabled: Boolean) {
        MainScope().launch(block = ScreenStateCoroutine(this, enabled, null, 2) as suspend CoroutineScope.() -> Unit)
    }

    fun changeType(newType: MediaPickerModel) {
        val state = typeState
        state.update(newType)
        val model = listener as EditorModel
        // Reads back the updated state. Only INTERMEDIATE_EFFECTS turns the editor flag on.
        if (state.current() == MediaPickerModel.INTERMEDIATE_EFFECTS) {
            model.setIntermediateEffects(true)
            return
        }
        model.setIntermediateEffects(false)
    }

    /** The effect panel's reopening (EditorTaskLambda 14): the list and the selection come back, then the panel type (model.PanelKind, by its name) is shown. */
    fun resetEffects() = refreshSelection()
    fun showPanel(type: Enum<*>) = changeType(MediaPickerModel.valueOf(type.name))

    fun selectEffect(uuid: String) {
        // Set before launching, so the coroutine sees the new uuid.
        currentValue = uuid
        viewModelScope.launch(Dispatchers.Main, block = PickerCallbackCoroutine(this, null, 21) as suspend CoroutineScope.() -> Unit)
    }
}
