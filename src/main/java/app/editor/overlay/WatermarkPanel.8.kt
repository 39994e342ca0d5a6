package app.editor.overlay

import adjust.AdjustSettings
import android.content.Context
import app.model2.IconAttributeModel
import app.model2.TextAttributeModel
import app.chart.ComposeComponents
import dimens.SpacerLevel
import dimens.TextSize
import grid.GridSection
import modifiers.ModifierFactory
import sliders.SliderState
import store.StateHolder
import data.AppDefaults
import typography.AppFonts
import typography.IconGlyphs
import voiceover.Idle
import voiceover.Preparing
import voiceover.RecordAudioViewModel
import voiceover.RecordState
import voiceover.Recording
import java.util.concurrent.Executor

// Compose content and a provider in one class; [variant] selects what the shared members do.
class WatermarkPanel(@JvmField val variant: Int) : F4.b_2, qb.n_2 {
    /**
     * These fields are untyped and each member casts them to what it needs. callback, for example,
     * is an Ia.k in content, a SliderState in syncSliders and an L9.c_2 in get. A field holding
     * the wrong type for the member called fails with ClassCastException at the cast.
     */
    @JvmField var renderer: Any? = null
    @JvmField var callback: Any? = null
    @JvmField var percentSlider: Any? = null
    @JvmField var viewModel: Any? = null
    @JvmField var stateHolder: Any? = null
    @JvmField var settings: Any? = null
    @JvmField var firstSlider: Any? = null

