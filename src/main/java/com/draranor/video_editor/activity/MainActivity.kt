/*
 * Hosts the video editor in an SDL-based activity. onCreate wires the editor's root component, the
 * export service binding, storage, analytics, billing and ads, then handleIntent picks the first
 * screen and installs the Compose content through setupContent. Shared preferences carry state
 * across process deaths: Boolean_IsProcessRunning marks a previous exit that skipped onDestroy,
 * and Boolean_IsExportRunning, checked against ExportService.runningState, detects an export that
 * died with the process, whose partial output is deleted. Permission results are passed to the
 * callback of the stored permission helper. The companion's mergeChunks converts chunk files one
 * at a time through the FFmpeg session queue, using chunkIndex as the cursor, and then
 * concatenates them in reverse order.
 */
package com.draranor.video_editor.activity

import theme.localeConfig
import theme.stringsFor
import activityfinder.ActivityFinder
import ads.InterstitialAdManager
import app.ads.rewarded.RewardedAdManager
import analytics.Analytics
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import filemodels.VideoFileModel
import filemodels.VideoMetaData
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.asset.loader.AssetUpdater
import app.asset.loader.DownloadViewModel
import app.asset.loader.FetchAssetVersions
import assetserver.AssetHost
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.e0_2
import androidx.lifecycle.viewModelScope
import appstart.StartupTasks
import bridge.AndroidInterfaceHolder
import app.video2.ReverseSessionListener as ChunkCallback
import app.video2.SplitSessionListener as ConcatCallback
import callbacks.ExportStepCallback
import app.video2.FfmpegProgressListener as SessionTracker
import app.video2.SplitProgressListener
import app.update.AppStartTracker
import collector.InfoCollector
import com.arkivanov.decompose.retainedComponent
import com.bumptech.glide.d_2
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.draranor.iPlayer.listeners.ListenerExport
import com.draranor.sdl.SDLActivity
import com.draranor.videoeditor_chitro.export.service.ExportService
import commands.CommandBuilder
import core.AppOpenAdController
import core.ExportServiceConnection
import crash.CrashReporter
import app.draft.DraftHolder
import app.editor.ui3.EditorPanel
import errorlog.ErrorLogBuilder
import errortracking.ErrorReporting
import errortypes.ErrorType
import com.draranor.editor.data.models.Configuration.Output as ExportScreenConfig
import app.model2.OutputFileConfigModel
import app.slider.defaults.MediaFileManager
import app.ffmpeg.FFmpegSessionQueue
import app.storage.AndroidStorageHelper
import helper.ActivityHelper
import holder.ComponentHolder
import java.io.File
import java.lang.ref.WeakReference
import jsonutil.JsonProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import merging.ChunkMerger
import navigation.PendingNavigationStore
import org.draranor.cross_promo.contract.RewardedAdResultContract
import overlay.OverlayHost
import permission.PermissionCallback
import platform.AndroidInterface
import premium.Premium
import app.processing.ProcessingCallback as ProcessListener
import app.editor.callbacks.RootComponent
import app.editor.callbacks.EditorActionHandler
import rootinterface.RootInterfaceImpl
import startup.SdkInitializer
import app.init.InitTask
import app.ui4.ScreenHolder
import userinfo.UserInfoProvider

/**
 * mergeChunks assigns concatCallback and segmentCallback below. The callback fields hold the
 * listeners of queued FFmpeg sessions so they can be reached through this one instance.
 */
class MainActivity : SDLActivity(), ChunkMerger {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     * boundExportService is the guarded read.
     */
    lateinit var exportService: ExportService
    /** exportService, null until the service is bound (as the root interface's notification cancel tests it). */
    val boundExportService: ExportService? get() = if (::exportService.isInitialized) exportService else null
    /**
     * Created and bound in onCreate with BIND_AUTO_CREATE, so binding creates the service if it is
     * not already running.
     */
    lateinit var serviceConnection: ExportServiceConnection
    var exportCallback: ChunkCallback? = null
    var segmentCallback: ChunkCallback? = null
    var concatCallback: ConcatCallback? = null
    var exportStepCallback: ExportStepCallback? = null

    /**
     * Cursor into the chunk list for mergeChunks. While it is below chunks.size, the chunk at this
     * index is converted; once it reaches the size, the concat pass runs. Nothing here resets it,
     * so a merge starts from whatever value it holds.
     */
    @JvmField
    var chunkIndex = 0

