package app.editor.overlay

import F.d0_2
import F.f0_2
import F.v_2
import F.x_2

import Q0.C

import app.state.ObservableValue
import app.editor.selection.Selection
import app.editor.selection.SelectionKind
import app.editor.state.ReversingState
import app.editor.watermark.WatermarkViewModel
import permission.PermissionHandler
import app.ui.factory.UiFactory
import app.ui.icons.PanelIcons
import app.ui.model.ButtonModel
import app.ui.theme.Theme
import app.ui.widgets.PanelWidgets

import f0.P0_2
import f0.l0_2
import f0.q0_2

/**
 * Which branch renderItems and renderButtons take depends on kind, which is fixed at construction.
 * renderSection and renderRow ignore it. Kinds 1, 5, 11 and 16 have their own branch in
 * renderItems, and 0 and 12 in renderButtons; any other value takes the else branch.
 */
class WatermarkPanel(
    @JvmField val kind: Int
) : F4.b_2, qb.n_2 {

    /**
     * These fields are untyped and are cast where they are used. A wrong type throws
     * ClassCastException there, and a `!!` after the cast throws if the field is still null.
     */
    @JvmField var content: Any? = null
    @JvmField var contextToAdapter: Any? = null
    @JvmField var model: Any? = null
    @JvmField var rowFactory: Any? = null
    @JvmField var panelFactory: Any? = null
    @JvmField var reversingState: Any? = null

    fun renderItems(changed: Int, composer: f0.r_2) {
        when (kind) {
            1 -> {
                composer.Y(2015198495)
                // Only this branch keeps the caller's bits when either of bits 1-2 (mask 6) is
                // already set. Every other branch ORs in 4 or 2 regardless, so changed=4 with h
                // false gives 6 there but stays 4 here.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.h(this)) 4 else 2) else changed

                // Bits 0-1 decide whether the body runs. changed=0 with h false gives dirty=2, so
                // (dirty and 3)==2 and Q() runs instead. changed=1 gives 3, and the body runs.
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val flags = dirty and 0xe
                    // This call comes before a0(), so its output is not inside the container
                    // opened below.
                    showFontStatus(flags, composer)
                    val modifier = androidx.compose.foundation.layout.c_2.d(r0.o_2.r, 1.0f)
                    val startRef: x_2 = v_2.a(F.k.c, r0.c_2.D, composer, 0)
                    // Long.hashCode folds the high word into the low one. T=0x1_0000_0002 gives 1
                    // xor 2 = 3.
                    val key1 = java.lang.Long.hashCode(composer.T)
                    val remember: l0_2 = composer.l()
                    val composed = r0.a_2.c(composer, modifier)
                    val startRestartGroup: C = Q0.i_2.b
                    // a0(), one of k()/k0(), the four v() calls and the closing p(true) form one
                    // sequence that is repeated in every block of this file. Keep the order, and
                    // keep one p(true) for each a0().
                    composer.a0()
                    if (composer.S) {
                        composer.k(startRestartGroup)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(Q0.i_2.e, composer, startRef)
                    f0.b_2.v(Q0.i_2.d, composer, remember)
                    val block: Q0.h_2 = Q0.i_2.f
                    // q() runs only when S is set or when the stored K() value differs from key1.
                    if (composer.S || !kotlin.jvm.internal.n_2.a(composer.K(), key1)) {
                        s2.a_2.q(key1, composer, key1, block)
                    }
                    f0.b_2.v(Q0.i_2.c, composer, composed)
                    renderTextContainer(flags, composer)
                    renderTextField(flags, composer)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                val endRestartGroup: q0_2? = composer.r()
                if (endRestartGroup != null) {
                    // The stored object receives the original changed, not dirty, so bits added in
                    // this call are not passed on. Its last argument differs per branch.
                    endRestartGroup.d = H7.e_2(this, changed, 0)
                }
            }
            // Kinds 5 and 11 draw the same children. They differ only in width: 282dp with flag 1
            // here, 0f with flag 3 there.
            5 -> {
                composer.Y(-1337461238)
                val dirty = changed or (if (composer.h(this)) 4 else 2)

                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val width = Theme.dp(282.0f)
                    val modifier = UiFactory.panelModifier(width, 1)
                    val startRef: x_2 = v_2.a(F.k.i(0, r0.c_2.A), r0.c_2.D, composer, 54)
                    val key1 = java.lang.Long.hashCode(composer.T)
                    val remember: l0_2 = composer.l()
                    val composed = r0.a_2.c(composer, modifier)
                    val startRestartGroup: C = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(startRestartGroup)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(Q0.i_2.e, composer, startRef)
                    f0.b_2.v(Q0.i_2.d, composer, remember)
                    val block: Q0.h_2 = Q0.i_2.f
                    if (composer.S || !kotlin.jvm.internal.n_2.a(composer.K(), key1)) {
                        s2.a_2.q(key1, composer, key1, block)
                    }
                    f0.b_2.v(Q0.i_2.c, composer, composed)
                    // flags keeps only bits 1-3. dirty=7 gives 6, and dirty=3 gives 2.
                    val flags = dirty and 0xe
                    renderPage(flags, composer)
                    ContentByKind(flags, composer)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                val endRestartGroup: q0_2? = composer.r()
                if (endRestartGroup != null) {
                    endRestartGroup.d = app.editor.watermark.a_2(this, changed, 6)
                }
            }
            11 -> {
                composer.Y(-1396279819)
                val dirty = (if (composer.h(this)) 4 else 2) or changed

                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val modifier = UiFactory.panelModifier(0.0f, 3)
                    val startRef: x_2 = v_2.a(F.k.i(0, r0.c_2.A), r0.c_2.D, composer, 54)
                    val key1 = java.lang.Long.hashCode(composer.T)
                    val remember: l0_2 = composer.l()
                    val composed = r0.a_2.c(composer, modifier)
                    val startRestartGroup: C = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(startRestartGroup)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(Q0.i_2.e, composer, startRef)
                    f0.b_2.v(Q0.i_2.d, composer, remember)
                    val block: Q0.h_2 = Q0.i_2.f
                    if (composer.S || !kotlin.jvm.internal.n_2.a(composer.K(), key1)) {
                        s2.a_2.q(key1, composer, key1, block)
                    }
                    f0.b_2.v(Q0.i_2.c, composer, composed)
                    val flags = dirty and 0xe
                    renderPage(flags, composer)
                    ContentByKind(flags, composer)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                val endRestartGroup: q0_2? = composer.r()
                if (endRestartGroup != null) {
                    endRestartGroup.d = h7.a_2(this, changed, 4)
                }
            }
            16 -> {
                composer.Y(-1633010515)
                val dirty = changed or (if (composer.h(this)) 4 else 2)

                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val modifier = UiFactory.fillModifier()
                    val startRef: x_2 = v_2.a(F.k.c, r0.c_2.D, composer, 0)
                    val key1 = java.lang.Long.hashCode(composer.T)
                    val remember: l0_2 = composer.l()
                    val composed = r0.a_2.c(composer, modifier)
                    val startRestartGroup: C = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(startRestartGroup)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(Q0.i_2.e, composer, startRef)
                    f0.b_2.v(Q0.i_2.d, composer, remember)
                    val block: Q0.h_2 = Q0.i_2.f
                    if (composer.S || !kotlin.jvm.internal.n_2.a(composer.K(), key1)) {
                        s2.a_2.q(key1, composer, key1, block)
                    }
                    f0.b_2.v(Q0.i_2.c, composer, composed)
                    val flags = dirty and 0xe
                    renderPage(flags, composer)
                    renderContent2(flags, composer)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                val endRestartGroup: q0_2? = composer.r()
                if (endRestartGroup != null) {
                    endRestartGroup.d = u7.b_2(this, changed, 2)
                }
            }
            else -> {
                composer.Y(1189217281)
                val dirty = changed or (if (composer.h(this)) 4 else 2)

                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val modifier = UiFactory.fillModifier()
                    val startRef: x_2 = v_2.a(F.k.c, r0.c_2.D, composer, 0)
                    val key1 = java.lang.Long.hashCode(composer.T)
                    val remember: l0_2 = composer.l()
                    val composed = r0.a_2.c(composer, modifier)
                    val startRestartGroup: C = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(startRestartGroup)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(Q0.i_2.e, composer, startRef)
                    f0.b_2.v(Q0.i_2.d, composer, remember)
                    val block: Q0.h_2 = Q0.i_2.f
                    if (composer.S || !kotlin.jvm.internal.n_2.a(composer.K(), key1)) {
                        s2.a_2.q(key1, composer, key1, block)
                    }
                    f0.b_2.v(Q0.i_2.c, composer, composed)
                    val flags = dirty and 0xe
                    renderPage(flags, composer)
                    showBanner(flags, composer)
                    HslSliders(flags, composer)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                val endRestartGroup: q0_2? = composer.r()
                if (endRestartGroup != null) {
                    endRestartGroup.d = v7.b_2(this, changed, 3)
                }
            }
        }
    }

    /**
     * renderButtons uses the same dirty and flags rules as renderItems. Kind 0 opens no container,
     * so its two children are drawn directly.
     */
    fun renderButtons(changed: Int, composer: f0.r_2) {
        when (kind) {
            0 -> {
                composer.Y(-1001612020)
                val dirty = changed or (if (composer.h(this)) 4 else 2)

                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val flags = dirty and 0xe
                    FeatureSwitch(flags, composer)
                    drawToolbarButton(flags, composer)
                } else {
                    composer.Q()
                }
                val endRestartGroup: q0_2? = composer.r()
                if (endRestartGroup != null) {
                    endRestartGroup.d = b_2(this, changed, 9)
                }
            }
            12 -> {
                // Kind 12 requires content and reversingState to be set before it renders. Both
                // are dereferenced with `!!` below.
                val widgets = content as PanelWidgets?
                val state = reversingState as ReversingState?
                composer.Y(-2093415907)
                val dirty = (if (composer.h(this)) 4 else 2) or changed

                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val visible: P0_2 = com.bumptech.glide.c_2.C(state!!.toggleVisible, composer)
                    val base = r0.o_2.r
                    val modifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                    val startRef: x_2 = v_2.a(F.k.c, r0.c_2.D, composer, 0)
                    val key1 = java.lang.Long.hashCode(composer.T)
                    val remember: l0_2 = composer.l()
                    val composed = r0.a_2.c(composer, modifier)
                    val startRestartGroup: C = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(startRestartGroup)
                    } else {
                        composer.k0()
                    }
                    val setPolicy: Q0.h_2 = Q0.i_2.e
                    f0.b_2.v(setPolicy, composer, startRef)
                    val setLocals: Q0.h_2 = Q0.i_2.d
                    f0.b_2.v(setLocals, composer, remember)
                    val block: Q0.h_2 = Q0.i_2.f
                    if (composer.S || !kotlin.jvm.internal.n_2.a(composer.K(), key1)) {
                        s2.a_2.q(key1, composer, key1, block)
                    }
                    val setModifier: Q0.h_2 = Q0.i_2.c
                    f0.b_2.v(setModifier, composer, composed)
                    widgets!!.drawHeader(0, composer)
                    // This is a second container nested inside the first. It reuses
                    // startRestartGroup, setPolicy, setLocals, block and setModifier, so both are
                    // built with the same calls.
                    val rowModifier = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.d(base, 1.0f),
                            Theme.colors.rowBackground,
                            y0.o_2.a
                        ),
                        Theme.dp(8.0f),
                        0.0f,
                        2
                    )
                    val verticalAlignment: r0.i_2 = r0.c_2.B
                    val rowPolicy: f0_2 = d0_2.a(F.k.g, verticalAlignment, composer, 54)
                    val rowKey = java.lang.Long.hashCode(composer.T)
                    val rowLocals: l0_2 = composer.l()
                    val rowComposed = r0.a_2.c(composer, rowModifier)
                    composer.a0()
                    if (composer.S) {
                        composer.k(startRestartGroup)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(setPolicy, composer, rowPolicy)
                    f0.b_2.v(setLocals, composer, rowLocals)
                    if (composer.S || !kotlin.jvm.internal.n_2.a(composer.K(), rowKey)) {
                        s2.a_2.q(rowKey, composer, rowKey, block)
                    }
                    f0.b_2.v(setModifier, composer, rowComposed)
                    val flags = dirty and 0xe
                    drawActionRow(flags, composer)
                    showFontList(flags, composer)
                    // This first p(true) closes the inner row and the second closes the outer
                    // column. Drawing showAddButton after both places it outside them.
                    composer.p(true)
                    composer.p(true)
                    showAddButton(flags, composer)
                    val changedThis = composer.h(this)
                    var onBottomAction = composer.K()
                    val empty: f0.U_2 = f0.m_2.a
                    // The callback is rebuilt and stored with h0() only when this changed or when
                    // K() returns the f0.m_2.a marker. Otherwise the stored instance is reused.
                    if (changedThis || onBottomAction === empty) {
                        onBottomAction = i7.c_2(this, 0)
                        composer.h0(onBottomAction)
                    }
                    widgets.drawBottomAction(onBottomAction as Ia.a_2, composer, 0)
                    // Both branches call W with a different key and share the single p(false)
                    // below. Adding a W without a matching p(false) unbalances them.
                    if (visible.value as Boolean) {
                        composer.W(-2027306950)
                        val reversing: ObservableValue = state.reversing
                        val changedThisAgain = composer.h(this)
                        var onToggle = composer.K()
                        if (changedThisAgain || onToggle === empty) {
                            onToggle = i7.c_2(this, 1)
                            composer.h0(onToggle)
                        }
                        // This shifts dirty's bits 1-3 up to bits 10-12 and sets the low bits to
                        // 6. dirty=4 gives 2048 | 6 = 2054.
                        drawReversingToggle(reversing, onToggle as Ia.a_2, composer, (dirty shl 9) and 0x1c00 or 6)
                    } else {
                        composer.W(-2030599739)
                    }
                    composer.p(false)
                } else {
                    composer.Q()
                }
                val endRestartGroup: q0_2? = composer.r()
                if (endRestartGroup != null) {
                    endRestartGroup.d = i7.a_2(this, changed, 3)
                }
            }
            else -> {
                composer.Y(-307103384)
                val dirty = changed or (if (composer.h(this)) 4 else 2)

                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val width = Theme.dp(282.0f)
                    val modifier = UiFactory.panelModifier(width, 1)
                    val startRef: x_2 = v_2.a(F.k.i(0, r0.c_2.A), r0.c_2.D, composer, 54)
                    val key1 = java.lang.Long.hashCode(composer.T)
                    val remember: l0_2 = composer.l()
                    val composed = r0.a_2.c(composer, modifier)
                    val startRestartGroup: C = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(startRestartGroup)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(Q0.i_2.e, composer, startRef)
                    f0.b_2.v(Q0.i_2.d, composer, remember)
                    val block: Q0.h_2 = Q0.i_2.f
                    if (composer.S || !kotlin.jvm.internal.n_2.a(composer.K(), key1)) {
                        s2.a_2.q(key1, composer, key1, block)
                    }
                    f0.b_2.v(Q0.i_2.c, composer, composed)
                    val flags = dirty and 0xe
                    drawContent(flags, composer)
                    renderContent3(flags, composer)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                val endRestartGroup: q0_2? = composer.r()
                if (endRestartGroup != null) {
                    endRestartGroup.d = r7.a_2(this, changed, 6)
                }
            }
        }
    }

    /**
     * renderSection draws a 40dp-high full-width row of two buttons separated by a 40dp gap, with
     * 8dp spacing between children.
     */
    fun renderSection(changed: Int, composer: f0.r_2) {
        composer.Y(-1136748079)
        val dirty = (if (composer.h(this)) 4 else 2) or changed

        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            // A non-null cast is used, so a null or wrong-typed model throws here.
            val flow: P0_2 = com.bumptech.glide.c_2.C((model as WatermarkViewModel).selection, composer)
            val height = Theme.dp(40.0f)
            val base = r0.o_2.r
            val modifier = androidx.compose.foundation.layout.c_2.d(
                androidx.compose.foundation.layout.c_2.e(base, height),
                1.0f
            )
            val startRef: f0_2 = d0_2.a(F.k.h(Theme.dp(8.0f), r0.c_2.E), r0.c_2.B, composer, 48)
            val key1 = java.lang.Long.hashCode(composer.T)
            val remember: l0_2 = composer.l()
            val composed = r0.a_2.c(composer, modifier)
            val startRestartGroup: C = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(startRestartGroup)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, startRef)
            f0.b_2.v(Q0.i_2.d, composer, remember)
            val block: Q0.h_2 = Q0.i_2.f
            if (composer.S || !kotlin.jvm.internal.n_2.a(composer.K(), key1)) {
                s2.a_2.q(key1, composer, key1, block)
            }
            f0.b_2.v(Q0.i_2.c, composer, composed)

            // The first button is drawn in the inactive color while the selection is None
            val widgets = content as PanelWidgets?
            val icon = PanelIcons.secondaryIcon
            val label = Theme.strings.secondaryLabel
            // The comparison is by identity (===). A Selection that equals
            // SelectionKind.None.value but is a different instance still gets the accent color.
            val color = if (flow.value as Selection === SelectionKind.None.value) Theme.colors.inactive else Theme.colors.accent
            val li: ButtonModel = UiFactory.buttonModel(icon, label, color)

            val changedThis = composer.h(this)
            var rememberedValue = composer.K()
            val mapToList: f0.U_2 = f0.m_2.a
            if (changedThis || rememberedValue === mapToList) {
                // The two buttons get callbacks built with indices 1 and 2. Each is cached
                // separately through its own K()/h0() pair in call order, so swapping the two
                // blocks swaps which stored value each reads.
                rememberedValue = app.editor.watermark.b_2(this, 1)
                composer.h0(rememberedValue)
            }
            widgets!!.drawButton(li, rememberedValue as Ia.a_2, composer, 8, 0)
            F.e_2.b(
                composer,
                androidx.compose.foundation.layout.c_2.m(base, Theme.dp(40.0f))
            )

            val widgets2 = content as PanelWidgets?
            val icon2 = PanelIcons.primaryIcon
            val label2 = Theme.strings.primaryLabel
            val color2 = Theme.colors.accent
            val li2: ButtonModel = UiFactory.buttonModel(icon2, label2, color2)

            val changedThis2 = composer.h(this)
            var rememberedValue2 = composer.K()
            if (changedThis2 || rememberedValue2 === mapToList) {
                rememberedValue2 = app.editor.watermark.b_2(this, 2)
                composer.h0(rememberedValue2)
            }
            widgets2!!.drawButton(li2, rememberedValue2 as Ia.a_2, composer, 8, 0)
            composer.p(true)
        } else {
            composer.Q()
        }
        val endRestartGroup: q0_2? = composer.r()
        if (endRestartGroup != null) {
            endRestartGroup.d = app.editor.watermark.a_2(this, changed, 3)
        }
    }

    /**
     * renderRow tracks two inputs. Bits 1-2 are for handler (2 or 4) and bits 4-5 are for this (16
     * or 32).
     */
    fun renderRow(handler: PermissionHandler, composer: f0.r_2, changed: Int) {
        composer.Y(770556372)
        val dirty = (if (composer.f(handler)) 4 else 2) or changed or (if (composer.f(this)) 32 else 16)

        // The body is skipped only when bit 0 is clear and both inputs carry their "2/16" marks.
        // 2|16 = 18, and masking with 0x13 keeps exactly bits 0, 1 and 4.
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val fill = androidx.compose.foundation.layout.c_2.c(r0.o_2.r, 1.0f)
            val topStart = Theme.dp(16.0f)
            val topEnd = Theme.dp(16.0f)
            val bottomEnd = Theme.dp(0.0f)
            val bottomStart = Theme.dp(0.0f)
            // Only the top corners are rounded, at 16dp each; the bottom corners use 0dp.
            val modifier = androidx.compose.foundation.a_2.b(
                qb.r_2.f(
                    fill,
                    L.e_2(L.c_2(topStart), L.c_2(topEnd), L.c_2(bottomEnd), L.c_2(bottomStart))
                ),
                Theme.colors.sheetBackground,
                y0.o_2.a
            )
            val horizontalAlignment: r0.h_2 = r0.c_2.E
            val startRef: x_2 = v_2.a(F.k.g, horizontalAlignment, composer, 54)
            val key1 = java.lang.Long.hashCode(composer.T)
            val remember: l0_2 = composer.l()
            val composed = r0.a_2.c(composer, modifier)
            val startRestartGroup: C = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(startRestartGroup)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, startRef)
            f0.b_2.v(Q0.i_2.d, composer, remember)
            val block: Q0.h_2 = Q0.i_2.f
            if (composer.S || !kotlin.jvm.internal.n_2.a(composer.K(), key1)) {
                s2.a_2.q(key1, composer, key1, block)
            }
            f0.b_2.v(Q0.i_2.c, composer, composed)

            // The bits for this move down into the 1-3 range. dirty = 2|32 = 34 gives 34 shr 3 =
            // 4, and 4 and 0xe = 4.
            val flags = dirty shr 3 and 0xe
            drawContent(flags, composer)
            // renderContent gets bits 1-6, so it sees the flags for both handler and this.
            renderContent(handler, composer, dirty and 0x7e)
            drawContent2(flags, composer)
            composer.p(true)
        } else {
            composer.Q()
        }

        val endRestartGroup: q0_2? = composer.r()
        if (endRestartGroup != null) {
            // The stored object also receives handler, along with the original changed.
            endRestartGroup.d = Y6.b_2(this, handler, changed, 1)
        }
    }
}
