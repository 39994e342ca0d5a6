package app.chart.ui

import actions.IndexedAction
import analytics.EventCategory
import analytics.EventSource
import analytics.FeatureScope
import axis.AxisValueHandler
import callbacks.Action
import callbacks.ValueHandler
import components.Component
import coroutines.DispatcherSet
import coroutines.Scopes
import dialogs.DialogRestart
import dimens.Dimens
import effects.ScopeEffect
import http.HeaderList
import http.Url
import labels.TextFactory
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.InsetPaddings
import layout.InsetsHolder
import layout.InsetsRegistry
import layout.RowPolicies
import mainthread.MainDispatchers
import maps.MapCopies
import media.MediaKind
import names.ClassReference
import names.Identifier
import nodes.NodeSetters
import panels.PanelAction
import panels.PanelHandler
import panels.PanelRestart
import picker.PickerOptions
import pickerui.MediaPickerSheet
import recorder.RecorderState
import requests.RequestBuilder
import restarts.RestartTask
import routes.Routes
import runtime.ComposeContext
import runtime.ComposeOps
import runtime.Slots
import screens.CompositeScreen
import sliders.SliderModel
import sliderui.SliderRow
import support.NodeSupport
import app.canvas.TextStyles
import tracking.Tracker
import typography.TextHost
import ui.Alignments
import ui.ModifierRoot
import ui.Modifiers
import units.UnitValue
import visitors.ArgumentVisitor
import widgets.LabelRenderer

// `kind` selects which variant the shared members below implement.
class ChartDetailController(@JvmField val kind: Int) : Component, TextHost, ArgumentVisitor {
    /**
     * Slot roles depend on `kind`. For kind 12, second and third are the x and y SliderModel,
     * fourth a LabelRenderer and fifth a TextFactory. For kind 20 (toString, toBuilder), first is
     * the Url, second the method String, third the HeaderList and fourth the tag map.
     * renderAudioRecorder reads first as a RecorderState, and the visitor methods read it as a
     * CompositeScreen. A slot holding another type makes the cast throw ClassCastException.
     */
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    @JvmField var fourth: Any? = null
    @JvmField var fifth: Any? = null

