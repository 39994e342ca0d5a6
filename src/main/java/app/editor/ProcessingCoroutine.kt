/*
 * Holds suspend functions the editor and several UI, text, networking and image-loading layers run
 * as coroutines. insertFileConfig and replaceFileConfig read a media file's duration, rotation and
 * size, build a FileConfigModel, splice it into the loaded VisualConfigModel's clip list, re-lay
 * the clip start and end times, and finish with the view model's recalculateVideoDuration.
 * invokeProcessing pushes a loaded project to the native player section by section, as chosen by
 * its configOperationsList. It holds the native lock and the processing-info lock for the whole
 * pass and releases both in a finally block. The import functions resolve uris on the caller's
 * dispatcher and deliver results on Main.
 */
package app.editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.net.Uri
import android.util.Log
import data.models.filterAdjustment.HslModel
import data.models.filterAdjustment.HslColor as HslValue
import data.models.filterAdjustment.ToneCurveModel
import app.draft2.AdjustmentDraftModel
import app.draft2.AudioFileDraftModel
import app.draft2.FilterDraftModel
import app.editor.state.NullableAction
import app.editor.EditorStateManager as ObservableValueHolder
import app.editor3.EditorResultConsumer
import app.editor3.EditorViewModel
import app.host.ActivityHost
import app.media.util.MediaUriResolver.Companion as MediaImporter
import app.importer.listener.ImportListener
import gallery.MediaItem as ImportedMedia
import model.MediaType
import app.jni.NativeInterface
import app.jni.openVideoFile
import app.jni.setCanvasDimensions
import filemodels.VideoFileModel as MediaFileInfo
import com.draranor.editor.data.enums.ConfigOperations as ConfigOperation
import com.draranor.editor.data.models.audioList
import com.draranor.editor.data.models.backgroundList
import com.draranor.editor.data.models.canvasHeight
import com.draranor.editor.data.models.canvasWidth
import com.draranor.editor.data.models.configOperationsList
import com.draranor.editor.data.models.effectsList
import com.draranor.editor.data.models.filterAdjustList
import com.draranor.editor.data.models.transformList
import com.draranor.editor.data.models.volumeList
import model.LoadState
import model.FeatureTimelineType
import app.model2.FileConfigModel
import app.nativehelper.NativeHelper
import app.fenberen.BackgroundProcessModel
import app.fenberen.FenbeRenModel
import app.fenberen.DragProcessModel
import app.fenberen.FlipProcessModel
import app.fenberen.RotateProcessModel
import app.fenberen.ScaleProcessModel
import app.fenberen.VolumeProcessModel
import app.slider.defaults.MediaFileManager
import transition.TransitionType
import com.draranor.editor.data.models.VisualConfigModel
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.nio.charset.Charset
import kotlin.coroutines.CoroutineContext
// R8-renamed library members, through their adapters in stubs/
import K.a
import M.a
import M.b
import M.g
import M.h
import X.b
import X.s
import b1.e
import g1.b
import T9.d
import T9.u
import T9.v
import T9.z
import U9.a
import U9.r
import U9.t
import U9.u
import U9.v
import io.ktor.client.engine.cio.b
import io.ktor.client.engine.cio.d
import io.ktor.client.engine.cio.f
import io.ktor.utils.io.a
import f0.b
import f0.c
import f0.d
import f0.t
import f0.w
import f0.x
import f0.y
import f0.z
import k3.i
import l0.r
import l0.s
import l0.t
import R0.a
import R0.r
import V.c
import B.a
import B.e

/**
 * Suspend blocks run by the editor and by the UI and networking layers it uses.
 */
internal object ProcessingCoroutine {

