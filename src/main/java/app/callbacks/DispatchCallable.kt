/*
 * Wraps a target object and an integer kind into a no-argument function whose invoke picks one
 * branch by kind, casts the target to the type that branch expects, and then either returns a
 * computed value or performs side effects and returns Unit. Some branches build objects, such as a
 * compiled SQL statement, a filtered media list, an open helper, a padding node or billing
 * records. Others reset text styling, clear search state or send a pending intent. SharedStatement
 * passes itself with kind 0 to a lazy delegate, so that branch runs when its cached statement is
 * first read. Nothing is kept between calls beyond the two constructor fields.
 */
package app.callbacks

import actions.ActionState
import androidx.lifecycle.v_2
import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import android.util.Log
import app.editor.EditorHandle
import app.editor.EditorPadding
import app.editor.EditorState
import billing.BillingRecords
import canvas.CanvasHolder
import colors.Palette
import com.draranor.billing.db.BillingDb_Impl
import com.draranor.editor.activity.EditorActivity
import density.NodeUtils
import dialogs.DialogState
import effects.EffectOffset
import effects.TextEffect
import flow.FlowResolver
import flow.FlowSource
import focus.FocusTarget
import java.io.File
import layout.MeasureState
import layout.PaddingNode
import media.MediaEntry
import model.TextStyleModel
import nodes.Node
import owners.StateObserver
import owners.StateOwner
import panels.PanelState
import playback.PlaybackHandler
import presets.EffectPresetState
import presets.ThumbnailPresetState
import provider.ValueProvider
import resize.ResizeHandler
import resources.Defaults
import resources.ResourceHolder
import search.SearchStore
import selection.SelectionNode
import settings.SettingsController
import settings.SettingsListener
import sqlite.FrameworkOpenHelper
import sqlite.OpenHelperConfig
import state.FileConfigModel
import support.ActivityOptionsHelper
import support.StateWrapper
import textinput.TextInputState
import textstyle.TextStyleController
import tracking.FlowState
import types.StyleOption
import types.ThreadType
import app.editor3.EditorViewModel
import widgets.ToolbarController

