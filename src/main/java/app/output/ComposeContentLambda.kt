/*
 * Holds, in one Function2 object, the bodies of many screen callbacks, so one class can serve as
 * the content lambda for a background panel, media helper, watermark panel, slider, dialog, drag
 * gesture, editor panels and the root screen host. The constructor fixes caseIndex, receiver and
 * extra; invoke then picks one body by caseIndex and casts receiver, extra and its two arguments
 * to the types that body needs. Most bodies take p1 as a RuntimeComposer and p2 as an Int of
 * change flags. Some only forward to a method on the receiver with fixed flags; others emit row or
 * column nodes by hand and cache click handlers in the composer. The drag case instead takes a
 * pointer change and a packed offset and updates shared drag state.
 */
package app.output

import app.actions.OptionSelectedAction
import attribute.IconTextAttribute
import permission.AudioPermissionHandler
import app.buttons.ActionButtonHost
import app.channels.ChannelClickAction
import app.color.ColorChannel
import app.config.ScreenConfig
import app.dialogs.DialogContent
import app.dialogs.DialogData
import app.dimens.Dimens
import app.editor.context.EditorContext
import app.editor.overlay.WatermarkPanel
import app.editor.ui3.EditorPanel
import app.chart.ui.BackgroundPanel
import app.effects.ModifierEffects
import app.fonts.TextDefaults
import app.geometry.PackedOffset
import app.gestures.DragController
import app.graphics.ChannelColors
import app.graphics.GraphicsShapes
import icon.IconFactory
import app.input.PointerChange
import app.lambdas.LambdaFactory
import app.layout.Arrangements
import app.layout.ColumnPolicies
import app.layout.RowPolicies
import app.layout.Spacers
import app.math.NumberBounds
import app.media4.MediaHelper
import app.metrics.DisplayDensity
import app.metrics.density
import app.draft2.FilterDraftModel
import app.model.Track
import app.node.NodeSetters
import app.state.ObservableValue
import app.permissions.AudioPermissionHandlerKt
import mediaPicker.data.MediaPickerScreenModel
import app.editor.callbacks.RootComponent
import app.root.RootComponentContent
import app.screen.ScreenSize
import app.screens.ScreenHost
import app.shapes.Shapes
import app.state.ComposerDefaults
import app.state.ObservableState
import app.state.RuntimeComposer
import app.state.RuntimeSupport
import app.support.NodeSupport
import app.theme.LabelSpec
import app.theme.PanelSection
import app.theme.Themes
import app.editor.ui.AnnotationLoader
import app.tools.ValueSlider
import app.ui.Alignments
import app.ui.ModifierSupport
import app.ui.Modifiers
import editor.compose.EditorPanelHolder
import kotlin.jvm.internal.Ref
import org.draranor.cross_promo.helpers.ConfirmAction

/**
 * Composable content and gesture callbacks for several screens; [caseIndex] selects the body that runs.
 */
