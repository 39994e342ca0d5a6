package app.editor.overlay

import F.d0_2
import F.f0_2
import F.v_2
import F.x_2
import O0.O_2
import Q0.C
import Y.X0_2
import assets.IconNames
import app.canvas.TextStyles
import columns.ColumnRestart
import components.ComponentFactory
import dimens.IconSize
import dimens.Spacing
import f0.P0_2
import f0.Z
import f0.l0_2
import f0.q0_2
import header.HeaderClick
import header.HeaderRestart
import model.IconModel
import model.Palette
import model.TextModel
import points.PointCallback
import render.ComponentRenderer
import restart.RestartCallback
import settings.SliderConfig
import sliders.SliderRestart
import spacing.Paddings
import state.LevelState
import theme.Theme
import widgets.IconTextModel

// Composable content of the panel; which content is drawn depends on [kind].
class WatermarkPanel : F4.b_2, qb.n_2 {
    /**
     * The value of kind picks the branch in renderContent: 5, 10 and 11 each have their own
     * branch, and any other value draws the point editor. The Any? fields below are cast
     * differently depending on it.
     */
    @JvmField val kind: Int
    @JvmField var renderer: Any?
    @JvmField var data: Any?
    @JvmField var config: Any?
    @JvmField var owner: Any?
    @JvmField var factory: Any?
    @JvmField var source: Any?