    /**
     * Assigned in onCreate before any getMainComponent call. handleIntent, the result callbacks
     * and onDestroy all read it through getMainComponent.
     */
    private lateinit var mainComponent: EditorPanel
    lateinit var activityBridge : AndroidInterface
    /**
     * Also published to OverlayHost.overlayView in onCreate.
     */
    lateinit var overlayView: ActivityHelper
    /**
     * Both result callbacks cast its activity, checker and target to Activity, ActivityHelper and
     * PermissionCallback, so whoever sets it must fill those fields with these types.
     */
    var permissionHelper: ActivityHelper? = null
    /** permissionHelper, under the name EditorActionHandler kind 5 stores the request by. */
    var permissionLauncher: ActivityHelper?
        get() = permissionHelper
        set(value) { permissionHelper = value }
    /**
     * notifyExportFailed forwards the failure code to it. When it is null, a failure only clears
     * componentHolder.
     */
    var exportListener : ListenerExport? = null

    var sessionTracker : SessionTracker? = null
    var activeSessionTracker : SessionTracker? = null

    /**
     * Set to true by handleIntent only when a result notification opens the export screen. Nothing
     * in this class resets it.
     */
    var navigatedToResult = false

    /**
     * Cleared with this activity as its argument when an export fails, in notifyExportFailed.
     */
    val componentHolder = ComponentHolder()

    /** Shared storage, where an export's output is made (ExportStarter). */
    lateinit var storageHelper: AndroidStorageHelper

    /**
     * Registered in onCreate, since the activity result API needs registration before the activity
     * is started. Its wildcard type is why batteryOptimizationLauncher casts it.
     */
    lateinit var resultLauncher: ActivityResultLauncher<*>

    /** resultLauncher (StartActivityForResult), as the battery-optimization settings request (ActionHandler kind 0) launches it. */
    @Suppress("UNCHECKED_CAST")
    val batteryOptimizationLauncher get() = resultLauncher as ActivityResultLauncher<Intent>

    /**
     * Bound to the main looper, so runnables posted here run on the UI thread whichever thread
     * posts them.
     */
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    /** mainHandler, under the name MediaActionHandler's reverse reads. */
    val uiHandler: Handler get() = mainHandler

    /** The split pass of a long video's reverse (MediaActionHandler kind 3). */
    var mergeCallback: SplitProgressListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Force portrait orientation for phones (keep landscape for tablets)
        val smallestScreenWidthDp = resources.configuration.smallestScreenWidthDp
        // A 600dp smallest width is the tablet threshold. For example, a phone at 411dp is locked
        // to portrait, while a tablet at 800dp keeps its default orientation.
        val isTablet = smallestScreenWidthDp >= 600
        if (!isTablet) {
            requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Two separate AndroidInterface instances point at this activity. One is kept as
        // activityBridge; the other goes into AndroidInterfaceHolder, which onCreate reads back
        // further down.
        val androidInterface = AndroidInterface()
        androidInterface.activity = this
        activityBridge = androidInterface
        overlayView = ActivityHelper(this)
        val holderInterface = AndroidInterface()
        holderInterface.activity = this
        AndroidInterfaceHolder.androidInterface = holderInterface
        // The installed lambda ignores both of its arguments and builds a new WavesGenerator for
        // this activity on each call.
        d_2.b = { _, _ -> WavesGenerator(
            this
        ) }
        // Binding is asynchronous: the connection callback runs later on the main thread, so the
        // service is not yet available when onCreate returns.
        serviceConnection = ExportServiceConnection(this, 1)
        val intent = Intent(this, ExportService::class.java)
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)

        storageHelper = AndroidStorageHelper(this)
        // The files root and the preferences are set before anything below reads
        // MediaFileManager.sharedPreferences. The locale strings, the session counters and the
        // crash flag all depend on them.
        val filesRoot = this.filesDir.absolutePath
        MediaFileManager.appFilesRoot = filesRoot
        MediaFileManager.sharedPreferences = getSharedPreferences("FileManager", Context.MODE_PRIVATE)
        // The strings of the language saved in the settings (CompletionScreen's language dialog), as data.AppDefaults reads it.
        localeConfig = stringsFor(MediaFileManager.sharedPreferences.getString("Default", null))
        // The text overlay's view and typefaces (EditorContext kind 2), which the overlay layer reads as AppDefaults.sharedState.
        data.AppDefaults.sharedState = app.core2.EditorContext(this)
        // The app-open count and the release info check (DebugFlags.firebaseService sets up the
        // Remote Config settings it reads on first use).
        AppStartTracker.trackAppOpen()