class ComposeContentLambda(
    @JvmField val caseIndex: Int,
    @JvmField val receiver: Any?,
    @JvmField val extra: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Argument order differs from the primary constructor, and the Int second argument is dropped;
     * for example ComposeContentLambda(panel, 0, 4, track) yields caseIndex 4, receiver panel and
     * extra track.
     */
    constructor(receiver: Any?, ignored: Int, caseIndex: Int, extra: Any?) : this(caseIndex, receiver, extra)

    /**
     * Every cast here throws ClassCastException if caseIndex was paired with the wrong receiver or
     * extra type, so the two must be chosen together at construction. The result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Shared by the dialog and row bodies as the starting modifier and as the base for
        // spacers.
        val baseModifier = Modifiers.empty
        // Used only as an identity marker: a remembered value that is this object has not yet been
        // stored, so the handler must be built.
        val empty = ComposerDefaults.empty
        // Any caseIndex outside 0 through 15, including negatives, falls through to the else body.
        when (caseIndex) {
            0 -> {
                val panel = receiver as BackgroundPanel
                val section = extra as PanelSection
                val composer = p1 as RuntimeComposer
                // The incoming flags are only type-checked; the flags passed on come from
                // updateChangedFlags with a constant that is fixed for each case.
                p2 as Int
                panel.renderSection(section, composer, RuntimeSupport.updateChangedFlags(73))
            }
            1 -> {
                val panel = receiver as BackgroundPanel
                val text = extra as String
                val composer = p1 as RuntimeComposer
                p2 as Int
                panel.saveFile(text, composer, RuntimeSupport.updateChangedFlags(65))
            }
            2 -> {
                val media = receiver as MediaHelper
                val attribute = extra as IconTextAttribute
                val composer = p1 as RuntimeComposer
                val changed = p2 as Int
                // The low bit of changed and whether its two low bits equal 2 decide whether the
                // body runs; changed = 2 passes 0 and false, and changed = 3 passes 1 and true.
                // When shouldExecute returns false, skipToGroupEnd is called in place of the body.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The attribute's model is passed rather than the attribute itself, along with
                    // a fixed false flag.
                    media.iconAttribute(attribute.iconAttributeModel, false, composer, 8)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val media = receiver as MediaHelper
                val callback = extra as () -> Unit
                val composer = p1 as RuntimeComposer
                p2 as Int
                // The callback is handed to backHandler unchanged, so the same instance reaches it
                // on each pass.
                media.backHandler(callback, composer, RuntimeSupport.updateChangedFlags(1))
            }
            4 -> {
                val panel = receiver as WatermarkPanel
                val item = extra as Track
                val composer = p1 as RuntimeComposer
                p2 as Int
                panel.renderItem(item, composer, RuntimeSupport.updateChangedFlags(9))
            }
            5 -> {
                val slider = receiver as ValueSlider
                val state = extra as ObservableValue<*>
                val composer = p1 as RuntimeComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The observed value is read on every pass and converted to Float; it must be
                    // a Number or the cast fails.
                    slider.indicator((state.value() as Number).toFloat(), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val callback = receiver as Function0<*>
                val onResult = extra as Function1<*, *>
                val composer = p1 as RuntimeComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Builds the dialog card: an elevated, rounded base modifier is passed on to a
                    // layout helper together with a scaled size.
                    val cardModifier = androidx.compose.foundation.layout.c_2.m(
                        ModifierEffects.elevated(baseModifier, 20, Shapes.rounded(16), 28),
                        Dimens.scale(280.0f),
                    )
                    val content = DialogContent.instance
                    val colors = Themes.current
                    // Wraps the card with the theme background, then applies two equal scaled
                    // amounts of 20 each.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.a_2.b(cardModifier, colors.background, GraphicsShapes.plain),
                        Dimens.scale(20.0f),
                        Dimens.scale(20.0f),
                    )
                    val alignment = Alignments.columnAlignment
                    val measurePolicy =
                        ColumnPolicies.columnMeasurePolicy(Arrangements.columnArrangement, alignment, composer, 48)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierSupport.materialize(composer, paddedModifier)
                    val factory = NodeSetters.factory
                    // Emits the column node by hand
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeSupport.applySetter(NodeSetters.setMeasurePolicy, composer, measurePolicy)
                    RuntimeSupport.applySetter(NodeSetters.setLocalMap, composer, localMap)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // The key hash setter runs only when the node is new or the remembered hash
                    // differs, so an unchanged hash causes no update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeSupport.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeSupport.applySetter(NodeSetters.setModifier, composer, materialized)
                    val primary = colors.primary
                    // The primary color is passed for both color parameters of the title.
                    content.title(primary, primary, composer, 0)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.e(baseModifier, Dimens.scale(20.0f)))
                    content.message(colors.onBackground, composer, 0)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.e(baseModifier, Dimens.scale(20.0f)))
                    val options = DialogData.options
                    val textColor = colors.onBackground
                    // The option handler depends on no inputs, so it is built only once, when the
                    // slot is still empty, and reused on later passes.
                    var onOptionSelected = composer.rememberedValue()
                    if (onOptionSelected === empty) {
                        onOptionSelected = OptionSelectedAction(21)
                        composer.updateRememberedValue(onOptionSelected)
                    }
                    content.options(options, textColor, textColor, onOptionSelected as Function1<*, *>, composer, 3072)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.e(baseModifier, Dimens.scale(20.0f)))
                    val buttons = DialogContent.buttons
                    val secondary = colors.secondary
                    val primaryColor = colors.primary
                    // Boolean or evaluates both operands, so changed() runs for callback and for
                    // onResult on every pass; replacing it with || would skip the second call
                    // whenever the first returns true.
                    val inputsChanged = composer.changed(callback) or composer.changed(onResult)
                    var onConfirm = composer.rememberedValue()
                    // The confirm handler is rebuilt whenever either captured function changes, so
                    // it never holds an old callback or onResult.
                    if (inputsChanged || onConfirm === empty) {
                        onConfirm = ConfirmAction(6, callback, onResult)
                        composer.updateRememberedValue(onConfirm)
                    }
                    buttons.confirmButton(secondary, primaryColor, onConfirm as Function1<*, *>, composer, 0)
                    // Closes the column node that was opened by startReusableNode above.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val panel = receiver as WatermarkPanel
                val state = extra as ObservableState
                val composer = p1 as RuntimeComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy =
                        RowPolicies.rowMeasurePolicy(Arrangements.rowArrangement, Alignments.rowAlignment, composer, 54)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierSupport.materialize(composer, baseModifier)
                    val factory = NodeSetters.factory
                    // Emits the row node by hand
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeSupport.applySetter(NodeSetters.setMeasurePolicy, composer, measurePolicy)
                    RuntimeSupport.applySetter(NodeSetters.setLocalMap, composer, localMap)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeSupport.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeSupport.applySetter(NodeSetters.setModifier, composer, materialized)

                    val rgbColor = ChannelColors.rgb
                    // Exactly one button is marked selected when the state holds a channel; a null
                    // value selects none of the four.
                    val rgbSelected = (state.value as ColorChannel?) == ColorChannel.RGB
                    // Each handler is rebuilt only when the panel instance changes. The four reads
                    // happen in the same order on every pass, RGB, Red, Green, Blue, each followed
                    // by its own store.
                    val rgbChanged = composer.changedInstance(panel)
                    var onRgb = composer.rememberedValue()
                    if (rgbChanged || onRgb === empty) {
                        // The second argument names the channel the click selects: 0 for RGB, 1
                        // for Red, 2 for Green and 3 for Blue, matching the order of the buttons.
                        onRgb = ChannelClickAction(panel, 0)
                        composer.updateRememberedValue(onRgb)
                    }
                    panel.channelButton(6, rgbColor, onRgb as Function0<*>, composer, rgbSelected)

                    val redColor = ChannelColors.red
                    val redSelected = (state.value as ColorChannel?) == ColorChannel.Red
                    val redChanged = composer.changedInstance(panel)
                    var onRed = composer.rememberedValue()
                    if (redChanged || onRed === empty) {
                        onRed = ChannelClickAction(panel, 1)
                        composer.updateRememberedValue(onRed)
                    }
                    panel.channelButton(6, redColor, onRed as Function0<*>, composer, redSelected)

                    val greenColor = ChannelColors.green
                    val greenSelected = (state.value as ColorChannel?) == ColorChannel.Green
                    val greenChanged = composer.changedInstance(panel)
                    var onGreen = composer.rememberedValue()
                    if (greenChanged || onGreen === empty) {
                        onGreen = ChannelClickAction(panel, 2)
                        composer.updateRememberedValue(onGreen)
                    }
                    panel.channelButton(6, greenColor, onGreen as Function0<*>, composer, greenSelected)

                    val blueColor = ChannelColors.blue
                    val blueSelected = (state.value as ColorChannel?) == ColorChannel.Blue
                    val blueChanged = composer.changedInstance(panel)
                    var onBlue = composer.rememberedValue()
                    if (blueChanged || onBlue === empty) {
                        onBlue = ChannelClickAction(panel, 3)
                        composer.updateRememberedValue(onBlue)
                    }
                    panel.channelButton(6, blueColor, onBlue as Function0<*>, composer, blueSelected)

                    // The panel finishes its own content before the row node is closed.
                    panel.endContent(0, composer)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val panel = receiver as AnnotationLoader
                val item = extra as FilterDraftModel
                val composer = p1 as RuntimeComposer
                p2 as Int
                // Forwards the draft model to the preview, in the same pattern as the other
                // single-call cases.
                panel.draftPreview(item, composer, RuntimeSupport.updateChangedFlags(9))
            }
            9 -> {
                val panel = receiver as BackgroundPanel
                val text = extra as String
                val composer = p1 as RuntimeComposer
                p2 as Int
                panel.header(text, composer, RuntimeSupport.updateChangedFlags(1))
            }
            10 -> {
                val controller = receiver as DragController
                val density = extra as DisplayDensity
                // The pointer change is only type-checked; only the drag amount is used.
                p1 as PointerChange
                val dragAmount = p2 as PackedOffset
                // The new position is the old one plus the drag divided by density, clamped to the
                // state's bounds. For example, a drag of 30 at density 2 adds 15, so 90 becomes
                // 105, which is clamped to 100 for bounds 0 to 100.
                val state = controller.dragState
                // The low 32 bits of the packed offset hold the vertical drag amount
                state.position = NumberBounds.clamp(
                    Float.fromBits((dragAmount.packedValue and 0xffffffffL).toInt()) / density.density() + state.position,
                    (state.bounds.start as Number).toFloat(),
                    (state.bounds.end as Number).toFloat(),
                )
                // The posted pair carries 1.0f and the position as a fraction of the current
                // screen extent; a position of 100 with an extent of 400 posts 0.25.
                state.updates.post(Pair(1.0f, state.position / ScreenSize.current().extent))
            }
            11 -> {
                val panel = receiver as EditorPanel
                val context = extra as EditorContext
                val composer = p1 as RuntimeComposer
                p2 as Int
                panel.panelContent(context, composer, RuntimeSupport.updateChangedFlags(9))
            }
            12 -> {
                val state = receiver as ObservableState
                val root = extra as RootComponent
                val composer = p1 as RuntimeComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The current screen config drives the host, and a null value fails the
                    // non-null cast. The content lambda is remembered under a fixed key, so the
                    // same RootComponentContent wrapper is reused across passes.
                    ScreenHost.provide(
                        state.value as ScreenConfig,
                        LambdaFactory.rememberLambda(-889127592, RootComponentContent(root, 1), composer),
                        composer,
                        3456,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                val root = receiver as RootComponent
                val model = extra as MediaPickerScreenModel
                val composer = p1 as RuntimeComposer
                p2 as Int
                root.renderDataSource(model, composer, RuntimeSupport.updateChangedFlags(1))
            }
            14 -> {
                val handler = receiver as AudioPermissionHandler
                // The owner type is checked by the cast only; it is passed straight through with
                // the handler.
                val owner = extra as androidx.lifecycle.n_2
                val composer = p1 as RuntimeComposer
                p2 as Int
                AudioPermissionHandlerKt.observePermission(handler, owner, composer, RuntimeSupport.updateChangedFlags(1))
            }
            15 -> {
                val holder = receiver as EditorPanelHolder
                val name = extra as Ref.ObjectRef<*>
                val composer = p1 as RuntimeComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Only the second member of the holder is used; the third is cast for its type
                    // check, and the result is discarded.
                    val host = holder.second as ActionButtonHost
                    holder.third as IconFactory
                    // The label text is read from the ref each time this body runs, so a new
                    // string stored in the ref shows on the next pass.
                    val timeStamp = name.element as String
                    // Same label button as the else body, apart from the text source and the
                    // spacing argument: here the scaled 16 is the first of the four values.
                    host.labelButton(
                        LabelSpec(
                            timeStamp,
                            TextDefaults.primary,
                            Dimens.defaults.labelStyle,
                            null,
                            androidx.compose.foundation.layout.a_2.b(Dimens.scale(16.0f), 0.0f, 0.0f, 14),
                            null,
                            488,
                        ),
                        false,
                        null,
                        composer,
                        8,
                        6,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Reached for caseIndex 16 and for any other index not matched above, so a wrong
                // index lands here and fails its casts unless the receiver is an EditorPanelHolder
                // and the extra is a String.
                val holder = receiver as EditorPanelHolder
                val text = extra as String
                val composer = p1 as RuntimeComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val host = holder.second as ActionButtonHost
                    holder.third as IconFactory
                    host.labelButton(
                        LabelSpec(
                            text,
                            TextDefaults.primary,
                            Dimens.defaults.labelStyle,
                            null,
                            androidx.compose.foundation.layout.a_2.b(0.0f, Dimens.scale(16.0f), 0.0f, 13),
                            null,
                            488,
                        ),
                        false,
                        null,
                        composer,
                        8,
                        6,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every body produces no value of its own, so the lambda always reports Unit to its
        // caller.
        return Unit
    }
}
