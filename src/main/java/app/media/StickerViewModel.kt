/*
 * Holds the state behind three editor panels: background patterns, stickers, and a menu of edit
 * options. Which panel an instance serves depends on the constructor that built it. Each
 * constructor stores different types in the same untyped fields, and each method casts them back,
 * so a method fails with a ClassCastException on an instance from the wrong constructor. The
 * pattern and sticker constructors start a background job on viewModelScope and download files
 * through a shared downloader. The edit-options constructor restores or creates a shuffled button
 * order, reads the video list and builds the menu.
 */
package app.media

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks.RefreshCallback
import app.callbacks.TaggedWrapper
import app.canvas.AppStrings
import app.canvas.MenuItems
import app.click.MenuClickAction
import app.completion.PatternDownloadCallback
import data.AppDefaults
import services.ServiceLocator
import app.asset.loader.DownloadViewModel as FileDownloader
import app.draft2.BackgroundPatternDraftModel
import app.draft2.StickerDraftModel
import app.editor.EditorSuspendLambda
import app.editor.actions.EditorActionTask
import app.editor3.EditorViewModel
import app.editor3.ExportContinuation
import app.io.AppUtils
import app.filter.FilterAction as Track
import model.LoadState
import model.StickerType
import app.model2.FileConfigModel
import app.pattern.PatternCategory
import pattern.BackgroundPatternModel as PatternItem
import app.progress.PatternProgressCallback
import app.codec.RemoteConfigSetup as RemoteConfigHolder
import clicks.ClickGuard
import app.slider.defaults.MediaFileManager
import app.state.ObservableValue
import app.sticker.SelectionItem
import app.sticker.StickerModel
import app.editor.overlay.runPageBatchJob
import app.view.EditOptionLambda
import java.io.File
import java.util.Collections
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Every field holds a different type depending on the constructor, so every read casts to the type
 * that constructor stored.
 */
@Suppress("UNCHECKED_CAST")
class StickerViewModel : ViewModel {
    /**
     * Holds the callback passed to the first two constructors; in the third it holds getVideoList,
     * which that constructor invokes to fill stickerItems.
     */
    val onBitmapChange: Function<*>
    /**
     * An observable list of drafts in the first two constructors (selectStickerList fills it); the
     * third stores getAudioList here and never calls it in this class.
     */
    val stickerList: Any
    /**
     * An observable Boolean in the first two constructors; in the third it holds the
     * EditorViewModel that updateSticker and loadEditOptions drive.
     */
    @JvmField val loadingFlag: Any
    /**
     * An observable empty draft model in the first two constructors; in the third it holds the
     * selected file config, which updateSticker writes back and loadEditOptions compares against
     * the default config.
     */
    @JvmField val selectedState: Any
    /**
     * A MutableState holding the chosen pattern or SelectionItem; in the third constructor it
     * holds onDismissView instead.
     */
    val selectedPattern: Any
    /**
     * MediaFileManager in the first two constructors, used to resolve URLs to paths; in the third
     * it holds the video list, whose size gates the multi-clip button.
     */
    var stickerItems: Any
    /**
     * AppUtils used to split paths into folder and file names; in the third constructor it holds a
     * "back" Track.
     */
    val converter: Any
    /**
     * In the third constructor, the SnapshotStateList that loadEditOptions publishes the finished
     * menu into.
     */
    val pendingItems: Any
    @JvmField val loadState: ObservableValue<Any?>
    /**
     * The file downloader in the first two constructors; in the third, the ten optional buttons
     * that the shuffled indices in itemList select from.
     */
    val downloader: Any
    /**
     * Holds the pattern grid (first constructor), a busy flow that blocks concurrent sticker
     * downloads (second), or the shuffled button indices (third).
     */
    var itemList: Any
    /**
     * Holds the category name (first constructor), the list of sticker selections (second), or
     * false (third).
     */
    @JvmField val searchText: ObservableValue<Any?>
    /**
     * Holds the categories (first constructor), the same flow as itemList (second), or an
     * EditOptionLambda (third).
     */
    var categoryItems: Any

    /** The selected pattern (first constructor) or sticker list (second), under the names DispatchLambda kind 20 and LazyItemRenderer kind 1 read. */
    val selectedItem: Any get() = selectedPattern
    val selectedCategory: Any get() = selectedPattern

