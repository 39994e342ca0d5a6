/*
 * Packs many small callbacks into one Function1 that picks its behavior with an integer tag, which
 * is fixed when the instance is built. Each instance holds one captured object and casts it to the
 * type its tag expects. When invoke is called, it also casts the argument to a type that depends
 * on the tag. Most branches return Unit. The others return a value the caller uses: a Boolean, a
 * new DisposeAction, a font load result, a description string, or the captured parent view. The
 * work ranges from UI state updates and Compose layout to URL percent-encoding, TLS ClientHello
 * serialization and Recomposer shutdown.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.lambda

import analytics.Analytics as FirebaseProvider
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import app.audio.editor.AudioTrackHolder
import app.audio.picker.MediaTaskCallback
import app.audio.picker.SoundSelectionSheet
import app.chart.ui.BackgroundPanel
import app.crypto.CipherHolder
import app.draft2.BackgroundPatternDraftModel
import app.editor.overlay.WatermarkPanel
import app.events.store.RunnableAction
import app.media.LazyItemRenderer
import app.media.ListItemGetter
import app.media.StickerViewModel
import app.model.Track
import app.slider.defaults.MediaFileManager
import app.ui.dispatch.DispatchLambda
import app.ui.lifecycle.DisposeAction
import app.state.ObservableValue
import binding.LifecycleBinding
import io.ktor.utils.io.core.BytePacketBuilder as ByteWriter
import collection.ObjectSlot
import com.draranor.editor.activity.EditorActivity
import com.draranor.editor.data.models.DraftCardModel
import n0.b_2 as ComposableBlock
import editing.CommandListener
import editor.EditorPanel
import kotlinx.coroutines.Job as ErrorHandler
import filemodels.ImageFileModel
import filemodels.VideoFileModel
import fontresolver.FontLoader
import fontresolver.FontRequest
import geometry.ComposeOffset
import androidx.compose.foundation.lazy.grid.LazyGridScope
import handshake.NamedCurves
import handshake.PointFormats
import handshake.SignatureAlgorithms
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand as DeleteSurroundingCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand as ReplaceCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import io.ktor.network.sockets.m_2
import io.ktor.network.sockets.H
import java.io.File
import kotlinx.coroutines.CancellationException
import layout.WrapperFrameLayout
import menu.MenuHandler
import model.MenuItem as MenuItemModel
import packets.remaining
import packets.writeFully
import packets.writePacket
import packets.writeText
import androidx.compose.ui.layout.Placeable.PlacementScope as PlaceScope
import androidx.compose.ui.layout.Placeable
import player.SeekBarState
import runtime.MutableValue
import runtime.Notifier
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.Recomposer.State as RecomposerState
import app.ui.dispatch.closeCause
import app.ui.dispatch.stateLock
import app.ui.dispatch._state
import runtime.RenderingThread
import seek.SeekHandler
import slider.SliderState
import slider.StepSlider
import slots.DemandableSlot
import slots.PresetLabels
import snapshot.SlotReference
import snapshot.StateList
import state.LiveValue
import tls.RangeLimitLogger
import tls.SyncConfig
import androidx.compose.ui.unit.DpSize
import url.UrlCharSets

public class LambdaDispatcher
        :
    Function1<Any?, Any?>
{
    // Selects the branch of invoke. Tags 0 to 28 have their own branches, and any other value,
    // negative ones included, falls through to the job-cancelling else branch.
    @JvmField
    val tag: Int

    // Has no single type: each branch casts it to what that tag needs, so a value that does not
    // match its tag throws ClassCastException on the first invoke, not at construction.
    @JvmField
    val captured: Any?

    constructor(tag: Int, captured: Any?, @Suppress("UNUSED_PARAMETER") unused: Any?) {
        // The third argument is accepted only to separate this overload from the others and is
        // never stored.
        this.tag = tag
        this.captured = captured
    }

    constructor(block: () -> Any?) {
        // Pins the tag to 13, whose branch ignores the argument and just runs the stored block,
        // returning its result.
        tag = 13
        captured = block
    }

    // Same result as the three-argument constructor, with the argument order reversed.
    constructor(captured: Any?, tag: Int) {
        this.tag = tag
        this.captured = captured
    }

    override operator fun invoke(p1: kotlin.Any?): kotlin.Any? {
        return when (tag) {
            0 -> {
                // The captured value is handed to the function passed in, so the argument decides
                // what is done with it; the function's result is discarded.
                val key = captured as ObservableValue<*>
                @Suppress("UNCHECKED_CAST")
                val action = p1 as kotlin.jvm.functions.Function1<Any?, Any?>
                action(key)
                Unit
            }
            1 -> {
                val captured = captured as LambdaDispatcher
                // Any argument that is not a DelegatableAudioFormat, null included, fails here
                // with an IllegalStateException carrying the message below.
                val node = p1 as? DelegatableAudioFormat
                    ?: error("TextContextMenuDataNode.TraverseKey key must only be attached to instances of" +
                        " TextContextMenuDataNode.")
                // Passes the node's file on to another dispatcher instance, then reports true
                // whatever that inner call returns.
                captured.invoke(node.file)
                true
            }
            2 -> {
                val holder = captured as SliderState
                val position = p1 as ComposeOffset
                // The segment count is tripled before lookup, so a slider with 4 segments is
                // searched across 12 positions.
                val slider = holder.target as StepSlider
                // The x coordinate sits in the upper 32 bits of the packed offset
                val index = slider.indexAt(
                    Float.fromBits((position.packedValue shr 32).toInt()),
                    3 * slider.segmentCount
                )
                // Offset and selected index are both updated before the callback runs, so the
                // callback reads the new index; an index of 2 with stepWidth 10 puts the offset at
                // 20.
                slider.offset.update(index * slider.stepWidth)
                slider.selectedIndex.update(index)
                @Suppress("UNCHECKED_CAST")
                val callback = holder.callback as ((Any?) -> Any?)?
                callback?.invoke((slider.selectedIndex.current() as Number).toInt())
                Unit
            }
            3 -> {
                (captured as RenderingThread).adjustTextureDimensions(Float.fromBits(((p1 as DpSize).packedValue shr 32).toInt()).toInt())
                Unit
            }
            4 -> {
                val utilHolder = captured as LifecycleBinding
                // Returns a new DisposeAction bound to the captured binding and ignores the
                // argument.
                DisposeAction(utilHolder, 7)
            }
            5 -> {
                val builder = captured as StringBuilder
                val byte = p1 as Byte
                val value = byte.toInt()
                when {
                    // A space is written as %20 rather than +, so the builder suits path segments.
                    value == 0x20 ->
                        builder.append("%20")

                    // Bytes in either allowed set are appended as their character unchanged; every
                    // other byte goes through encodeByte.
                    UrlCharSets.FASTPATH_SET.contains(byte)
                        || UrlCharSets.PATH_URLENCODE_SET.contains(byte) ->
                        builder.append(value.toChar())

                    else -> builder.append(UrlCharSets.encodeByte(byte))
                }
                Unit
            }
            6 -> {
                val audioSelectorActivity = captured as EditorActivity
                // Every element must be a VideoFileModel or the map throws ClassCastException.
                val audioList = (p1 as List<*>).map { it as VideoFileModel }
                // An empty selection leaves the activity's current draft card untouched and logs
                // nothing.
                if (audioList.isNotEmpty()) {
                    // A fresh card replaces any existing one, and the last selected file supplies
                    // its thumbnail and title; a null fileName there throws NullPointerException.
                    audioSelectorActivity.draftCard = DraftCardModel()
                    audioSelectorActivity.draftCard.thumbUri = "${audioList.last().filePath}"
                    audioSelectorActivity.draftCard.projectTitle = audioList.last().fileName!!
                    audioSelectorActivity.draftCard.videoFileModelList = audioList.toCollection(ArrayList())
                    FirebaseProvider.logEvent(
                        "draft_creation_event",
                        "created_by",
                        true
                    )
                    // Posting false happens only after the draft is filled in and the event
                    // logged.
                    audioSelectorActivity.useVideoEditor.postValue(false)
                }
                Unit
            }
            7 -> {
                (captured as CommandListener).onEvent(p1 as EditCommand)
                Unit
            }
            8 -> {
                (captured as WrapperFrameLayout).let { parent ->
                    (p1 as Context)
                    // The Context cast is only a type check, since its value is never used; the
                    // runnable is posted and the parent itself is returned.
                    parent.post(RunnableAction(5))
                    parent
                }
            }
            9 -> {
                (captured as ArrayList<*>).let { placeables ->
                    (p1 as PlaceScope).let { scope ->
                        placeables.forEach { placeable ->
                            scope.place(placeable as Placeable, 0, 0)
                        }
                    }
                }
            }
            10 -> {
                val model = captured as AudioTrackHolder
                val track = p1 as Track
                // Tracks count as the same when their labels match, not by identity; a null
                // selected track throws ClassCastException on the cast.
                track.label == (model.selectedTrack.get() as Track).label
            }
            11 -> {
                val handle = captured as DemandableSlot
                // The float value only has to be present and is otherwise ignored; the branch
                // returns whatever select returns.
                p1 as Float
                handle.provide().select(PresetLabels.DEFAULT)
            }
            12 -> {
                val diffTask = captured as WatermarkPanel
                // Like tag 4, but the DisposeAction is built around the captured watermark panel
                // with a different code.
                DisposeAction(diffTask, 9)
            }
            13 -> {
                @Suppress("UNCHECKED_CAST")
                val state = captured as () -> Any?
                state()
            }
            14 -> {
                val handler = captured as SeekHandler
                // Out-of-range input is clamped first, so 1.4 seeks to the end and -0.2 to the
                // start; a fraction of 0.25 over a duration of 8000 gives position 2000.
                val fraction = (p1 as Float).coerceIn(0.0f, 1.0f).toDouble()
                val seekState = handler.state as SeekBarState
                val duration = seekState.media.duration
                val position = (fraction * duration).toLong()
                seekState.progress.value = (position / duration).toFloat()
                seekState.positionText.value = SeekBarState.formatTime(position)
                // Progress and text are set before onSeek fires, so observers already show the new
                // position when the seek is requested.
                seekState.onSeek.invoke(position)
                Unit
            }
            15 -> {
                // Writes the ClientHello body: version, random, session id, suites, compression and extensions
                val handshake = captured as SyncConfig
                val packet = p1 as ByteWriter
                val config = handshake.config
                val suites = config.cipherSuites as List<*>
                val random = handshake.random
                // A new 32-byte array is all zeros, so the session id field is 32 zero bytes after
                // the length byte 32.
                val sessionId = ByteArray(32)
                val serverName = config.serverName as String?
                packet.writeShort(771.toShort())
                packet.writeFully(random, 0, random.size)
                packet.writeByte(32.toByte())
                packet.writeFully(sessionId, 0, 32)
                // The cipher suite list length is in bytes, two per suite; three suites give 6.
                packet.writeShort((suites.size * 2).toShort())
                for (suite in handshake.config.cipherSuites as List<tls.CipherSuite>) {
                    packet.writeShort(suite.code)
                }
                // One compression method follows, with code 0.
                packet.writeByte(1.toByte())
                packet.writeByte(0.toByte())
                // Each extension is built in its own writer, so its size can be summed before the
                // total extensions length is written.
                val extensions = ArrayList<ByteWriter>()

                val signatureAlgorithms = SignatureAlgorithms.all
                val signatureExtension = ByteWriter()
                signatureExtension.writeShort(13.toShort())
                // Each algorithm takes a hash byte plus a signature byte; with 3 algorithms the
                // list is 6 bytes and the extension body is 8, including the 2-byte list length.
                val algorithmsLength = signatureAlgorithms.size * 2
                signatureExtension.writeShort((algorithmsLength + 2).toShort())
                signatureExtension.writeShort(algorithmsLength.toShort())
                for (algorithm in signatureAlgorithms) {
                    signatureExtension.writeByte(algorithm.hash.code)
                    signatureExtension.writeByte(algorithm.sign.code)
                }
                extensions.add(signatureExtension)

                val curves = NamedCurves.all
                val curvesExtension = ByteWriter()
                // The limit keeps the body length inside a signed short: 16382 curves give 32764
                // list bytes plus 2, which is 32766.
                if (curves.size > 16382) {
                    throw IllegalArgumentException("Too many named curves provided: at most 16382 could be provided")
                }
                curvesExtension.writeShort(10.toShort())
                // Curves are 2 bytes each, and the body adds 2 bytes for the list length field.
                val curvesLength = curves.size * 2
                curvesExtension.writeShort((curvesLength + 2).toShort())
                curvesExtension.writeShort(curvesLength.toShort())
                for (curve in curves) {
                    curvesExtension.writeShort(curve.code)
                }
                extensions.add(curvesExtension)

                val pointFormats = PointFormats.all
                val pointFormatsExtension = ByteWriter()
                pointFormatsExtension.writeShort(11.toShort())
                val formatCount = pointFormats.size
                // Point formats take one byte each behind a one-byte count, so 3 formats give a
                // body of 4.
                pointFormatsExtension.writeShort((formatCount + 1).toShort())
                pointFormatsExtension.writeByte(formatCount.toByte())
                for (format in pointFormats) {
                    pointFormatsExtension.writeByte(format.code)
                }
                extensions.add(pointFormatsExtension)

                // The server name extension is added only when a name is configured; without one
                // the message has three extensions.
                if (serverName != null) {
                    val serverNameExtension = ByteWriter()
                    // Names of 32762 characters or more are rejected, so the longest allowed,
                    // 32761, gives a body length of 32766.
                    if (serverName.length >= 32762) {
                        throw IllegalArgumentException("Server name length limit exceeded: at most 32762 characters allowed")
                    }
                    serverNameExtension.writeShort(0.toShort())
                    // The body holds a 2-byte list length, a 1-byte name type and a 2-byte name
                    // length before the name, so a 4-character name gives 9 and 7.
                    serverNameExtension.writeShort((serverName.length + 5).toShort())
                    serverNameExtension.writeShort((serverName.length + 3).toShort())
                    serverNameExtension.writeByte(0.toByte())
                    serverNameExtension.writeShort(serverName.length.toShort())
                    serverNameExtension.writeText(serverName)
                    extensions.add(serverNameExtension)
                }

                var extensionsLength = 0
                for (extension in extensions) {
                    // The remaining byte count of each writer is its encoded size, so the sum is
                    // the exact length of everything appended below.
                    extensionsLength += extension.remaining.toInt()
                }
                packet.writeShort(extensionsLength.toShort())
                for (extension in extensions) {
                    // Extensions follow the length prefix in the order they were built:
                    // signatures, curves, point formats, then the server name if present.
                    packet.writePacket(extension)
                }
                Unit
            }
            16 -> {
                captured as RangeLimitLogger
                // Closes the logger's resource and ignores the argument.
                captured.resource.close()
                Unit
            }
            17 -> {
                val adapter = captured as SoundSelectionSheet
                val items = p1 as List<*>
                val audioPickerViewModel = adapter.pickerViewModel
                // Only the last picked item is used; an empty list throws NoSuchElementException
                // here.
                val item = items.last() as VideoFileModel
                val editorViewModel = audioPickerViewModel.editor
                val presetName = item.filePath
                val baseDir = File(MediaFileManager.appFilesRoot, "InternalAudioDirectory/")
                // The target directory under the app files root is created on demand so the output
                // path can be written.
                if (!baseDir.exists()) {
                    baseDir.mkdirs()
                }
                val basePath = baseDir.toString()
                // Slashes and colons are dropped so the whole source path becomes one file name;
                // "/music/song" becomes "musicsong.mp3". A null filePath throws
                // NullPointerException.
                val sanitizedName = presetName!!.filter { it !in setOf('/', ':') }
                val fileName = "${sanitizedName}.mp3"
                val targetPath = MediaFileManager.joinPath(
                    basePath,
                    fileName
                )
                // The callback is built before the conversion starts and is told the target path,
                // so it can act on the new file once it exists.
                val durationProbe = MediaTaskCallback(audioPickerViewModel, targetPath, 0)
                val resolvedSource = MediaFileManager.resolveVideoPath(
                    editorViewModel
                        .view
                        .context,
                    presetName
                )
                // If no timeline listener is set, nothing is converted, but the directory may
                // already have been created.
                editorViewModel.onTimelineChanged?.invoke(
                    resolvedSource,
                    targetPath,
                    durationProbe
                )
                Unit
            }
            18 -> {
                captured as CipherHolder
                val buf = p1 as ByteWriter
                val iv = captured.cipher.iv
                // Appends the whole current IV of the captured cipher to the buffer.
                buf.writeFully(iv, 0, iv.size)
                Unit
            }
            19 -> {
                (captured as Notifier).onNotify(p1)
                Unit
            }
            20 -> {
                // Shuts the recomposer down once its effect job has completed
                val recomposer = captured as Recomposer
                // The cause may be null when the effect job ended normally, and it is kept as the
                // cause of the new exception.
                val cause = p1 as Throwable?
                val stateCause = CancellationException("Recomposer effect job completed", cause)
                // Both outcomes change state under the recomposer's lock, so readers never see
                // ShuttingDown or ShutDown without the matching job or close cause.
                synchronized(recomposer.stateLock) {
                    val job = recomposer.runnerJob
                    // While a runner job exists, the job is cancelled and a completion handler is
                    // registered instead of shutting down at once; with no job, close cause and
                    // ShutDown are set immediately.
                    if (job != null) {
                        recomposer._state.value = RecomposerState.ShuttingDown
                        job.cancel(stateCause)
                        // The pending continuation is cleared after cancelling, so no waiting
                        // runner is resumed later.
                        recomposer.pendingContinuation = null
                        job.invokeOnCompletion(DispatchLambda(17, recomposer, cause))
                    } else {
                        recomposer.closeCause = stateCause
                        recomposer._state.value = RecomposerState.ShutDown
                    }
                }
                Unit
            }
            21 -> {
                val composition = captured as ObjectSlot
                val frameDepth = p1
                when (frameDepth) {
                    is SlotReference -> frameDepth.setFlags(4)
                }
                composition.store(frameDepth)
                Unit
            }
            22 -> {
                val fontLoader = captured as FontLoader
                val descriptor = p1 as FontRequest
                fontLoader.load(
                    FontRequest(null, descriptor.weight, descriptor.style, descriptor.synthesis, descriptor.cacheKey)
                ).value
            }
            23 -> {
                // Describes an edit command, marking the one that was captured
                captured as EditCommand
                val command = p1 as EditCommand
                buildString {
                    // Uses reference identity, so an equal but distinct command is not marked; the
                    // prefix is always three characters wide.
                    val marker = if (captured === command) " > " else "   "
                    append(marker)
                    val typeLabel = when (command) {
                        is CommitTextCommand -> {
                            // Only the text length is reported, not the text itself.
                            val text = command.annotatedString
                            val cursor = command.newCursorPosition
                            buildString {
                                append("CommitTextCommand(text.length=")
                                append(text.text.length)
                                append(", newCursorPosition=")
                                append(cursor)
                                append(')')
                            }
                        }

                        is SetComposingTextCommand -> {
                            val text = command.annotatedString
                            val cursor = command.newCursorPosition
                            val lengthSuffix = run {
                                val prefix = "SetComposingTextCommand(text.length="
                                val suffix = text.text.length
                                val dash = ", newCursorPosition="
                                val closing = cursor
                                buildString {
                                    append(prefix)
                                    append(suffix)
                                    append(dash)
                                    append(closing)
                                }
                            }

                            // The closing parenthesis is added after the inner builder, so both
                            // text commands end up in the same shape.
                            lengthSuffix + ')'
                        }

                        is ReplaceCommand -> {
                            // Commands that carry only numbers use their own toString.
                            command.toString()
                        }

                        is SetComposingRegionCommand -> {
                            command.toString()
                        }

                        is DeleteSurroundingCommand -> {
                            command.toString()
                        }

                        is SetSelectionCommand -> {
                            command.toString()
                        }

                        is FinishComposingTextCommand -> {
                            "FinishComposingTextCommand()"
                        }

                        is DeleteAllCommand -> {
                            "DeleteAllCommand()"
                        }

                        else -> {
                            // Anonymous command classes have no simple name, so a placeholder is
                            // used.
                            val kind = command::class.simpleName ?: "{anonymous EditCommand}"
                            "Unknown EditCommand: $kind"
                        }
                    }

                    // For the captured CommitTextCommand with 5 characters and cursor 1, the
                    // result is " > CommitTextCommand(text.length=5, newCursorPosition=1)".
                    append(typeLabel)
                }
            }
            24 -> {
                val stickerManager = captured as StickerPanelComposer

                val bgColor = stickerManager.backgroundPanel as BackgroundPanel

                val selectedImage = p1 as List<*>
                // Only the last selected image is used; an empty list throws
                // NoSuchElementException.
                val fileModel = selectedImage.last() as ImageFileModel
                // An image with no URI is skipped entirely, and the branch returns Unit.
                fileModel.fileUri?.let { uri ->
                    if (fileModel.filePath == null) {
                        // A path is resolved only when none is set, and it is written back into
                        // the model.
                        val context = (stickerManager.editor as EditorPanel).view.context
                        val imageUri = Uri.parse(uri)
                        // Only primary external storage documents resolve to a file path
                        fileModel.filePath =
                            if (DocumentsContract.isDocumentUri(context, imageUri)) {
                                val docId = DocumentsContract.getDocumentId(imageUri)!!
                                // A document id such as "primary:DCIM/a.jpg" becomes the external
                                // storage root plus "/DCIM/a.jpg"; other volumes or ids without a
                                // colon leave the path null.
                                val pathSegments = docId.split(":")
                                val type = pathSegments[0]
                                val relativePath = pathSegments.getOrNull(1)

                                val basePath =
                                    if (relativePath != null && type.equals("primary", ignoreCase = true)) {
                                        "${Environment.getExternalStorageDirectory().absolutePath}/$relativePath"
                                    } else {
                                        null
                                    }
                                basePath
                            } else {
                                null
                            }
                    }
                    val imagePath = fileModel.filePath
                    if (imagePath != null) {
                        try {
                            // A null decode result is turned into an exception so one catch covers
                            // both unreadable and undecodable files; either one returns early
                            // without updating the panel or calling the callback.
                            checkNotNull(BitmapFactory.decodeFile(imagePath))
                        } catch (_: Exception) {
                            return Unit
                        }
                        // Thumbnail, checked states and callback run only after the image decoded
                        // successfully.
                        bgColor.loadThumbnail(fileModel)
                        bgColor.setCheckedStates(false, true)
                        @Suppress("UNCHECKED_CAST")
                        (stickerManager.onSelected as (Any?) -> Any?).invoke(fileModel)
                    }
                }
                Unit
            }
            25 -> {
                (captured as WatermarkPanel)
                    .let { recyclerView ->
                        (p1 as LazyGridScope)
                            .apply {
                                // The item list is read once per grid build, so the count passed
                                // to items matches the list at that moment.
                                val itemList = (recyclerView.viewModel as StickerViewModel).indexOrder as StateList
                                val count = itemList.size
                                val keyGetter = ListItemGetter(itemList, 28)
                                val renderer = LazyItemRenderer(itemList, recyclerView, 7)

                                // The item count is registered together with the key getter and
                                // renderer built around the same list, and content type is left
                                // null.
                                items(
                                    count,
                                    null,
                                    keyGetter,
                                    ComposableBlock(-1117249557, renderer, true)
                                )
                            }
                    }
                Unit
            }
            26 -> {
                val intent = captured as StickerViewModel
                val enable = p1 as Boolean
                // Selecting an item means copying it into the mutable selected-item holder.
                val saveParams = { dataModel: BackgroundPatternDraftModel ->
                    (intent.selectedItem as MutableValue).value = dataModel
                }
                // When true, the pending model is made the selection at once; when false, a
                // request flag is posted instead and the selection is left as it is.
                if (enable) {
                    saveParams((intent.pendingItem as LiveValue).get() as BackgroundPatternDraftModel)
                } else {
                    (intent.requestFlag as LiveValue).postValue(true)
                }
                Unit
            }
            27 -> {
                val self = captured as m_2
                // The argument is ignored.
                self.H()
                Unit
            }
            28 -> {
                val menuItemModel = p1 as MenuItemModel
                with(captured as MenuHandler) {
                    // Hands the menu item to the handler's listener unchanged.
                    listener.handle(menuItemModel)
                }
                Unit
            }
            else -> {
                (captured as ErrorHandler).cancel(null)
                Unit
            }
        }
    }
}