    /**
     * Builds a [FileConfigModel] for [info] and inserts it at [index] (at the end when null),
     * shifting the clips after it by the new clip's duration.
     */
    suspend fun insertFileConfig(
        info: MediaFileInfo,
        vm: EditorViewModel,
        index: Int?
    ) {
        // The model starts empty and every field the timeline needs is filled below before it is
        // inserted into the clip list.
        val scanned = FileConfigModel()
        val fileUri = info.fileUri
        val uuid = info.uuid
        // Throws NullPointerException when the file has no uri, before anything in the config has
        // been changed.
        scanned.fileUri = fileUri!!
        // Overwritten further down by the last segment of the uri path, so this value never
        // survives.
        scanned.fileName = info.fileName
        scanned.uuid = uuid
        scanned.duration = vm.mediaRepository.getFileDuration(uuid)
        // The rotation is read on the IO dispatcher and later decides whether width and height are
        // swapped.
        scanned.rotation = withContext(
            Dispatchers.IO,
            V7.c_2(vm.mediaRepository, info.uuid, null, 2) as suspend CoroutineScope.() -> Float
        )

        // name = last segment of the file path
        val path = info.fileUri!!
        // Scans backwards until a '/' or the start of the string. For example, "/a/b/clip.mp4"
        // gives "clip.mp4", a path with no '/' is kept whole, and a trailing '/' gives "".
        var position = path.length - 1
        var name = ""
        while (-1 < position && path[position] != '/') {
            name = path[position] + name
            position--
        }
        scanned.fileName = name

        // The pair is read on IO as (first, second) and is stored in that order unless the
        // rotation says otherwise.
        val dimensions = withContext(
            Dispatchers.IO,
            V7.c_2(vm.mediaRepository, info.uuid, null, 0) as suspend CoroutineScope.() -> Pair<Int, Int>
        )
        val rotation = scanned.rotation
        // Only the exact values 90 and 270 swap the sides, so a 1920 by 1080 file rotated 90 is
        // stored as 1080 wide by 1920 high. Values such as -90 or 450 do not swap.
        if (rotation == 90.0f || rotation == 270.0f) {
            scanned.fileWidth = dimensions.second
            scanned.fileHeight = dimensions.first
        } else {
            scanned.fileWidth = dimensions.first
            scanned.fileHeight = dimensions.second
        }

        val fileConfigs = vm.getFileConfigs()
        // A null index appends, so with three clips a null index becomes 3.
        val insertIndex = index ?: fileConfigs.size
        // The first clip starts at 0 and spans its full duration.
        if (insertIndex == 0) {
            scanned.fileStartTime = 0L
            scanned.fileEndTime = scanned.duration
        } else {
            // Otherwise the clip starts where its predecessor ends. For example, a predecessor
            // ending at 5000 and a duration of 3000 give 5000..8000. An index above the list size
            // throws here.
            val prev = fileConfigs[insertIndex - 1]
            scanned.fileStartTime = prev.fileEndTime
            scanned.fileEndTime = scanned.fileStartTime + scanned.duration
        }

        val holder = vm.configHolder
        val fileConfigList = (holder.config as VisualConfigModel).fileConfigList
        // add throws IndexOutOfBoundsException for an index outside 0..size, so nothing after this
        // line runs for a bad index.
        fileConfigList.add(insertIndex, scanned)
        // Default tracks are filled for the new clip only after it is in the list.
        holder.populateDefaultTracks(scanned)
        (holder.config as VisualConfigModel).fileConfigList = fileConfigList

        // shift everything after the insertion point
        val size = fileConfigs.size
        // Each clip after the insertion point moves later by the new duration. For example,
        // inserting 3000 moves a clip at 5000..9000 to 8000..12000. The bound is the size read
        // after the insert.
        for (i in insertIndex + 1 until size) {
            fileConfigs[i].fileStartTime = fileConfigs[i].fileStartTime + scanned.duration
            fileConfigs[i].fileEndTime = fileConfigs[i].fileEndTime + scanned.duration
        }

        // Runs last so the total is computed from the already shifted start and end times.
        vm.recalculateVideoDuration()
    }

    /**
     * Fills [newConfig] from [info], puts it in place of [oldConfig] and copies the
     * old clip's filter, background, volume and effect entries to the new uuid.
     */
    suspend fun replaceFileConfig(
        newConfig: FileConfigModel,
        info: MediaFileInfo,
        vm: EditorViewModel,
        oldConfig: FileConfigModel
    ) {
        val fileUri = info.fileUri
        val uuid = info.uuid
        newConfig.fileUri = fileUri!!
        newConfig.fileName = info.fileName
        newConfig.uuid = uuid
        // The new clip's duration is its file's full length, and the re-layout below gives it
        // exactly this span.
        newConfig.duration = vm.mediaRepository.getFileDuration(uuid)
        // Same IO reads as in insertFileConfig; the rotation decides the width and height swap
        // below.
        newConfig.rotation = withContext(
            Dispatchers.IO,
            V7.c_2(vm.mediaRepository, info.uuid, null, 2) as suspend CoroutineScope.() -> Float
        )

        // name = last segment of the file path
        val path = info.fileUri!!
        // Same backwards scan as in insertFileConfig: "/x/y.mp4" gives "y.mp4".
        var position = path.length - 1
        var name = ""
        while (-1 < position && path[position] != '/') {
            name = path[position] + name
            position--
        }
        newConfig.fileName = name

        val dimensions = withContext(
            Dispatchers.IO,
            V7.c_2(vm.mediaRepository, info.uuid, null, 0) as suspend CoroutineScope.() -> Pair<Int, Int>
        )
        val rotation = newConfig.rotation
        // As in insertFileConfig, only exact 90 and 270 rotations swap the sides.
        if (rotation == 90.0f || rotation == 270.0f) {
            newConfig.fileWidth = dimensions.second
            newConfig.fileHeight = dimensions.first
        } else {
            newConfig.fileWidth = dimensions.first
            newConfig.fileHeight = dimensions.second
        }

        // in-place replace
        val fileConfigs = (vm.configHolder.config as VisualConfigModel).fileConfigList
        // Matches by identity, so only the exact oldConfig instance is swapped and an equal but
        // distinct copy stays. If the instance is absent, the list is unchanged but the migration
        // below still runs.
        fileConfigs.replaceAll { if (it === oldConfig) newConfig else it }

        // migrate graphics entries by uuid
        val holder = vm.configHolder
        val oldUid = oldConfig.uuid
        // The same value as newConfig.uuid set above, so the copies attach to the new clip.
        val newUid = info.uuid

        val filters = (holder.config as VisualConfigModel).filterAdjustList
        // Copies made for the old uuid are appended. The list is written back to the config only
        // when at least one copy exists; the same pattern repeats for backgrounds, volumes and
        // effects.
        val filterCopies = ObservableValueHolder.duplicateMatching(oldUid, newUid, filters)
        if (filterCopies.isNotEmpty()) {
            filters.addAll(filterCopies)
            (holder.config as VisualConfigModel).filterAdjustList = filters
        }

        val backgrounds = (holder.config as VisualConfigModel).backgroundList
        val backgroundCopies = ObservableValueHolder.duplicateMatching(oldUid, newUid, backgrounds)
        if (backgroundCopies.isNotEmpty()) {
            backgrounds.addAll(backgroundCopies)
            (holder.config as VisualConfigModel).backgroundList = backgrounds
        }

        val volumes = (holder.config as VisualConfigModel).volumeList
        val volumeCopies = ObservableValueHolder.duplicateMatching(oldUid, newUid, volumes)
        if (volumeCopies.isNotEmpty()) {
            volumes.addAll(volumeCopies)
            (holder.config as VisualConfigModel).volumeList = volumes
        }

        val effects = (holder.config as VisualConfigModel).effectsList
        val effectCopies = ObservableValueHolder.duplicateMatching(oldUid, newUid, effects)
        if (effectCopies.isNotEmpty()) {
            effects.addAll(effectCopies)
            (holder.config as VisualConfigModel).effectsList = effects
        }

        // Runs after all four copy steps, so the copies are taken while the old clip's entries
        // still exist.
        holder.removeOperationsFor(oldUid)
        // Default tracks are filled for the new clip after the old uuid's operations are gone.
        holder.populateDefaultTracks(newConfig)

        // re-layout: the replaced clip takes its new duration, the others keep theirs
        var cursor = 0L
        // Clips are laid end to end from 0 with no gaps. Any clip whose uuid equals the new one
        // spans its full duration, and every other clip keeps its old length. For example, A
        // 0..4000, replaced B with duration 6000, and C 7000..9000 become A 0..4000, B 4000..10000
        // and C 10000..12000.
        for (c in fileConfigs) {
            if (c.uuid == newConfig.uuid) {
                c.fileStartTime = cursor
                cursor += c.duration
                c.fileEndTime = cursor
                continue
            }
            val dur = c.fileEndTime - c.fileStartTime
            c.fileStartTime = cursor
            cursor += dur
            c.fileEndTime = cursor
        }

        // Recomputes the total only after every start and end time has been rewritten.
        vm.recalculateVideoDuration()
    }