    /** The pattern panel's flag (first constructor), raised when a pattern's download fails (DispatchLambda kind 20). */
    val showErrorEvent: Any get() = loadingFlag

    /** The pattern grid's items (LambdaDispatcher kind 25), the pattern that waits to be applied and the flag raised when it is not (kind 26). */
    val indexOrder: Any get() = itemList
    val pendingItem: Any get() = selectedState
    val requestFlag: Any get() = loadingFlag

    /**
     * The pattern categories, their names, the open category and showCategory under the names the
     * categories' apply (EditorTaskLambda 4, 5) uses (first constructor).
     */
    var items: Any
        get() = categoryItems
        set(value) { categoryItems = value }
    val sharedInstance: Any get() = stickerList
    val state: ObservableValue<Any?> get() = searchText
    /**
     * Delegates to showCategory, so it only works on instances from the first constructor.
     */
    fun capitalizeFirst(categoryName: String) = showCategory(categoryName)

    /** getStickerType, as the sticker grid (LazyItemRenderer kind 0) calls it. */
    fun stickerTypeOf(filePath: String): StickerType = getStickerType(filePath)

    /**
     * Builds the pattern panel and seeds the selection and searchText from the given model. All
     * fields are assigned before the job of kind 20 is launched on Dispatchers.Default, so the job
     * never runs against unset fields.
     */
    constructor(
        selectedPatternModel: BackgroundPatternDraftModel,
        onBackgroundBitmapChange: (Any?) -> Unit
    ) : super() {
        this.onBitmapChange = onBackgroundBitmapChange
        loadState = com.bumptech.glide.d_2.b(LoadState.None)
        itemList = SnapshotStateList<BackgroundPatternDraftModel>()
        searchText = com.bumptech.glide.d_2.b("")
        stickerList = com.bumptech.glide.d_2.b(ArrayList<Any>())
        selectedPattern = mutableStateOf<Any?>(null)
        stickerItems = MediaFileManager
        converter = AppUtils(22)
        pendingItems = TaggedWrapper(10, 0.toByte())
        downloader = FileDownloader()
        categoryItems = ArrayList<PatternCategory>()
        loadingFlag = com.bumptech.glide.d_2.b(false)
        selectedState = com.bumptech.glide.d_2.b(BackgroundPatternDraftModel())
        (selectedPattern as MutableState<Any?>).value = selectedPatternModel
        searchText.value = selectedPatternModel.categoryName

        viewModelScope.launch(
            Dispatchers.Default,
            block = EditorSuspendLambda(this, null, 20)
        )
    }

    /**
     * Builds the sticker panel and starts a job of kind 3 on Dispatchers.Default once all fields
     * are set.
     */
    constructor(onAddSticker: (Any?) -> Unit) : super() {
        this.onBitmapChange = onAddSticker
        loadState = com.bumptech.glide.d_2.b(LoadState.None)
        searchText = com.bumptech.glide.d_2.b(ArrayList<SelectionItem>())
        stickerList = com.bumptech.glide.d_2.b(ArrayList<StickerDraftModel>())
        selectedPattern = mutableStateOf<Any?>(null)
        stickerItems = MediaFileManager
        converter = AppUtils(22)
        pendingItems = TaggedWrapper(10, 0.toByte())
        downloader = FileDownloader()
        loadingFlag = com.bumptech.glide.d_2.b(false)
        selectedState = com.bumptech.glide.d_2.b(
            StickerDraftModel()
        )
        itemList = MutableStateFlow(false)
        // Aliases itemList, so both names point at the one busy flow that addStickerDraft checks.
        categoryItems = itemList

        viewModelScope.launch(
            Dispatchers.Default,
            block = EditorSuspendLambda(this, null, 3)
        )
    }