        // ----------------DI ---------------------------------------
        val editorComponent = EditorPanel(6)
        // EditorPanel is built first; its rootComponent is replaced just below with the retained
        // instance.
        mainComponent = editorComponent

        // The root component is retained across configuration changes
        val hostActivity = editorComponent.androidInterface.activity
        // The factory lambda runs only when no retained instance exists. After a rotation, the
        // previous RootComponent and its navigation state are reused.
        editorComponent.rootComponent = hostActivity.retainedComponent { componentContext ->
            RootComponent(componentContext)
        }
        val rootComponent = editorComponent.rootComponent
        // Copied onto the root component before the view model is read, because the next line
        // reaches it through rootComponent.navigationIntent.
        rootComponent.navigationIntent = editorComponent.navigationIntent
        val editorViewModel = rootComponent.navigationIntent.viewModel
        // initialize runs on the IO dispatcher in the view model's scope, so it does not block
        // onCreate and is cancelled when that view model is cleared.
        editorViewModel.viewModelScope.launch(Dispatchers.IO) {
            editorViewModel.initialize()
        }
        // The asset versions: the navigation state's AssetUpdater gets each type's version from the
        // content server and drops the local files of assets that changed since the stored version.
        val assetUpdater = AssetUpdater()
        rootComponent.navigationIntent.assetVersionManager = assetUpdater
        assetUpdater.viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null result leaves the asset list unchanged. Any exception is only logged, so
                // the local assets stay as they are.
                FetchAssetVersions(DownloadViewModel(), AssetHost.url("https://content.example/asset-versions"))()?.let {
                    assetUpdater.assetFiles = ArrayList(it)
                    assetUpdater.refreshAll()
                }
            } catch (e: Exception) {
                Log.e("AssetUpdater", "refreshAll: $e")
            }
        }

        // The root interface must be attached before handleIntent runs, because handleIntent calls
        // popToRoot through it for result notifications.
        getMainComponent().rootComponent.let { scaffoldComponent ->
            scaffoldComponent.rootInterface = RootInterfaceImpl(this, 22)
        }

        getMainComponent().let {
            // Creates the error tracker under the configured id. It is reset after the
            // previous-session crash check further down.
            ErrorReporting.errorTracker.createErrorTracker(ErrorReporting.trackerId)
        }

        OverlayHost.overlayView = overlayView

        // ===== screen navigation ===================================================
        val navComponent = getMainComponent()
        // Only the graph lambda is stored here; nothing is composed until setupContent calls
        // setContent.
        navComponent.rootComponent.navigationIntent.let { navState ->
            navState.content = {
                NavigationGraph(navComponent)
            }
        }

        // Reads back the holder instance set at the start of onCreate. If it is null, onCreate
        // fails with an Exception.
        val registeredInterface = AndroidInterfaceHolder.androidInterface
            ?: throw Exception("AndroidInterface not initialized")
        val appContext = registeredInterface.activity.applicationContext
        val packageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
        // longVersionCode exists only on API 28 and up, so older devices use the int versionCode.
        // toInt keeps the low 32 bits; for example, a long code of 42 gives 42.
        val appVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode.toInt()
        } else {
            packageInfo.versionCode
        }
        // The subject embeds the numeric version code, e.g. ending in "Version code: 42".
        AndroidInterfaceHolder.feedbackSubject =
            "Chitro Video Editor | Feedback | Version code: $appVersion"


        ErrorReporting.setAppPackage("com.draranor.video_editor")

        // Firebase failures are logged and swallowed so the editor still starts. If initializeApp
        // throws, Analytics.crashReporter may stay unset, and the SDK block below checks for that
        // before recording.
        try {
            FirebaseApp.initializeApp(this)
            Analytics.eventLogger = InfoCollector(28)
            Analytics.crashReporter = CrashReporter(6)
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
            FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true)
        } catch (e : Exception) {
            Log.e("FireBaseError", "initializeFirebase: $e" )
        }

        try {
            SdkInitializer.initialize(applicationContext)
        } catch (e : Exception) {
            if (Analytics.crashReporter != null) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        StartupTasks.execute()
        // Billing: the Play Billing client, its database and the user's premium state.
        InitTask(ScreenHolder {}, 2).invoke()
        
        // ── Session tracking ───────────────────────────────────────
        run {
            // Counts sessions across launches: a stored 4 becomes 5. home_screen_session_count is
            // reset to 0 on every onCreate.
            val prefs = MediaFileManager.sharedPreferences
            val sessionCount = prefs.getInt("app_session_count", 0) + 1
            prefs.edit().putInt("app_session_count", sessionCount).apply()
            val status = if (Premium.isPremium()) "premium_user" else "free_user"
            // Tagged premium_user or free_user from the premium state at this moment.
            Analytics.logEvent("app_session_start_event", status, false)
            MediaFileManager.sharedPreferences.edit().putInt("home_screen_session_count", 0).apply()
        }

        // The result callback is empty, so whatever screen it launches reports nothing back here.
        resultLauncher = registerForActivityResult(e0_2(5)) { }

        // Runs after the services, root interface and navigation content are set up, because it
        // reads the navigation state and ends in setupContent.
        handleIntent(this.intent)

        // ── Track PREVIOUS_SESSION_CRASH ───────────────────────────
        if (MediaFileManager.sharedPreferences.getBoolean("Boolean_IsProcessRunning", false)) {
            val errorList = ErrorLogBuilder.build(ErrorType.PREVIOUS_SESSION_CRASH)
            val userInfo = Analytics.buildParams(UserInfoProvider.get())
            Analytics.crashReporter?.logError(userInfo, errorList)
        }

        ErrorReporting.errorTracker.resetErrorTracker()

        MediaFileManager.sharedPreferences.edit().putBoolean("Boolean_IsProcessRunning", true).apply()

        // ── Ads ────────────────────────────────────────────────────
        if (!Premium.isPremium()) {
            CoroutineScope(Dispatchers.Default).launch {
                consentInfo.requestConsent(this@MainActivity)
            }
            lifecycle.addObserver(RewardedAdManager.instance)
            RewardedAdManager.rewardedAdLauncher = (ActivityFinder.findActivity(this) as i.j).activityResultRegistry.register(
                "rewarded_ad",
                this,
                RewardedAdResultContract()
            ) { }
        }
    }

    /**
     * Two request codes are handled: 120 for the settings screen's return and 888 for a permission
     * check through permissionHelper. Any other code only reaches the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result other than RESULT_CANCELED counts as granted, for example RESULT_OK or a
        // custom code. The granted path also notifies StoragePermissionState on the main
        // dispatcher.
        if (requestCode == 120) {
            if (resultCode != Activity.RESULT_CANCELED) {
                getMainComponent().let {
                    CoroutineScope(Dispatchers.Main.immediate + SupervisorJob()).launch {
                        StoragePermissionState.onGranted()
                    }
                }
                getMainComponent().onSettingsResult(true)
            } else {
                getMainComponent().onSettingsResult(false)
            }
        }

        // Permission request result
        val helper = permissionHelper
        // The result code is not used for 888. Whether the permissions are now held decides the
        // callback's argument.
        if (helper != null && requestCode == 888) {
            if ((helper.checker as ActivityHelper).hasPermissions(helper.activity as Activity)) {
                val callback = helper.target as PermissionCallback?
                if (callback != null) {
                    callback.onResult(true)
                    return
                }
            } else {
                val callback = helper.target as PermissionCallback?
                if (callback != null) {
                    callback.onResult(false)
                    checkNotNull(helper.target as PermissionCallback?)
                }
            }
        }
    }

    /**
     * Handles request code 777 only. A denial that can still show a rationale goes to
     * helper.onDenied(false) instead of the callback.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val helper = permissionHelper
        if (helper != null) {
            val activity = helper.activity as Activity
            val checker = helper.checker as ActivityHelper
            if (requestCode == 777) {
                // An empty grantResults, which Android delivers when the request is interrupted,
                // counts as denied, as does any permission still missing after the request.
                if (grantResults.isEmpty() || !checker.hasPermissions(activity)) {
                    @Suppress("UNCHECKED_CAST")
                    val requestedPermissions = checker.target as Array<String>
                    // If any requested permission can still show a rationale, the denial is not
                    // permanent and onDenied(false) handles it. Only when none can, for example
                    // after "don't ask again", does the callback get false.
                    for (permission in requestedPermissions) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                            helper.onDenied(false)
                            return
                        }
                    }
                    val callback = helper.target as PermissionCallback?
                    if (callback != null) {
                        callback.onResult(false)
                        checkNotNull(helper.target as PermissionCallback?)
                    }
                } else {
                    val callback = helper.target as PermissionCallback?
                    if (callback != null) {
                        callback.onResult(true)
                        return
                    }
                }
            }
        }
    }

    /**
     * Works in three steps: recover from an export that died with the process, route by the
     * intent's extras, then compose the content. The recovery return and the normal path both end
     * in setupContent.
     */
    private fun handleIntent(intent: Intent) {
        val isExportRunning = MediaFileManager.sharedPreferences.getBoolean("Boolean_IsExportRunning", false)

        // The preference says an export was running, but the service reports it is not, for
        // example after the process was killed mid-export. The partial output is then deleted and
        // the export is marked failed.
        if (isExportRunning && !ExportService.runningState.value) {
            // A null config string (the !!) or a decode failure lands in the catch and yields
            // null. Recovery is then skipped and routing continues with Boolean_IsExportRunning
            // still true.
            val lastDraftWrapper = try {
                DraftHolder.draftWrapper.also {
                    JsonProvider.json.decodeFromString(OutputFileConfigModel.serializer(), it.getOutputFileConfigModel()!!)
                }
            } catch (exception: Exception) {
                Log.e("EXPORT_CONFIG", "Last export config is not retrievable. Error: ${exception.message}")
                null
            }

            if (lastDraftWrapper != null) {
                val lastExportConfig = JsonProvider.json.decodeFromString(
                    OutputFileConfigModel.serializer(),
                    lastDraftWrapper.getOutputFileConfigModel()!!
                )
                val outputFileUri = Uri.parse(lastExportConfig.outputFileUri)
                // Checked before deleting, so a file that was never created is not handed to the
                // content resolver.
                val uriExists = uriExists(outputFileUri)

                if (uriExists) {
                    contentResolver.delete(outputFileUri, null, null)
                }

                val prefs = MediaFileManager.sharedPreferences
                prefs.edit().putBoolean("Boolean_IsExportRunning", false).apply()
                // exportFailed is set before setupContent composes the scaffold, and the failed
                // status is logged once.
                getMainComponent().rootComponent.navigationIntent.exportFailed = true
                setupContent()
                Analytics.logEvent("export_process_status_event", "failed", false)
                return
            }
        }

        // The extras are read as independent flags, but only the first matching branch acts.
        // FROM_NOTIFICATION_KEY wins; the result and share extras count only when no export is
        // running.
        val fromNotification = intent.getBooleanExtra("FROM_NOTIFICATION_KEY", false)
        val fromResultNotification = intent.getBooleanExtra("FROM_RESULT_NOTIFICATION_KEY", false)
        val fromShareActivity = intent.getBooleanExtra("FROM_Share_Activity_KEY", false)
        val fromSplashActivity = intent.getBooleanExtra("FROM_Splash_Activity_KEY", false)

        // 1. If the activity was started by the export Notification
        if (fromNotification) {
            PendingNavigationStore.navigate(getMainComponent().rootComponent.navigation, ExportScreenConfig)

            // 2. If Export is not running, Open the Result Screen
        } else if (!ExportService.runningState.value) {
            if (fromResultNotification) {
                // check if export was cancelled
                val returnValue: String? = intent.getStringExtra("verdict")
                // Any verdict other than the cancel text, including a missing one (null), opens
                // the results screen after notification 222 is cancelled and the back stack is
                // popped to root.
                if (returnValue != "Export Canceled") {
                    val notificationManager =
                        getSystemService(NotificationManager::class.java)!!
                    notificationManager.cancel(222)
                    val navigator = getMainComponent().rootComponent
                    val navigation = navigator.rootInterface
                    navigation.popToRoot()
                    val scaffoldNav = navigator.navigationIntent
                    scaffoldNav.openedFromResultNotification = true

                    // Navigate to the export results screen.
                    PendingNavigationStore.navigate(navigator.navigation, ExportScreenConfig)

                    navigatedToResult = true
                }
            } else if (fromShareActivity) {
                // The shared videos (ShareActivity's four parallel lists) become a new project, as picked media do.
                val names = intent.getStringArrayListExtra("FileNames").orEmpty()
                val uris = intent.getStringArrayListExtra("FileUris").orEmpty()
                val sizes = intent.getStringArrayListExtra("FileSizes").orEmpty()
                val durations = intent.getLongArrayExtra("FileDurations") ?: LongArray(0)
                EditorActionHandler(getMainComponent().rootComponent, 6).invoke(uris.indices.map { i ->
                    VideoFileModel(uris[i], names[i], uris[i], null, sizes[i].toLong(), VideoMetaData(duration = durations[i]), null)
                })
            }
        } else {
            // 3. If Export is running, Open the Export Screen By Default
            val navigator = getMainComponent().rootComponent
            PendingNavigationStore.navigate(navigator.navigation, ExportScreenConfig)
        }
        // Reached when none of the branches applies as well, so a normal pass always replaces the
        // content.
        setupContent()
    }

    /**
     * Clears the running flag that onCreate uses to detect a crash. The rewarded observer is
     * removed only for non-premium users, matching the condition under which onCreate added it.
     */
    override fun onDestroy() {
        super.onDestroy()
        getMainComponent().let {
            MediaFileManager.sharedPreferences.edit().putBoolean("Boolean_IsProcessRunning", false).apply()
        }
        
        if (!Premium.isPremium()) {
            lifecycle.removeObserver(RewardedAdManager.instance)
        }
    }

    /**
     * A new intent delivered to the running activity is routed again, and the content is set up
     * again by handleIntent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Creates the ad singletons lazily if needed and marks both managers inactive while paused.
     * onResume marks the app-open one active again.
     */
    override fun onPause() {
        super.onPause()
        if (!Premium.isPremium()) {
            if (InterstitialAdManager.instance == null) {
                InterstitialAdManager.instance = InterstitialAdManager()
            }
            val adManager = InterstitialAdManager.instance!!
            adManager.adState?.isActive = false
            if (AppOpenAdController.instance == null) {
                AppOpenAdController.instance = AppOpenAdController(2)
            }
            val opener = AppOpenAdController.instance!!
            opener.appOpenAdManager?.isActive = false
        }
    }

    /**
     * For non-premium users, every resume loads an interstitial, then initializes the app-open
     * controller and fetches an app-open ad with the application context.
     */
    override fun onResume() {
        super.onResume()
        if (!Premium.isPremium()) {
            if (InterstitialAdManager.instance == null) {
                InterstitialAdManager.instance = InterstitialAdManager()
            }
            val adManager = InterstitialAdManager.instance!!
            adManager.load(applicationContext)
            if (AppOpenAdController.instance == null) {
                AppOpenAdController.instance = AppOpenAdController(2)
            }
            val opener = AppOpenAdController.instance!!
            val appContext = applicationContext
            opener.initialize(appContext)
            opener.appOpenAdManager?.isActive = true
            opener.fetchAd(appContext)
        }
    }

    /**
     * An app-open ad that is already loaded is shown at once, after pending work on its manager's
     * handler is dropped. Otherwise loading starts. Without an initialized controller or a
     * manager, fetchAd is used instead.
     */
    override fun onStart() {
        super.onStart()
        if (!Premium.isPremium()) {
            if (AppOpenAdController.instance == null) {
                AppOpenAdController.instance = AppOpenAdController(2)
            }
            val opener = AppOpenAdController.instance!!
            if (opener.isInitialized) {
                val appOpenAdManager = opener.appOpenAdManager
                if (appOpenAdManager != null) {
                    val activityRef = WeakReference(this)
                    // Show an already loaded app open ad, otherwise start loading one
                    if (appOpenAdManager.appOpenAd != null) {
                        appOpenAdManager.handler.removeCallbacksAndMessages(null)
                        appOpenAdManager.appOpenAd?.show(this)
                        return
                    }
                    appOpenAdManager.loadAd(this)
                    if (activityRef.get() != null && appOpenAdManager.adCallback != null) {
                        return
                    }
                    return
                }
            }
            opener.fetchAd(this)
        }
    }

    /**
     * Each handleIntent call reaches this, replacing the Compose content with a new scaffold over
     * the same main component.
     */
    fun setupContent() {
        c.o_2.a(this, c.E_2(2, c.D_2.t), c.E_2(2, c.D_2.t))
        setContent {
            NavigationScaffoldComposable(getMainComponent())
        }
    }

    /**
     * True if the document provider reports the URI as existing, or if its path exists as a plain
     * file.
     */
    fun uriExists(uri: Uri) : Boolean {
        return DocumentFile.fromSingleUri(this, uri)?.exists() == true || File(uri.path).exists()
    }

    /**
     * Called by ExportStarter once the output's config is filled in (its MediaStore entry and the
     * project), before the config is stored; the first commit gives it no other work.
     */
    fun onExportConfigReady() {
    }

    /**
     * Clears the component holder first, then forwards the code to exportListener if one is set.
     */
    fun notifyExportFailed(code: Int) {
        componentHolder.clear(this)
        exportListener?.let {
            it.onExportFailed(code)
        }
    }

    companion object {

        /** Read (and dropped) by the compiled-form callbacks (ProgressRunnable, LambdaFactory). */
        const val DEFAULT_INDEX = 0

        /**
         * Advances through callbacks rather than a loop. Each call either enqueues one chunk's
         * conversion, whose callback re-enters this function, or, once chunkIndex passes the last
         * chunk, writes the concat list and enqueues the final encode.
         */
        fun mergeChunks(
            activity: MainActivity, chunks: List<File>, outputDir: File, finalOutputPath: String,
            exportListener : ProcessListener, ffmpegCommandList: ArrayList<File>
        ) {

            // With three chunks, the calls at index 0, 1 and 2 each convert one chunk, and the
            // call at index 3 concatenates.
            if (activity.chunkIndex >= chunks.size) {
                // All chunks processed — concatenate the outputs in reverse order
                val chunkListFile = File(outputDir, "chunks.txt")
                // Lines use the concat demuxer's file 'path' form and are written in reversed
                // order, so the last converted chunk comes first in the output.
                chunkListFile.printWriter().use { out ->
                    ffmpegCommandList.asReversed().forEach {
                        out.println("file '${it.absolutePath}'")
                    }

                }

                // -safe 0 lets the concat demuxer accept absolute paths. The result is re-encoded
                // to H.264 with AAC at 192k in yuv420p, and -y overwrites finalOutputPath.
                val command = arrayOf(
                    "-y",
                    "-hwaccel", "auto",
                    "-f", "concat", "-safe", "0",
                    "-i", chunkListFile.absolutePath,
                    "-c:v", "libx264",
                    "-preset", "ultrafast",
                    "-c:a", "aac",
                    "-b:a", "192k",
                    "-pix_fmt", "yuv420p",
                    finalOutputPath
                )
                val concatCallback = ConcatCallback(
                    activity, exportListener, outputDir, finalOutputPath
                )
                // Replaces any concat listener stored by an earlier merge.
                activity.concatCallback = concatCallback

                FFmpegSessionQueue.getInstance()
                    .enqueue(command, concatCallback)
                // Returns so that no chunk conversion is enqueued after the final encode.
                return
            }

            // Both lists are read at the same index, so ffmpegCommandList must hold one output
            // file for each chunk.
            val input = chunks[activity.chunkIndex]
            val ffmpegCommand = ffmpegCommandList[activity.chunkIndex]
            val commandBuilder = CommandBuilder(19)
            commandBuilder.inputPath = input.absolutePath
            commandBuilder.outputPath = ffmpegCommand.absolutePath
            commandBuilder.preset = "ultrafast"
            val command = commandBuilder.build()

            val segmentCallback = ChunkCallback(activity, chunks, {
                // The chunk callback has advanced the index before it runs this, so the next chunk
                // is enqueued after the previous one reports back, never in parallel.
                mergeChunks(activity, chunks, outputDir, finalOutputPath, exportListener, ffmpegCommandList)
            }, exportListener, outputDir)
            // Replaces the previous chunk's listener, so only the latest conversion's listener is
            // stored on the activity.
            activity.segmentCallback = segmentCallback
            FFmpegSessionQueue.getInstance()
                .enqueue(command, segmentCallback)
        }

    }

    /**
     * Throws if called before onCreate assigns mainComponent.
     */
    fun getMainComponent() : EditorPanel = mainComponent

    /** The navigation component, as the compiled content (MultiLambda kind 14) reaches the screens through it. */
    fun navigation(): EditorPanel = getMainComponent()
}