    /**
     * Registers the recomposer as running on this scope's job, runs [block] and
     * unregisters it again when the block ends or fails.
     */
    suspend fun CoroutineScope.runRecomposer(
        recomposer: f0.u0_2,
        block: f0.t0_2,
        frameClock: f0.V_2
    ) {
        // The caller's job is captured so the finally block clears the running registration only
        // if this call still owns it.
        val callingJob = coroutineContext.job
        // Under the recomposer's lock, a stored close cause is rethrown, and a state at or below
        // ShuttingDown or an already set running job is refused. Only then is the calling job
        // recorded.
        synchronized(recomposer.b) {
            val closeCause = recomposer.d
            if (closeCause != null) {
                throw closeCause
            }
            if ((recomposer.t.value as f0.r0_2) <= f0.r0_2.ShuttingDown) {
                throw IllegalStateException("Recomposer shut down")
            }
            if (recomposer.c != null) {
                throw IllegalStateException("Recomposer already running")
            }
            recomposer.c = callingJob
            recomposer.w()
        }

        // The observer is added by replacing the shared collection with a new one that includes
        // it, under that collection's lock, rather than by mutating the old collection.
        val observer = B.F0_2(recomposer, 25)
        p0.l_2.f(p0.l_2.a)
        synchronized(p0.l_2.c) {
            p0.l_2.h = (p0.l_2.h as Collection<Any?>) + observer
        }
        val observerHandle = A5.c_2(observer, 21)

        // add this recomposer's info to the set of running recomposers
        val info = recomposer.x
        // A lock-free update: a new linked set value is built from the current one and stored with
        // compareAndSet. When another thread changed the value in between, the loop retries with
        // the fresh value.
        while (true) {
            val current = f0.u0_2.y.value
            var updated = current as l0.b_2
            val endOfChain = m0.b_2.a
            val entries = updated.t
            if (!entries.containsKey(info)) {
                // In an empty set the info becomes both first and last, with both links pointing
                // at the end marker. Otherwise the old last entry is relinked to point at info,
                // and info points back to it.
                if (updated.isEmpty()) {
                    updated = l0.b_2(info, info, entries.a(info, l0.a_2(endOfChain, endOfChain)))
                } else {
                    val last = updated.s
                    val links = entries.get(last)!! as l0.a_2
                    updated = l0.b_2(
                        updated.r,
                        info,
                        entries.a(last, l0.a_2(links.a, info)).a(info, l0.a_2(last, endOfChain))
                    )
                }
            }
            // When info was already present, nothing changed and the loop stops without writing.
            if (current === updated) break
            if (f0.u0_2.y.compareAndSet(current, updated)) break
        }

        try {
            // The composers are collected under the lock but processed outside it.
            val composers = synchronized(recomposer.b) {
                recomposer.z()
            }
            for (i in 0 until composers.size) {
                (composers[i] as f0.x_2).t()
            }
            // coroutineScope suspends until the block and all its children finish, so the finally
            // block runs only after the whole session ends.
            coroutineScope(d0.j(block, frameClock, null, 3) as suspend CoroutineScope.() -> Unit)
        } finally {
            // Cleanup runs on normal end, failure and cancellation alike. The running job is
            // cleared only when it is still the one captured above, and the running entry is
            // removed last.
            observerHandle.d()
            synchronized(recomposer.b) {
                if (recomposer.c === callingJob) {
                    recomposer.c = null
                }
                recomposer.w()
            }
            f0.u0_2.b(recomposer.x) // Recomposer.Companion.removeRunning (R8 merged that companion into f0.U_2, Composer.Empty's type)
        }
    }