    /**
     * Builds the edit-options menu for the given video. itemList must hold its index order before
     * loadEditOptions reads indices 0 to 2 from it.
     */
    constructor(
        getVideoList: () -> Any?,
        getAudioList: () -> Any?,
        listener: EditorViewModel,
        selectedFileConfig: MutableState<FileConfigModel>,
        onDismissView: () -> Unit
    ) : super() {
        this.onBitmapChange = getVideoList
        this.stickerList = getAudioList
        this.loadingFlag = listener
        this.selectedState = selectedFileConfig
        this.selectedPattern = onDismissView
        this.stickerItems = ArrayList<FileConfigModel>()
        val backIcon = AppStrings.backIconPath
        this.converter = Track("back", true, backIcon, false)
        this.pendingItems = SnapshotStateList<Track>()
        this.loadState = com.bumptech.glide.d_2.b(0)
        this.downloader = arrayListOf(
            MenuItems.animationsButton(),
            MenuItems.effectsButton(),
            MenuItems.isolateVoiceButton(),
            MenuItems.voiceExtraButton,
            MenuItems.voiceFilterButton,
            MenuItems.reduceNoiseButton(),
            MenuItems.noiseExtraButton,
            MenuItems.enhanceVoiceButton(),
            MenuItems.noiseFilterButton,
            MenuItems.noiseToolButton
        )
        this.itemList = ArrayList<Int>()
        this.searchText = com.bumptech.glide.d_2.b(false)
        this.categoryItems = EditOptionLambda(this, 12)

        // The shuffled order of the optional edit buttons is kept across launches
        val string: String? = MediaFileManager.sharedPreferences.getString("edit_option_random_list_index", null)
        // Accepts a saved order only if its length matches that many single-digit indices joined
        // by commas. For example, ten buttons give 10*2-1 = 19 characters, as in
        // "3,0,7,1,9,2,8,5,4,6".
        if (string != null && string.length == (downloader as ArrayList<*>).size * 2 - 1) {
            itemList = string.split(",").map { it.toInt() }.toMutableList()
        } else {
            val order = itemList as ArrayList<Int>
            val size = (downloader as ArrayList<*>).size
            for (i in 0 until size) {
                order.add(i)
            }
            // Shuffles the indices 0 to 9 once and saves them, so later launches reuse the same
            // order.
            Collections.shuffle(order)
            val joinToString = order.joinToString(",")
            MediaFileManager.sharedPreferences.edit().putString(
                "edit_option_random_list_index",
                joinToString
            ).apply()
        }

        // getVideoList must return an ArrayList, otherwise this cast throws.
        val videoList = (onBitmapChange as () -> Any?).invoke() as ArrayList<*>
        this.stickerItems = videoList
        startListJob(videoList)
        // Runs after stickerItems holds the video list, because the multi-clip button is enabled
        // only when that list has more than one entry.
        loadEditOptions()
    }

    /**
     * Downloads the pattern's file into its folder and file names, passing this view model to the
     * progress callback (kind 21) and the completion callback (kind 22).
     */
    fun updatePattern(
        backgroundPatternModel: BackgroundPatternDraftModel,
        onDownloaded: (Any?) -> Unit
    ) {
        FileDownloader.download(
            downloader as FileDownloader,
            backgroundPatternModel.pattern,
            backgroundPatternModel.folderName,
            backgroundPatternModel.fileName,
            PatternProgressCallback(21, this, backgroundPatternModel),
            PatternDownloadCallback(this, backgroundPatternModel, onDownloaded, 22),
            72
        )
    }

    /**
     * Uses the busy flow as a guard. It is set to true before the download starts, and nothing
     * here clears it, so later calls return at once until something sets the flow back to false.
     */
    fun addStickerDraft(stickerDraft: StickerDraftModel) {
        val busy = itemList as MutableStateFlow<Boolean>
        if (busy.value) {
            return
        }
        busy.value = true
        FileDownloader.download(
            downloader as FileDownloader,
            stickerDraft.sticker,
            stickerDraft.folderPath,
            stickerDraft.fileName,
            StickerDraftCallback(this, stickerDraft, 0),
            StickerDraftCallback(this, stickerDraft, 1),
            72
        )
    }

    fun onButtonClick(buttonItem: Track) {
        val clickAction = MenuClickAction(1, this, buttonItem)
        // Ignore clicks while a previous one is still being handled
        synchronized(ClickGuard.lock) {
            if (ClickGuard.isBusy) {
                return
            }
            ClickGuard.isBusy = true
        }
        clickAction.invoke()
        // Clears the busy state after 250 ms on the main looper, so a second click within that
        // window is dropped.
        EditorActionTask.postReset(Handler(Looper.getMainLooper()), 250L)
    }

