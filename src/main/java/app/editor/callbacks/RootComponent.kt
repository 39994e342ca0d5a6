/*
 * Owns the app's screen stack: every screen change goes through a Decompose StackNavigation, and
 * childStack turns each Configuration on it into a Child that draws one screen. Screens pass data
 * through the shared navigationIntent, such as the chosen draft, export settings and one-shot
 * flags. The editor, output and home screens reset those flags after composing. A second channel
 * is _state, a StateFlow behind a busy dialog and a confirmation dialog. Suspend callbacks given
 * to screens park their Continuation in pendingContinuation and raise showDialog; the dialog's
 * answer or cancelPending resumes and clears it. renderThemedRoot picks the color scheme and draws
 * the active child.
 */
package app.editor.callbacks

import analytics.Analytics
import android.widget.Toast
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.bringToFront
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.router.stack.navigate
import com.arkivanov.decompose.router.stack.pushToFront
import com.arkivanov.decompose.value.Value
import com.draranor.draftmodule.DraftJniWrapper
import com.draranor.editor.data.models.AppColorSchemes
import com.draranor.editor.data.models.Configuration
import com.draranor.editor.data.models.DraftCardModel
import com.draranor.editor.data.models.MediaScreen
import app.model2.OutputFileConfigModel
import com.draranor.video_editor.activity.MainActivity
import app.model2.VideoPlayerViewConfig
import com.draranor.editor.data.models.VisualConfigModel
import dialogs.CompletionScreen
import dialogs.FeatureDialog
import dialogs.NoticeScreen
import app.draft.DraftHolder
import editor.EditorScreen
import errortypes.ErrorType
import errorlog.ErrorLogBuilder
import bridge.AndroidInterfaceHolder
import app.root.RootInterface
import app.ui3.ContentPanel
import app.export.ExportController
import app.selection.ExportStarter
import home.HomeScreen
import app.chart.preview.VideoPreview
import options.AppTheme
import options.HomeTab
import options.MediaFilter
import output.MediaPickerScreen
import output.OutputScreen
import pages.DataSourceScreen
import pages.SplashScreen
import mediaPicker.data.MediaPickerScreenModel
import model.MediaType
import filemodels.VideoFileModel
import jsonutil.JsonProvider as AppJson
import app.slider.defaults.MediaFileManager as AppPreferences
import systemui.SystemBarsController
import theme.ThemeManager
import f0.compose
import f0.r_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.min
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Lifecycle, saved state and back handling for childStack come from the wrapped context through
 * delegation.
 */