    fun optionChip(
        label: String,
        selected: Boolean,
        showPro: Boolean,
        enabled: Boolean,
        onClick: Ia.a_2<Unit>,
        composer: f0.r_2,
        changed: Int
    ) {
        val rectangle = y0.o_2.a
        composer.Y(603674599)
        var dirty: Int
        // Slot layout of changed: label uses bits 1-3 (6 masks its values 4 and 2), then selected
        // 0x30, showPro 0x180, enabled 0xc00, onClick 0x6000 and this 0x30000. A slot is computed
        // here only when the caller left it zero.
        if ((changed and 6) == 0) {
            dirty = (if (composer.f(label)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.g(selected)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.g(showPro)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.g(enabled)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.h(onClick)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.h(this)) 131072 else 65536)
        }
        // The mask keeps bit 0 plus the low bit of each parameter slot. If every check above took
        // its lower value, dirty is 2|16|128|1024|8192|65536 = 74898, so the second argument is
        // false only in that case with bit 0 clear.
        if (composer.N(dirty and 1, (0x12493 and dirty) != 74898)) {
            val cornerShape = L.f_2.a(AppDefaults.scaleDp(8.0f))
            val modifier = r0.o_2.r
            // The border is accent when selected and outline otherwise, 1 scaled dp wide inside a
            // clip with 8 scaled dp corners. The label text stays accent in both states.
            val clipped = qb.r_2.f(
                androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.a_2.b(
                        qb.r_2.f(
                            androidx.compose.foundation.layout.a_2.m(
                                qb.r_2.f(modifier, cornerShape).d(
                                    if (selected) androidx.compose.foundation.a_2.b(modifier, AppDefaults.colors.accent, rectangle)
                                    else androidx.compose.foundation.a_2.b(modifier, AppDefaults.colors.outline, rectangle)
                                ),
                                AppDefaults.scaleDp(1.0f)
                            ),
                            L.f_2.a(AppDefaults.scaleDp(8.0f))
                        ),
                        AppDefaults.colors.outline, rectangle
                    ),
                    AppDefaults.scaleDp(1.0f)
                ),
                L.f_2.a(AppDefaults.scaleDp(8.0f))
            )
            // When K returns the f0.m_2.a sentinel, a value from l_2.f is used instead. Otherwise
            // the stored value is reused.
            val remembered = composer.K()
            // The chip has a fixed size of 158 by 34 scaled dp whatever the label length, so long
            // labels must fit that box.
            val boxModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.c_2.m(
                        androidx.compose.foundation.a_2.c(
                            clipped,
                            (if (remembered === f0.m_2.a) kotlin.jvm.internal.l_2.f(composer) else remembered) as D.k,
                            null, enabled, onClick, 24
                        ),
                        AppDefaults.scaleDp(158.0f)
                    ),
                    AppDefaults.scaleDp(34.0f)
                ),
                AppDefaults.colors.surface, rectangle
            )
            val center = r0.c_2.v
            val measurePolicy = F.q.d(center, false)
            val keyHash = java.lang.Long.hashCode(composer.T)
            val locals = composer.l()
            val materialized = r0.a_2.c(composer, boxModifier)
            val constructor = Q0.i_2.b
            // Every a0 here is closed by one p(true) and every W by one p(false). Keep them paired
            // when adding or removing a branch, or the nesting after it shifts.
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = Q0.i_2.e
            f0.b_2.v(setMeasurePolicy, composer, measurePolicy)
            val setLocals = Q0.i_2.d
            f0.b_2.v(setLocals, composer, locals)
            val setKeyHash = Q0.i_2.f
            // The key hash is written only when S is set or the stored value differs from keyHash.
            if (composer.S || composer.K() != keyHash) {
                s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = Q0.i_2.c
            f0.b_2.v(setModifier, composer, materialized)
            (renderer as ComposeComponents).StyledText(
                TextAttributeModel(label, AppFonts.label, AppDefaults.colors.accent, null, null, null, 504),
                false, null, composer, 0, 6
            )
            // The badge is 25 by 12 scaled dp after 4 scaled dp of padding, aligned by
            // badgeAlignment inside the chip.
            if (showPro) {
                composer.W(363439792)
                val badge = androidx.compose.foundation.a_2.b(
                    qb.r_2.f(
                        androidx.compose.foundation.layout.c_2.e(
                            androidx.compose.foundation.layout.c_2.m(
                                androidx.compose.foundation.layout.a_2.m(modifier, AppDefaults.scaleDp(4.0f)),
                                AppDefaults.scaleDp(25.0f)
                            ),
                            AppDefaults.scaleDp(12.0f)
                        ),
                        L.f_2.a(AppDefaults.scaleDp(3.0f))
                    ),
                    AppDefaults.colors.highlight, rectangle
                )
                val badgeAlignment = r0.a_2.b
                val aligned = androidx.compose.foundation.layout.b_2.a.a(badge, badgeAlignment)
                val badgePolicy = F.q.d(center, false)
                val badgeKeyHash = java.lang.Long.hashCode(composer.T)
                val badgeLocals = composer.l()
                val badgeModifier = r0.a_2.c(composer, aligned)
                composer.a0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.k0()
                }
                f0.b_2.v(setMeasurePolicy, composer, badgePolicy)
                f0.b_2.v(setLocals, composer, badgeLocals)
                if (composer.S || composer.K() != badgeKeyHash) {
                    s2.a_2.q(badgeKeyHash, composer, badgeKeyHash, setKeyHash)
                }
                f0.b_2.v(setModifier, composer, badgeModifier)
                val font = AppFonts.body
                Y.C1_2.b(
                    "Pro", null, y0.s_2.d, 0L, null, 0L, m1.k(3), 0L, 0, false, 0, 0, font, composer, 390, 1572864,
                    65018
                )
                // Closes the badge box. The p(false) below closes the W group and the p(true)
                // after it closes the chip box.
                composer.p(true)
            } else {
                composer.W(353916065)
            }
            composer.p(false)
            composer.p(true)
        } else {
            composer.Q()
        }
        // The stored lambda receives the caller's changed, not dirty, along with the same
        // arguments.
        val scope = composer.r()
        if (scope != null) {
            scope.d = W6.n_2(this, label, selected, showPro, enabled, onClick, changed)
        }
    }

    /**
     * Variant 8 shows recorder status text. Every other variant lays out a column filled by
     * columnContent.
     */
    fun content(changed: Int, composer: f0.r_2) {
        when (variant) {
            8 -> {
                val recorder = viewModel as RecordAudioViewModel
                composer.Y(-1237701895)
                val dirty: Int
                if ((changed and 6) == 0) {
                    // Bit 3 of changed picks whether f or h checks this. Either way the result
                    // lands in the low slot as 4 or 2.
                    dirty = (if (if ((changed and 8) == 0) composer.f(this) else composer.h(this)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                // (dirty and 3) != 2 is false only when the low two bits of dirty are exactly 2.
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val currentState = com.bumptech.glide.c_2.C(recorder.recordState, composer)
                    val elapsed = f0.b_2.j(recorder.elapsedMillis, composer, 0)
                    val height = AppDefaults.scaleDp(45.0f)
                    val padded = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.c_2.e(r0.o_2.r, height), AppDefaults.scaleDp(16.0f)
                    )
                    val measurePolicy = F.q.d(r0.c_2.v, false)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val locals = composer.l()
                    val materialized = r0.a_2.c(composer, padded)
                    val constructor = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
                    f0.b_2.v(Q0.i_2.d, composer, locals)
                    val setKeyHash = Q0.i_2.f
                    if (composer.S || composer.K() != keyHash) {
                        s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
                    }
                    f0.b_2.v(Q0.i_2.c, composer, materialized)
                    val state = currentState.value as RecordState
                    if (state is Recording) {
                        composer.W(-1531192712)
                        // Milliseconds become seconds with two decimals, e.g. 1234 gives "1.23".
                        // String.format uses the default locale, so the separator may be a comma.
                        val seconds = String.format("%.2f", (elapsed.value as Number).toLong() / 1000.0)
                        @Suppress("UNCHECKED_CAST")
                        (callback as Ia.k<Any?, Any?>).invoke(recorder.currentRecording())
                        val text = renderer as ComposeComponents
                        val textColor = AppDefaults.colors.textPrimary
                        val font = AppFonts.timer
                        text.StyledText(TextAttributeModel(seconds, font, textColor, null, null, null, 504), false, null, composer, 8, 6)
                        composer.p(false)
                    } else if (state is Preparing) {
                        composer.W(-1530631767)
                        val text = renderer as ComposeComponents
                        val textColor = AppDefaults.colors.textPrimary
                        val font = AppFonts.body
                        text.StyledText(TextAttributeModel("About to record", font, textColor, null, null, null, 504), false, null, composer, 8, 6)
                        composer.p(false)
                    } else {
                        // Only Recording, Preparing and Idle are handled, and any other
                        // RecordState throws here.
                        if (state != Idle) {
                            throw W.d_2.g(-742131086, composer, false)
                        }
                        composer.W(-1530248359)
                        val text = renderer as ComposeComponents
                        val textColor = AppDefaults.colors.textPrimary
                        val font = AppFonts.body
                        text.StyledText(
                            TextAttributeModel("Tap or press and hold to record", font, textColor, null, null, null, 504), false, null,
                            composer, 8, 6
                        )
                        composer.p(false)
                    }
                    composer.p(true)
                } else {
                    composer.Q()
                }
                val scope = composer.r()
                if (scope != null) {
                    scope.d = Y6.a_2(this, changed, 1)
                }
            }
            else -> {
                composer.Y(1774709765)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    settings as ModifierFactory
                    val sized = ModifierFactory.sizeModifier(287.0f, 0.0f, 2)
                    val columnPolicy = F.v_2.a(F.k.c, r0.c_2.E, composer, 54)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val locals = composer.l()
                    val materialized = r0.a_2.c(composer, sized)
                    val constructor = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(Q0.i_2.e, composer, columnPolicy)
                    f0.b_2.v(Q0.i_2.d, composer, locals)
                    val setKeyHash = Q0.i_2.f
                    if (composer.S || composer.K() != keyHash) {
                        s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
                    }
                    f0.b_2.v(Q0.i_2.c, composer, materialized)
                    // Only bits 1-3 of dirty are forwarded, e.g. dirty 0b0111 becomes 6.
                    columnContent(dirty and 0xe, composer)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                val scope = composer.r()
                if (scope != null) {
                    scope.d = r7.a_2(this, changed, 1)
                }
            }
        }
    }

    /**
     * Fields are read as sliders here. strength is scaled by 100 for its slider, e.g. 0.35 becomes
     * 35. The range ends and balance pass through unchanged.
     */
    fun syncSliders() {
        val first = firstSlider as SliderState
        val adjust = settings as AdjustSettings
        first.update(adjust.range.start)
        (callback as SliderState).update(adjust.range.end)
        (percentSlider as SliderState).update(adjust.strength.value * 100.0f)
        (viewModel as SliderState).update(adjust.balance.value)
    }

    /**
     * Fields are read as providers here. Every provider is queried on each call, and none of the
     * results is kept in a field.
     */
    override fun get(): Any {
        val context = (stateHolder as ta.a_2<*>).get() as Context
        val backends = (settings as ta.a_2<*>).get() as E4.d_2
        val store = (firstSlider as ta.a_2<*>).get() as K4.d_2
        val scheduler = (callback as L9.c_2).get() as L9.c_2
        val executor = (percentSlider as ta.a_2<*>).get() as Executor
        val guard = (renderer as ta.a_2<*>).get() as L4.c_2
        val clock = J2.c_2(12)
        val uptimeClock = J2.c_2(11)
        val metricsStore = (viewModel as ta.a_2<*>).get() as K4.c_2
        return C4.t_2(context, backends, store, scheduler, executor, guard, clock, uptimeClock, metricsStore)
    }

    fun itemGrid(section: GridSection, items: List<*>, composer: f0.r_2, changed: Int) {
        composer.Y(-750786342)
        // section and items are checked on every call whatever changed holds. Only the slot for
        // this (0x180) honours a value passed in changed.
        var dirty = (if (composer.h(section)) 4 else 2) or changed or (if (composer.h(items)) 32 else 16)
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(this)) 256 else 128)
        }
        // 0x93 keeps bits 0, 1, 4 and 7, and 146 is 2|16|128, the value when section, items and
        // this all took their lower codes.
        if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
            val cells = I.a_2(section.layout.columns)
            val invalid = composer.h(section) or composer.h(this) or composer.h(items)
            var gridContent = composer.K()
            // The content lambda is rebuilt only when one of the three checks reports true or
            // nothing is stored yet. Otherwise the stored instance is passed to the grid.
            if (invalid || gridContent === f0.m_2.a) {
                gridContent = A7.c_2(section, items, this, 9)
                composer.h0(gridContent)
            }
            Fc.d_2.c(cells, null, null, null, null, null, null, false, null, gridContent as Ia.k<*, *>, composer, 0, 1022)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = A.i_2(this, section, items, changed, 9)
        }
    }

    fun itemList(changed: Int, composer: f0.r_2) {
        composer.Y(1527363522)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            // The list follows the holder's state through currentState, so its content is rebuilt
            // when that state is reported as changed.
            val state = com.bumptech.glide.c_2.C((stateHolder as StateHolder).state as O3.a_2, composer)
            val fillWidth = androidx.compose.foundation.layout.c_2.d(r0.o_2.r, 1.0f)
            val arrangement = F.k.e
            val invalid = composer.h(this) or composer.f(state)
            var listContent = composer.K()
            // The content lambda is rebuilt only when this or state is reported as changed, or
            // nothing is stored yet.
            if (invalid || listContent === f0.m_2.a) {
                listContent = org.draranor.cross_promo.helpers.a_2(8, this, state)
                composer.h0(listContent)
            }
            Fc.d_2.b(fillWidth, null, null, arrangement, null, null, false, null, listContent as Ia.k<*, *>, composer, 24582, 494)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = v7.b_2(this, changed, 0)
        }
    }

    /**
     * Variant 16 and every other value compose the same layout. They differ in whether glyphColor
     * joins dirty, the changed value given to IconText (0 or 8) and the last argument to u7.c_2 (0
     * or 1).
     */
    fun iconOption(changed: Int, glyphColor: Long, onClick: Ia.a_2<Unit>, composer: f0.r_2, selected: Boolean) {
        when (variant) {
            16 -> {
                composer.Y(193101018)
                val dirty = changed or (if (composer.g(selected)) 32 else 16) or (if (composer.h(onClick)) 256 else 128) or
                        (if (composer.h(this)) 2048 else 1024)
                // 0x493 keeps bits 0, 1, 4, 7 and 10, and 1170 is 2|16|128|1024. The second
                // argument is false only when every slot holds its lower value and bit 0 is clear.
                // In this variant glyphColor adds no bits, so bits 1-3 come from changed alone.
                if (composer.N(dirty and 1, (dirty and 0x493) != 1170)) {
                    val center = r0.c_2.v
                    val spacing = AppDefaults.scaleItemSize(SpacerLevel.SPACER_LEV_2)
                    val modifier = r0.o_2.r
                    val padded = androidx.compose.foundation.layout.a_2.m(modifier, spacing)
                    val remembered = composer.K()
                    val clickable = androidx.compose.foundation.a_2.c(
                        padded,
                        (if (remembered === f0.m_2.a) kotlin.jvm.internal.l_2.f(composer) else remembered) as D.k,
                        null, false, onClick, 28
                    )
                    val measurePolicy = F.q.d(center, false)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val locals = composer.l()
                    val materialized = r0.a_2.c(composer, clickable)
                    val constructor = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = Q0.i_2.e
                    f0.b_2.v(setMeasurePolicy, composer, measurePolicy)
                    val setLocals = Q0.i_2.d
                    f0.b_2.v(setLocals, composer, locals)
                    val setKeyHash = Q0.i_2.f
                    if (composer.S || composer.K() != keyHash) {
                        s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = Q0.i_2.c
                    f0.b_2.v(setModifier, composer, materialized)
                    // The selection mark is composed only when selected. The bordered glyph box
                    // below is composed in both states.
                    if (selected) {
                        composer.W(877880481)
                        val text = renderer as ComposeComponents
                        val mark = IconGlyphs.selectedMark
                        val markColor = AppDefaults.colors.highlight
                        val lg = TextSize.lg
                        text.IconText(IconAttributeModel(mark, 0, lg, markColor, null, 0, 0, null, 0, 2034), false, null, composer, 0, 6)
                    } else {
                        composer.W(872326242)
                    }
                    composer.p(false)
                    // The divider colour at half alpha, 1 scaled dp wide, after 2 scaled dp of
                    // padding.
                    val bordered = q4.b_2.a(
                        androidx.compose.foundation.layout.a_2.m(modifier, AppDefaults.scaleDp(2.0f)),
                        AppDefaults.scaleDp(1.0f), y0.s_2.b(AppDefaults.colors.divider, 0.5f), L.f_2.a
                    )
                    val innerPolicy = F.q.d(r0.c_2.r, false)
                    val innerKeyHash = java.lang.Long.hashCode(composer.T)
                    val innerLocals = composer.l()
                    val innerModifier = r0.a_2.c(composer, bordered)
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
                    f0.b_2.v(setModifier, composer, innerModifier)
                    val text = renderer as ComposeComponents
                    val glyph = IconGlyphs.itemGlyph
                    val md = TextSize.md
                    text.IconText(IconAttributeModel(glyph, 0, md, glyphColor, null, 0, 0, null, 0, 2034), false, null, composer, 0, 6)
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                val scope = composer.r()
                if (scope != null) {
                    scope.d = u7.c_2(this, glyphColor, selected, onClick, changed, 0)
                }
            }
            else -> {
                composer.Y(102736494)
                // Here glyphColor is checked and sets 4 or 2 in bits 1-3, which the variant 16
                // branch does not do.
                val dirty = changed or (if (composer.e(glyphColor)) 4 else 2) or (if (composer.g(selected)) 32 else 16) or
                        (if (composer.h(onClick)) 256 else 128) or (if (composer.h(this)) 2048 else 1024)
                if (composer.N(dirty and 1, (dirty and 0x493) != 1170)) {
                    val center = r0.c_2.v
                    val spacing = AppDefaults.scaleItemSize(SpacerLevel.SPACER_LEV_2)
                    val modifier = r0.o_2.r
                    val padded = androidx.compose.foundation.layout.a_2.m(modifier, spacing)
                    val remembered = composer.K()
                    val clickable = androidx.compose.foundation.a_2.c(
                        padded,
                        (if (remembered === f0.m_2.a) kotlin.jvm.internal.l_2.f(composer) else remembered) as D.k,
                        null, false, onClick, 28
                    )
                    val measurePolicy = F.q.d(center, false)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val locals = composer.l()
                    val materialized = r0.a_2.c(composer, clickable)
                    val constructor = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = Q0.i_2.e
                    f0.b_2.v(setMeasurePolicy, composer, measurePolicy)
                    val setLocals = Q0.i_2.d
                    f0.b_2.v(setLocals, composer, locals)
                    val setKeyHash = Q0.i_2.f
                    if (composer.S || composer.K() != keyHash) {
                        s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = Q0.i_2.c
                    f0.b_2.v(setModifier, composer, materialized)
                    if (selected) {
                        composer.W(1016871693)
                        val text = renderer as ComposeComponents
                        val mark = IconGlyphs.selectedMark
                        val markColor = AppDefaults.colors.highlight
                        val lg = TextSize.lg
                        text.IconText(IconAttributeModel(mark, 0, lg, markColor, null, 0, 0, null, 0, 2034), false, null, composer, 8, 6)
                    } else {
                        composer.W(1012040622)
                    }
                    composer.p(false)
                    val bordered = q4.b_2.a(
                        androidx.compose.foundation.layout.a_2.m(modifier, AppDefaults.scaleDp(2.0f)),
                        AppDefaults.scaleDp(1.0f), y0.s_2.b(AppDefaults.colors.divider, 0.5f), L.f_2.a
                    )
                    val innerPolicy = F.q.d(r0.c_2.r, false)
                    val innerKeyHash = java.lang.Long.hashCode(composer.T)
                    val innerLocals = composer.l()
                    val innerModifier = r0.a_2.c(composer, bordered)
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
                    f0.b_2.v(setModifier, composer, innerModifier)
                    val text = renderer as ComposeComponents
                    val glyph = IconGlyphs.itemGlyph
                    val md = TextSize.md
                    text.IconText(IconAttributeModel(glyph, 0, md, glyphColor, null, 0, 0, null, 0, 2034), false, null, composer, 8, 6)
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                val scope = composer.r()
                if (scope != null) {
                    scope.d = u7.c_2(this, glyphColor, selected, onClick, changed, 1)
                }
            }
        }
    }
}
