package app.editor.overlay

import F.d0_2
import Q0.C
import app.adapter.ContentAdapter
import app.canvas.AppStrings
import app.canvas.TextStyles
import app.chart.ComposeComponents
import app.common.IndexedLambda
import app.content.ComposeContentHost
import app.content.ContentHandle
import app.context.ContentContext
import app.curve.CurvePointsUpdater
import app.dialog.DialogContentLambda
import app.draft2.AudioFileDraftModel
import app.editor.actions.ActionsLambda
import app.editor.actions.ActionsRestartLambda
import app.editor.compose.EditorPanelAction
import editor.compose.EditorPanelHolder
import app.editor.model.ContainerUiState
import editor.transition.TransitionAction
import app.editor.transition.TransitionRestartAction
import app.editor.ui.EditorState
import app.editor.ui.TextContainerUtils
import app.export2.ExportLambda
import app.host.ComposeHost
import app.layout.Paddings
import data.AppDefaults
import app.output.ComposeContentLambda
import app.picker.model.GridModel
import app.render.RenderRestartLambda
import app.selection.SelectionState
import app.state.ObservableValue
import app.styletext.StyleTextAction
import app.styletext.StyleTextRestartAction
import app.theme.AppIcons
import app.theme.Spacing
import app.ui.font.FontSizeLambda
import app.ui.font.FontSizeRestartLambda
import app.ui.model.ButtonModel
import app.ui.model.TextModel
import app.ui5.UiComponents
import f0.P0_2
import f0.Z
import f0.q0_2

/**
 * Which branch of Content runs is fixed by kind at construction. The untyped fields hold whatever
 * that branch casts them to, and a cast throws when the field is null or of another type.
 */
class WatermarkPanel(@JvmField val kind: Int) : ComposeHost, ComposeContentHost {
    @JvmField
    var content: Any? = null

    @JvmField
    var presetContainer: Any? = null

    @JvmField
    var formatter: Any? = null

    /**
     * Read as AudioFileDraftModel when kind is 10, as WatermarkPanel when kind is 16, and as
     * EditorState by createContent, so one instance cannot serve all three.
     */
    @JvmField
    var model: Any? = null

    /**
     * Used only when kind is 7, as the click handler of the watermark button.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Must be set before TextContainerRow first runs its body, or it throws with the lateinit
     * message below.
     */
    @JvmField
    var textContainerUtils: Any? = null

