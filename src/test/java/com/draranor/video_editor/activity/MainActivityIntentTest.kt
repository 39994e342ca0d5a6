package com.draranor.video_editor.activity

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.draft.DraftHolder
import app.jni.NativeInterface
import com.draranor.iPlayer.jni.JniWrapper
import app.model2.OutputFileConfigModel
import jsonutil.JsonProvider
import com.draranor.editor.data.models.Configuration
import com.arkivanov.decompose.router.stack.push
import com.draranor.video_editor.run.DeviceMedia
import com.draranor.video_editor.run.ServiceHost
import com.draranor.video_editor.run.letComposeFramesRun
import com.draranor.video_editor.run.UserInput
import com.draranor.video_editor.run.ScreenReader
import theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertSame
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityIntentTest {
    private val started = mutableListOf<ActivityController<MainActivity>>()

    /** The activities end with the test, so their compositions don't recompose in a later one. */
    @After
    fun destroyActivities() {
        started.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun start(intent: Intent? = null): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { started += it }.get()

    @Before
    fun bindableExportService() {
        letComposeFramesRun()
        ServiceHost.registerManifestServices(ApplicationProvider.getApplicationContext())
    }

    @Test
    fun launchShowsHomeAndBindsTheExportService() {
        val activity = start()
        // The root's splash moves on once its first frame is up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        val stack = activity.getMainComponent().rootComponent.childStack.value
        assertEquals(Configuration.Home, stack.active.configuration)
        // The bound service reports to the activity.
        assertSame(activity, activity.exportService.helper)
    }

    @Test
    fun exportNotificationOpensExportScreen() {
        // The export screen shows the stored output settings of the running export.
        storeExportSettings()
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("FROM_NOTIFICATION_KEY", true)

        val activity = start(intent)

        val stack = activity.getMainComponent().rootComponent.childStack.value
        assertEquals(Configuration.Output, stack.active.configuration)
    }

    /** A video shared with the app (ShareActivity's lists, through the splash) opens the editor on a new project of it. */
    @Test
    fun sharedVideoBecomesANewProject() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("FROM_Share_Activity_KEY", true)
            .putStringArrayListExtra("FileNames", arrayListOf("beach"))
            .putExtra("FileUris", arrayListOf("content://media/external/video/media/1"))
            .putStringArrayListExtra("FileSizes", arrayListOf("45677"))
            .putExtra("FileDurations", longArrayOf(3_000_000L))

        val root = start(intent).getMainComponent().rootComponent

        assertEquals(Configuration.Editor, root.childStack.value.active.configuration)
        val draft = root.navigationIntent.draftCardModel
        assertEquals("beach", draft.projectTitle)
        assertEquals(listOf("content://media/external/video/media/1"), draft.videoFileModelList.map { it.fileUri })
        assertEquals(3_000_000L, draft.videoFileModelList[0].metaData.duration)
    }

    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val media by lazy { DeviceMedia.install(context) }

    /** A 1 s video put on the device and shared with the app, as ShareActivity hands it on. */
    private fun shared(name: String): Intent {
        media
        val file = java.io.File(context.cacheDir, "$name.mp4")
        ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=duration=1:size=64x64:rate=10",
            "-pix_fmt", "yuv420p", file.path).inheritIO().start().waitFor()
        val uri = DeviceMedia.add(context, file)
        return Intent(context, MainActivity::class.java).putExtra("FROM_Share_Activity_KEY", true)
            .putStringArrayListExtra("FileNames", arrayListOf(name)).putExtra("FileUris", arrayListOf(uri.toString()))
            .putStringArrayListExtra("FileSizes", arrayListOf(file.length().toString()))
            .putExtra("FileDurations", longArrayOf(1_000_000L))
    }

    private val drafts get() = DraftHolder.draftWrapper
    private fun titles() = drafts.getDataForLazyColumnList()!!.map {
        JsonProvider.get().decodeFromString(com.draranor.editor.data.models.DraftCardModel.serializer(), drafts.getMetaData(it)!!).projectTitle
    }

    /** The editor on [intent]'s shared video, loaded (the projects load on background threads: real time passes beside the looper's). */
    private fun editing(intent: Intent): ActivityController<MainActivity> {
        // the editor's frames run as the start command runs them (the paused choreographer's 16 ms frames)
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { started += it; UserInput.waitFor(2000) }
    }

    /**
     * Taps the editor's back arrow until the project [title] is saved. A tap before the editor has loaded does nothing; one
     * while the player takes the project (the player stand-in's lock held) is the back's only one and saves nothing, so none is made then.
     */
    private fun saveWithBackArrow(activity: MainActivity, title: String) {
        UserInput.until(120) {
            if (!NativeInterface.isLocked) {
                UserInput.tapAt(activity, 8f, 8f)
                UserInput.waitFor(500)
            }
            title in titles()
        }
        assertTrue(titles().toString(), title in titles())
    }

    /** A second share while editing opens the editor on that video: its back arrow saves the new project. */
    @Test
    fun secondShareWhileEditingOpensItsOwnProject() {
        val controller = editing(shared("first"))
        controller.pause().newIntent(shared("second")).resume()
        UserInput.waitFor(2000)
        saveWithBackArrow(controller.get(), "second")
    }

    /** A saved project's card on home shows its length, and a tap on it opens the project in the editor again. */
    @Test
    fun savedProjectReopensFromItsCard() {
        val activity = editing(shared("trip")).get()
        saveWithBackArrow(activity, "trip")
        UserInput.waitFor(500)
        assertTrue(ScreenReader.texts(activity).toString(), "00:00:01" in ScreenReader.texts(activity))
        UserInput.tap(activity, "trip")
        UserInput.waitFor(2000)
        val root = activity.getMainComponent().rootComponent
        assertEquals(Configuration.Editor, root.childStack.value.active.configuration)
        assertEquals(drafts.getDataForLazyColumnList()!!.last(), root.navigationIntent.draftCardModel.projectId)
        // the editor shows the project: its clip's frames and its length
        assertTrue(ScreenReader.texts(activity).toString(), ScreenReader.texts(activity).containsAll(listOf("[image: timelineThumb]", "00:01")))
    }

    /** A run that ends while editing leaves the autosave: the next start offers it, and continuing opens it as a saved project. */
    @Test
    fun projectOfAKilledRunIsRecovered() {
        editing(shared("lost")).let { it.pause().stop().destroy(); started -= it }
        assertEquals(emptyList<String>(), titles())
        val activity = start()
        UserInput.waitFor(500)
        assertTrue(ScreenReader.texts(activity).toString(), AppTheme.strings.crashWarning in ScreenReader.texts(activity))
        UserInput.tap(activity, AppTheme.strings.confirmLabel)
        UserInput.waitFor(2000)
        val root = activity.getMainComponent().rootComponent
        assertEquals(Configuration.Editor, root.childStack.value.active.configuration)
        assertEquals(listOf("lost"), titles())
        assertEquals(drafts.getDataForLazyColumnList()!!.last(), root.navigationIntent.draftCardModel.projectId)
    }

    @Test
    fun exportLeftRunningByAnEndedProcessIsReportedFailed() {
        // The flag says an export runs, but the service is not running: the last export was
        // interrupted.
        storeExportSettings()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val prefs = context.getSharedPreferences("FileManager", android.content.Context.MODE_PRIVATE)
        prefs.edit().putBoolean("Boolean_IsExportRunning", true).commit()

        val activity = start()

        assertFalse(prefs.getBoolean("Boolean_IsExportRunning", true))
        val root = activity.getMainComponent().rootComponent
        assertTrue(root.navigationIntent.exportFailed)
        // Home offers the retry; it exports the kept settings again.
        UserInput.waitFor(500)
        UserInput.tap(activity, data.AppDefaults.strings.retry)
        UserInput.waitFor(500)
        assertEquals(Configuration.Output, root.childStack.value.active.configuration)
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        assertTrue(generateSequence { app.nextStartedService }.any { it.hasExtra("outputFileUri") })
        assertFalse(root.navigationIntent.exportFailed)
    }

    @Test
    fun resultNotificationOpensResultsUnlessTheExportWasCanceled() {
        storeExportSettings()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val done = Intent(context, MainActivity::class.java).putExtra("FROM_RESULT_NOTIFICATION_KEY", true)
        val finished = start(done)
        assertEquals(Configuration.Output, finished.getMainComponent().rootComponent.childStack.value.active.configuration)
        // the result screen's listener took the finished export (EditorActionHandler 0 clears the flag)
        assertTrue(finished.exportListener != null && !finished.navigatedToResult)

        val canceled = Intent(done).putExtra("verdict", "Export Canceled")
        val stayed = start(canceled)
        assertFalse(stayed.navigatedToResult)
    }

    /**
     * Stores the output settings of an export in the draft store (its library is loaded by
     * JniWrapper, as in the app).
     */
    /** The editor's export (isExportStart) opens the export screen, which makes the output's Movies entry and starts the export service with it. */
    @Test
    fun theExportScreenStartsTheExport() {
        val activity = start()
        val root = activity.getMainComponent().rootComponent
        root.navigationIntent.exportConfig = com.draranor.editor.data.models.VisualConfigModel()
        root.navigationIntent.outputFileConfig = OutputFileConfigModel(outputFileName = "VE")
        root.navigationIntent.isExportStart = true
        activity.runOnUiThread { root.navigation.push(Configuration.Output) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        val export = generateSequence { app.nextStartedService }.first { it.hasExtra("outputFileUri") }
        assertTrue(export.getStringExtra("outputFileUri")!!.startsWith("content://media/"))
        assertFalse(root.navigationIntent.isExportStart)
    }

    private fun storeExportSettings() {
        JniWrapper()
        DraftHolder.draftWrapper.setOutputFileConfigModel(
            JsonProvider.json.encodeToString(OutputFileConfigModel.serializer(), OutputFileConfigModel())
        )
    }
}
