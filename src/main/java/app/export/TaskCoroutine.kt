/*
 * Runs one of many small synchronous jobs on a receiver object, packed into a single coroutine
 * type: the index chosen at construction selects the branch, and captured is cast to the type that
 * branch expects. A caller invokes the instance with a continuation, which makes a fresh copy
 * through create and runs invokeSuspend once with a Unit success. No branch suspends, so each job
 * finishes on that first call. It then returns Unit, the created classification session, or a
 * file-existence Boolean.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.export

import com.draranor.iPlayer.jni.export.JniExportWrapper
import com.draranor.video_editor.activity.MainActivity
import android.view.textclassifier.TextClassificationManager
import app.cache.closed
import app.cache.disposed
import app.cache.errorFlag
import app.cache.failed
import app.cache.lastError
import app.cache.size
import app.cache.trim
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * The caller must pair index with a captured object of the matching type, because a mismatch fails
 * with ClassCastException at the branch's cast.
 */
class TaskCoroutine(
    val captured: Any?,
    completion: Continuation<Any?>?,
    val index: Int
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Unit>?, Any?> {

    /**
     * Takes the same arguments in a different order and forwards them to the primary constructor.
     */
    constructor(completion: Continuation<Any?>?, captured: Any?, index: Int) : this(captured, completion, index)

    /**
     * Ignores value and copies captured and index, so every start of this coroutine runs the same
     * branch with its own continuation.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return TaskCoroutine(captured, completion as Continuation<Any?>, index)
    }

    /**
     * A null continuation throws at p2!!. p1 reaches create only to be ignored, and the caller
     * receives whatever invokeSuspend returns.
     */
    override fun invoke(p1: Any?, p2: Continuation<Unit>?): Any? {
        return (create(p1, p2!!) as TaskCoroutine).invokeSuspend(Result.success(Unit))
    }

    /**
     * Returns Unit for every branch except 9, which returns the new session, and 12, which returns
     * whether the draft file exists.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failed result before any branch runs. invoke always passes success(Unit), so
        // that path passes here.
        result.getOrThrow()
        when (index) {
            0 -> {
                val self = captured as app.export.VideoExportTask
                (self.exportEngine as JniExportWrapper).destroyExportEngine()
            }
            1 -> {
                val self = captured as app.editor2.TimelineViewModel
                // uiEventManager is used as a list of ThumbAttributeModel entries.
                val list = self.uiEventManager
                // Fill the timeline with placeholder entries; the first one is marked with id -1
                for (i in 0 until 100000) {
                    // Appends 0 through 99999 in order, one position per placeholder added below.
                    self.positions.add(i)
                }
                for (i in 0 until 100000) {
                    list.add(app.model2.ThumbAttributeModel())
                }
                // Index 0 is whatever entry was already first, so the -1 id lands on a new
                // placeholder only if the list started empty.
                list[0].id = -1L
                // The list is marked ready only after both fills complete.
                self.listState.setReady(true)
            }
            2 -> {
                val self = captured as app.editor3.EditorResultConsumer
                // Branches 2 and 3 differ only in the loader call. An exception from the loader
                // propagates, so neither success nor stop is reached.
                app.export.ui.ExportService.start()
                self.invoke(model.LoadState.loading)
                app.editor.ui.AnnotationLoader.loadFunctionAnnotations(app.export.ui.ExportService)
                self.invoke(model.LoadState.success)
                app.export.ui.ExportService.stop()
            }
            3 -> {
                val self = captured as app.editor3.EditorResultConsumer
                app.export.ui.ExportService.start()
                self.invoke(model.LoadState.loading)
                app.editor.ui.AnnotationLoader.loadPropertyAnnotations(app.export.ui.ExportService)
                self.invoke(model.LoadState.success)
                app.export.ui.ExportService.stop()
            }
            4 -> {
                val self = captured as app.coroutine.ThumbnailStore
                self.cache.clear()
            }
            5 -> {
                val self = captured as app.model2.ThumbAttributeModel
                // Blank 64x64 image
                val empty = IntArray(4096)
                for (i in 0 until 4096) {
                    empty[i] = 0
                }
                val bitmap = app.coroutine.PixelBitmaps.createBitmap(empty, 64, 64)
                // The image is published before loadingState is set to success.
                self.image.setValue(bitmap)
                self.loadingState = model.LoadState.success
            }
            6 -> {
                val self = captured as MainActivity
                // Creates the shared BackgroundViewModel on first use and reuses it on later runs.
                if (app.background.BackgroundViewModel.instance == null) {
                    app.background.BackgroundViewModel.instance = app.background.BackgroundViewModel()
                }
                val instance = app.background.BackgroundViewModel.instance
                val context = self.applicationContext
                // Initialises with the application context rather than the activity itself.
                instance!!.init(context)
            }
            7 -> {
                // Throws CancellationException if the coroutine's job is already cancelled, so the
                // panel is not touched after cancellation. Branches 15, 17, 19, 25 and 26 do the
                // same.
                context.ensureActive()
                val self = captured as app.editor.compose.StickerPanelComposer

                val viewModel = self.editor as app.editor3.EditorPlaybackViewModel
                // Pausing happens only while playback is running, so a paused editor is left as
                // is.
                if (viewModel.isPlayingNow()) viewModel.pausePlayback()
            }
            8 -> {
                ((captured as app.editor.overlay.WatermarkPanel).viewModel as app.lut.LutViewModel).releaseLutCache(false)
            }
            9 -> {
                val self = captured as app.selection.TextClassifierHelper

                val ctx = self.context
                val type = self.settings
                // Throws NullPointerException if the service is unavailable.
                val tcm = ctx.getSystemService(TextClassificationManager::class.java)!!
                // Maps TEXT_EDIT to the "edittext" session type and TEXT_VIEW to "textview".
                val sessionType =
                    when (type) {
                        app.selection.SelectionType.TEXT_EDIT -> "edittext"
                        app.selection.SelectionType.TEXT_VIEW -> "textview"
                    }
                // Runs before the context builder is used.
                app.compat.TextClassifierCompat.ensureSupported()
                val builder =
                    app.compat.TextClassifierCompat.contextBuilder(ctx.packageName, sessionType)
                val session = tcm.createTextClassificationSession(builder.build())
                // The session is stored on the helper and also returned as this branch's result.
                self.session = session
                return session
            }

            // Index 10 does nothing and returns Unit.
            10 -> {
            }

            11 -> {
                val self = (captured as app.editor.overlay.WatermarkPanel).viewModel as voiceover.RecordAudioViewModel
                // The file is created in a separate coroutine in viewModelScope, so this branch
                // returns before it exists, and clearing the view model cancels that work.
                if (self.recordingAllowed.value as Boolean) {
                    self.viewModelScope.launch {
                        self.createAudioFile()
                    }
                }
            }

            12 -> {
                val self = captured as sound.editor.SoundEditorViewModel
                val dir = self.draftModel.folderPath
                val baseDir = java.io.File(app.slider.defaults.MediaFileManager.appFilesRoot, dir)
                // mkdirs creates any missing parent folders, and its result is not checked.
                if (!baseDir.exists()) baseDir.mkdirs()
                val folderPath = baseDir.toString()
                val file = java.io.File(folderPath, self.draftModel.filePath)
                val exists = file.exists()
                // Only existence is checked. A missing file gives false, and nothing is created
                // for it.
                return exists
            }

            13 -> {
                val self = captured as app.audio.picker.SoundSelectionSheet
                val viewModel = self.stateHolder.viewModel
                // Resets the view model's state before the audio list is reloaded.
                viewModel.resetAll()
                self.stateHolder.reloadAudios()
            }

            14 -> {
                val self = captured as app.audio.picker.AudioPickerViewModel
                val flag = self.isExpanded
                flag.value = true
            }

            15 -> {
                context.ensureActive()
                val self = captured as app.chart.ui.BackgroundPanel
                val viewModel = self.layerViewModel as app.layers.LayerViewModel
                viewModel.refresh()
            }

            16 -> {
                @Suppress("UNCHECKED_CAST")
                (((captured as app.tools.ToolPanel).state as app.tools.state.ToolState).active as app.state.ObservableValue<Boolean>).setValue(false)
            }

            17 -> {
                context.ensureActive()
                (captured as app.editor.overlay.WatermarkPanel).refreshPanel()
            }

            18 -> {
                val self = captured as app.cache.DiskCache

                synchronized(self) {
                    // Proceeds only when closed is true and disposed is false. Otherwise the
                    // branch returns Unit under the lock.
                    if (!self.closed || self.disposed) return Unit
                    try {
                        // A flush failure only sets errorFlag, so the trim below is still
                        // attempted.
                        self.flush()
                    } catch (e: java.io.IOException) {
                        self.errorFlag = true
                    }
                    try {
                        // The threshold is inclusive: size 1999 skips trimming, while 2000 trims.
                        if (self.size >= 2000) self.trim()
                    } catch (ioe: java.io.IOException) {
                        self.failed = true
                        self.lastError = Ka.a_2.h(Kc.f_2())
                    }
                }
            }

            19 -> {
                context.ensureActive()
                val self = captured as app.chart.ui.BackgroundPanel
                val f = self.outputState as app.output.OutputFileState
                f.refresh()
            }

            20 -> {
                captured as app.layout.LayoutHolder
                // Calls captured as a function with Unit as its argument.
                captured.invoke(Unit)
            }

            21 -> {
                val self = captured as app.video.EffectSelectionViewModel
                val current = self.selectedKey as String?
                val defaultKey = app.preset.EffectPreset.DEFAULT.key
                // customized is true whenever the selected key differs from the default preset
                // key. Selecting the default preset gives false.
                val isPz = !current.equals(defaultKey)
                @Suppress("UNCHECKED_CAST")
                (self.customized as MutableState<Boolean>).value = isPz
            }

            22 -> {
                (captured as app.ui.ResultDialog).show()
            }

            24 -> {
                // Shows the message on the editor listener's view.
                app.toast.ToastHelper.show((captured as filter.adjust.AdjustFilterController).editorListener.view, "Can't add in this area", 0)
            }

            25 -> {
                context.ensureActive()
                val self = captured as app.chart.ui.BackgroundPanel
                @Suppress("UNCHECKED_CAST")
                val current = self.toggleState as app.state.ObservableValue<Boolean>
                // Flips the stored value, so two runs return it to where it started.
                val newValue = !current.getValue()
                current.setValue(newValue)
            }

            26 -> {
                context.ensureActive()
                val self = captured as editor.compose.EditorPanelHolder
                val panel = self.effectPanel as app.effect.EffectPanel
                val overlayActive = panel.overlayVisible.getValue() as Boolean
                // The overlay is closed only if it is visible, so repeated runs are harmless.
                if (overlayActive) {
                    panel.closeOverlay()
                }
            }

            27 -> {
                (captured as app.actions.EditorViewModel2).invoke()
            }

            // Calls stop on the captured view model.
            28 -> (captured as effect.EditorViewModel2).stop()

            else -> {
                // Any index not matched above, such as 23 or anything past 28, lands here and must
                // carry an EffectPanel.
                val self = captured as app.effect.EffectPanel
                self.onClose.invoke()
            }
        }
        // Every branch without its own return ends here with Unit, the value the coroutine
        // completes with.
        return Unit
    }
}