    /**
     * Renders a column with a selection toggle above a row whose content depends on the observed
     * selection.
     */
    fun TextContainerRow(changed: Int, composer: f0.r_2) {
        composer.Y(1627325393)
        val dirty: Int
        // The caller's bits 1 and 2 win when either is set; otherwise they come from comparing
        // this. For example, changed 0 with this unchanged gives dirty 2, and (2 and 3) == 2 lets
        // the body be skipped.
        if ((changed and 6) == 0) {
            dirty = (if (composer.h(this)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // Stays false when the body is skipped, where it is not read.
        var noSelection = false
        // Skips the body when the composer reports nothing changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val utils = textContainerUtils as TextContainerUtils?
                ?: throw UninitializedPropertyAccessException("lateinit property textContainerUtils has not been initialized")
            val selection: P0_2 = com.bumptech.glide.c_2.C(
                ((utils.containerState as ObservableValue).get() as ContainerUiState).selection,
                composer
            )
            val companion = r0.o_2.r
            val fillWidth = androidx.compose.foundation.layout.c_2.d(companion, 1.0f)
            val spacing = Spacing.SPACER_LEV_2
            val columnModifier = fillWidth.d(Paddings.padding(spacing, spacing))
            val measurePolicy = d0_2.a(F.k.a, r0.c_2.A, composer, 0)
            val compositeKeyHash = composer.T.hashCode()
            val locals = composer.l()
            val materialized = r0.a_2.c(composer, columnModifier)
            val nodeFactory: C = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
            f0.b_2.v(Q0.i_2.d, composer, locals)
            val setKeyHash = Q0.i_2.f
            if (composer.S || composer.K() != compositeKeyHash) {
                s2.a_2.q(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, materialized)
            // An index of -1 is treated as no selection.
            if ((selection.value as SelectionState).selectedIndex == -1) {
                noSelection = true
            }
            val changedThis = composer.h(this)
            var onToggle = composer.K()
            val emptySlot = f0.m_2.a
            // The action is rebuilt only when this changed or the read value is the empty marker;
            // otherwise the earlier lambda is passed on unchanged.
            if (changedThis || onToggle === emptySlot) {
                onToggle = ActionsLambda(this, 4)
                composer.h0(onToggle)
            }
            // Moves dirty bits 1 to 3 up by six. For example, dirty 6 becomes 384 (0x180), which
            // survives the 0x380 mask.
            SelectionToggle(noSelection, onToggle as Ia.a_2, composer, dirty shl 6 and 0x380)
            val rowModifier = androidx.compose.foundation.layout.c_2.d(companion, 1.0f)
                .d(Paddings.padding(Spacing.SPACER_LEV_0, spacing))
            val arrangement = F.k.g(AppDefaults.spacing(spacing))
            val alignment = r0.c_2.B
            // Unlike the toggle, the row content also captures the selection, so a change in
            // either one rebuilds it.
            val changedState = composer.h(this) or composer.f(selection)
            var rowContent = composer.K()
            if (changedState || rowContent === emptySlot) {
                rowContent = IndexedLambda(13, this, selection)
                composer.h0(rowContent)
            }
            Fc.d_2.b(rowModifier, null, null, arrangement, alignment, null, false, null, rowContent as Ia.k, composer, 196608, 462)
            composer.p(true)
        } else {
            composer.Q()
        }
        // The restart lambda captures the original changed value, not dirty, so a re-run starts
        // from the caller's flags.
        composer.r()?.d = ActionsRestartLambda(this, changed, 2)
    }

    /**
     * This method packs item into bits 1 and 2 (4 or 2) and this into bits 4 and 5 (32 or 16).
     */
    fun GridItemGroup(item: GridModel, composer: f0.r_2, changed: Int) {
        composer.Y(1596218628)
        val dirty = (if (composer.h(item)) 4 else 2) or changed or (if (composer.h(this)) 32 else 16)
        val scope: q0_2?
        val restart: ExportLambda
        // The body is skipped only when the masked bits equal 18. For example, item unchanged (2),
        // this unchanged (16) and changed 0 give dirty 18, and 18 and 0x13 is 18.
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            composer.W(-928564749)
            // The mask 0x7e passes the item and this bits on, but bit 0 is dropped.
            GridItemContent(item, composer, dirty and 0x7e)
            composer.p(false)
            scope = composer.r()
            // With no scope there is nothing to attach the restart to, so the method returns
            // without creating one.
            if (scope == null) {
                return
            }
            // The two paths differ only in the last argument of the restart lambda: 7 after the
            // body ran, 0 after it was skipped.
            restart = ExportLambda(this, item, changed, 7)
        } else {
            composer.Q()
            scope = composer.r()
            if (scope == null) {
                return
            }
            restart = ExportLambda(this, item, changed, 0)
        }
        scope.d = restart
    }

    fun Content(changed: Int, composer: f0.r_2) {
        // Any kind other than 5, 7, 10, 11 and 16 falls through to the dialog in the else branch.
        when (kind) {
            5 -> {
                // The cast runs before the composer is touched, so a wrong presetContainer throws
                // even when the body would be skipped.
                val ui = presetContainer as UiComponents
                composer.Y(612572633)
                val dirty = changed or (if (composer.h(this)) 4 else 2)
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val rowModifier = UiComponents.rowModifier(0.0f, 3)
                    val measurePolicy = d0_2.a(F.k.g, r0.c_2.B, composer, 54)
                    val compositeKeyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = r0.a_2.c(composer, rowModifier)
                    val nodeFactory: C = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
                    f0.b_2.v(Q0.i_2.d, composer, locals)
                    val setKeyHash = Q0.i_2.f
                    if (composer.S || composer.K() != compositeKeyHash) {
                        s2.a_2.q(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    f0.b_2.v(Q0.i_2.c, composer, materialized)
                    val components = content as ComposeComponents
                    val firstButton = ui.titleField(AppStrings.heading, true)
                    val changedFirst = composer.h(this)
                    var firstAction = composer.K()
                    val emptySlot = f0.m_2.a
                    if (changedFirst || firstAction === emptySlot) {
                        firstAction = TransitionAction(this, 3)
                        composer.h0(firstAction)
                    }
                    components.showSliderRow(firstButton, false, firstAction as Ia.a_2, composer, 8, 2)
                    // OptionsBody receives only bits 1 to 3 of dirty, which carry the state of
                    // this.
                    OptionsBody(dirty and 0xe, composer)
                    val components2 = content as ComposeComponents
                    val secondButton = ui.titleField(AppStrings.regularSmall, true)
                    val changedSecond = composer.h(this)
                    var secondAction = composer.K()
                    if (changedSecond || secondAction === emptySlot) {
                        secondAction = TransitionAction(this, 4)
                        composer.h0(secondAction)
                    }
                    components2.showSliderRow(secondButton, false, secondAction as Ia.a_2, composer, 8, 2)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                composer.r()?.d = TransitionRestartAction(this, changed, 8)
            }
            7 -> {
                composer.Y(1727848141)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val companion = r0.o_2.r
                    val boxModifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.c_2.e(
                            androidx.compose.foundation.layout.c_2.d(companion, 1.0f),
                            AppDefaults.scaled(56.0f)
                        ),
                        AppDefaults.scaled(16.0f)
                    )
                    // The outer box of fixed scaled height 56 holds two children: the label box
                    // and the clickable button box.
                    val boxPolicy = F.q.d(r0.c_2.r, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = r0.a_2.c(composer, boxModifier)
                    val nodeFactory: C = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setPolicy = Q0.i_2.e
                    f0.b_2.v(setPolicy, composer, boxPolicy)
                    val setLocals = Q0.i_2.d
                    f0.b_2.v(setLocals, composer, locals)
                    val setKeyHash = Q0.i_2.f
                    if (composer.S || composer.K() != compositeKeyHash) {
                        s2.a_2.q(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    val setModifier = Q0.i_2.c
                    f0.b_2.v(setModifier, composer, materialized)
                    val fillSize = androidx.compose.foundation.layout.c_2.c(companion, 1.0f)
                    // The label and the button share this background and shape.
                    val background = y0.s_2.k
                    val shape = y0.o_2.a
                    val labelModifier = androidx.compose.foundation.a_2.b(fillSize, background, shape)
                    val centered = F.e_2.b
                    val alignment = r0.c_2.B
                    val labelPolicy = d0_2.a(centered, alignment, composer, 54)
                    val labelKeyHash = composer.T.hashCode()
                    val labelLocals = composer.l()
                    val labelMaterialized = r0.a_2.c(composer, labelModifier)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(setPolicy, composer, labelPolicy)
                    f0.b_2.v(setLocals, composer, labelLocals)
                    if (composer.S || composer.K() != labelKeyHash) {
                        s2.a_2.q(labelKeyHash, composer, labelKeyHash, setKeyHash)
                    }
                    f0.b_2.v(setModifier, composer, labelMaterialized)
                    val components = content as ComposeComponents
                    val textColor = AppDefaults.colors.textColor
                    val fontWeight = f1.r_2.u
                    val fontSize = Fc.d_2.x(15)
                    val lineHeight = Fc.d_2.x(20)
                    val letterSpacingEm = Fc.d_2.w(0.23)
                    // The result of this call is not used; only letterSpacingEm feeds the next
                    // line.
                    Fc.d_2.f(letterSpacingEm)
                    // Negated letter spacing that keeps the unit type bits
                    val letterSpacing = Fc.d_2.O(letterSpacingEm and 0xff00000000L, -n1.o_2.c(letterSpacingEm))
                    // The letter spacing is negated, so with 0.23 as input the text is drawn 0.23
                    // tighter rather than wider.
                    val textStyle = b1.O_2(0L, fontSize, fontWeight, null, letterSpacing, 0, lineHeight, 16646009)
                    components.showText(TextModel("Watermark", textStyle, textColor, null, null, null, 504), false, null, composer, 0, 6)
                    composer.p(true)
                    val buttonArea = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.m(
                            androidx.compose.foundation.layout.c_2.b(companion, 1.0f),
                            AppDefaults.scaled(44.0f)
                        ),
                        background,
                        shape
                    )
                    val onClick = extra as Ia.a_2
                    // The read value is used as the interaction source unless it is the empty
                    // marker, in which case one is obtained from the composer.
                    val interactionSource = composer.K()
                    val clickable = androidx.compose.foundation.a_2.c(
                        buttonArea,
                        (if (interactionSource === f0.m_2.a) kotlin.jvm.internal.l_2.f(composer) else interactionSource) as D.k,
                        null,
                        false,
                        onClick,
                        28
                    )
                    val buttonPolicy = d0_2.a(F.e_2.a, alignment, composer, 54)
                    val buttonKeyHash = composer.T.hashCode()
                    val buttonLocals = composer.l()
                    val buttonMaterialized = r0.a_2.c(composer, clickable)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(setPolicy, composer, buttonPolicy)
                    f0.b_2.v(setLocals, composer, buttonLocals)
                    if (composer.S || composer.K() != buttonKeyHash) {
                        s2.a_2.q(buttonKeyHash, composer, buttonKeyHash, setKeyHash)
                    }
                    f0.b_2.v(setModifier, composer, buttonMaterialized)
                    (content as ComposeComponents).showSliderRow(
                        ButtonModel(AppStrings.watermarkLabel, 0, AppIcons.watermarkIcon, AppDefaults.colors.textColor, null, 0, 0, null, 0, 2034),
                        false,
                        null,
                        composer,
                        0,
                        6
                    )
                    composer.p(true)
                    // This second call matches the outer box; the label box was matched at the
                    // earlier call.
                    composer.p(true)
                } else {
                    composer.Q()
                }
                composer.r()?.d = CurvePointsUpdater(this, changed, 4)
            }
            10 -> {
                // The cast runs before the dirty check, so a model that is not an
                // AudioFileDraftModel throws even on a skipped pass.
                val draft = model as AudioFileDraftModel
                composer.Y(-1875714508)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val companion = r0.o_2.r
                    val fillWidth = androidx.compose.foundation.layout.c_2.d(companion, 1.0f)
                    val noSpacing = Spacing.SPACER_LEV_0
                    val rowModifier = fillWidth.d(Paddings.padding(noSpacing, Spacing.SPACER_LEV_2))
                    val rowPolicy = d0_2.a(F.k.g, r0.c_2.B, composer, 54)
                    val compositeKeyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = r0.a_2.c(composer, rowModifier)
                    val nodeFactory: C = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setPolicy = Q0.i_2.e
                    f0.b_2.v(setPolicy, composer, rowPolicy)
                    val setLocals = Q0.i_2.d
                    f0.b_2.v(setLocals, composer, locals)
                    val setKeyHash = Q0.i_2.f
                    if (composer.S || composer.K() != compositeKeyHash) {
                        s2.a_2.q(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    val setModifier = Q0.i_2.c
                    f0.b_2.v(setModifier, composer, materialized)
                    F.e_2.b(composer, androidx.compose.foundation.layout.c_2.m(companion, 16.0f))
                    val columnModifier = Paddings.padding(Spacing.SPACER_LEV_3, noSpacing)
                    val columnPolicy = d0_2.a(F.k.a, r0.c_2.A, composer, 0)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnMaterialized = r0.a_2.c(composer, columnModifier)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(setPolicy, composer, columnPolicy)
                    f0.b_2.v(setLocals, composer, columnLocals)
                    if (composer.S || composer.K() != columnKeyHash) {
                        s2.a_2.q(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    f0.b_2.v(setModifier, composer, columnMaterialized)
                    val components = content as ComposeComponents
                    // A draft with no header title throws here instead of rendering empty text.
                    val title = draft.header.title!!
                    // Only an exact match with the palette grey switches the title to the
                    // alternate text color.
                    val isGrey = draft.color == AppDefaults.palette.grey
                    val style = TextStyles.titleLarge
                    val color = if (!isGrey) AppDefaults.colors.textColor else AppDefaults.colors.textColorAlt
                    components.showText(UiComponents.textModel(title, style, color), false, null, composer, 8, 6)
                    composer.p(true)
                    val components2 = content as ComposeComponents
                    // The presetContainer cast happens inside the body here, unlike kinds 5 and
                    // 11, where it runs first.
                    val button = (presetContainer as UiComponents).titleField(AppStrings.regularSmall, true)
                    val changedThis = composer.h(this)
                    var action = composer.K()
                    if (changedThis || action === f0.m_2.a) {
                        action = ComposeContentLambda(this, 9)
                        composer.h0(action)
                    }
                    components2.showSliderRow(button, false, action as Ia.a_2, composer, 8, 2)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                composer.r()?.d = RenderRestartLambda(this, changed, 1)
            }
            11 -> {
                val ui = presetContainer as UiComponents
                composer.Y(337027524)
                val dirty = changed or (if (composer.h(this)) 4 else 2)
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val rowModifier = UiComponents.rowModifier(0.0f, 3)
                    val measurePolicy = d0_2.a(F.k.g, r0.c_2.B, composer, 54)
                    val compositeKeyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = r0.a_2.c(composer, rowModifier)
                    val nodeFactory: C = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
                    f0.b_2.v(Q0.i_2.d, composer, locals)
                    val setKeyHash = Q0.i_2.f
                    if (composer.S || composer.K() != compositeKeyHash) {
                        s2.a_2.q(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    f0.b_2.v(Q0.i_2.c, composer, materialized)
                    val components = content as ComposeComponents
                    val firstButton = ui.titleField(AppStrings.heading, true)
                    val changedFirst = composer.h(this)
                    var firstAction = composer.K()
                    val emptySlot = f0.m_2.a
                    if (changedFirst || firstAction === emptySlot) {
                        firstAction = StyleTextAction(this, 3)
                        composer.h0(firstAction)
                    }
                    // Same layout as kind 5, but the slider rows get 0 instead of 8 as their flags
                    // and StyleBody replaces OptionsBody.
                    components.showSliderRow(firstButton, false, firstAction as Ia.a_2, composer, 0, 2)
                    StyleBody(dirty and 0xe, composer)
                    val components2 = content as ComposeComponents
                    val secondButton = ui.titleField(AppStrings.regularSmall, true)
                    val changedSecond = composer.h(this)
                    var secondAction = composer.K()
                    if (changedSecond || secondAction === emptySlot) {
                        secondAction = StyleTextAction(this, 4)
                        composer.h0(secondAction)
                    }
                    components2.showSliderRow(secondButton, false, secondAction as Ia.a_2, composer, 0, 2)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                composer.r()?.d = StyleTextRestartAction(this, changed, 6)
            }
            16 -> {
                val ui = presetContainer as UiComponents
                composer.Y(1321003454)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    // The model must be another WatermarkPanel whose presetContainer is an
                    // ObservableValue; the dialog body reads that value as state.
                    val state: Z = com.bumptech.glide.c_2.C((model as WatermarkPanel).presetContainer as ObservableValue, composer)
                    val components = content as ComposeComponents
                    val dismissButton = ui.titleField(AppStrings.heading, true)
                    val changedFirst = composer.h(this)
                    var dismissAction = composer.K()
                    val emptySlot = f0.m_2.a
                    if (changedFirst || dismissAction === emptySlot) {
                        dismissAction = FontSizeLambda(this, 6)
                        composer.h0(dismissAction)
                    }
                    val onDismiss = dismissAction as Ia.a_2
                    // The body lambda captures the observed state, so it is built from the current
                    // value on each run of this branch.
                    val body = n0.c_2.e(1418526523, DialogContentLambda(7, this, state), composer)
                    val confirmButton = ui.titleField(AppStrings.regularSmall, true)
                    val changedSecond = composer.h(this)
                    var confirmAction = composer.K()
                    if (changedSecond || confirmAction === emptySlot) {
                        confirmAction = FontSizeLambda(this, 7)
                        composer.h0(confirmAction)
                    }
                    // Kind 16 and the else branch both build a dismiss action and a confirm action
                    // through the same cache check. They differ in body and flags.
                    components.showDialog(dismissButton, onDismiss, body, confirmButton, confirmAction as Ia.a_2, composer, 384)
                } else {
                    composer.Q()
                }
                composer.r()?.d = FontSizeRestartLambda(this, changed, 5)
            }
            else -> {
                val ui = presetContainer as UiComponents
                composer.Y(319186002)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val components = content as ComposeComponents
                    val dismissButton = ui.titleField(AppStrings.heading, true)
                    val changedFirst = composer.h(this)
                    var dismissAction = composer.K()
                    val emptySlot = f0.m_2.a
                    if (changedFirst || dismissAction === emptySlot) {
                        dismissAction = EditorPanelAction(this, 2)
                        composer.h0(dismissAction)
                    }
                    val onDismiss = dismissAction as Ia.a_2
                    val body = n0.c_2.e(-143401969, EditorPanelHolder(this), composer)
                    val confirmButton = ui.titleField(AppStrings.regularSmall, true)
                    val changedSecond = composer.h(this)
                    var confirmAction = composer.K()
                    if (changedSecond || confirmAction === emptySlot) {
                        confirmAction = EditorPanelAction(this, 3)
                        composer.h0(confirmAction)
                    }
                    components.showDialog(dismissButton, onDismiss, body, confirmButton, confirmAction as Ia.a_2, composer, 4488)
                } else {
                    composer.Q()
                }
                // The restart reuses the same class as the dialog body, with a different
                // constructor.
                composer.r()?.d = EditorPanelHolder(this, changed, 5)
            }
        }
    }

    /**
     * This only works when model is an EditorState; for kinds that store another type in model,
     * the cast throws.
     */
    override fun createContent(context: ContentContext): ContentHandle {
        return ContentAdapter(model as EditorState, context, this)
    }
}