class RootComponent(
    componentContext: ComponentContext,
) : ComponentContext by componentContext {

    /**
     * The hand-off object shared by all screens; it must be assigned before any screen that reads
     * it composes, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var navigationIntent: NavigationIntent

    /**
     * The export starter and the outputs list use it, and both cast its host to MainActivity.
     */
    lateinit var rootInterface: RootInterface

    lateinit var navigator: StackNavigation<Configuration>

    /**
     * The caller suspended in a confirmation request, waiting for the dialog's answer or
     * cancelPending; null when nothing waits.
     */
    var pendingContinuation: Continuation<Boolean>? = null

    /**
     * All screen changes go through this navigation; childStack observes it.
     */
    val navigation = StackNavigation<Configuration>()

    /**
     * The UI starts with no busy dialog, no confirmation dialog and no feature pending deletion.
     */
    private val _state = MutableStateFlow(
        EditorState(isFrozen = false, showDialog = false, pendingDeleteFeature = null)
    )

    val state: StateFlow<EditorState> = _state

    /** The state as compiled-form code updates it (cross_promo MultiCaseLambda kind 19: h(null, state) sets it). */
    @Suppress("UNCHECKED_CAST")
    val stateFlow: fc.W_2 get() = fc.W_2.Over(_state as MutableStateFlow<Any?>)
    /** The older compiled root's names (ActionHandler): the UI state, the stack's navigation and the navigation intent. */
    val mutableState: MutableStateFlow<EditorState> get() = _state
    val callbackHolder: StackNavigation<Configuration> get() = navigation
    val navigationState: NavigationIntent get() = navigationIntent

    /**
     * The stack starts at Splash and saves its configurations with Configuration.serializer, so it
     * can be rebuilt after recreation. The back button pops it, and createChild builds a Child for
     * each configuration added.
     */
    val childStack: Value<ChildStack<Configuration, Child>> = childStack(
        source = navigation,
        serializer = Configuration.serializer(),
        initialConfiguration = Configuration.Splash,
        handleBackButton = true,
        childFactory = ::createChild,
    )

    /**
     * Each screen sets status bar appearance and system bar visibility through this at the top of
     * its render.
     */
    val sideEffects = SystemBarsController()

    /**
     * A screen of the stack: composes its configuration's screen, afresh for each child (an editor
     * pushed again for another project is a new screen, not the old one's composition).
     */
    class Child(private val content: @Composable () -> Unit) {
        @Composable
        fun Content() = key(this) { content() }
    }

    /** Pairs each configuration with its render function as the compiled router (MediaActionHandler kind 1) does. */
    private fun createChild(configuration: Configuration, componentContext: ComponentContext): Child =
        when (configuration) {
            Configuration.Splash -> Child { renderBackHandler() }
            Configuration.Home -> Child { renderHomeScreen() }
            is MediaScreen -> Child { renderDataSource(configuration.model) }
            Configuration.Editor -> Child { renderScreen() }
            Configuration.Output -> Child { renderEditorScreen() }
            // Settings and Profile map to the same completion prompt, so those two configurations
            // show one screen.
            Configuration.Settings, Configuration.Profile -> Child { renderHomePrompt() }
            Configuration.Purchase -> Child { renderCloseButton() }
            Configuration.VideoPlayer -> Child { renderTopBar() }
        }

    /** The navigation state's content in compiled form, as the activity's content (MultiLambda kind 14) draws it. */
    fun content(changed: Int, composer: f0.r_2) = composer.compose(changed) { navigationIntent.content() }

    /**
     * Shows a full-window progress dialog while the state is frozen, then the confirmation
     * overlay. Dismissing the progress dialog answers any waiting confirmation with false.
     */
    @Composable
    fun renderContent() {
        Box(modifier = Modifier.fillMaxSize()) {
            // collectAsState recomposes this block whenever _state emits a new value.
            if (state.collectAsState().value.isFrozen) {
                Dialog(
                    onDismissRequest = { cancelPending() },
                    properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
                ) {
                    CircularProgressIndicator()
                }
            }
            renderOverlay()
        }
    }

    /**
     * The feature dialog appears only while showDialog is true and a feature is pending deletion.
     * Its answer resumes the waiting caller with true or false, then hides the dialog.
     */
    @Composable
    fun renderOverlay() {
        val uiState = state.collectAsState()
        if (uiState.value.showDialog) {
            if (uiState.value.pendingDeleteFeature != null) {
                // The feature name comes from the value checked just above.
                FeatureDialog(uiState.value.pendingDeleteFeature!!.name).Content { confirmed: Boolean ->
                    pendingContinuation?.resume(confirmed)
                    // A Continuation may be resumed only once; clearing it keeps cancelPending
                    // from resuming it a second time with IllegalStateException.
                    pendingContinuation = null
                    _state.value = uiState.value.copy(showDialog = false, pendingDeleteFeature = null)
                }
            }
            // When showDialog turns false or the overlay leaves composition, onDispose calls
            // cancelPending, so no caller stays suspended after the dialog is gone. After a normal
            // answer the continuation is already null, so this only clears the pending feature.
            DisposableEffect(Unit) {
                onDispose { cancelPending() }
            }
        }
    }

    /**
     * Screens that were above Home stay in the stack beneath it; openEditor removes such a
     * leftover Editor entry.
     */
    fun navigateToHome() {
        // Decompose requires configurations in a stack to be unique. Decompose 3 does not throw on
        // a duplicate push (it reports the error and leaves the stack as it was), so pushToFront
        // moves an existing Home entry to the top; the fallback does the same.
        try {
            navigation.pushToFront(Configuration.Home)
        } catch (e: Exception) {
            navigation.bringToFront(Configuration.Home)
        }
    }

    /** The unlock prompt's answer is taken (cross_promo MultiCaseLambda kind 19, upgrade or dismiss): its dialog closes. */
    fun onOptionHandled() {
        _state.value = _state.value.copy(showPremiumItemDialog = false)
    }

    /**
     * Resolves a waiting confirmation as declined. With nothing waiting, it only clears the
     * pending feature; showDialog is left as it is.
     */
    fun cancelPending() {
        pendingContinuation?.resumeWith(Result.success(false))
        pendingContinuation = null
        _state.value = _state.value.copy(pendingDeleteFeature = null)
    }

    /**
     * The splash screen's completion callback moves Home to the top; Splash stays beneath it.
     */
    @Composable
    fun renderBackHandler() {
        sideEffects.UseLightStatusBar()
        sideEffects.ShowSystemBars()
        SplashScreen { navigateToHome() }.Content()
    }

    /**
     * The editor screen. With no draft handed over, it recovers a crash draft and loads the last
     * listed draft. If there are still no files, it leaves and reports the error. Otherwise it
     * counts the session, shows the editor with its dialogs, and resets the one-shot flags.
     */
    @Composable
    fun renderScreen() {
        sideEffects.UseDarkStatusBar()
        sideEffects.HideSystemBars()
        // A draft with neither a project id nor files means no draft was handed over.
        if (navigationIntent.draftCardModel.projectId.length == 0 &&
            navigationIntent.draftCardModel.videoFileModelList.isEmpty()) {
            val draftJni = DraftHolder.draftWrapper
            // Missing crash data becomes an empty string, which recoverDraft ignores.
            val crashData = draftJni.fetchCrashData() ?: ""
            recoverDraft(draftJni, crashData)

            // Any failure below is swallowed and leaves the empty draft in place: a null list, an
            // empty list (last throws NoSuchElementException), missing metadata or bad JSON. The
            // file check that follows then leaves the editor.
            val titles = draftJni.getDataForLazyColumnList()
            try {
                val metaData = draftJni.getMetaData(titles!!.last())!!
                val model = AppJson.get().decodeFromString(DraftCardModel.serializer(), metaData)
                // The id comes from the list entry, not from the decoded metadata.
                model.projectId = titles.last()
                navigationIntent.draftCardModel = model
            } catch (e: Exception) {
            }
        }
        // Still no files: the editor cannot open, so the screen is popped and the failure is
        // reported.
        if (navigationIntent.draftCardModel.videoFileModelList.isEmpty()) {
            navigation.pop()
            // Throws if the bridge holder was never filled, because the toast needs the activity's
            // application context.
            val androidInterface = AndroidInterfaceHolder.androidInterface
                ?: throw Exception("AndroidInterface not initialized")
            val applicationContext = androidInterface.activity.applicationContext
            Toast.makeText(
                applicationContext,
                "Sorry, something went wrong.",
                Toast.LENGTH_SHORT
            ).show()
            // Report the first frames of the current stack trace
            val stackTrace = Thread.currentThread().stackTrace
            val params = Analytics.newParams()
            // At most 20 frames are reported; with 35 frames only indices 0 to 19 are kept.
            val count = min(20, stackTrace.size)
            var trace = ""
            for (index in 0 until count) {
                // Each frame becomes one line, for example "Line number : 0 = <frame>" followed by
                // a newline.
                trace = trace + "Line number : " + index + " = " + stackTrace[index] + "\n"
            }
            params.put("Stack Trace", trace)
            val events = ErrorLogBuilder.build(ErrorType.EMPTY_FILE_LIST)
            val map = params.values.toMap()
            // The safe call skips logging when no crash reporter is set.
            Analytics.crashReporter?.logError(Analytics.buildParams(map), events)
            // Returns so the editor is not composed this pass.
            return
        }
        val onSaveDraft = { navigation.pop() }
        // The editor session counter rises unless the previous configuration was Editor. The count
        // starts from 0 when the key is absent.
        if (navigationIntent.previousConfiguration != Configuration.Editor) {
            val count = AppPreferences.sharedPreferences.getInt("editor_screen_session_count", 0) + 1
            AppPreferences.sharedPreferences.edit().putInt("editor_screen_session_count", count).apply()
        }
        // Arguments are positional. The export callback stores the configs, sets isExportStart and
        // brings Output to the front, where renderEditorScreen starts the export once.
        EditorScreen(
            { navigation.pop() },
            { visualConfig, outputFileConfig ->
                // The editor's export (goToExportScreen), as the older root's ActionDispatcher kind 9:
                // its project and settings, then the export screen to start it.
                navigationIntent.exportConfig = visualConfig as VisualConfigModel
                // These casts throw ClassCastException if the editor passes other types.
                navigationIntent.outputFileConfig = outputFileConfig as OutputFileConfigModel
                navigationIntent.isExportStart = true
                navigation.pushToFront(Configuration.Output)
            },
            { navigateToHome() },
            navigationIntent.draftCardModel,
            { video, output, metaData, listener -> CompressionStarter(this, 0).f(video, output, metaData, listener) },
            { input, output, callback -> MediaActionHandler(this, 2)(input, output, callback) },
            { file, output, callback -> MediaActionHandler(this, 3)(file, output, callback) },
            {
                // Suspends the editor's coroutine until the overlay answers, or cancelPending
                // resumes it with false.
                suspendCoroutine<Boolean> { continuation ->
                    pendingContinuation = continuation
                    _state.value = _state.value.copy(showDialog = true)
                }
            },
            { navigation.pushToFront(Configuration.Output) },
            { navigation.pushToFront(Configuration.Settings) },
            navigationIntent.mediaFilter,
            navigationIntent.openPicker,
            onSaveDraft
        ).Content(navigationIntent.editorParams)
        // Adds the busy and confirmation dialogs to this screen.
        renderContent()
        // The one-shot flags were read above, so resetting them makes each take effect for a
        // single opening of the editor.
        navigationIntent.showRating = false
        navigationIntent.exportRequested = false
        navigationIntent.showPremium = false
        navigationIntent.mediaFilter = MediaFilter.ALL
        navigationIntent.openPicker = false
    }

    // Restores a draft left behind by a crash, if its data is still readable
    private fun recoverDraft(draftJni: DraftJniWrapper, crashData: String) {
        // Empty crash data means there is nothing to recover.
        if (crashData.length == 0) return
        val model = try {
            val draft = AppJson.get().decodeFromString(DraftCardModel.serializer(), crashData)
            // The config is decoded here only to confirm it is readable; the result is dropped and
            // the config is read again below.
            val config = draftJni.getConfig("tempConfig")!!
            AppJson.get().decodeFromString(VisualConfigModel.serializer(), config)
            draft
        } catch (exception: Exception) {
            return
        }
        val config = draftJni.getConfig("tempConfig")!!
        // For example, a project duration of 3_725_000_000 microseconds is stored as "01:02:05".
        model.projectDuration = formatMicrosDuration(
            AppJson.get().decodeFromString(VisualConfigModel.serializer(), config).getProjectDuration()
        )
        model.date = draftJni.getDate()
        model.time = draftJni.getTime()

        val projectInfo = AppJson.get().encodeToString(DraftCardModel.serializer(), model)
        draftJni.saveConfigState(model.projectId, model.projectTitle, projectInfo, config)
    }

    /**
     * The output screen for Configuration.Output. It starts a requested export once, falls back to
     * the stored output config when none was passed, resets the one-shot flags and shows the
     * output screen.
     */
    @Composable
    fun renderEditorScreen() {
        sideEffects.UseDarkStatusBar()
        sideEffects.HideSystemBars()
        // An export asked for (the editor's, isExportStart) starts once, as the screen opens (ExportStarter mode 1).
        if (navigationIntent.isExportStart) {
            // The flag is cleared before the export starts, so a recomposition cannot start a
            // second export.
            navigationIntent.isExportStart = false
            // The starter gets whether the notification permission is already granted.
            ExportStarter(true, ExportController(rootInterface), navigationIntent.exportConfig, navigationIntent.outputFileConfig)(
                app.permission.PermissionHelper(rootInterface.host as MainActivity, "NEED_NOTIFICATION_PERMISSION").isGranted()
            )
        }
        // When no visual config was handed over, both configs come from the stored output config.
        // The !! throws if none is stored.
        if (navigationIntent.visualConfig == null) {
            val outputFileConfig = AppJson.get().decodeFromString(
                OutputFileConfigModel.serializer(),
                DraftHolder.draftWrapper.getOutputFileConfigModel()!!
            )
            val intent = navigationIntent
            intent.visualConfig = outputFileConfig.visualConfigModel
            intent.outputFileConfig = outputFileConfig
        }
        // The flags are copied into locals before being reset. The callbacks below use these copies.
        val outputFileConfig = navigationIntent.outputFileConfig
        val showPremium = navigationIntent.showPremium
        navigationIntent.showRating = false
        navigationIntent.exportRequested = false
        navigationIntent.showPremium = false
        navigationIntent.mediaFilter = MediaFilter.ALL
        navigationIntent.openPicker = false
        // Most back and finish callbacks simply pop this screen; home and completion callbacks go
        // to Home instead.
        OutputScreen(
            outputFileConfig,
            { listener -> EditorActionHandler(this, 0)(listener) },
            { navigation.pop() },
            {},
            { navigateToHome() },
            { _, _ -> navigation.pop() },
            { _ -> navigation.pop() },
            { _ -> navigation.pop() },
            { _, _ -> navigation.pop() },
            { type, path, callback -> MediaActionHandler(this, 0)(type, path, callback) },
            showPremium,
            { navigation.pushToFront(Configuration.Settings) },
            { navigation.pop() },
            { navigateToHome() }
        ).Content()
    }

    /**
     * The home screen. It updates usage counters, chooses the opening tab from the previous
     * screen, can show the export retry dialog, and resets the one-shot flags.
     */
    @Composable
    fun renderHomeScreen() {
        sideEffects.UseDarkStatusBar()
        sideEffects.ShowSystemBars()
        val previousConfiguration = navigationIntent.previousConfiguration
        // remember runs this once each time Home enters composition, not on every recomposition.
        // The count rises when there was no previous screen, or when the previous screen was Home
        // or Editor.
        remember {
            if (previousConfiguration == null ||
                listOf(Configuration.Home, Configuration.Editor).contains(previousConfiguration)) {
                val count = AppPreferences.sharedPreferences.getInt("home_screen_session_count", 0) + 1
                AppPreferences.sharedPreferences.edit().putInt("home_screen_session_count", count).apply()
            }
            Unit
        }
        val showRating = navigationIntent.showRating
        val origin = navigationIntent.previousConfiguration
        // The same condition as the counter above, passed to the screen.
        val isNewSession = origin == null || listOf(Configuration.Home, Configuration.Editor).contains(origin)
        val isFromHome = navigationIntent.previousConfiguration == null ||
            navigationIntent.previousConfiguration == Configuration.Home
        val lastConfiguration = navigationIntent.previousConfiguration
        // For example: coming from Output opens the OUTPUT tab, from Settings or Profile opens
        // PROFILE, and anything else, including no previous screen, opens EDIT.
        val selectedTab = if (lastConfiguration != Configuration.Profile && lastConfiguration != Configuration.Settings) {
            if (lastConfiguration == Configuration.Output) HomeTab.OUTPUT else HomeTab.EDIT
        } else {
            HomeTab.PROFILE
        }
        HomeScreen(
            // New Project opens the media picker (the MediaScreen configuration, as the compiled router pairs it)
            { navigation.push(MediaScreen(MediaPickerScreenModel(MediaType.VIDEO, true, true))) },
            { draft ->
                navigationIntent.draftCardModel = draft
                openEditor()
            },
            { navigation.pushToFront(Configuration.Settings) },
            showRating,
            { _, _ -> navigation.push(Configuration.Editor) },
            { _ -> navigation.pushToFront(Configuration.Output) },
            {
                // Same confirmation path as in the editor: the caller waits for the overlay's
                // answer or for false from cancelPending.
                suspendCoroutine<Boolean> { continuation ->
                    pendingContinuation = continuation
                    _state.value = _state.value.copy(showDialog = true)
                }
            },
            // To the front: a visited Profile stays below home (navigateToHome), and configurations must be unique.
            { navigation.pushToFront(Configuration.Profile) },
            { navigation.pushToFront(Configuration.Output) },
            isNewSession,
            isFromHome,
            { media -> openNewProject(media) },
            { renderBottomSheet() },
            selectedTab
        ).Content()
        // An export that the app's end interrupted (MainActivity sets exportFailed): the retry dialog. Retry exports the
        // kept settings again (ActionHandler kind 6); the close drops it.
        var exportRetry by remember { mutableStateOf(navigationIntent.showExportRetryDialog) }
        // The local state starts from navigationIntent; close clears both, so the dialog stays
        // hidden across recompositions.
        if (exportRetry) {
            val close = { navigationIntent.showExportRetryDialog = false; exportRetry = false }
            // Retry first closes the dialog, then exports the kept settings again.
            ContentPanel(data.AppDefaults.scale).showRetryDialog(close) { close(); ActionHandler(this, 6)() }
        }
        // Unlike the session counters, this one is incremented each time the home screen opens, whatever
        // screen came before.
        remember {
            val appOpenCount = AppPreferences.sharedPreferences.getInt("appOpenCount", 0) + 1
            AppPreferences.sharedPreferences.edit().putInt("appOpenCount", appOpenCount).apply()
        }
        // Reset after HomeScreen has read showRating, so the rating prompt is considered only for
        // this opening.
        navigationIntent.showRating = false
        navigationIntent.exportRequested = false
        navigationIntent.showPremium = false
        navigationIntent.mediaFilter = MediaFilter.ALL
        navigationIntent.openPicker = false
    }

    /**
     * The media picker. On receiving media it pops itself, then hands the picked files to the
     * new-project handler so the editor opens above the screen below.
     */
    @Composable
    fun renderDataSource(model: MediaPickerScreenModel) {
        sideEffects.UseDarkStatusBar()
        sideEffects.HideSystemBars()
        DataSourceScreen(
            model,
            { video, output, metaData, listener -> CompressionStarter(this, 0).f(video, output, metaData, listener) },
            { navigation.pop() },
            onReceivedData = { media ->
                navigation.pop()
                EditorActionHandler(this@RootComponent, 6).invoke(media)
            },
            onCloseRequest = { navigation.pop() },
        ).Content()
    }

    /** A new draft of the picked files, opened in the editor: EditorActionHandler kind 6. */
    fun openNewProject(media: List<VideoFileModel>) {
        EditorActionHandler(this, 6).invoke(media)
    }

    /**
     * Opens the editor on top. An editor still in the stack (navigateToHome leaves it below home; a video shared while
     * editing) is dropped first: configurations must be unique, and the editor opens anew on the new draft.
     */
    private fun openEditor() {
        // For example, a stack of Splash, Editor, Home becomes Splash, Home, and the push below
        // makes it Splash, Home, Editor.
        navigation.navigate { stack -> stack.filterNot { it == Configuration.Editor } }
        navigation.push(Configuration.Editor)
    }

    /** openEditor, as the older root's callbacks (EditorActionHandler, ActionDispatcher) open the draft in navigationState. */
    fun dispatchIntent() = openEditor()

    @Composable
    fun renderSideEffects() {
        sideEffects.UseLightStatusBar()
        sideEffects.UseDarkStatusBar()
    }

    /**
     * Drawn inside Home through its bottom-sheet slot. Loading reads the exported files from the
     * host activity's storage helper, so the host must be MainActivity.
     */
    @Composable
    fun renderBottomSheet() {
        sideEffects.ShowSystemBars()
        sideEffects.UseLightStatusBar()
        MediaPickerScreen(
            // the outputs list's load (the exported videos), share, delete and the player
            { done ->
                @Suppress("UNCHECKED_CAST")
                (done as (List<OutputFileConfigModel>?) -> Unit)((rootInterface.host as MainActivity).storageHelper.outputFiles())
            },
            { files -> EditorActionHandler(this, 7)(files) },
            { files, done -> ActionDispatcher(this, 17)(files, done) },
            { path -> EditorActionHandler(this, 9)(OutputFileConfigModel(outputFileUri = path as String)) }
        ).Content()
    }

    /**
     * The notice screen for Purchase; closing it pops back to the previous screen.
     */
    @Composable
    fun renderCloseButton() {
        sideEffects.UseDarkStatusBar()
        sideEffects.HideSystemBars()
        NoticeScreen { navigation.pop() }.Content()
    }

    /**
     * Shown for Settings and Profile. Going home reuses navigateToHome, and starting a free trial
     * brings Purchase to the front.
     */
    @Composable
    fun renderHomePrompt() {
        sideEffects.UseLightStatusBar()
        sideEffects.ShowSystemBars()
        CompletionScreen(onGoHomeScreen = { navigateToHome() }, onStartFreeTrial = { navigation.pushToFront(Configuration.Purchase) }).Content()
    }

    /**
     * The full-screen player for navigationIntent.screenArgument; its back button pops the screen.
     */
    @Composable
    fun renderTopBar() {
        sideEffects.UseDarkStatusBar()
        sideEffects.HideSystemBars()
        // Pads by the system bar insets so the player stays clear of the hidden bars' areas.
        Box(modifier = Modifier.fillMaxSize().padding(WindowInsets.systemBars.asPaddingValues())) {
            VideoPreview(
                VideoPlayerViewConfig(fullScreen = true, backButtonEnabled = true),
                navigationIntent.screenArgument,
                { navigation.pop() },
                null,
                {}
            ).Content()
        }
    }

    @Composable
    fun renderThemed(theme: AppTheme, content: @Composable () -> Unit) = Companion.renderThemed(theme, content)

    // Uses nothing of the component, so the root's compiled themed host (app.screens.ScreenHost) calls it too.
    companion object {
    @Composable
    fun renderThemed(theme: AppTheme, content: @Composable () -> Unit) {
        // Auto follows the system setting, Light picks Light, and any other theme picks Dark; for
        // example, Auto on a dark system gives AppColorSchemes.Dark.
        val colors = if (theme == AppTheme.Auto) {
            if (isSystemInDarkTheme()) AppColorSchemes.Dark else AppColorSchemes.Light
        } else {
            if (theme == AppTheme.Light) AppColorSchemes.Light else AppColorSchemes.Dark
        }
        // The scheme is set globally before content composes, so the content reads the chosen
        // colors.
        ThemeManager.colors = colors
        content()
    }
    }

    /**
     * Subscribes to both the stack and the theme, so a push, a pop or a theme change recomposes
     * the root. Children draws the active child's Content.
     */
    @Composable
    fun renderThemedRoot() {
        val stack = childStack.subscribeAsState()
        renderThemed(ThemeManager.theme.subscribeAsState().value) {
            Children(stack = stack.value) { child -> child.instance.Content() }
        }
    }


    // Compiled-form entries of the render functions, as the compiled router (MediaActionHandler
    // kind 1) calls them.
    fun renderBackHandler(changed: Int, composer: r_2) = composer.compose(changed) { renderBackHandler() }
    fun renderScreen(changed: Int, composer: r_2) = composer.compose(changed) { renderScreen() }
    fun renderEditorScreen(changed: Int, composer: r_2) = composer.compose(changed) { renderEditorScreen() }
    fun renderHomeScreen(changed: Int, composer: r_2) = composer.compose(changed) { renderHomeScreen() }
    fun renderDataSource(model: MediaPickerScreenModel, composer: r_2, changed: Int) =
        composer.compose(changed) { renderDataSource(model) }
    fun renderSideEffects(changed: Int, composer: r_2) = composer.compose(changed) { renderSideEffects() }
    fun renderBottomSheet(changed: Int, composer: r_2) = composer.compose(changed) { renderBottomSheet() }
    fun renderCloseButton(changed: Int, composer: r_2) = composer.compose(changed) { renderCloseButton() }
    fun renderHomePrompt(changed: Int, composer: r_2) = composer.compose(changed) { renderHomePrompt() }
    fun renderTopBar(changed: Int, composer: r_2) = composer.compose(changed) { renderTopBar() }
    fun renderThemedRoot(changed: Int, composer: r_2) = composer.compose(changed) { renderThemedRoot() }
    fun renderOverlay(changed: Int, composer: r_2) = composer.compose(changed) { renderOverlay() }
    /** The root's whole content (renderContent), under the name the older root's restart lambda (ActionDispatcher kind 16) calls. */
    fun renderRootComponent(changed: Int, composer: r_2) = composer.compose(changed) { renderContent() }
    /** The picker of the media configuration on top (the older root's restart lambda, ActionDispatcher kind 12, gives no model). */
    fun renderDataSource(changed: Int, composer: r_2) = composer.compose(changed) {
        (childStack.value.active.configuration as? MediaScreen)?.let { renderDataSource(it.model) }
    }
}

/**
 * Integer division drops fractions of a second, and hours do not wrap at 24. For example,
 * 3_725_000_000 gives 3725 seconds, which is 1 h 2 m 5 s, so "01:02:05"; 100 hours gives
 * "100:00:00".
 */
fun formatMicrosDuration(microseconds: Long): String {
    val totalSeconds = microseconds / 1_000_000
    val minutes = (totalSeconds / 60) % 60
    val seconds = totalSeconds % 60
    val hours = (totalSeconds / 60) / 60
    // Pads each part below 10 to two digits, so 5 seconds prints as "05".
    val minutesPrefix = if (minutes < 10) "0" else ""
    val secondsPrefix = if (seconds < 10) "0" else ""
    val hoursPrefix = if (hours < 10) "0" else ""
    return "$hoursPrefix$hours:$minutesPrefix$minutes:$secondsPrefix$seconds"
}
