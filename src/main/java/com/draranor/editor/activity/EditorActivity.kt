/*
 * Hosts the editor as a Compose screen on top of SDLActivity. onCreate builds the shared
 * EditorContext, points MediaFileManager at the app's files folder and a private preferences file,
 * and turns on Firebase crash and analytics reporting. Only then does it set the content to
 * EditorContent, which shows either the video editor or the draft card screen. The draft card
 * screen embeds the EditorContext's sticker view. The public overloads that take a Composer let
 * compiled callers reach the private composables.
 */
package com.draranor.editor.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import callbacks.ActivityCallback
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import f0.compose
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.draranor.editor.data.models.DraftCardModel
import com.draranor.sdl.SDLActivity
import app.core.WrapperHandler
import debug.DebugFlags
import draft.DraftCardScreenComposer
import mediaPicker.data.MediaPickerScreenModel
import model.MediaType
import model.ViewWrapper
import app.editor.overlay.StickerView
import player.PlayerHost
import app.slider.defaults.MediaFileManager
import ui.IconRes
import app.core2.EditorContext

class EditorActivity : SDLActivity() {

    /**
     * Assigned in onCreate before setContent runs. EmbedView reads it, so a composition that ran
     * earlier would throw on the uninitialized property.
     */
    private lateinit var editorController: EditorContext
    var draftCard = DraftCardModel()

    val useVideoEditor = d_2.b(true)

    @Composable
    private fun EditorContent(){
        // The branch is chosen from the value read through useVideoEditor. On the video path a
        // fresh video picker model is built each time this body runs.
        if (c_2.C(useVideoEditor).value){
            val model = MediaPickerScreenModel(MediaType.VIDEO, true, true)
            VideoEditor(model,this@EditorActivity)
        } else {
            DraftCardScreen(draftCard)
        }
    }


    @Composable
    private fun EmbedView(editorController: EditorContext) {
        // The cast throws ClassCastException if the context holds another view type. The factory
        // returns this same instance, so AndroidView wraps the existing view rather than a new
        // one.
        val stickerview: StickerView = editorController.stickerView as StickerView
        AndroidView(factory = { stickerview }, modifier = Modifier.fillMaxSize())
    }

    @Composable
    private fun DraftCardScreen(draftCardModel: DraftCardModel) {

        // Every callback passed here is empty, so actions raised by the draft card screen are
        // dropped. Only the embedded sticker view does anything.
        DraftCardScreenComposer(
            { },
            { _, _ -> },
            { },
            draftCardModel,
            { _, _, _, _ -> },
            { _, _, _ -> },
            { _, _, _ -> },
            { },
            { },
            { },
            ViewWrapper.ALL,
            false,
            { }
        ).Display { EmbedView(editorController) }
    }



    @Composable
    private fun VideoEditor(model: MediaPickerScreenModel, activity: Activity) {
        // Builds a new EditorContext, separate from editorController, with no-op callbacks and a
        // supplier that hands back the activity.
        EditorContext(
            model,
            { _, _, _, _ -> },
            { },
            app.lambda.LambdaDispatcher(this@EditorActivity, 6),
            { },
            { activity }
        ).Render(0)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        editorController = EditorContext(this@EditorActivity)
        val rootPath = this.filesDir.absolutePath
        MediaFileManager.appFilesRoot = rootPath
        val sharedPref = getSharedPreferences("FileManager", Context.MODE_PRIVATE)
        MediaFileManager.prefs = sharedPref
        // Firebase setup is wrapped in a try, so a failure is only logged under FireBaseError and
        // the rest of onCreate still runs.
        try {
            FirebaseApp.initializeApp(this)
            DebugFlags.errorHandler =
                WrapperHandler(this@EditorActivity, 28)
            DebugFlags.defaultHandler = WrapperHandler(6)
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
            FirebaseAnalytics.getInstance(this@EditorActivity).setAnalyticsCollectionEnabled(true)
        } catch (e: Exception) {
            Log.e("FireBaseError", "initializeFirebase: $e")
        }

        d_2.b = ActivityCallback(this@EditorActivity, 26)

        PlayerHost.errorReporter.createErrorTracker(PlayerHost.trackerConfig)
        PlayerHost.setPackageName("com.video_joiner.video_merger")

        // Runs last, after editorController exists, because EmbedView reads it.
        IconRes.setContent(this) { EditorContent() }
    }

    // The compiled forms that EditorComposeLambda (the content lambda's kinds) calls, handing on to the composables above.
    fun EditorContent(changed: Int, composer: androidx.compose.runtime.Composer) = f0.r_2.of(composer).compose(changed) { EditorContent() }

    /** The view the content lambda's last kind embeds: the editor hub whose sticker view EmbedView shows. */
    val overlayView: EditorContext get() = editorController

    /**
     * Java callers see this overload as embedViewCompiled, which keeps it apart from the private
     * EmbedView composable.
     */
    @JvmName("embedViewCompiled")
    fun EmbedView(view: EditorContext, composer: androidx.compose.runtime.Composer, changed: Int) = f0.r_2.of(composer).compose(changed) { EmbedView(view) }

    companion object {
        /** Read (and dropped) by the compiled-form callbacks (LambdaFactory 27, 28 and else). */
        @JvmField
        val defaultState: Any? = null
    }
}