    /**
     * Kind 12 draws two labelled slider rows inside a column. Every other kind builds an
     * inset-padded box, starting two effects and a scaffold inside it.
     */
    fun renderContent(changed: Int, composer: ComposeContext) {
        val kind = this.kind
        val root = ModifierRoot.instance
        val modeBit = 4
        when (kind) {
            12 -> {
                val textFactory = fifth as TextFactory?
                composer.startRestartGroup(-1132385705)
                // Bit 2 (4) means `this` is a new instance and bit 1 (2) means the same one. With
                // changed=0, an unchanged controller gives flags=2, which makes the second
                // argument false, and a new one gives 4.
                val flags = (if (!composer.changedInstance(this)) 2 else modeBit) or changed
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val columnModifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.a_2.q(
                            androidx.compose.foundation.layout.a_2.o(root, Dimens.scaled(16.0f), 0.0f, 2),
                            0.0f, Dimens.scaled(6.0f), 0.0f, Dimens.scaled(12.0f), 5
                        ), 1.0f
                    )
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
                    val columnHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.localsMap()
                    val columnContent = Modifiers.materialize(composer, columnModifier)
                    val factory = NodeSetters.factory
                    // Every startReusableNode must be balanced by an endNode(true). This column is
                    // closed by the last endNode of the branch, after both rows.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = NodeSetters.setPolicy
                    ComposeOps.update(setPolicy, composer, columnPolicy)
                    val setLocals = NodeSetters.setLocals
                    ComposeOps.update(setLocals, composer, columnLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written only on first insertion or when the stored one
                    // differs, skipping the setter otherwise.
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        NodeSupport.setKeyHash(columnHash, composer, columnHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    ComposeOps.update(setModifier, composer, columnContent)

                    // X axis row
                    val topAlign = Alignments.top
                    val xRowSpacing = Arrangements.spacedBy(Dimens.scaled(11.0f))
                    val xRowModifier = androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.c_2.d(root, 1.0f), Dimens.scaled(42.0f)
                    )
                    val xRowPolicy = RowPolicies.rowPolicy(xRowSpacing, topAlign, composer, 48)
                    val xRowHash = composer.compoundKeyHash.hashCode()
                    val xRowLocals = composer.localsMap()
                    val xRowContent = Modifiers.materialize(composer, xRowModifier)
                    // The x row holds three children in order: label box, slider, value box.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.update(setPolicy, composer, xRowPolicy)
                    ComposeOps.update(setLocals, composer, xRowLocals)
                    if (composer.inserting || composer.rememberedValue() != xRowHash) {
                        NodeSupport.setKeyHash(xRowHash, composer, xRowHash, setKeyHash)
                    }
                    ComposeOps.update(setModifier, composer, xRowContent)
                    val xLabelModifier = androidx.compose.foundation.layout.c_2.m(
                        androidx.compose.foundation.layout.c_2.e(root, Dimens.scaled(42.0f)), Dimens.scaled(29.0f)
                    )
                    val startAlign = Alignments.centerStart
                    val xLabelPolicy = BoxPolicies.boxPolicy(startAlign, false)
                    val xLabelHash = composer.compoundKeyHash.hashCode()
                    val xLabelLocals = composer.localsMap()
                    val xLabelContent = Modifiers.materialize(composer, xLabelModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.update(setPolicy, composer, xLabelPolicy)
                    ComposeOps.update(setLocals, composer, xLabelLocals)
                    if (composer.inserting || composer.rememberedValue() != xLabelHash) {
                        NodeSupport.setKeyHash(xLabelHash, composer, xLabelHash, setKeyHash)
                    }
                    ComposeOps.update(setModifier, composer, xLabelContent)
                    val labelRenderer = this.fourth as LabelRenderer
                    val labelStyle = TextStyles.label
                    val textColor = Dimens.palette.textColor
                    // Kind 12 requires `fifth` to be non-null. This throws NullPointerException
                    // before any label is drawn.
                    textFactory!!
                    labelRenderer.render(TextFactory.styled("X axis", labelStyle, textColor), false, null, composer, 0, 6)
                    // Closes the x label box.
                    composer.endNode(true)
                    val xModel = this.second as SliderModel
                    val xValue = com.bumptech.glide.c_2.C(xModel.valueFlow, composer)
                    val xChangedSelf = composer.changedInstance(this)
                    // Each rememberedValue call reads the next slot, so the hash checks and
                    // remember blocks in this branch must keep their sequence. Adding or removing
                    // one misaligns every later slot.
                    var xRemembered = composer.rememberedValue()
                    val empty = Slots.empty
                    // Rebuilt when `this` changes, so the handler refers to the current
                    // controller. The x row passes 0 and the y row passes 1.
                    if (xChangedSelf || xRemembered === empty) {
                        xRemembered = AxisValueHandler(this, 0)
                        composer.updateRememberedValue(xRemembered)
                    }
                    val onXChange = xRemembered as ValueHandler
                    var xFinishRemembered = composer.rememberedValue()
                    // Not keyed on `this`, since IndexedAction(12) takes no reference to the
                    // controller. It is created once per slot and then reused.
                    if (xFinishRemembered === empty) {
                        xFinishRemembered = IndexedAction(12)
                        composer.updateRememberedValue(xFinishRemembered)
                    }
                    val onXFinished = xFinishRemembered as Action
                    SliderRow(xModel, onXChange, onXFinished)
                        .render(
                            androidx.compose.foundation.layout.c_2.e(
                                androidx.compose.foundation.layout.c_2.m(root, Dimens.scaled(244.0f)), Dimens.scaled(42.0f)
                            ), composer, 0
                        )
                    val xValueModifier = androidx.compose.foundation.layout.c_2.m(
                        androidx.compose.foundation.layout.c_2.e(root, Dimens.scaled(42.0f)), Dimens.scaled(29.0f)
                    )
                    val endAlign = Alignments.centerEnd
                    val xValuePolicy = BoxPolicies.boxPolicy(endAlign, false)
                    val xValueHash = composer.compoundKeyHash.hashCode()
                    val xValueLocals = composer.localsMap()
                    val xValueContent = Modifiers.materialize(composer, xValueModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.update(setPolicy, composer, xValuePolicy)
                    ComposeOps.update(setLocals, composer, xValueLocals)
                    if (composer.inserting || composer.rememberedValue() != xValueHash) {
                        NodeSupport.setKeyHash(xValueHash, composer, xValueHash, setKeyHash)
                    }
                    ComposeOps.update(setModifier, composer, xValueContent)
                    val valueRenderer = this.fourth as LabelRenderer
                    // `value` must be a Number or the cast throws. It is narrowed to Float before
                    // display formats it.
                    val xText = xModel.display((xValue.value as Number).toFloat()).toString()
                    val valueStyle = TextStyles.value
                    valueRenderer.render(TextFactory.styled(xText, valueStyle, Dimens.palette.textColor), false, null, composer, 0, 6)
                    // Closes the x value box. The next endNode closes the x row.
                    composer.endNode(true)
                    composer.endNode(true)

                    // Y axis row
                    val centerAlign = Alignments.centerVertically
                    val yRowSpacing = Arrangements.spacedBy(Dimens.scaled(11.0f))
                    val yRowModifier = androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.c_2.d(root, 1.0f), Dimens.scaled(42.0f)
                    )
                    // The x row aligns its children to the top, while this row centers them
                    // vertically. Spacing (11) and child sizes match the x row.
                    val yRowPolicy = RowPolicies.rowPolicy(yRowSpacing, centerAlign, composer, 48)
                    val yRowHash = composer.compoundKeyHash.hashCode()
                    val yRowLocals = composer.localsMap()
                    val yRowContent = Modifiers.materialize(composer, yRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.update(setPolicy, composer, yRowPolicy)
                    ComposeOps.update(setLocals, composer, yRowLocals)
                    if (composer.inserting || composer.rememberedValue() != yRowHash) {
                        NodeSupport.setKeyHash(yRowHash, composer, yRowHash, setKeyHash)
                    }
                    ComposeOps.update(setModifier, composer, yRowContent)
                    val yLabelModifier = androidx.compose.foundation.layout.c_2.m(
                        androidx.compose.foundation.layout.c_2.e(root, Dimens.scaled(42.0f)), Dimens.scaled(29.0f)
                    )
                    val yLabelPolicy = BoxPolicies.boxPolicy(startAlign, false)
                    val yLabelHash = composer.compoundKeyHash.hashCode()
                    val yLabelLocals = composer.localsMap()
                    val yLabelContent = Modifiers.materialize(composer, yLabelModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.update(setPolicy, composer, yLabelPolicy)
                    ComposeOps.update(setLocals, composer, yLabelLocals)
                    if (composer.inserting || composer.rememberedValue() != yLabelHash) {
                        NodeSupport.setKeyHash(yLabelHash, composer, yLabelHash, setKeyHash)
                    }
                    ComposeOps.update(setModifier, composer, yLabelContent)
                    (this.fourth as LabelRenderer).render(TextFactory.styled("Y axis", labelStyle, Dimens.palette.textColor), false, null, composer, 0, 6)
                    composer.endNode(true)
                    val yModel = third as SliderModel
                    val yValue = com.bumptech.glide.c_2.C(yModel.valueFlow, composer)
                    val yChangedSelf = composer.changedInstance(this)
                    var yRemembered = composer.rememberedValue()
                    if (yChangedSelf || yRemembered === empty) {
                        yRemembered = AxisValueHandler(this, 1)
                        composer.updateRememberedValue(yRemembered)
                    }
                    val onYChange = yRemembered as ValueHandler
                    var yFinishRemembered = composer.rememberedValue()
                    if (yFinishRemembered === empty) {
                        yFinishRemembered = IndexedAction(12)
                        composer.updateRememberedValue(yFinishRemembered)
                    }
                    val onYFinished = yFinishRemembered as Action
                    SliderRow(yModel, onYChange, onYFinished)
                        .render(
                            androidx.compose.foundation.layout.c_2.e(
                                androidx.compose.foundation.layout.c_2.m(root, Dimens.scaled(244.0f)), Dimens.scaled(42.0f)
                            ), composer, 0
                        )
                    val yValueModifier = androidx.compose.foundation.layout.c_2.m(
                        androidx.compose.foundation.layout.c_2.e(root, Dimens.scaled(42.0f)), Dimens.scaled(29.0f)
                    )
                    val yValuePolicy = BoxPolicies.boxPolicy(endAlign, false)
                    val yValueHash = composer.compoundKeyHash.hashCode()
                    val yValueLocals = composer.localsMap()
                    val yValueContent = Modifiers.materialize(composer, yValueModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.update(setPolicy, composer, yValuePolicy)
                    ComposeOps.update(setLocals, composer, yValueLocals)
                    if (composer.inserting || composer.rememberedValue() != yValueHash) {
                        NodeSupport.setKeyHash(yValueHash, composer, yValueHash, setKeyHash)
                    }
                    ComposeOps.update(setModifier, composer, yValueContent)
                    (this.fourth as LabelRenderer)
                        .render(
                            TextFactory.styled(
                                yModel.display((yValue.value as Number).toFloat()).toString(), valueStyle,
                                Dimens.palette.textColor
                            ), false, null, composer, 0, 6
                        )
                    // Closes, in order, the y value box, the y row and the outer column.
                    composer.endNode(true)
                    composer.endNode(true)
                    composer.endNode(true)
                } else {
                    composer.skipToGroupEnd()
                }
                // A block is stored only when a restart scope is returned. It receives the
                // original `changed`, not the computed flags.
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.block = io.ktor.client.engine.cio.p_2(changed, 1, this)
                }
                return
            }
            else -> {
                // Each branch opens its group under a distinct key, so the two layouts never reuse
                // each other's slots.
                composer.startRestartGroup(1657190028)
                // Same bit values as kind 12 (2 same, 4 different), but `this` is compared with
                // changed rather than changedInstance.
                val flags = changed or (if (!composer.changed(this)) 2 else modeBit)
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // Keeps this call's bits 1–3 and forces bit 3 on. With flags=4 the children
                    // get 12, and with flags=2 they get 10.
                    val childFlags = (flags and 0xe) or 8
                    // These two effects and the box below must stay in this order. Each reads and
                    // writes composer slots positionally, so reordering shifts every later
                    // remembered value.
                    launchScopedEffect(childFlags, composer)
                    composeEffect(childFlags, composer)
                    val insetViews = InsetsRegistry.views
                    // Padding comes from the current bars insets, so the box content starts inside
                    // them.
                    val boxModifier = androidx.compose.foundation.layout.a_2.l(
                        root, InsetPaddings.asPadding(InsetsHolder.current(composer).bars, composer)
                    )
                    val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
                    val boxHash = composer.compoundKeyHash.hashCode()
                    val boxLocals = composer.localsMap()
                    val boxContent = Modifiers.materialize(composer, boxModifier)
                    val factory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.update(NodeSetters.setPolicy, composer, boxPolicy)
                    ComposeOps.update(NodeSetters.setLocals, composer, boxLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        NodeSupport.setKeyHash(boxHash, composer, boxHash, setKeyHash)
                    }
                    ComposeOps.update(NodeSetters.setModifier, composer, boxContent)
                    renderScaffold(childFlags, composer)
                    composer.endNode(true)
                } else {
                    composer.skipToGroupEnd()
                }
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.block = RestartTask(this, changed, 10)
                }
                return
            }
        }
    }

