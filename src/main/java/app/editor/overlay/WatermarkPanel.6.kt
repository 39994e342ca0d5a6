package app.editor.overlay

import annotations.AnnotationRecord
import appstyle.AppTheme
import builtins.KnownTypes
import clicks.ClickHost
import common.ClickHandler
import common.RecomposeWithArg
import common.RecomposeWithTwoArgs
import composables.ComposableLambdas
import composeutil.KeyHashes
import coroutines.Scopes
import descriptors.AnnotatedType
import descriptors.SourceRef
import design.Icons
import app.canvas.TextStyles
import dialog.Dialogs
import dimens.Spacing
import dispatch.MainDispatcherHolder
import draw.DrawLambda
import filters.AnnotationFilter
import fonts.PickerFonts
import functions.Action
import functions.Callback
import graphics.ColorValues
import graphics.ShapeValues
import hooks.Hook
import iconbar.IconAction
import iconbar.IconRecompose
import lambdas.ContentLambda
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.RowPolicies
import layout.Spacers
import media.PickerSource
import names.SimpleName
import names.TypeId
import node.NodeSetters
import progress.ProgressState
import recompose.RecomposeLambda
import recorder.ItemClick
import recorder.RecorderAction
import recorder.RecorderItem
import recorder.RecorderRecompose
import runtime.ComposeOps
import runtime.ComposerConstants
import runtime.UiComposer
import shared.SharedAction
import sizes.IconSizes
import sizing.IconSize
import specs.IconSpec
import specs.TextSpec
import theme.PickerTheme
import toolbar.ToolbarAction
import toolbar.ToolbarRecompose
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import values.ClassRef
import values.KClassConst
import visitors.ArgumentVisitor
import widgets.WidgetKit
import window.DialogOptions

/**
 * One class serves several unrelated roles: composable UI pieces and an annotation-argument
 * visitor. The capture fields are untyped, and each method casts the ones it reads. A field
 * holding the wrong type for that method throws ClassCastException at the cast. For example,
 * capture2 is a ComponentKit in the UI methods but a MutableList in visitEnd.
 */
class WatermarkPanel : Hook, ArgumentVisitor {
    @JvmField
    val variant: Int

    @JvmField
    var capture2: Any? = null

    @JvmField
    var capture5: Any? = null

    @JvmField
    var capture6: Any? = null

    @JvmField
    var capture7: Any? = null

    @JvmField
    var capture3: Any? = null

    @JvmField
    var capture1: Any? = null

    @JvmField
    var capture4: Any? = null