    /**
     * Writes the selected config back into the video list, then pushes the list to the
     * EditorViewModel and refreshes it. If no id matches, the list is left as it is but is still
     * pushed and refreshed.
     */
    fun updateSticker() {
        val sticker = selectedState as State<FileConfigModel>
        val items = stickerItems as ArrayList<FileConfigModel>
        var index = -1
        for (item in items) {
            if (item.id == sticker.value.id) {
                // The loop keeps scanning, so the index comes from the last item with a matching
                // id, using indexOf on that item.
                index = items.indexOf(item)
            }
        }
        if (index >= 0 && index < items.size) {
            // Stores the result of duplicate() instead of the state's own value object.
            items[index] = sticker.value.duplicate()
        }
        val listener = loadingFlag as EditorViewModel
        listener.videoList.setItems(items)
        listener.dispatch(RefreshCallback(12))
        listener.refresh()
    }

    /**
     * Returns without changes if the category is missing or has no patterns. Otherwise it clears
     * the grid and refills it with one draft per pattern, each with folder and file names taken
     * from its resolved path.
     */
    fun showCategory(categoryName: String) {
        val utils = converter as AppUtils
        val patterns = itemList as SnapshotStateList<BackgroundPatternDraftModel>
        val item = (categoryItems as ArrayList<PatternCategory>).find { it.name == categoryName } ?: return
        val items = item.patterns ?: return
        patterns.clear()
        for (i in items) {
            val txtPath = (stickerItems as MediaFileManager).resolvePath(i.url)
            val pattern = BackgroundPatternDraftModel(PatternItem.copyOf(i))
            pattern.folderName = utils.getFolderName(txtPath ?: "")
            pattern.fileName = utils.getFileName(txtPath ?: "")
            // Starts a job of kind 24 for each pattern before the draft is added to the grid.
            viewModelScope.launch(
                Dispatchers.Default,
                block = ExportContinuation(this, pattern, null, 24) as suspend CoroutineScope.() -> Unit
            )
            pattern.progress.value = 0.0f
            pattern.categoryName = categoryName
            patterns.add(pattern)
        }
    }

    /**
     * Stores the selection before looking it up, so the selection changes even if no entry with
     * that name exists and the method returns early.
     */
    fun selectStickerList(selectedStickerListModel: SelectionItem) {
        val utils = converter as AppUtils
        val fileManager = stickerItems as MediaFileManager
        val stickerDraftList = stickerList as ObservableValue<Any?>
        val name = selectedStickerListModel.name
        (selectedPattern as MutableState<Any?>).value = selectedStickerListModel

        val item = (searchText.value as Iterable<SelectionItem>)
            .find { it.name == name } ?: return
        val items = item.stickers ?: return
        (stickerDraftList.value as ArrayList<*>).clear()
        val sticker = ArrayList<StickerDraftModel>()

        items.forEach {
            val txtPath = fileManager.resolvePath(it.url)
            var stickerSubDirName = ""
            val stickerFileName = utils.getFileName(txtPath ?: "")
            val stickerType = getStickerType(stickerFileName)
            val stickerDirName = utils.getFolderName(txtPath ?: "")

            // Animated stickers get their own sub folder named after the file
            if (stickerType == StickerType.ANIMATED_STICKER) {
                // For example, "Happy Cat.gif" becomes the sub folder "happy_cat-gif".
                stickerSubDirName = stickerFileName.replace(" ", "_")
                    .replace(".", "-").lowercase()
            }
            // For static stickers the sub folder is empty, so the path ends in a slash, as in
            // "emoji/".
            val stickerPath = "$stickerDirName/$stickerSubDirName"
            // Creates the folder before the draft is built, so the file can be resolved inside it.
            val stickerDir = File(MediaFileManager.baseDir, stickerPath)
            if (!stickerDir.exists()) {
                stickerDir.mkdirs()
            }
            val stickerDirPath = stickerDir.toString()

            val uuid = UUID.randomUUID().toString()
            val stickerCopy = StickerModel.copyOf(it)
            val fileState = com.bumptech.glide.d_2.b(MediaFileManager.resolveFile(stickerDirPath, stickerFileName))
            val progressState = com.bumptech.glide.d_2.b(0.0f)
            sticker.add(
                StickerDraftModel(
                    stickerModel = stickerCopy,
                    filePath = stickerFileName,
                    folderPath = stickerPath,
                    type = stickerType,
                    isSaved = fileState,
                    progress = progressState,
                    uuid = uuid
                )
            )
        }

        stickerDraftList.value = sticker
    }