    /**
     * Parses an HTTP response from [input] and builds the response data for [request].
     */
    suspend fun readHttpResponse(
        input: io.ktor.utils.io.t_2,
        output: io.ktor.utils.io.H_2,
        callContext: CoroutineContext,
        requestTime: ka.d_2,
        request: P9.d_2
    ): P9.g_2 {
        // A null parse result means the input ended before a response arrived, which is reported
        // as an EOFException wrapped in the channel's exception type.
        val rawResponse = U9.n_2.d(input) as U9.v_2?
            ?: throw io.ktor.utils.io.S_2(
                EOFException("Failed to parse HTTP response: the server prematurely closed the connection")
            )
        val headers = rawResponse.r
        // use closes the parsed response when the block ends, including when the early upgrade
        // return leaves it.
        return rawResponse.use {
            val code = rawResponse.u
            val status = T9.v_2(code, rawResponse.v.toString())
            // A missing Content-Length gives -1; a non-numeric value throws NumberFormatException.
            val contentLength = headers.a("Content-Length")?.toString()?.toLong() ?: -1L
            val transferEncoding = headers.a("Transfer-Encoding")?.toString()
            val connection = I0.c_2.H(headers.a("Connection"))
            val responseHeaders = T9.o_2(I0.c_2.V(headers), 0)
            val version = F3.c_2.L(rawResponse.t)
            // For this one status, the body is built from both the input and the output channels
            // and returned at once.
            if (status == T9.v_2.u) {
                val upgradeBody = sa.o_2(input, output, callContext)
                return@use P9.g_2(status, requestTime, responseHeaders, version, upgradeBody, callContext)
            }
            // A body reader is launched only when request.b differs from T9.s_2.d, the status is
            // not one of the two listed, and the code is not 1xx. For example, 101 / 100 = 1 gets
            // no reader, while 200 / 100 = 2 gets one.
            val body: Any = if (request.b != T9.s_2.d
                && !listOf(T9.v_2.z, T9.v_2.v).contains(status) && code / 100 != 1
            ) {
                // The reader coroutine runs in a scope built on callContext and named
                // cio-client-body-reader, so its lifetime follows that context's job.
                io.ktor.utils.io.K_2.E(
                    CoroutineScope(callContext + CoroutineName("cio-client-body-reader")),
                    null,
                    I7.o_2(version, contentLength, transferEncoding, connection, input, null),
                    1
                ).a
            } else {
                io.ktor.utils.io.s_2.b
            }
            if (request.f.d(P9.e_2.a) != null) {
                throw ClassCastException()
            }
            P9.g_2(status, requestTime, responseHeaders, version, body, callContext)
        }
    }

    /**
     * Serializes the elements of [flow] with [serializer] into this channel.
     */
    suspend fun io.ktor.utils.io.H_2.writeFlow(
        converter: ga.h_2,
        flow: Any?,
        serializer: Any?,
        charset: Charset
    ) {
        // Delegates unchanged. The casts throw ClassCastException when flow is not a Flow or
        // serializer is not a KSerializer.
        ga.h_2.a(converter, flow as Flow<*>, serializer as KSerializer<Any?>, charset, this)
    }