    fun renderContent(changed: Int, composer: f0.r_2) {
        when (kind) {
            5 -> {
                composer.Y(1655041895)
                // Bit 2 is set when composer.h(this) is true and bit 1 otherwise. The caller's
                // changed bits are ORed in on top.
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                // The second argument is false only when the low two bits of dirty are exactly 2.
                // That happens when composer.h(this) is false and changed has bit 0 clear. For
                // example changed = 0 gives dirty = 2, so composer.Q() runs instead of the body.
                // changed = 1 gives dirty = 3, so the body runs.
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val outerModifier = androidx.compose.foundation.layout.c_2.g(
                        androidx.compose.foundation.layout.c_2.d(r0.o_2.r, 1.0f),
                        Theme.dp(158.0f), 0.0f, 2
                    )
                    val arrangement = F.k.c
                    val outerPolicy: x_2 = v_2.a(arrangement, r0.c_2.D, composer, 0)
                    val outerKeyHash = java.lang.Long.hashCode(composer.T)
                    val outerLocals: l0_2 = composer.l()
                    val outerMaterialized = r0.a_2.c(composer, outerModifier)
                    val constructor: C = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = Q0.i_2.e
                    f0.b_2.v(setMeasurePolicy, composer, outerPolicy)
                    val setLocals = Q0.i_2.d
                    f0.b_2.v(setLocals, composer, outerLocals)
                    val setKeyHash = Q0.i_2.f
                    // The key hash is written only when composer.S is true or the value from
                    // composer.K() differs from it, so an unchanged hash is not written again.
                    if (composer.S || composer.K() != outerKeyHash) {
                        s2.a_2.q(outerKeyHash, composer, outerKeyHash, setKeyHash)
                    }
                    val setModifier = Q0.i_2.c
                    f0.b_2.v(setModifier, composer, outerMaterialized)
                    val innerModifier = ComponentFactory.contentModifier(0.0f, 0.0f, 3)
                    val innerPolicy: x_2 = v_2.a(arrangement, r0.c_2.E, composer, 54)
                    val innerKeyHash = java.lang.Long.hashCode(composer.T)
                    val innerLocals: l0_2 = composer.l()
                    val innerMaterialized = r0.a_2.c(composer, innerModifier)
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(setMeasurePolicy, composer, innerPolicy)
                    f0.b_2.v(setLocals, composer, innerLocals)
                    if (composer.S || composer.K() != innerKeyHash) {
                        s2.a_2.q(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    f0.b_2.v(setModifier, composer, innerMaterialized)
                    // Only bits 1 to 3 of dirty go to the sections. Bit 0 is consumed by the check
                    // above.
                    val selfChanged = dirty and 0xe
                    topSection(selfChanged, composer)
                    // Each composer.a0() in this branch is matched by one composer.p(true).
                    // topSection is the only call made before the inner one is closed, and
                    // middleSection and bottomSection run after it. Moving these lines changes
                    // which sections fall inside the inner node.
                    composer.p(true)
                    middleSection(selfChanged, composer)
                    bottomSection(selfChanged, composer)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                // A callback is attached only when composer.r() returns a scope. It receives the
                // caller's changed, not dirty, so a rerun recomputes dirty from scratch.
                val scope: q0_2? = composer.r()
                if (scope != null) {
                    scope.d = RestartCallback(this, changed, 1)
                }
            }
            10 -> {
                // config must be a SliderConfig in this branch, or the cast throws before anything
                // is drawn.
                val sliderConfig = config as SliderConfig
                composer.Y(1985362114)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    var levelState = composer.K()
                    val empty = f0.m_2.a
                    // The level state is created and stored only when the slot holds the same
                    // object as f0.m_2.a. After that the stored object is reused.
                    if (levelState === empty) {
                        // owner.initialValue is read only the first time, when the slot still
                        // holds f0.m_2.a. Later changes to it are not seen while the stored state
                        // remains.
                        levelState = f0.b_2.r((owner as LevelState).initialValue)
                        composer.h0(levelState)
                    }
                    val level = levelState as Z
                    val modifier = r0.o_2.r
                    val rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                        .d(Paddings.symmetric(Spacing.SPACER_LEV_4, Spacing.SPACER_LEV_3))
                    val centerVertically = r0.c_2.B
                    val rowPolicy: f0_2 = d0_2.a(F.k.g, centerVertically, composer, 54)
                    val rowKeyHash = java.lang.Long.hashCode(composer.T)
                    val rowLocals: l0_2 = composer.l()
                    val rowMaterialized = r0.a_2.c(composer, rowModifier)
                    val constructor: C = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(Q0.i_2.e, composer, rowPolicy)
                    f0.b_2.v(Q0.i_2.d, composer, rowLocals)
                    val setKeyHash = Q0.i_2.f
                    if (composer.S || composer.K() != rowKeyHash) {
                        s2.a_2.q(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    f0.b_2.v(Q0.i_2.c, composer, rowMaterialized)
                    val labelRenderer = renderer as ComponentRenderer
                    val iconName = IconNames.levelIcon
                    val label = Theme.strings.sliderLabel
                    val iconFactory = sliderConfig.factory
                    val iconSize = IconSize.md
                    val icon: IconModel = ComponentFactory.tintedIcon(iconFactory, iconName, Theme.colors.content, iconSize, 24)
                    val labelStyle = TextStyles.labelStyle
                    val labelColor = Theme.colors.content
                    val labelText: TextModel = ComponentFactory.text(label, labelStyle, labelColor)
                    labelRenderer.labeledIcon(
                        IconTextModel(icon, labelText, null, modifier, null, null, 52),
                        sliderConfig.style, null, composer, 8, 4
                    )
                    // The stored level is read as a Number and cut to an Int before going to the
                    // slider as a Float.
                    val sliderValue = (level.value as Number).toInt().toFloat()
                    // The slider runs from 0 to 200, so the level is not capped at 100.
                    val valueRange = Oa.d_2(0.0f, 200.0f)
                    val sliderModifier = androidx.compose.foundation.layout.c_2.m(modifier, Theme.dp(210.0f))
                    val palette: Palette = Theme.colors
                    val accent = palette.accent
                    val track = palette.track
                    val sliderColors = C3.a_2.n(accent, accent, track, composer, 1010)
                    var onValueChange = composer.K()
                    if (onValueChange === empty) {
                        onValueChange = B.S_2(level, 12)
                        composer.h0(onValueChange)
                    }
                    val valueChangeAction = onValueChange as Ia.k
                    val selfChanged = composer.h(this)
                    var onValueChangeFinished = composer.K()
                    // This lambda is rebuilt whenever composer.h(this) is true, so it always holds
                    // the current panel. The onValueChange lambda above is built only once and
                    // holds only level, which is itself created only once.
                    if (selfChanged || onValueChangeFinished === empty) {
                        onValueChangeFinished = PanelAction(27, this, level)
                        composer.h0(onValueChangeFinished)
                    }
                    X0_2.b(
                        sliderValue, valueChangeAction, sliderModifier, false, valueRange, 0,
                        onValueChangeFinished as Ia.a_2, sliderColors, composer, 196656, 136
                    )
                    val valueRenderer = renderer as ComponentRenderer
                    // This reads the same truncated level as the slider. For example 150 shows
                    // "150%".
                    val percentText = (level.value as Number).toInt().toString() + "%"
                    val valueStyle = TextStyles.valueStyle
                    val valueColor = Theme.colors.content
                    val valueModifier = androidx.compose.foundation.layout.c_2.m(modifier, Theme.dp(32.0f))
                    valueRenderer.text(
                        TextModel(percentText, valueStyle, valueColor, valueModifier, null, null, 496),
                        false, null, composer, 8, 6
                    )
                    composer.p(true)
                } else {
                    composer.Q()
                }
                val scope: q0_2? = composer.r()
                if (scope != null) {
                    scope.d = SliderRestart(this, changed, 2)
                }
            }
            11 -> {
                composer.Y(945797970)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val columnModifier = ComponentFactory.contentModifier(0.0f, 0.0f, 3)
                    val columnPolicy: x_2 = v_2.a(F.k.e, r0.c_2.E, composer, 54)
                    val columnKeyHash = java.lang.Long.hashCode(composer.T)
                    val columnLocals: l0_2 = composer.l()
                    val columnMaterialized = r0.a_2.c(composer, columnModifier)
                    val constructor: C = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(Q0.i_2.e, composer, columnPolicy)
                    f0.b_2.v(Q0.i_2.d, composer, columnLocals)
                    val setKeyHash = Q0.i_2.f
                    if (composer.S || composer.K() != columnKeyHash) {
                        s2.a_2.q(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    f0.b_2.v(Q0.i_2.c, composer, columnMaterialized)
                    columnContent(dirty and 0xe, composer)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                val scope: q0_2? = composer.r()
                if (scope != null) {
                    scope.d = ColumnRestart(this, changed, 8)
                }
            }
            else -> {
                // In this branch owner must be another WatermarkPanel. Its config, renderer and
                // source fields are read as O3.a_2, not as the types the other branches cast them
                // to.
                val parent = owner as WatermarkPanel
                composer.Y(-1721978896)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    // x comes from the parent's config, y from the parent's renderer, and the
                    // enabled flag from the parent's source.
                    val xState: P0_2 = com.bumptech.glide.c_2.C(parent.config as O3.a_2, composer)
                    val yState: P0_2 = com.bumptech.glide.c_2.C(parent.renderer as O3.a_2, composer)
                    val enabledState: P0_2 = com.bumptech.glide.c_2.C(parent.source as O3.a_2, composer)
                    // Both state values must be lists of Number and the enabled state must be a
                    // Boolean, or the casts throw.
                    val xValues: Iterable<*> = xState.value as List<*>
                    val yValues: Iterable<*> = yState.value as List<*>
                    val xIterator = xValues.iterator()
                    val yIterator = yValues.iterator()
                    // This only sizes the list. The loop below stops when either iterator runs
                    // out, so values in the longer list that have no partner are dropped.
                    val size = Math.min(va.o_2.x(xValues, 10), va.o_2.x(yValues, 10))
                    val points = ArrayList<x0.b_2>(size)
                    // Packs each (x, y) pair into one offset: x in the high 32 bits, y in the low.
                    while (xIterator.hasNext() && yIterator.hasNext()) {
                        val xValue = xIterator.next()
                        val yValue = (yIterator.next() as Number).toInt()
                        // Each value goes through toInt() before toFloat(), so fractions are cut
                        // toward zero. For example 2.7 becomes 2.0f.
                        val xBits = (xValue as Number).toInt().toFloat().toRawBits().toLong()
                        // The low half is masked because a negative y has its sign bit set, so
                        // toLong() would sign-extend and fill the high 32 bits, wiping x. For
                        // example x = 3 and y = 5 give 0x40400000 and 0x40A00000, packed as
                        // 0x4040000040A00000. The shift on xBits already drops its own sign
                        // extension, so xBits needs no mask.
                        val packed = (yValue.toFloat().toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
                        points.add(x0.b_2(packed))
                    }
                    val isEnabled = enabledState.value as Boolean
                    // When this is true the point callback is replaced, so it never holds an older
                    // panel.
                    val selfChanged = composer.h(this)
                    var onPointChange = composer.K()
                    if (selfChanged || onPointChange === f0.m_2.a) {
                        // This is built with this alone, while the restart at the end of the
                        // branch uses PointCallback(this, changed, 4).
                        onPointChange = PointCallback(this)
                        composer.h0(onPointChange)
                    }
                    // This moves bits 1 to 3 of dirty into bits 10 to 12 of the last argument. For
                    // example dirty = 4 gives 4 shl 9 = 0x800, which survives the 0x1c00 mask.
                    pointEditor(isEnabled, points, onPointChange as Ia.n_2, composer, dirty shl 9 and 0x1c00)
                } else {
                    composer.Q()
                }
                val scope: q0_2? = composer.r()
                if (scope != null) {
                    scope.d = PointCallback(this, changed, 4)
                }
            }
        }
    }

    fun header(changed: Int, composer: f0.r_2) {
        val centerVertically = r0.c_2.B
        composer.Y(-1724236380)
        val dirty = changed or (if (composer.f(this)) 4 else 2)
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val modifier = r0.o_2.r
            val rowModifier = androidx.compose.foundation.layout.a_2.m(
                androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), Theme.dp(60.0f)
                ),
                Theme.dp(16.0f)
            )
            val rowPolicy: f0_2 = d0_2.a(F.k.g, centerVertically, composer, 54)
            val rowKeyHash = java.lang.Long.hashCode(composer.T)
            val rowLocals: l0_2 = composer.l()
            val rowMaterialized = r0.a_2.c(composer, rowModifier)
            val constructor: C = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = Q0.i_2.e
            f0.b_2.v(setMeasurePolicy, composer, rowPolicy)
            val setLocals = Q0.i_2.d
            f0.b_2.v(setLocals, composer, rowLocals)
            val setKeyHash = Q0.i_2.f
            if (composer.S || composer.K() != rowKeyHash) {
                s2.a_2.q(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = Q0.i_2.c
            f0.b_2.v(setModifier, composer, rowMaterialized)
            val startSize = androidx.compose.foundation.layout.c_2.e(
                androidx.compose.foundation.layout.c_2.m(modifier, Theme.dp(100.0f)), Theme.dp(24.0f)
            )
            val selfChanged = dirty and 0xe
            // This is 1 only when bits 1 to 3 of dirty are exactly 0b100. With changed = 0 and
            // composer.f(this) true, dirty is 4 and the click lambda is rebuilt. With
            // composer.f(this) false, bit 2 is set, so the cached lambda is kept unless the slot
            // is empty.
            val startInvalid = if (selfChanged != 4) 0 else 1
            var onStartClick = composer.K()
            val empty = f0.m_2.a
            if (startInvalid != 0 || onStartClick === empty) {
                onStartClick = HeaderClick(this, 1)
                composer.h0(onStartClick)
            }
            // Clicks are taken on the whole 100 by 24 dp start area, which covers both the icon
            // and the label.
            val startModifier = androidx.compose.foundation.a_2.d(startSize, null, onStartClick as Ia.a_2, 15)
            val startPolicy: f0_2 = d0_2.a(F.k.g(Theme.dp(4.0f)), centerVertically, composer, 48)
            val startKeyHash = java.lang.Long.hashCode(composer.T)
            val startLocals: l0_2 = composer.l()
            val startMaterialized = r0.a_2.c(composer, startModifier)
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            f0.b_2.v(setMeasurePolicy, composer, startPolicy)
            f0.b_2.v(setLocals, composer, startLocals)
            if (composer.S || composer.K() != startKeyHash) {
                s2.a_2.q(startKeyHash, composer, startKeyHash, setKeyHash)
            }
            f0.b_2.v(setModifier, composer, startMaterialized)
            (renderer as ComponentRenderer).icon(ComponentFactory().icon(IconNames.startIcon), false, null, composer, 8, 6)
            val startRenderer = renderer as ComponentRenderer
            val arrangement = F.k.a
            val headerLabel = Theme.strings.headerLabel
            val headerStyle = TextStyles.headerStyle
            startRenderer.text(
                TextModel(headerLabel, headerStyle, Theme.colors.content, null, null, null, 504),
                false, null, composer, 8, 6
            )
            // This closes the start row, so the center and end boxes become siblings of it rather
            // than children.
            composer.p(true)
            val centerModifier = androidx.compose.foundation.layout.c_2.m(
                androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), Theme.dp(100.0f)
            )
            val centerPolicy: O_2 = F.q.d(r0.c_2.v, false)
            val centerKeyHash = java.lang.Long.hashCode(composer.T)
            val centerLocals: l0_2 = composer.l()
            val centerMaterialized = r0.a_2.c(composer, centerModifier)
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            f0.b_2.v(setMeasurePolicy, composer, centerPolicy)
            f0.b_2.v(setLocals, composer, centerLocals)
            if (composer.S || composer.K() != centerKeyHash) {
                s2.a_2.q(centerKeyHash, composer, centerKeyHash, setKeyHash)
            }
            f0.b_2.v(setModifier, composer, centerMaterialized)
            val centerRenderer = renderer as ComponentRenderer
            val centerLabel = Theme.strings.centerLabel
            centerRenderer.text(
                TextModel(centerLabel, headerStyle, Theme.colors.content, null, null, null, 504),
                false, null, composer, 8, 6
            )
            composer.p(true)
            val endModifier = androidx.compose.foundation.layout.c_2.m(
                androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), Theme.dp(100.0f)
            )
            val endPolicy: O_2 = F.q.d(r0.c_2.w, false)
            val endKeyHash = java.lang.Long.hashCode(composer.T)
            val endLocals: l0_2 = composer.l()
            val endMaterialized = r0.a_2.c(composer, endModifier)
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            f0.b_2.v(setMeasurePolicy, composer, endPolicy)
            f0.b_2.v(setLocals, composer, endLocals)
            if (composer.S || composer.K() != endKeyHash) {
                s2.a_2.q(endKeyHash, composer, endKeyHash, setKeyHash)
            }
            f0.b_2.v(setModifier, composer, endMaterialized)
            val endRenderer = renderer as ComponentRenderer
            val endIcon: IconModel = ComponentFactory().icon(IconNames.endIcon)
            // The end click follows the same rebuild rule as the start click. The 1 and 2 passed
            // to HeaderClick tell the two clicks apart.
            val endInvalid = if (selfChanged != 4) 0 else 1
            var onEndClick = composer.K()
            if (endInvalid != 0 || onEndClick === empty) {
                onEndClick = HeaderClick(this, 2)
                composer.h0(onEndClick)
            }
            endRenderer.icon(endIcon, false, onEndClick as Ia.a_2, composer, 8, 2)
            // The first call closes the end box and the second closes the outer header row. Four
            // composer.a0() calls in header are matched by four composer.p(true) calls.
            composer.p(true)
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope: q0_2? = composer.r()
        if (scope != null) {
            scope.d = HeaderRestart(this, changed, 2)
        }
    }
}