    /**
     * Rebuilds the menu. It has eleven fixed buttons and, when remote config enables random
     * options, three optional ones taken from shuffled indices 0, 1 and 2, so the three are always
     * different buttons.
     */
    fun loadEditOptions() {
        val refreshView = loadingFlag as EditorViewModel
        val items = downloader as ArrayList<Track>
        val options = pendingItems as SnapshotStateList<Track>
        options.clear()
        val list = ArrayList<Track>()

        list.add(MenuItems.primaryButton().copy())
        list.add(MenuItems.multiClipButton().copy())

        list.add(MenuItems.firstFixedButton)
        list.add(MenuItems.videoOnlyButton().copy())

        // Remote config decides whether the shuffled optional buttons are shown
        if ((ServiceLocator.firebaseService.remoteConfig as RemoteConfigHolder).config.randomOptionsEnabled) {
            // For example, with the order "3,0,7,…" the three slots receive items[3]
            // (voiceExtraButton), items[0] (animationsButton) and items[7] (enhanceVoiceButton).
            val index = ((itemList as ArrayList<*>)[0] as Number).toInt()
            list.add(items[index])
        }
        list.add(MenuItems.secondaryButton().copy())

        list.add(MenuItems.middleButton().copy())
        list.add(MenuItems.extraToolButton().copy())

        if ((ServiceLocator.firebaseService.remoteConfig as RemoteConfigHolder).config.randomOptionsEnabled) {
            val index = ((itemList as ArrayList<*>)[1] as Number).toInt()
            list.add(items[index])
        }

        if (refreshView.isAudioMode()) {
            list.add(MenuItems.audioModeButton().copy())
        } else {
            list.add(MenuItems.standardModeButton().copy())
        }

        list.add(MenuItems.trailingButton().copy())
        list.add(MenuItems.finalToolButton().copy())

        if ((ServiceLocator.firebaseService.remoteConfig as RemoteConfigHolder).config.randomOptionsEnabled) {
            val index = ((itemList as ArrayList<*>)[2] as Number).toInt()
            list.add(items[index])
        }
        list.add(MenuItems.lastFixedButton)

        // Buttons are matched by title, so the multi-clip and video-only buttons are found by
        // comparing against fresh instances of those buttons.
        for (menuItem in list) {
            if (menuItem.title == MenuItems.multiClipButton().title) {
                menuItem.isEnabled = (stickerItems as ArrayList<*>).size > 1
            }

            if (menuItem.title == MenuItems.videoOnlyButton().title) {
                menuItem.isEnabled = !refreshView.isAudioMode()
            }
        }

        // When the selected config is the default config, every button is disabled first. The when
        // below then re-enables the audio buttons and the two fixed ones, so these stay on while
        // multi-clip and video-only stay off.
        for (menuItem in list) {
            if ((selectedState as State<FileConfigModel>).value.id == AppDefaults.defaultConfig.id) {
                menuItem.isEnabled = false
            }
            // The audio tools stay enabled in every case
            when (menuItem.title) {
                MenuItems.animationsButton().title -> menuItem.isEnabled = true

                MenuItems.effectsButton().title -> menuItem.isEnabled = true

                MenuItems.isolateVoiceButton().title,
                MenuItems.firstFixedButton.title,
                MenuItems.lastFixedButton.title,
                MenuItems.voiceExtraButton.title,
                MenuItems.voiceFilterButton.title -> menuItem.isEnabled = true

                MenuItems.reduceNoiseButton().title,
                MenuItems.noiseToolButton.title,
                MenuItems.noiseExtraButton.title,
                MenuItems.noiseFilterButton.title -> menuItem.isEnabled = true

                MenuItems.enhanceVoiceButton().title -> menuItem.isEnabled = true
            }
        }
        // The list is published in one call after being cleared at the start, so observers never
        // see a half-built menu.
        options.addAll(list)
    }

    companion object {
        @JvmStatic
        fun startListJob(list: ArrayList<*>) {
            val job = Job()
            val mainDispatcher = Dispatchers.Main
            EditorActionTask.createScope(mainDispatcher, mainDispatcher, job).launch(
                block = { runPageBatchJob(list as ArrayList<Any?>, job) }
            )
        }

        @JvmStatic
        fun getStickerType(filePath: String): StickerType {
            return when (filePath.substringAfterLast(".").lowercase()) {
                "png" -> StickerType.STATIC_STICKER
                "gif" -> StickerType.ANIMATED_STICKER
                else -> StickerType.STATIC_STICKER
            }
        }
    }
}