    /**
     * Shows a video-only picker sheet. Its three callbacks are remembered in fixed order and each
     * is rebuilt when `this` changes.
     */
    fun renderVideoPicker(changed: Int, composer: ComposeContext) {
        composer.startRestartGroup(84067662)
        val flags = (if (composer.changedInstance(this)) 4 else 2) or changed
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
            val options = PickerOptions(MediaKind.VIDEO, false, false)
            val selectChangedSelf = composer.changedInstance(this)
            var selectRemembered = composer.rememberedValue()
            val empty = Slots.empty
            if (selectChangedSelf || selectRemembered === empty) {
                selectRemembered = PanelHandler(this, 8)
                composer.updateRememberedValue(selectRemembered)
            }
            val onSelect = selectRemembered as ValueHandler
            val primaryChangedSelf = composer.changedInstance(this)
            var primaryRemembered = composer.rememberedValue()
            if (primaryChangedSelf || primaryRemembered === empty) {
                primaryRemembered = PanelAction(this, 8)
                composer.updateRememberedValue(primaryRemembered)
            }
            val primaryAction = primaryRemembered as Action
            val secondaryChangedSelf = composer.changedInstance(this)
            var secondaryRemembered = composer.rememberedValue()
            if (secondaryChangedSelf || secondaryRemembered === empty) {
                secondaryRemembered = PanelAction(this, 0)
                composer.updateRememberedValue(secondaryRemembered)
            }
            val secondaryAction = secondaryRemembered as Action
            MediaPickerSheet(options, null, null, onSelect, primaryAction, secondaryAction).render(0, composer)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart block receives the raw `changed`.
            scope.block = PanelRestart(this, changed, 0)
        }
    }

    fun renderDialogScreen(open: Boolean, onCloseDialog: Action, composer: ComposeContext, changed: Int) {
        composer.startRestartGroup(-1470974080)
        // Bits 4–5 report onCloseDialog (32 changed, 16 same) and bits 7–8 report `this` (256
        // changed, 128 same). Bits for `open` arrive only through `changed`.
        val flags = (if (composer.changedInstance(onCloseDialog)) 32 else 16) or changed or
            (if (composer.changedInstance(this)) 256 else 128)
        // Mask 0x93 keeps bits 0, 1, 4 and 7, and 146 is 2|16|128: the caller set bit 1 without
        // bit 0, and both onCloseDialog and `this` are unchanged. For example, changed=2 with
        // nothing new gives 146, so the second argument is false.
        if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
            // 0x3fe keeps bits 1–9 and drops bit 0, so renderDialog receives the per-argument bits
            // at the same positions.
            renderDialog(open, onCloseDialog, composer, flags and 0x3fe)
            // Shifting by 6 moves the `this` bits into the lowest argument position, so 256
            // becomes 4 and 128 becomes 2. The 0xe mask keeps only that position.
            renderSpacedRow((flags shr 6) and 0xe, composer)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = DialogRestart(this, open, onCloseDialog, changed, 0)
        }
    }

    fun renderAudioRecorder(changed: Int, composer: ComposeContext) {
        val recorder = first as RecorderState
        composer.startRestartGroup(-487144058)
        val flags = (if (composer.changedInstance(this)) 4 else 2) or changed
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
            val featureScope = FeatureScope.FEATURE_ALL
            val categories = EventCategory.values()
            val sources = EventSource.values()
            // These calls sit directly in the body, so they run every time it executes, not only
            // when the recorder first appears.
            Tracker.logEvent("feature_usage_event", "audio_record_feature", true)
            recorder.navigate(Routes.audioRecorder)
            recorder.setRecording(true)
            val boxModifier = androidx.compose.foundation.layout.c_2.e(
                androidx.compose.foundation.layout.c_2.d(ModifierRoot.instance, 1.0f), Dimens.scaled(186.0f)
            )
            val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
            val boxHash = composer.compoundKeyHash.hashCode()
            val boxLocals = composer.localsMap()
            val boxContent = Modifiers.materialize(composer, boxModifier)
            val factory = NodeSetters.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeOps.update(NodeSetters.setPolicy, composer, boxPolicy)
            ComposeOps.update(NodeSetters.setLocals, composer, boxLocals)
            val setKeyHash = NodeSetters.setKeyHash
            if (composer.inserting || composer.rememberedValue() != boxHash) {
                NodeSupport.setKeyHash(boxHash, composer, boxHash, setKeyHash)
            }
            ComposeOps.update(NodeSetters.setModifier, composer, boxContent)
            val effectChangedSelf = composer.changedInstance(this)
            var effectRemembered = composer.rememberedValue()
            val empty = Slots.empty
            if (effectChangedSelf || effectRemembered === empty) {
                effectRemembered = PanelHandler(this, 3)
                composer.updateRememberedValue(effectRemembered)
            }
            val effect = effectRemembered as ValueHandler
            // Constant key. A handler rebuilt for a new `this` does not by itself change the key.
            ComposeOps.disposableEffect(UnitValue.instance, effect, composer)
            // The same `first` slot as `recorder` above, read again as RecorderState.
            val screenState = first as RecorderState
            val firstChangedSelf = composer.changedInstance(this)
            var firstRemembered = composer.rememberedValue()
            if (firstChangedSelf || firstRemembered === empty) {
                firstRemembered = PanelHandler(this, 4)
                composer.updateRememberedValue(firstRemembered)
            }
            val firstHandler = firstRemembered as ValueHandler
            val secondChangedSelf = composer.changedInstance(this)
            var secondRemembered = composer.rememberedValue()
            if (secondChangedSelf || secondRemembered === empty) {
                secondRemembered = PanelHandler(this, 5)
                composer.updateRememberedValue(secondRemembered)
            }
            val secondHandler = secondRemembered as ValueHandler
            val thirdChangedSelf = composer.changedInstance(this)
            var thirdRemembered = composer.rememberedValue()
            if (thirdChangedSelf || thirdRemembered === empty) {
                thirdRemembered = PanelHandler(this, 6)
                composer.updateRememberedValue(thirdRemembered)
            }
            val thirdHandler = thirdRemembered as ValueHandler
            val fourthChangedSelf = composer.changedInstance(this)
            var fourthRemembered = composer.rememberedValue()
            if (fourthChangedSelf || fourthRemembered === empty) {
                fourthRemembered = PanelHandler(this, 7)
                composer.updateRememberedValue(fourthRemembered)
            }
            val fourthHandler = fourthRemembered as ValueHandler
            // Handlers are passed in slot order, built from PanelHandler indices 4 to 7.
            CompositeScreen(screenState, firstHandler, secondHandler, thirdHandler, fourthHandler).render(0, composer)
            // Closes the box opened above.
            composer.endNode(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = PanelRestart(this, changed, 7)
        }
    }

    fun launchScopedEffect(changed: Int, composer: ComposeContext) {
        composer.startRestartGroup(-545982724)
        val flags = (if (composer.changedInstance(this)) 4 else 2) or changed
        val unchanged = false
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
            val defaultDispatcher = DispatcherSet.defaultPool
            val coroutineScope = Scopes.create(MainDispatchers.main)
            // `or` on Booleans does not short-circuit, so changedInstance(coroutineScope) runs on
            // every pass. The right side counts `this` as changed when the caller already reported
            // it (bits 1–3 equal 4) or when the composer sees a new instance.
            val inputsChanged = composer.changedInstance(coroutineScope) or
                (if ((flags and 0xe) == 4 || composer.changedInstance(this)) true else unchanged)
            var remembered = composer.rememberedValue()
            // Rebuilt whenever either input changed, so the stored ScopeEffect holds the current
            // scope and controller.
            if (inputsChanged || remembered === Slots.empty) {
                remembered = ScopeEffect(27, coroutineScope, this)
                composer.updateRememberedValue(remembered)
            }
            val effect = remembered as ValueHandler
            // The key is a constant, so a rebuilt handler does not by itself change the effect's
            // key.
            ComposeOps.disposableEffect(UnitValue.instance, effect, composer)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = RestartTask(this, changed, 11)
        }
    }

    /**
     * Delegates to `first`, which must hold a CompositeScreen. Otherwise the cast throws
     * ClassCastException.
     */
    override fun visitAnnotation(classRef: ClassReference, name: Identifier): ArgumentVisitor? {
        return (first as CompositeScreen).visitAnnotation(classRef, name)
    }

    /**
     * Fills a fresh builder from the same slot layout that kind 20's toString reads.
     */
    fun toBuilder(): RequestBuilder {
        val builder = RequestBuilder(false)
        builder.tags = LinkedHashMap()
        builder.url = first as Url
        builder.method = second as String
        val tags = this.fourth as Map<*, *>
        // An empty tag map yields a new LinkedHashMap. A non-empty one goes through
        // MapCopies.toMutable.
        builder.tags = if (tags.isEmpty()) LinkedHashMap() else MapCopies.toMutable(tags)
        // Headers are handed over through HeaderList.toBuilder.
        builder.headers = (third as HeaderList).toBuilder()
        return builder
    }

    override fun toString(): String {
        when (this.kind) {
            // Only kind 20 formats itself as a request. Every other kind falls back to the default
            // Object string.
            20 -> {
                val tags = this.fourth as Map<*, *>
                val builder = StringBuilder("Request{method=")
                builder.append(second as String)
                builder.append(", url=")
                builder.append(first as Url)
                val headers = third as HeaderList
                // The headers section is left out entirely when there are no headers, and the tags
                // section likewise when the map is empty.
                if (headers.size() != 0) {
                    builder.append(", headers=[")
                    headers.forEachIndexed { index, header ->
                        val name = header.first
                        val value = header.second
                        // The separator goes only between entries, so two headers print as "[A:1,
                        // B:2]".
                        if (index > 0) {
                            builder.append(", ")
                        }
                        builder.append(name)
                        builder.append(':')
                        builder.append(value)
                    }
                    builder.append(']')
                }
                if (!tags.isEmpty()) {
                    builder.append(", tags=")
                    builder.append(tags)
                }
                // For example, "Request{method=GET, url=<first>, headers=[Accept:text/plain]}"
                // with no tags.
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Same delegation and cast as visitAnnotation.
     */
    override fun visitEnum(name: Identifier, enumClass: ClassReference, entry: Identifier) {
        (first as CompositeScreen).visitEnum(name, enumClass, entry)
    }
}