// Runs one of several small callbacks, chosen by kind, against the given target.
class DispatchCallable(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {

    /**
     * A target whose runtime type does not match the cast in its branch makes invoke throw
     * ClassCastException, and every kind outside 0 to 27 falls through to the last branch, which
     * clears the FlowState active flag.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val statement = target as SharedStatement
                // The SQL text comes from the statement's own createQuery, and both database
                // checks run before the writable database is opened and the statement compiled, so
                // a call from the main thread or during a suspended transaction fails before any
                // compile work.
                val sql = statement.createQuery()
                val database = statement.database as SqlDatabase
                database.assertNotMainThread()
                database.assertNotSuspendingTransaction()
                database.openHelper().writableDatabase().compileStatement(sql)
            }

            1 -> {
                // Reads the source's current value, resolves it through FlowResolver and returns
                // the result cast to EditorHandle.
                FlowResolver.resolve((target as FlowSource).current()) as EditorHandle
            }

            2 -> {
                (target as EditorState).current
            }

            // Sets the dialog container's value to false and returns Unit.
            3 -> {
                ((target as DialogState).container as FileConfigModel).setValue(false)
                Unit
            }

            4 -> {
                val assetRepository = target as AssetRepository
                // Asks the repository to open a database under the name ":memory:" and returns
                // whatever openDatabase gives back.
                assetRepository.openDatabase(":memory:")
            }

            5 -> {
                val viewModel = (target as ResizeHandler).viewModel as EditorViewModel
                // The project is reloaded only when snapping is enabled; the flag's value is cast
                // to Boolean, so any other value there throws.
                if (viewModel.isSnapEnabled.get() as Boolean) {
                    viewModel.reloadProject()
                }
                Unit
            }

            6 -> {
                // The border is reset in this order: the UI selection goes to None, then the
                // effect, offset, size and alpha are reset, and onChangedCallback runs last so
                // listeners see the finished state.
                val controller = target as TextStyleController
                ((controller.textContainerUtils.modelProvider as ValueProvider).get() as TextStyleModel)
                    .borderUIModel.selection.select(StyleOption.None)
                controller.textContainerUtils.setBorderEffect(TextEffect(63))
                controller.textContainerUtils.setBorderOffset(EffectOffset())
                controller.textContainerUtils.setBorderSize(0f)
                controller.textContainerUtils.setBorderAlpha(0f)
                controller.onChangedCallback.invoke()
                Unit
            }

            7 -> {
                // Text color follows the same pattern: the selection goes to None, the color is
                // set to the palette's sticker value, then resetTextColor runs and a fresh offset
                // is set, with the change callback last.
                val controller = target as TextStyleController
                ((controller.textContainerUtils.modelProvider as ValueProvider).get() as TextStyleModel)
                    .textColorUIModel.selection.select(StyleOption.None)
                controller.textContainerUtils.setTextColor(Palette.stickerConfig)
                controller.textContainerUtils.resetTextColor()
                controller.textContainerUtils.setTextColorOffset(EffectOffset())
                controller.onChangedCallback.invoke()
                Unit
            }

            8 -> {
                // The label is reset with its selection set to None and its effect and offset
                // reset; unlike the border and shadow cases, this branch sets no size.
                val controller = target as TextStyleController
                ((controller.textContainerUtils.modelProvider as ValueProvider).get() as TextStyleModel)
                    .labelUIModel.selection.select(StyleOption.None)
                controller.textContainerUtils.setLabelEffect(TextEffect(63))
                controller.textContainerUtils.setLabelOffset(EffectOffset())
                controller.onChangedCallback.invoke()
                Unit
            }

            9 -> {
                // Besides setting its selection to None and resetting effect, offset and size, the
                // shadow reset empties the model's shadow list, reading the model from the
                // provider a second time to do so, before the change callback runs.
                val controller = target as TextStyleController
                ((controller.textContainerUtils.modelProvider as ValueProvider).get() as TextStyleModel)
                    .shadowUIModel.selection.select(StyleOption.None)
                controller.textContainerUtils.setShadowEffect(TextEffect(63))
                controller.textContainerUtils.setShadowOffset(EffectOffset())
                controller.textContainerUtils.setShadowSize(0f)
                ((controller.textContainerUtils.modelProvider as ValueProvider).get() as TextStyleModel)
                    .shadows.clear()
                controller.onChangedCallback.invoke()
                Unit
            }

            10 -> {
                // Passes a new StateObserver, built from the same owner and 0, to the a method of
                // the owner's lifecycle.
                val lifecycleOwner: v_2 = target as StateOwner
                lifecycleOwner.getLifecycle().a(StateObserver(lifecycleOwner, 0))
                Unit
            }

            11 -> {
                // Playback is paused before the thread type is switched to MAIN, and true is
                // posted to playbackEvents last, after both changes are in place.
                val viewModel = (target as PlaybackHandler).viewModel as EditorViewModel
                val threadType = ThreadType.MAIN
                viewModel.pausePlayback()
                viewModel.threadType = threadType
                viewModel.playbackEvents.post(true)
                Unit
            }

            12 -> {
                val model = target as EffectPresetState
                // Every entry is kept when the selected type is null, empty or "All"; otherwise
                // only entries whose info.mediaType equals it are kept, in input order. For
                // example, with "Video" selected, entries typed "Video" and "Image" yield a list
                // holding only the first.
                val arrayList = ArrayList<Any?>()
                for (item in model.mediaList) {
                    val entry = item as MediaEntry
                    val selectedMediaType = model.selectedMediaType
                    val mediaType = entry.info.mediaType
                    if (selectedMediaType != null && selectedMediaType.length != 0) {
                        if (selectedMediaType != "All" && selectedMediaType != mediaType) {
                            continue
                        }
                    }
                    arrayList.add(item)
                }
                arrayList
            }

            13 -> {
                // Returns the target itself once the cast has confirmed it is a CanvasHolder.
                target as CanvasHolder
            }

            // Invokes the stored action as a no-argument function and discards its result.
            14 -> {
                ((target as ActionState).action as Function0<*>).invoke()
                Unit
            }

            15 -> {
                // The same media-type filter as kind 12, applied to the thumbnail preset state's
                // list.
                val model = target as ThumbnailPresetState
                val arrayList = ArrayList<Any?>()
                for (item in model.mediaList) {
                    val entry = item as MediaEntry
                    val selectedMediaType = model.selectedMediaType
                    val mediaType = entry.info.mediaType
                    if (selectedMediaType != null && selectedMediaType.length != 0) {
                        if (selectedMediaType != "All" && selectedMediaType != mediaType) {
                            continue
                        }
                    }
                    arrayList.add(item)
                }
                arrayList
            }

            16 -> {
                val padding = target as EditorPadding
                // Wraps the padding in a new PaddingNode, with 0.0f as the second argument.
                PaddingNode(padding, 0.0f)
            }

            // Returns the result of measure on the target.
            17 -> {
                (target as MeasureState).measure()
            }

            18 -> {
                val config = target as OpenHelperConfig
                val callback = config.callback
                val context = config.context
                val name = config.name
                val helper: SQLiteOpenHelper
                // When there is a name and the no-backup option is set, the helper gets the
                // absolute path of that name inside the context's no-backup files directory; with
                // no name, or with the option off, the name is passed on unchanged.
                if (name != null && config.useNoBackupDirectory) {
                    val noBackupFilesDir = context.noBackupFilesDir
                    val absolutePath = File(noBackupFilesDir, name).absolutePath
                    helper = FrameworkOpenHelper(context, absolutePath, DatabaseRef(13, 0.toByte()), callback)
                } else {
                    helper = FrameworkOpenHelper(context, name, DatabaseRef(13, 0.toByte()), callback)
                }
                // Write-ahead logging is set on the helper before it is returned, so the setting
                // is in place before any caller opens the database through it.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                helper
            }

            19 -> {
                // Closing search sets the state flag to false, then empties the query in the query
                // state, in the store field and through applyQuery, in that order.
                val actionState = target as ActionState
                (actionState.state as FileConfigModel).setValue(false)
                val queryState = SearchStore.queryState
                queryState.update(null, "")
                SearchStore.query = ""
                ActionState.applyQuery("")
                // The screen steps run only when a listener is present: the toolbar collapses, and
                // then the panel's visibility and the nested actions flag are both set to true.
                val listener = actionState.listener as SettingsListener?
                if (listener != null) {
                    val screen = listener.screen
                    (screen.toolbar as ToolbarController).setExpanded(false)
                    val visible = (screen.panel as PanelState).visible
                    val shown = true
                    visible.setValue(shown)
                    (((screen.actions as ActionState).state as StateWrapper).value as FileConfigModel).setValue(shown)
                }
                Unit
            }

            20 -> {
                // When the state is null the clear is skipped; otherwise the controller is
                // cleared.
                val controller = (target as ActionState).state as SettingsController?
                if (controller != null) {
                    controller.clear()
                }
                Unit
            }

            // Returns the input state's snapshot.
            21 -> {
                (target as TextInputState).snapshot()
            }

            // Closes the resource holder and returns Unit.
            22 -> {
                (target as ResourceHolder).close()
                Unit
            }

            23 -> {
                val remoteAction = target as RemoteAction
                val pendingIntent = remoteAction.actionIntent

                // on API 34 and above, pass activity options along
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    try {
                        // The basic options go through the helper's adjust before being turned
                        // into the bundle passed to send.
                        pendingIntent.send(ActivityOptionsHelper.adjust(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: " + pendingIntent + " error: " + e)
                    }
                } else {
                    // Below API 34 the intent is sent without options; a canceled intent is
                    // logged the same way.
                    try {
                        pendingIntent.send()
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: " + pendingIntent + " error: " + e)
                    }
                }
                Unit
            }

            24 -> {
                // Builds new BillingRecords over the billing database implementation.
                val provider = target as BillingDb_Impl
                BillingRecords(provider)
            }

            25 -> {
                val node: Node = target as SelectionNode
                // An attached node is resolved through NodeUtils; a detached one yields
                // Defaults.fallback instead.
                if (node.attached) NodeUtils.resolve(node) else Defaults.fallback
            }

            // Posts true to the activity's useVideoEditor.
            26 -> {
                (target as EditorActivity).useVideoEditor.post(true)
                Unit
            }

            // The cast value is only checked for non-null: a null action throws
            // NullPointerException, and nothing else happens.
            27 -> {
                ((target as ActionState).action as FocusTarget?)!!
                Unit
            }

            else -> {
                (target as FlowState).active = false
                Unit
            }
        }
    }
}