    /**
     * Applies the operations listed in the loaded [VisualConfigModel] to the native player.
     * The native processing info stays locked while this runs.
     */
    suspend fun CoroutineScope.invokeProcessing(
        onLoadState: EditorResultConsumer,
        cb: NullableAction,
        action: suspend () -> VisualConfigModel?,
        holder: ObservableValueHolder
    ) {
        // Both locks are taken before any work and are released in reverse order in the finally
        // block, so every path below, early returns included, unlocks.
        NativeInterface.acquireLock()
        NativeInterface.jniWrapper.lockProcessingInfoModification()
        // Loading is reported first, and success only at the very end, so a cancelled start, a
        // null project or an exception never reports success.
        onLoadState.invoke(LoadState.loading)

        try {
            // If the scope was cancelled before any work, the locks are released (finally below) and
            // cb still runs, so the caller is never left waiting.
            if (!isActive) {
                return
            }

            // Any exception from action becomes null, which ends processing without a success
            // report.
            val project: VisualConfigModel? = try {
                action() as VisualConfigModel?
            } catch (e: Exception) {
                null
            }

            if (project == null) {
                return
            }

            // Each section runs only when its operation is in the set, always in this order:
            // dimensions, volume, clips, transforms, backgrounds, filters, audio, then one display
            // refresh.
            val set = project.configOperationsList
            if (ConfigOperation.ScreenDimensions in set) {
                NativeInterface.setCanvasDimensions(project.canvasWidth, project.canvasHeight)
            }
            if (ConfigOperation.Volume in set) {
                for (track in project.volumeList) {
                    track as VolumeProcessModel
                    val id = track.file.fileId
                    // A clip whose audio was extracted gets volume 0, so its own track is muted.
                    val v = if (track.audioExtracted) 0.0f else track.volume
                    // Each native call here is made only while the lock flag is held. Otherwise
                    // the call is skipped and logged, and the loop goes on.
                    if (NativeInterface.hasLock) {
                        NativeInterface.jniWrapper.setVolume(id, v)
                        continue
                    }
                    logWithoutThreadSafety()
                }
            }
            set.contains(ConfigOperation.Speed)

            if (ConfigOperation.FileModelUpdated in set) {
                // Collects the uuids of clips that are decoding or were opened successfully.
                // removeInactiveVideo receives this list, so any other clip is dropped on the
                // native side.
                val ids = ArrayList<String>()
                // Transitions are cleared first so only those re-added below stay active.
                NativeInterface.jniWrapper.clearTransitionList()
                // The offset grows by each opened clip's timeline duration plus 1. For example,
                // clips of 4000 and 3000 get offsets 0 and 4001, and the offset then becomes 7002.
                var startTimeOffset = 0L
                for (clip in project.fileConfigList) {
                    val uuid = clip.uuid
                    val decoderAvailable: Boolean
                    if (NativeInterface.hasLock) {
                        decoderAvailable = NativeInterface.jniWrapper.isVideoDecoderAvailable(uuid)
                    } else {
                        logWithoutThreadSafety()
                        decoderAvailable = false
                    }
                    // A clip that already has a decoder counts as status 0. Otherwise the file is
                    // opened at the current offset, and any nonzero status skips the clip without
                    // adding its uuid or advancing the offset.
                    val status = if (decoderAvailable) {
                        0
                    } else {
                        NativeInterface.openVideoFile(
                            MediaFileManager.resolveVideoPath(
                                (holder.host as ActivityHost).context,
                                clip.getPlayablePath()
                            ),
                            clip.uuid,
                            startTimeOffset
                        )
                    }
                    if (status != 0) continue

                    val id = clip.uuid
                    val playStart = clip.fileStartTime
                    // The play range is fileStartTime..fileStartTime + trimmed length. For example, a start of
                    // 1000 and length 4000 give 1000..5000.
                    val playEnd = clip.getTrimmedDuration() + playStart
                    if (NativeInterface.hasLock) {
                        NativeInterface.jniWrapper.updatePlayStartTime(id, playStart, playEnd, startTimeOffset)
                    } else {
                        logWithoutThreadSafety()
                    }
                    startTimeOffset = clip.getTimelineDuration() + 1L + startTimeOffset
                    ids.add(clip.uuid)
                    val trans = clip.transitionProcessModel
                    val type = trans.transitionType
                    // The transition is centred on the clip's end with integer halves. For
                    // example, an end of 5000 and a duration of 1000 give 4500..5500, and a
                    // duration of 1001 also gives 4500..5501.
                    if (type != TransitionType.NONE) {
                        val end = clip.fileEndTime
                        val duration = trans.transitionDuration
                        NativeInterface.jniWrapper.addTransition(
                            end - duration / 2,
                            duration / 2 + end,
                            type.value
                        )
                    }
                }
                if (NativeInterface.hasLock) {
                    NativeInterface.jniWrapper.removeInactiveVideo(ids)
                } else {
                    logWithoutThreadSafety()
                }
            }

            if (ConfigOperation.Transform in set) {
                // Existing transforms are cleared first so only the project's current ones are
                // applied.
                if (NativeInterface.hasLock) {
                    NativeInterface.jniWrapper.clearTransformationFromList()
                } else {
                    logWithoutThreadSafety()
                }
                for (t in project.transformList) {
                    // Transforms are matched by their timeline type (R8's switch map had numbered them).
                    when (t.featureTimelineType) {
                        FeatureTimelineType.SCALE -> {
                            t as ScaleProcessModel
                            if (NativeInterface.hasLock) {
                                NativeInterface.jniWrapper.setFrameScale(t.scale, t.startTime, t.endTime, t.file.fileId)
                            } else logWithoutThreadSafety()
                        }
                        FeatureTimelineType.ROTATION -> {
                            t as RotateProcessModel
                            if (NativeInterface.hasLock) {
                                NativeInterface.jniWrapper.setFrameRotation(t.rotate, t.startTime, t.endTime, t.file.fileId)
                            } else logWithoutThreadSafety()
                        }
                        FeatureTimelineType.POSITION -> {
                            t as DragProcessModel
                            if (NativeInterface.hasLock) {
                                NativeInterface.jniWrapper.setFrameCoordinates(
                                    t.frameCoordinateX, t.frameCoordinateY,
                                    t.startTime, t.endTime, t.file.fileId
                                )
                            } else logWithoutThreadSafety()
                        }
                        FeatureTimelineType.FLIP -> {
                            t as FlipProcessModel
                            if (NativeInterface.hasLock) {
                                NativeInterface.jniWrapper.setFrameFlip(t.frameFlip.value, t.startTime, t.endTime, t.file.fileId)
                            } else logWithoutThreadSafety()
                        }
                        FeatureTimelineType.CROP -> {
                            t as FenbeRenModel
                            // The crop values are read from the model's observable values and
                            // converted to Float before the native call.
                            val left = (t.cropFrameCoordinateLeft.value as Number).toFloat()
                            val top = (t.cropFrameCoordinateTop.value as Number).toFloat()
                            val width = (t.cropFrameWidth.value as Number).toFloat()
                            val height = (t.cropFrameHeight.value as Number).toFloat()
                            if (NativeInterface.hasLock) {
                                NativeInterface.jniWrapper.setCroppedFrameDimensions(
                                    left,
                                    top,
                                    width,
                                    height,
                                    t.skewAngle,
                                    t.skewScale,
                                    t.startTime,
                                    t.endTime,
                                    t.file.fileId
                                )
                            } else logWithoutThreadSafety()
                        }
                        else -> {}
                    }
                }
            }

            if (ConfigOperation.Background in set) {
                // Existing backgrounds are cleared before the list is rebuilt from the project.
                if (NativeInterface.hasLock) {
                    NativeInterface.jniWrapper.clearBackgroundFromList()
                } else {
                    logWithoutThreadSafety()
                }
                for (bg in project.backgroundList) {
                    bg as BackgroundProcessModel
                    // Backgrounds are dispatched by type ordinal 0 to 4; any other ordinal throws
                    // NoWhenBranchMatchedException.
                    when (bg.type.ordinal) {
                        0 -> {
                            val color = bg.color
                            NativeHelper.setBackgroundColor(
                                color.colorR, color.colorG, color.colorB, color.colorA,
                                bg.startTime, bg.endTime, bg.file.fileId
                            )
                        }
                        1 -> {
                            val w = project.canvasWidth
                            val h = project.canvasHeight
                            val gradient = bg.gradient
                            // A gradient image is rendered only when a gradient is set and both
                            // canvas sides are nonzero. Otherwise any file already on disk is used
                            // as it is.
                            if (gradient.gradientId != -1 && w != 0 && h != 0) {
                                val dir = File(MediaFileManager.appFilesRoot, gradient.folderPath)
                                if (!dir.exists()) dir.mkdirs()
                                val dirPath = dir.toString()
                                val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                                val c = Canvas(bmp)
                                val paint = Paint()
                                // The gradient runs corner to corner with stops at 0 and 1.
                                // Because the positions array has two entries, LinearGradient
                                // needs exactly two colors and throws IllegalArgumentException
                                // otherwise.
                                paint.shader = LinearGradient(
                                    0f, 0f, w.toFloat(), h.toFloat(),
                                    gradient.colors.map { it.toInt() }.toIntArray(),
                                    floatArrayOf(0f, 1f),
                                    Shader.TileMode.CLAMP
                                )
                                c.drawRect(0f, 0f, w.toFloat(), h.toFloat(), paint)
                                val output = ByteArrayOutputStream()
                                // PNG is lossless, so the quality argument has no effect. The
                                // bytes are buffered in memory and then written over any earlier
                                // file at the same path.
                                bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
                                val data = output.toByteArray()
                                FileOutputStream(File(dirPath, gradient.filePath)).use {
                                    it.write(data)
                                }
                            }
                            val dir = File(MediaFileManager.appFilesRoot, bg.gradient.folderPath)
                            if (!dir.exists()) dir.mkdirs()
                            // When the file exists, whether just written or left from earlier, it
                            // is added as a background. Otherwise a fully transparent colour is
                            // set for the same time range.
                            if (File(dir.toString(), bg.gradient.filePath).exists()) {
                                val settings = bg.settings
                                NativeHelper.addBackground(
                                    bg.gradient.fileURL!!, bg.startTime, bg.endTime,
                                    settings.intensity, settings.mode.value, settings.rotation,
                                    settings.offsetX, settings.offsetY, settings.scale, settings.opacity,
                                    bg.file.fileId
                                )
                            } else {
                                NativeHelper.setBackgroundColor(0, 0, 0, 0, bg.startTime, bg.endTime, bg.file.fileId)
                            }
                        }
                        2 -> {
                            val folder = MediaFileManager.appFilesRoot(bg.pattern.folderPath) // the pattern's folder under the app's files, as the export reads it
                            val uri = MediaFileManager.joinPath(folder, bg.pattern.fileName)
                            // A missing pattern file falls back to a transparent colour over the
                            // same range.
                            if (MediaFileManager.fileExists(folder, bg.pattern.fileName)) {
                                val settings = bg.settings
                                NativeHelper.addBackground(
                                    uri, bg.startTime, bg.endTime,
                                    settings.intensity, settings.mode.value, settings.rotation,
                                    settings.offsetX, settings.offsetY, settings.scale, settings.opacity,
                                    bg.file.fileId
                                )
                            } else {
                                NativeHelper.setBackgroundColor(0, 0, 0, 0, bg.startTime, bg.endTime, bg.file.fileId)
                            }
                        }
                        3 -> {
                            // Throws NullPointerException when the image has no uri.
                            val imageUri = bg.image.fileUri!!
                            val path = MediaFileManager.getLocalPath(imageUri)
                            val settings = bg.settings
                            NativeHelper.addBackground(
                                path, bg.startTime, bg.endTime,
                                settings.intensity, settings.mode.value, settings.rotation,
                                settings.offsetX, settings.offsetY, settings.scale, settings.opacity,
                                bg.file.fileId
                            )
                        }
                        // This type passes no file path: only timing, settings and the file id go
                        // to the native side.
                        4 -> {
                            val settings = bg.settings
                            val fileId = bg.file.fileId
                            if (NativeInterface.hasLock) {
                                NativeInterface.jniWrapper.setBackgroundAvFrame(
                                    bg.startTime, bg.endTime,
                                    settings.intensity, settings.mode.value, settings.rotation,
                                    settings.offsetX, settings.offsetY, settings.scale, settings.opacity,
                                    fileId
                                )
                            } else {
                                logWithoutThreadSafety()
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }

            if (ConfigOperation.FilterAdjust in set) {
                if (NativeInterface.hasLock) {
                    // Existing filters and adjustments are cleared first; entries of other
                    // timeline types are ignored.
                    NativeInterface.jniWrapper.clearFilterAdjustFromList()
                } else {
                    logWithoutThreadSafety()
                }

                for (f in project.filterAdjustList) {
                    when (f.featureTimelineType) {
                        FeatureTimelineType.Filter -> {
                            f as FilterDraftModel
                            val dir = MediaFileManager.appFilesRoot(f.folderPath)
                            val uri = MediaFileManager.joinPath(dir, f.filePath)
                            // A filter whose file is missing is skipped silently, with no
                            // fallback.
                            if (MediaFileManager.fileExists(dir, f.filePath)) {
                                if (NativeInterface.hasLock) {
                                    NativeInterface.jniWrapper.setFilter(
                                        f.uuid, uri, f.filterIntensity,
                                        f.startTime, f.endTime, f.file.fileId
                                    )
                                } else logWithoutThreadSafety()
                            }
                        }
                        FeatureTimelineType.Adjust -> {
                            f as AdjustmentDraftModel
                            val curveValue = f.toneCurveModel
                            val uid = f.uuid
                            // All eight adjustment values are read from observable values and
                            // converted to Float.
                            val brightness = (f.brightness.value as Number).toFloat()
                            val contrast = (f.contrast.value as Number).toFloat()
                            val hue = (f.hue.value as Number).toFloat()
                            val saturation = (f.saturation.value as Number).toFloat()
                            val sharpness = (f.sharpness.value as Number).toFloat()
                            val temperature = (f.temperature.value as Number).toFloat()
                            val vignette = (f.vignette.value as Number).toFloat()
                            val grain = (f.grain.value as Number).toFloat()
                            if (NativeInterface.hasLock) {
                                NativeInterface.jniWrapper.setAdjustment(
                                    uid,
                                    brightness,
                                    contrast,
                                    hue,
                                    saturation,
                                    sharpness,
                                    temperature,
                                    vignette,
                                    grain,
                                    f.startTime,
                                    f.endTime,
                                    f.file.fileId
                                )
                            } else logWithoutThreadSafety()
                            // One setHsl call is made per entry in the HSL list, all under the
                            // same adjustment uuid.
                            for (h in (f.hslModel.value as HslModel).hsl as List<HslValue>) {
                                val hslHue = (h.hue.value as Number).toFloat()
                                val hslSaturation = (h.saturation.value as Number).toFloat()
                                val hslLightness = (h.lightness.value as Number).toFloat()
                                if (NativeInterface.hasLock) {
                                    NativeInterface.jniWrapper.setHsl(f.uuid, hslHue, hslSaturation, hslLightness)
                                    continue
                                }
                                logWithoutThreadSafety()
                            }
                            // Each channel's x and y lists are converted to IntArray and passed as
                            // pairs: rgb, red, green, then blue.
                            val rgbCurvex = (curveValue.value as ToneCurveModel).rgbCurvex.toIntArray()
                            val rgbCurvey = (curveValue.value as ToneCurveModel).rgbCurvey.toIntArray()
                            val redCurvex = (curveValue.value as ToneCurveModel).redCurvex.toIntArray()
                            val redCurvey = (curveValue.value as ToneCurveModel).redCurvey.toIntArray()
                            val greenCurvex = (curveValue.value as ToneCurveModel).greenCurvex.toIntArray()
                            val greenCurvey = (curveValue.value as ToneCurveModel).greenCurvey.toIntArray()
                            val blueCurvex = (curveValue.value as ToneCurveModel).blueCurvex.toIntArray()
                            val blueCurvey = (curveValue.value as ToneCurveModel).blueCurvey.toIntArray()
                            if (NativeInterface.hasLock) {
                                NativeInterface.jniWrapper.setToneCurve(
                                    f.uuid,
                                    rgbCurvex,
                                    rgbCurvey,
                                    redCurvex,
                                    redCurvey,
                                    greenCurvex,
                                    greenCurvey,
                                    blueCurvex,
                                    blueCurvey
                                )
                            } else logWithoutThreadSafety()
                        }
                        else -> {}
                    }
                }
            }

            if (ConfigOperation.Audio in set) {
                // Collects the uuids of audio tracks that are ready. removeInactiveAudioConfigs
                // receives this list, so tracks that failed are dropped.
                val ids = ArrayList<String>()
                for (t in project.audioList) {
                    t as AudioFileDraftModel
                    val id = t.uuid
                    val initialized: Boolean
                    if (NativeInterface.hasLock) {
                        initialized = NativeInterface.jniWrapper.isAudioDecoderAvailable(id)
                    } else {
                        logWithoutThreadSafety()
                        initialized = false
                    }
                    val status: Int
                    // An existing decoder counts as ready. Otherwise the file path is set, and a
                    // missing lock gives status -1, so the track is skipped.
                    if (initialized) {
                        status = 0
                    } else {
                        val context = (holder.host as ActivityHost).context
                        val path = MediaFileManager.resolveVideoPath(context, t.fileModel.fileUri!!)
                        if (NativeInterface.hasLock) {
                            status = NativeInterface.jniWrapper.setAudioFilePath(t.uuid, path)
                        } else {
                            logWithoutThreadSafety()
                            status = -1
                        }
                    }
                    if (status != 0) continue
                    // The first value of the pair is the seek point and the second is the
                    // duration, both passed with the track's start time.
                    val seek = t.getSeekAndDuration().first
                    val duration = t.getSeekAndDuration().second
                    if (NativeInterface.hasLock) {
                        NativeInterface.jniWrapper.updateAudioFileTimeStamp(t.uuid, t.startTime, seek, duration)
                    } else logWithoutThreadSafety()
                    if (NativeInterface.hasLock) {
                        NativeInterface.jniWrapper.updateAudioVolume(t.uuid, t.volume.toFloat())
                    } else logWithoutThreadSafety()
                    ids.add(t.uuid)
                }
                if (NativeInterface.hasLock) {
                    NativeInterface.jniWrapper.removeInactiveAudioConfigs(ids)
                } else {
                    logWithoutThreadSafety()
                }
            }

            if (ConfigOperation.Effects in set) {}

            // A single refresh after every section, so the display updates once per pass.
            if (NativeInterface.hasLock) {
                NativeInterface.jniWrapper.refreshDisplay()
            } else {
                logWithoutThreadSafety()
            }
            // Reached only when no section threw.
            onLoadState.invoke(LoadState.success)
        } finally {
            // Unlocks in the reverse order of locking. cb runs on every exit, including exceptions
            // and early returns.
            NativeInterface.jniWrapper.unlockProcessingInfoModification()
            NativeInterface.releaseLock()
            cb.invoke()
        }
    }

    suspend fun B.P0_2.launchSession(state: B.f1_2, node: B.k, target: B.d_2, job: kotlinx.coroutines.Job) {
        // state.e is assigned before state.a is called with objects built from the same node and
        // state.
        state.e = B.k.N0(node, target)
        state.a(A7.c_2(node, state, job, this), B.h_2(node, state, target, 0))
    }

    suspend fun CoroutineScope.handlePressWithScope(
        pointerScope: K0.z_2,
        onPress: Ia.o_2,
        onTap: Ia.k,
        pressScope: B.t0_2
    ) {
        a.a_2.j(pointerScope, B.W0_2(this, onPress, onTap, pressScope, null))
    }

    suspend fun CoroutineScope.handleTapGestures(
        pointerScope: K0.z_2,
        onPress: Ia.o_2,
        onTap: Ia.k,
        onSecondTap: Ia.k
    ) {
        // A fresh press scope is built from pointerScope on each call and handed to the gesture
        // block.
        val pressScope = B.t0_2(pointerScope)
        a.a_2.j(pointerScope, B.Y0_2(this, onPress, onTap, onSecondTap, pressScope, null))
    }

    suspend fun runOnDefaultDispatcher(
        owner: I7.u_2,
        scope: CoroutineScope,
        first: H.x_2,
        second: H.x_2,
        state: f0.Z
    ) {
        // The caller suspends until the block finishes on the Default dispatcher.
        withContext(
            Dispatchers.Default,
            I7.o_2(first, second, owner, scope, state, null) as suspend CoroutineScope.() -> Unit
        )
    }

    suspend fun collectSnapshotChanges(
        state: M.P_2,
        source: f0.Z,
        textValue: g1.x_2,
        controller: X.T_2,
        options: g1.k
    ) {
        // collect suspends until the flow ends; the finally block runs M.L_2.k(state) on
        // completion, failure or cancellation.
        try {
            val changes = f0.b_2.w(H.j(source, 5))
            changes.collect(M.t_2(state, textValue, controller, options, 0))
        } finally {
            M.L_2.k(state)
        }
    }

    suspend fun bringSelectionIntoView(
        requester: K.b_2,
        value: g1.w_2,
        state: M.P_2,
        layout: M.l0_2,
        offsetMapping: g1.q
    ) {
        val textState = state.a
        val layoutResult = layout.a
        var offset = offsetMapping.b(b1.N_2.e(value.b))
        // An offset inside the text uses its own rectangle. An offset at the end steps back one
        // character, so in "abc" offset 3 uses 2. Offset 0 in empty text gets a rect 1 wide at the
        // origin, with the height taken from the low 32 bits of the packed Long.
        val rect = if (offset < layoutResult.a.a.s.length) {
            layoutResult.b(offset)
        } else if (offset != 0) {
            offset--
            layoutResult.b(offset)
        } else {
            val height = (M.Z.b(textState.b, textState.g, textState.h) and 0xffffffffL).toInt().toFloat()
            x0.c_2(0.0f, 0.0f, 1.0f, height)
        }
        requester.a(rect)
    }

    suspend fun CoroutineScope.runSession(
        owner: R0.U_2,
        onCreated: Ia.k?,
        holder: V.b_2,
        config: V.k
    ): Nothing {
        // The return type is Nothing, so this only ends by an exception or cancellation.
        val session = V.j(owner.r)
        val request = V.q(owner.r, V.a_2(config), session)
        // The extra child coroutine is started only when the flag U.c_2.a is set.
        if (U.c_2.a) {
            launch(block = A2.Y_2(holder, session, null, 25) as suspend CoroutineScope.() -> Unit)
        }
        onCreated?.invoke(request)
        // holder.c refers to the request only while owner.a runs and is cleared in finally.
        holder.c = request
        try {
            owner.a(request)
        } finally {
            holder.c = null
        }
    }

    suspend fun proceedWithInterceptors(
        request: v3.i_2,
        imageLoader: k3.i_2,
        size: w3.g_2,
        eventListener: k3.c_2,
        bitmap: Bitmap?
    ): Any? {
        // The last constructor argument is true only when a bitmap is passed, and the chain's
        // result for the request is returned as is.
        val chain = q3.h_2(request, imageLoader.i, 0, request, size, eventListener, bitmap != null)
        return chain.b(request)
    }

    /**
     * Resolves every uri into an imported item and hands the result to [listener] on the main thread.
     */
    suspend fun importUris(
        context: Context,
        uris: List<Uri>?,
        knownItems: ArrayList<MediaType>,
        listener: ImportListener
    ) {
        val items: ArrayList<ImportedMedia>?
        if (uris != null && !uris.isEmpty()) {
            items = ArrayList()
            for (uri in uris) {
                // Runs on the caller's dispatcher. Uris that give no item are dropped, so the list
                // can be shorter than the input or empty.
                val item = MediaImporter.createMediaItem(context, uri, knownItems)
                if (item != null) {
                    items.add(item)
                }
            }
        } else {
            items = null
        }
        // Only the delivery to the listener moves to the Main dispatcher.
        withContext(Dispatchers.Main, b7.w_2(listener, items, null, 12) as suspend CoroutineScope.() -> Unit)
    }

    suspend fun importUri(
        context: Context,
        uri: Uri,
        knownItems: ArrayList<MediaType>,
        listener: ImportListener
    ) {
        // The item can be null and is passed to the listener unchanged, on the Main dispatcher.
        val item = MediaImporter.createMediaItem(context, uri, knownItems)
        withContext(Dispatchers.Main, b7.w_2(listener, item, null, 13) as suspend CoroutineScope.() -> Unit)
    }

    // native calls made without holding the processing lock are skipped and logged
    private fun logWithoutThreadSafety() {
        // Logged at error level under the tag NativeInterface, with the method name taken from
        // index 1 of the current thread's stack trace. Callers then continue without the native
        // call.
        Log.e(
            "NativeInterface",
            "Function: " + Thread.currentThread().stackTrace[1].methodName + " executed without thread safety"
        )
    }
}