    fun pickerOption(source: PickerSource?, composer: UiComposer, changed: Int) {
        val clickHost = capture3 as ClickHost
        composer.startRestartGroup(-75027775)
        // Bits 1-3 track the source argument, bits 4-6 this instance.
        val dirty = (if (composer.changedInt(if (source == null) -1 else source.ordinal)) 4 else 2) or changed or
            (if (composer.changedInstance(this)) 32 else 16)
        // 0x13 covers bit 0 plus the "same" bit of both slots. 18 is 2 + 16: both the source and
        // this instance are reported unchanged. The body may be skipped only when dirty has
        // exactly that pattern and bit 0 is clear. Any 4 or 32 bit forces it to run.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            // The remembered click action captures source. It is rebuilt when source's slot reads
            // 4 (changed) or this instance changed, so a stale source is never kept.
            val invalid = composer.changedInstance(this) or ((dirty and 0xe) == 4)
            var onClick = composer.rememberedValue()
            // ComposerConstants.empty marks a slot that has never been written, as on first
            // composition. Otherwise the previous action is reused, so the clickable modifier sees
            // the same instance across recompositions.
            if (invalid || onClick === ComposerConstants.empty) {
                onClick = SharedAction(this, source, 13)
                composer.updateRememberedValue(onClick)
            }
            val action = onClick as Action
            val root = EmptyModifier.instance
            val rowModifier = androidx.compose.foundation.a_2.d(
                androidx.compose.foundation.layout.a_2.d(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.layout.c_2.c(root, 1.0f),
                            Spacing.contentPadding
                        ),
                        PickerTheme.colors.background,
                        ShapeValues.rectangle
                    )
                ),
                null,
                ClickHandler(22, action),
                15
            )
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(
                Arrangements.columnArrangement, Alignments.centerHorizontally, composer, 54
            )
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, rowModifier)
            val nodeFactory = NodeSetters.nodeFactory
            // A node is created on first insertion and reused on recomposition. Every
            // startReusableNode must be closed by a matching composer.end(true).
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeOps.set(NodeSetters.setMeasurePolicy, composer, columnPolicy)
            ComposeOps.set(NodeSetters.setLocalMap, composer, localMap)
            val setKeyHash = NodeSetters.setKeyHash
            // The key hash is written when the node is new, or when it differs from the remembered
            // value. An unchanged hash costs no node update.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeOps.set(NodeSetters.setModifier, composer, materialized)
            val icons = capture1 as WidgetKit
            // Only CAMERA and CANVAS have an asset. Any other value, and a null source, passes a
            // null icon name. The label below follows the same rule.
            val iconName = when (source) {
                PickerSource.CAMERA -> "ic_media_picker_camera.png"
                PickerSource.CANVAS -> "ic_media_picker_canvas.png"
                else -> null
            }
            icons.assetIcon(
                iconName,
                androidx.compose.foundation.layout.c_2.j(root, IconSizes.picker),
                PickerTheme.colors.iconTint,
                composer,
                0,
                0
            )
            Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.e(root, Spacing.gap))
            val labels = capture1 as WidgetKit
            val label = when (source) {
                PickerSource.CAMERA -> "Camera"
                PickerSource.CANVAS -> "Canvas"
                else -> null
            }
            labels.text(label, PickerFonts.label, 0L, 0, 0, null, 0L, composer, 48, 124)
            // Closes the column node opened above.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart scope re-invokes pickerOption with the same source and the caller's
            // original changed bits, not the computed dirty bits.
            scope.block = RecomposeWithArg(this, changed, 11, source)
            return
        }
    }

    fun panelBackButton(changed: Int, composer: UiComposer) {
        composer.startRestartGroup(-944158671)
        val dirty = (if (composer.changedInstance(this)) 4 else 2) or changed
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val kit = capture2 as components.ComponentKit
            val invalid = composer.changedInstance(this)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === ComposerConstants.empty) {
                onClick = PanelAction(this, 0)
                composer.updateRememberedValue(onClick)
            }
            kit.backButton(onClick as Action, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = PanelRecompose(this, changed, 1)
        }
    }

    fun itemBackButton(item: RecorderItem, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(-1768552857)
        var dirty: Int
        // Bit 8 of the item slot picks changedInstance over changed as the comparison. If the
        // caller already supplied the slot's bits, neither check runs.
        if ((changed and 6) == 0) {
            dirty = (if (if ((changed and 8) == 0) composer.changed(item) else composer.changedInstance(item)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // Same scheme for the second slot, bits 4 to 6, with 0x40 selecting changedInstance.
        if ((changed and 0x30) == 0) {
            dirty = dirty or
                (if (if ((changed and 0x40) == 0) composer.changed(this) else composer.changedInstance(this)) 32 else 16)
        }
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val kit = capture2 as components.ComponentKit
            // Each slot counts as invalid if it reads 4 (or 32) or, when marked with bit 8 (or
            // 0x40), if the instance check now reports a change. Either slot invalidates the
            // remembered ItemClick.
            val invalid = ((dirty and 0xe) == 4 || ((dirty and 8) != 0 && composer.changedInstance(item))) or
                ((dirty and 0x70) == 32 || ((dirty and 0x40) != 0 && composer.changedInstance(this)))
            var onClick = composer.rememberedValue()
            if (invalid || onClick === ComposerConstants.empty) {
                onClick = ItemClick(item, this)
                composer.updateRememberedValue(onClick)
            }
            kit.backButton(onClick as Action, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = RecomposeLambda(this, changed, 22, item)
        }
    }

    fun scopeEffect(changed: Int, composer: UiComposer) {
        composer.startRestartGroup(721362517)
        val dirty = (if (composer.changedInstance(this)) 4 else 2) or changed
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            // A coroutine scope on the main dispatcher is created on each run. It is compared by
            // instance to decide whether the remembered effect callback must be rebuilt.
            val coroutineScope = Scopes.create(MainDispatcherHolder.dispatcher)
            val invalid = composer.changedInstance(coroutineScope) or composer.changedInstance(this)
            var effect = composer.rememberedValue()
            if (invalid || effect === ComposerConstants.empty) {
                effect = PanelEffect(coroutineScope, this, 2)
                composer.updateRememberedValue(effect)
            }
            val onEffect = effect as Callback
            // The key is Unit, which never differs between compositions.
            ComposeOps.effect(Unit, onEffect, composer)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = PanelRecompose(this, changed, 10)
        }
    }

    fun iconToolbar(changed: Int, composer: UiComposer) {
        composer.startRestartGroup(-1155881671)
        val dirty = (if (composer.changedInstance(this)) 4 else 2) or changed
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val kit = capture2 as components.ComponentKit
            val icon = (capture5 as WidgetKit).iconOf(Icons.singleIcon)
            val invalid = composer.changedInstance(this)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === ComposerConstants.empty) {
                onClick = IconAction(this, 2)
                composer.updateRememberedValue(onClick)
            }
            // The icon comes from capture5's WidgetKit, while the button comes from capture2's
            // ComponentKit. Both must be set before this runs.
            kit.iconButton(icon, false, onClick as Action, composer, 8, 2)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = IconRecompose(this, changed, 4)
        }
    }

    fun content(changed: Int, composer: UiComposer) {
        val empty = ComposerConstants.empty
        when (variant) {
            8 -> {
                composer.startRestartGroup(-508175189)
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (if ((changed and 8) == 0) composer.changed(this) else composer.changedInstance(this)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                    // The bar is 40 scaled units high and fills the full width. The modifier below
                    // adds padding of 12 and 6 scaled units and a draw block.
                    val barHeight = AppTheme.scale(40.0f)
                    val root = EmptyModifier.instance
                    val barModifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.c_2.e(root, barHeight), 1.0f
                    )
                    var drawBlock = composer.rememberedValue()
                    // The draw block has no key, so it is built once for this slot and kept for
                    // the slot's lifetime.
                    if (drawBlock === empty) {
                        drawBlock = DrawLambda(15)
                        composer.updateRememberedValue(drawBlock)
                    }
                    val paddedModifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.ui.draw.a_2.a(barModifier, drawBlock as Callback),
                        AppTheme.scale(12.0f),
                        AppTheme.scale(6.0f)
                    )
                    val topStart = Alignments.topStart
                    val boxPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, paddedModifier)
                    val nodeFactory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    ComposeOps.set(setMeasurePolicy, composer, boxPolicy)
                    val setLocalMap = NodeSetters.setLocalMap
                    ComposeOps.set(setLocalMap, composer, localMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    ComposeOps.set(setModifier, composer, materialized)
                    val centerStart = Alignments.centerStart
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val startModifier = boxScope.a(root, centerStart)
                    // The bits of this instance's slot are read once. Both the start and end click
                    // actions are invalidated from them.
                    val thisBits = dirty and 0xe
                    val startInvalid = thisBits == 4 || ((dirty and 8) != 0 && composer.changedInstance(this))
                    var onStartClick = composer.rememberedValue()
                    if (startInvalid || onStartClick === empty) {
                        onStartClick = RecorderAction(this, 1)
                        composer.updateRememberedValue(onStartClick)
                    }
                    // The whole start box is clickable. The record icon button inside it is given
                    // a null click action, so taps go through this modifier.
                    val startClickable = androidx.compose.foundation.a_2.d(startModifier, null, onStartClick as Action, 15)
                    val startPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                    val startKeyHash = composer.compoundKeyHash.hashCode()
                    val startLocalMap = composer.currentLocalMap()
                    val startMaterialized = ModifierMaterializer.materialize(composer, startClickable)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.set(setMeasurePolicy, composer, startPolicy)
                    ComposeOps.set(setLocalMap, composer, startLocalMap)
                    if (composer.inserting || composer.rememberedValue() != startKeyHash) {
                        KeyHashes.update(startKeyHash, composer, startKeyHash, setKeyHash)
                    }
                    ComposeOps.set(setModifier, composer, startMaterialized)
                    val rowPolicy = RowPolicies.rowMeasurePolicy(
                        Arrangements.spacedBy(AppTheme.scale(4.0f)), Alignments.centerVertically, composer, 48
                    )
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocalMap = composer.currentLocalMap()
                    val rowMaterialized = ModifierMaterializer.materialize(composer, root)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.set(setMeasurePolicy, composer, rowPolicy)
                    ComposeOps.set(setLocalMap, composer, rowLocalMap)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        KeyHashes.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    ComposeOps.set(setModifier, composer, rowMaterialized)
                    val recordKit = capture2 as components.ComponentKit
                    val recordIcon = Icons.recordIcon
                    val iconColor = AppTheme.colors.primaryText
                    val large = IconSize.lg
                    recordKit.iconButton(
                        IconSpec(recordIcon, 0, large, iconColor, null, 0, 0, null, 0, 2034),
                        false, null, composer, 8, 6
                    )
                    val labelKit = capture2 as components.ComponentKit
                    val labelText = AppTheme.strings.recordLabel
                    val labelStyle = TextStyles.body
                    val labelColor = AppTheme.colors.primaryText
                    labelKit.textLabel(TextSpec(labelText, labelStyle, labelColor, null, null, null, 504), false, null, composer, 8, 6)
                    // The first end closes the row, the second closes the start box. Swapping
                    // their order with the row's children would nest the wrong nodes.
                    composer.end(true)
                    composer.end(true)
                    // Three boxes share the bar: start (record icon and label), center (title),
                    // end (trailing icon button).
                    val centerModifier = boxScope.a(root, Alignments.center)
                    val centerPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                    val centerKeyHash = composer.compoundKeyHash.hashCode()
                    val centerLocalMap = composer.currentLocalMap()
                    val centerMaterialized = ModifierMaterializer.materialize(composer, centerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.set(setMeasurePolicy, composer, centerPolicy)
                    ComposeOps.set(setLocalMap, composer, centerLocalMap)
                    if (composer.inserting || composer.rememberedValue() != centerKeyHash) {
                        KeyHashes.update(centerKeyHash, composer, centerKeyHash, setKeyHash)
                    }
                    ComposeOps.set(setModifier, composer, centerMaterialized)
                    val titleKit = capture2 as components.ComponentKit
                    val titleColor = ColorValues.labelColor
                    titleKit.textLabel(TextSpec("Record", labelStyle, titleColor, null, null, null, 504), false, null, composer, 8, 6)
                    composer.end(true)
                    val endModifier = boxScope.a(root, Alignments.centerEnd)
                    val endPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                    val endKeyHash = composer.compoundKeyHash.hashCode()
                    val endLocalMap = composer.currentLocalMap()
                    val endMaterialized = ModifierMaterializer.materialize(composer, endModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.set(setMeasurePolicy, composer, endPolicy)
                    ComposeOps.set(setLocalMap, composer, endLocalMap)
                    if (composer.inserting || composer.rememberedValue() != endKeyHash) {
                        KeyHashes.update(endKeyHash, composer, endKeyHash, setKeyHash)
                    }
                    ComposeOps.set(setModifier, composer, endMaterialized)
                    val endKit = capture2 as components.ComponentKit
                    val trailing = Icons.trailingIcon
                    val endSpec = IconSpec(trailing, 0, null, titleColor, null, 0, 0, null, 0, 2038)
                    val endInvalid = thisBits == 4 || ((dirty and 8) != 0 && composer.changedInstance(this))
                    var onEndClick = composer.rememberedValue()
                    if (endInvalid || onEndClick === empty) {
                        onEndClick = RecorderAction(this, 2)
                        composer.updateRememberedValue(onEndClick)
                    }
                    endKit.iconButton(endSpec, false, onEndClick as Action, composer, 8, 2)
                    // Closes the end box, then the outer bar box.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    // Restart scopes store changed, not dirty, so a re-run recomputes every slot
                    // from the composer.
                    scope.block = RecorderRecompose(this, changed, 0)
                }
                return
            }
            else -> {
                val widgets = capture5 as WidgetKit
                composer.startRestartGroup(1579067191)
                // The ternary is written inverted but gives the same bits as the other branches: 4
                // when this changed, else 2.
                val dirty = (if (!composer.changedInstance(this)) 2 else 4) or changed
                if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                    capture1 as WidgetKit
                    val toolbarModifier = WidgetKit.toolbarModifier(0.0f, 3)
                    val rowPolicy = RowPolicies.rowMeasurePolicy(
                        Arrangements.rowArrangement, Alignments.centerVertically, composer, 54
                    )
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, toolbarModifier)
                    val nodeFactory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.set(NodeSetters.setMeasurePolicy, composer, rowPolicy)
                    ComposeOps.set(NodeSetters.setLocalMap, composer, localMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeOps.set(NodeSetters.setModifier, composer, materialized)
                    val leadingKit = capture2 as components.ComponentKit
                    val leadingSpec = widgets.toggleIconOf(Icons.leadingIcon, true)
                    val leadingInvalid = composer.changedInstance(this)
                    var onLeadingClick = composer.rememberedValue()
                    if (leadingInvalid || onLeadingClick === empty) {
                        onLeadingClick = ToolbarAction(this, 2)
                        composer.updateRememberedValue(onLeadingClick)
                    }
                    leadingKit.iconButton(leadingSpec, false, onLeadingClick as Action, composer, 8, 2)
                    // Only this instance's slot bits (0xe) are passed on. Other dirty bits do not
                    // reach the separator.
                    separator(dirty and 0xe, composer)
                    val trailingKit = capture2 as components.ComponentKit
                    val trailingSpec = widgets.toggleIconOf(Icons.trailingIcon, true)
                    val trailingInvalid = composer.changedInstance(this)
                    var onTrailingClick = composer.rememberedValue()
                    if (trailingInvalid || onTrailingClick === empty) {
                        onTrailingClick = ToolbarAction(this, 3)
                        composer.updateRememberedValue(onTrailingClick)
                    }
                    trailingKit.iconButton(trailingSpec, false, onTrailingClick as Action, composer, 8, 2)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.block = ToolbarRecompose(this, changed, 7)
                }
                return
            }
        }
    }

    override fun visitEnd() {
        val filter = capture4 as AnnotationFilter
        val typeId = capture6 as TypeId
        // The argument map is stored in the record as the same object, not copied here.
        val arguments = capture1 as HashMap<*, *>
        var excluded = false
        // A wrapper annotation is also excluded when the class named by its "value" argument is.
        if (typeId == KnownTypes.wrapperAnnotation) {
            // A missing "value" argument, or one that is not a class constant wrapping a ClassRef,
            // leaves excluded false. The annotation's own type is then still checked below.
            val value = arguments[SimpleName.of("value")]
            val classConst = if (value is KClassConst) value else null
            if (classConst != null) {
                val literal = classConst.value
                val classRef = if (literal is ClassRef) literal else null
                if (classRef != null) {
                    excluded = filter.isExcluded(classRef.literal.typeId)
                }
            }
        }
        // Excluded annotations are dropped silently. Nothing is added to the list for them.
        if (excluded || filter.isExcluded(typeId)) {
            return
        }
        // Only included annotations reach the list, each with the default type of the annotated
        // element, the full argument map and the source reference.
        @Suppress("UNCHECKED_CAST")
        (capture2 as MutableList<Any?>).add(
            AnnotationRecord((capture5 as AnnotatedType).defaultType(), arguments, capture7 as SourceRef)
        )
    }

    fun progressDialog(state: ProgressState, onDismiss: Action, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(-1582605092)
        var dirty: Int
        // A slot already set in changed is trusted as given. The composer is asked only when the
        // caller left the slot's two low bits at 0. The same rule holds for every slot below.
        if ((changed and 6) == 0) {
            // The first slot tracks the constant "Reversing". Once it has been recorded, this
            // check reports it as the same on later compositions.
            dirty = (if (composer.changed("Reversing")) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(state)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(onDismiss)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(this)) 2048 else 1024)
        }
        // 0x493 covers bit 0 and the "same" bit of all four 3-bit slots: string, state, onDismiss,
        // this. 1170 is 2 + 16 + 128 + 1024, meaning everything is unchanged. The body may be
        // skipped only then.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            var onDismissRequest = composer.rememberedValue()
            // This action has no key and is built only on the slot's first use. It is never
            // rebuilt afterwards, even when state or onDismiss change.
            if (onDismissRequest === ComposerConstants.empty) {
                onDismissRequest = SharedAction(12)
                composer.updateRememberedValue(onDismissRequest)
            }
            Dialogs.show(
                onDismissRequest as Action,
                DialogOptions(false, false, false),
                ComposableLambdas.create(-11205837, ContentLambda(this, state, onDismiss, 24), composer),
                composer,
                438,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = RecomposeWithTwoArgs(this, state, onDismiss, changed, 22)
        }
    }

    fun toolbarBackButton(changed: Int, composer: UiComposer) {
        composer.startRestartGroup(-1536820910)
        val dirty = (if (composer.changedInstance(this)) 4 else 2) or changed
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val kit = capture2 as components.ComponentKit
            val invalid = composer.changedInstance(this)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === ComposerConstants.empty) {
                onClick = ToolbarAction(this, 1)
                composer.updateRememberedValue(onClick)
            }
            kit.backButton(onClick as Action, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = ToolbarRecompose(this, changed, 5)
        }
    }
}
