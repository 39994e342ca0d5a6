package app.core2

import N1.T_2
import W2.k
import X.Z
import X.a0_2
import androidx.viewpager2.widget.ViewPager2
import app.canvas.TextStyles
import app.chart.ComposeComponents
import app.compose.VideoProcessViewModel
import app.denoise.RenderTitle
import app.layout.SizeModifiers
import app.progress.ProgressModel
import app.text.TextSpec
import app.theme.AppColors
import app.theme.AppSizes
import app.theme.AppTypography
import app.theme.Corners
import app.ui.dimens.Dimens
import app.ui5.UiComponents
import c0.B0_2
import c0.L0_2
import c0.g0_2
import c0.m0_2
import c0.y0_2
import data.AppDefaults
import f0.m_2
import f0.r_2
import r0.o_2
import ua.y_2

/**
 * The four slots are untyped, and each method casts them to its own types, so a slot holding
 * another type throws ClassCastException when that method runs. drawSlider needs first as
 * ProgressModel. drawProgressPercentPlaceholder also needs second as RenderTitle.
 * updateAccessibilityActions needs second as ViewPager2, third as k and fourth as A.d_2.
 * drawProgressIndicator needs first as RenderTitle and fourth as VideoProcessViewModel. The search
 * icon and label need third as UiComponents.
 */
class EditorContext(@JvmField val kind: Int) : F4.b_2, Kb.e_2
{
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    /** Renders a seek bar styled with the app palette. */
    fun drawSlider(changed: Int, composer: r_2) {
        composer.Y(806997220)
        // The receiver is compared only when bits 0x6 of changed are clear, giving 4 if it differs
        // from the remembered one and 2 if equal. A caller that already set those bits keeps them.
        val dirty = if ((changed and 6) == 0) {
            (if (composer.h(this)) 4 else 2) or changed
        } else {
            changed
        }
        // Low bits equal to 2 mean unchanged. With changed 0 and the same receiver, dirty is 2 and
        // the body may be skipped in favour of Q(). With changed 1, dirty is 3 and the body runs.
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val progressState = W.d_2.i((first as ProgressModel).progress, composer, 0)
            val companion = o_2.r
            val boxModifier = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.c_2.d(companion, 1.0f), 28)
            val measurePolicy = F.q.d(r0.c_2.v, false)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = r0.a_2.c(composer, boxModifier)
            val nodeFactory = Q0.i_2.b
            composer.a0()
            // On insert a new node is built from the factory; otherwise the existing node is
            // reused.
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
            f0.b_2.v(Q0.i_2.d, composer, localMap)
            val setKeyHash = Q0.i_2.f
            // The key hash is written on insert, or when the remembered value differs from the
            // current hash.
            if (composer.S || composer.K() != compositeKeyHash) {
                s2.a_2.q(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, materialized)
            val floatValue = (progressState.value as Number).toFloat()
            val sliderModifier = androidx.compose.foundation.layout.c_2.d(companion, 1.0f)
            val palette = AppDefaults.palette
            val thumbColor = palette.primary
            val trackColor = palette.secondary
            val unspecified = y0.s_2.l
            val defaults = m0_2.d(composer.j(c0.f_2.a) as c0.d_2)
            // A colour equal to 16L falls back to the slider defaults.
            val sliderColors = g0_2(
                    if (thumbColor != 16L) thumbColor else defaults.a,
                    if (thumbColor == 16L) defaults.b else thumbColor,
                    if (unspecified != 16L) unspecified else defaults.c,
                    if (trackColor == 16L) defaults.d else trackColor,
                    if (unspecified != 16L) unspecified else defaults.e,
                    if (unspecified != 16L) unspecified else defaults.f,
                    if (unspecified != 16L) unspecified else defaults.g,
                    if (unspecified != 16L) unspecified else defaults.h,
                    if (unspecified != 16L) unspecified else defaults.i,
                    if (unspecified != 16L) unspecified else defaults.j,
            )
            // Progress is drawn against a fixed 0 to 1 range.
            val range = Oa.d_2(0.0f, 1.0f)
            val thisChanged = composer.h(this)
            var onValueChange = composer.K()
            val empty = m_2.a
            // The callback is rebuilt when the receiver changes or nothing is remembered yet, so
            // it never captures a stale this.
            if (thisChanged || onValueChange == empty) {
                onValueChange = S.f_2(this, 14)
                composer.h0(onValueChange)
            }
            val onValueChangeFunction = onValueChange as Ia.k
            var onValueChangeFinished = composer.K()
            // This callback is created once and kept; a new receiver does not rebuild it.
            if (onValueChangeFinished == empty) {
                onValueChangeFinished = A2.h_2(12)
                composer.h0(onValueChangeFinished)
            }
            y0_2.b(floatValue, onValueChangeFunction, sliderModifier, false, range,
                    onValueChangeFinished as Ia.a_2, sliderColors, null, composer, 1573248)
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            // The restart lambda gets the original changed, not dirty, so a restart repeats the
            // receiver check. The last argument is 1 here, 0 in drawTitle and 2 in
            // drawProgressPercentPlaceholder.
            scope.d = Z6.c_2(this, changed, 1)
        }
    }

    /** Replaces the pager's page actions according to its orientation and layout direction. */
    fun updateAccessibilityActions() {
        val backwardCommand = third as k
        val forwardCommand = fourth as A.d_2
        val v = second as ViewPager2
        // All four page actions are cleared first, so none survives a page change, an orientation
        // switch or an emptied adapter.
        T_2.j(v, android.R.id.accessibilityActionPageLeft)
        T_2.h(v, 0)
        T_2.j(v, android.R.id.accessibilityActionPageRight)
        T_2.h(v, 0)
        T_2.j(v, android.R.id.accessibilityActionPageUp)
        T_2.h(v, 0)
        T_2.j(v, android.R.id.accessibilityActionPageDown)
        T_2.h(v, 0)
        // With no adapter, zero items or v.I false, the view is left with no page actions at all.
        if (v.adapter != null) {
            val itemCount = v.adapter!!.itemCount
            if (itemCount != 0 && v.I) {
                // Orientation 0 is ViewPager2's horizontal orientation; any other value uses page
                // up and page down.
                if (v.orientation == 0) {
                    // In right-to-left layout the next page lies to the left, so the left and
                    // right action ids swap roles.
                    val isRtl = v.x.C() == 1
                    val nextPageAction: Int = if (isRtl) {
                        android.R.id.accessibilityActionPageLeft
                    } else {
                        android.R.id.accessibilityActionPageRight
                    }
                    val previousPageAction: Int = if (isRtl) {
                        android.R.id.accessibilityActionPageRight
                    } else {
                        android.R.id.accessibilityActionPageLeft
                    }
                    // Forward is offered only before the last page. With 3 items and u at 2, none
                    // is added.
                    if (v.u < itemCount - 1) {
                        T_2.k(v, O1.e_2(nextPageAction, null as String?), forwardCommand)
                    }
                    // Backward is offered only after the first page, so at u 0 none is added.
                    if (v.u > 0) {
                        T_2.k(v, O1.e_2(previousPageAction, null as String?), backwardCommand)
                    }
                } else {
                    if (v.u < itemCount - 1) {
                        T_2.k(v, O1.e_2(android.R.id.accessibilityActionPageDown, null as String?), forwardCommand)
                    }
                    if (v.u > 0) {
                        T_2.k(v, O1.e_2(android.R.id.accessibilityActionPageUp, null as String?), backwardCommand)
                    }
                }
            }
        }
    }

    /** Lays out the title followed by the slider in a row. */
    fun drawTitle(changed: Int, composer: r_2) {
        composer.Y(-2092837916)
        val dirty = if ((changed and 6) == 0) {
            (if (composer.h(this)) 4 else 2) or changed
        } else {
            changed
        }
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val rowModifier = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.c_2.d(o_2.r, 1.0f), AppDefaults.scaleDp(28.0f))
            val measurePolicy = F.d0_2.a(F.k.a, r0.c_2.A, composer, 0)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = r0.a_2.c(composer, rowModifier)
            val nodeFactory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
            f0.b_2.v(Q0.i_2.d, composer, localMap)
            val setKeyHash = Q0.i_2.f
            if (composer.S || composer.K() != compositeKeyHash) {
                s2.a_2.q(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, materialized)
            // dirty and 0xe always has 2 or 4 set, so both children take this state as given and
            // do not compare the receiver again.
            val childChanged = dirty and 0xe
            drawProgressPercentPlaceholder(childChanged, composer)
            drawSlider(childChanged, composer)
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = Z6.c_2(this, changed, 0)
        }
    }

    fun drawProgressPercentPlaceholder(changed: Int, composer: r_2) {
        composer.Y(635964591)
        val dirty = if ((changed and 6) == 0) {
            (if (composer.h(this)) 4 else 2) or changed
        } else {
            changed
        }
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val titleState = W.d_2.i((first as ProgressModel).title, composer, 0)
            val boxModifier = androidx.compose.foundation.layout.c_2.m(
                    androidx.compose.foundation.layout.c_2.b(o_2.r, 1.0f), AppDefaults.scaleDp(61.0f))
            val measurePolicy = F.q.d(r0.c_2.v, false)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = r0.a_2.c(composer, boxModifier)
            val nodeFactory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
            f0.b_2.v(Q0.i_2.d, composer, localMap)
            val setKeyHash = Q0.i_2.f
            if (composer.S || composer.K() != compositeKeyHash) {
                s2.a_2.q(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, materialized)
            val renderTitle = second as RenderTitle
            val value = titleState.value as String
            val color = AppDefaults.palette.primary
            val style = TextStyles.titleStyle
            renderTitle.showTextPair(TextSpec(value, style, color, null, null, null, 504), false, null, composer, 0, 6)
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = Z6.c_2(this, changed, 2)
        }
    }

    /**
     * Lays out the progress title, the progress percentage, the current/total counter
     * and the cancel button.
     */
    fun drawProgressIndicator(progress: Float, ui: r_2, changed: Int) {
        val model = fourth as VideoProcessViewModel
        ui.Y(-1668229305)
        // Progress always adds 4 or 2 in the low bits, and this always adds 32 or 16. With changed
        // 0 and both unchanged, dirty is 2 or 16 = 18.
        val dirty = (if (ui.c(progress)) 4 else 2) or changed or (if (ui.h(this)) 32 else 16)
        // Mask 0x13 keeps bit 0 and the lowest bit of both slots. The body may be skipped only
        // when the result equals 18, meaning both inputs reported unchanged and bit 0 is clear.
        if (ui.N(dirty and 1, (dirty and 0x13) != 18)) {
            val currentState = com.bumptech.glide.c_2.C(model.uuid, ui)
            val totalState = com.bumptech.glide.c_2.C(model.featureTimelineType, ui)
            val fillMax = Dimens.SPACER_FILL_MAX
            val columnModifier = SizeModifiers.sized(fillMax, fillMax)
            val measurePolicy = F.v_2.a(F.k.e, r0.c_2.E, ui, 54)
            val compositeKeyHash = ui.T.hashCode()
            val localMap = ui.l()
            val materialized = r0.a_2.c(ui, columnModifier)
            val nodeFactory = Q0.i_2.b
            ui.a0()
            if (ui.S) {
                ui.k(nodeFactory)
            } else {
                ui.k0()
            }
            f0.b_2.v(Q0.i_2.e, ui, measurePolicy)
            f0.b_2.v(Q0.i_2.d, ui, localMap)
            val setKeyHash = Q0.i_2.f
            if (ui.S || ui.K() != compositeKeyHash) {
                s2.a_2.q(compositeKeyHash, ui, compositeKeyHash, setKeyHash)
            }
            f0.b_2.v(Q0.i_2.c, ui, materialized)
            val titleRenderer = first as RenderTitle
            val title = AppDefaults.strings.progressTitle
            val style = TextStyles.bodyStyle
            titleRenderer.showTextPair(TextSpec(title, style, AppDefaults.palette.primary, null, null, null, 504),
                    false, null, ui, 0, 6)
            val outerSpacer = Dimens.SPACER_LEV_6
            val outerSpacerHeight = AppDefaults.spacerSize(outerSpacer)
            val companion = o_2.r
            F.e_2.b(ui, androidx.compose.foundation.layout.c_2.e(companion, outerSpacerHeight))
            // The progress bits stay in 0xe and the literal 0 argument gets 0x30. Shifting by 12
            // moves this's bits from 0x70 to 0x70000, so with dirty 32 that slot becomes 0x20000.
            renderProgressPercent(progress, 0, 0.0f, 0L, ui,
                    (dirty and 0xe) or 0x30 or ((dirty shl 12) and 0x70000))
            F.e_2.b(ui, androidx.compose.foundation.layout.c_2.e(companion, AppDefaults.spacerSize(Dimens.SPACER_LEV_2)))
            val counterRenderer = first as RenderTitle
            // current comes from model.uuid and total from model.featureTimelineType. With 3 and
            // 10 the label reads "3/10".
            val current = (currentState.value as Number).toInt()
            val total = (totalState.value as Number).toInt()
            counterRenderer.showTextPair(TextSpec("$current/$total", style, AppDefaults.palette.primary, null, null, null, 504),
                    false, null, ui, 0, 6)
            // The same outer spacer size follows both the title and the counter.
            F.e_2.b(ui, androidx.compose.foundation.layout.c_2.e(companion, AppDefaults.spacerSize(outerSpacer)))
            // Shifting right by 3 moves this's bits from 0x70 into the 0xe slot, so 32 becomes 4
            // and 16 becomes 2.
            showCancelButton((dirty shr 3) and 0xe, ui)
            ui.p(true)
        } else {
            ui.Q()
        }
        val scope = ui.r()
        if (scope != null) {
            scope.d = L6.b_2(this, progress, changed, 0)
        }
    }

    fun drawSearchField(changed: Int, composer: r_2) {
        composer.Y(899200087)
        val dirty = if ((changed and 6) == 0) {
            (if (composer.h(this)) 4 else 2) or changed
        } else {
            changed
        }
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val queryState = f0.b_2.j(ComposeComponents.query, composer, 0)
            var rememberedRequester = composer.K()
            val empty = m_2.a
            // The focus requester is created once and kept across recompositions.
            if (rememberedRequester == empty) {
                rememberedRequester = w0.o_2()
                composer.h0(rememberedRequester)
            }
            val focusRequester = rememberedRequester as w0.o_2
            val focusManager = composer.j(R0.o0_2.i) as w0.i_2
            var focusEffect = composer.K()
            // The focus effect is built once around that requester and started with a constant
            // key.
            if (focusEffect == empty) {
                focusEffect = E7.h_2(focusRequester, null, 1)
                composer.h0(focusEffect)
            }
            f0.b_2.e(focusEffect as Ia.n_2, composer, y_2.a)
            val companion = o_2.r
            val fieldModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.d(companion, 1.0f),
                    AppColors.current.background, L.f_2.a(Corners.regular))
                    .d(androidx.compose.ui.focus.a_2.a(companion, focusRequester))
            val value = queryState.value as String
            val keyboardOptions = M.O_2(119)
            val managerChanged = composer.h(focusManager)
            var onDone = composer.K()
            // onDone captures the focus manager, so it is rebuilt whenever the manager changes.
            if (managerChanged || onDone == empty) {
                onDone = A2.t_2(focusManager, 27)
                composer.h0(onDone)
            }
            val keyboardActions = M.N_2(null, onDone as Ia.k, 47)
            val contentColor = AppColors.current.foreground
            val fixedColor = y0.s_2.k
            val unspecified = y0.s_2.l
            val material = composer.j(c0.f_2.a) as c0.d_2
            var defaults = material.M
            composer.W(27085453)
            // The default text field colours are built once and cached.
            if (defaults == null) {
                defaults = B0_2(c0.f_2.b(material, 18), c0.f_2.b(material, 18), y0.s_2.b(c0.f_2.b(material, 18), 0.38f), c0.f_2.b(material, 18),
                        c0.f_2.b(material, 39), c0.f_2.b(material, 39), c0.f_2.b(material, 39), c0.f_2.b(material, 39), c0.f_2.b(material, 26),
                        c0.f_2.b(material, 2), composer.j(a0_2.a) as Z, c0.f_2.b(material, 26), c0.f_2.b(material, 19),
                        y0.s_2.b(c0.f_2.b(material, 18), 0.38f), c0.f_2.b(material, 2), c0.f_2.b(material, 19), c0.f_2.b(material, 19),
                        y0.s_2.b(c0.f_2.b(material, 18), 0.38f), c0.f_2.b(material, 19), c0.f_2.b(material, 19), c0.f_2.b(material, 19),
                        y0.s_2.b(c0.f_2.b(material, 18), 0.38f), c0.f_2.b(material, 2), c0.f_2.b(material, 26), c0.f_2.b(material, 19),
                        y0.s_2.b(c0.f_2.b(material, 18), 0.38f), c0.f_2.b(material, 2), c0.f_2.b(material, 19), c0.f_2.b(material, 19),
                        y0.s_2.b(c0.f_2.b(material, 18), 0.38f), c0.f_2.b(material, 19), c0.f_2.b(material, 19), c0.f_2.b(material, 19),
                        y0.s_2.b(c0.f_2.b(material, 18), 0.38f), c0.f_2.b(material, 2), c0.f_2.b(material, 19), c0.f_2.b(material, 19),
                        y0.s_2.b(c0.f_2.b(material, 19), 0.38f), c0.f_2.b(material, 19), c0.f_2.b(material, 19), c0.f_2.b(material, 19),
                        y0.s_2.b(c0.f_2.b(material, 19), 0.38f), c0.f_2.b(material, 19))
                material.M = defaults
            }
            composer.p(false)
            // A colour equal to 16L falls back to the text field defaults.
            val textFieldColors = B0_2(
                    if (contentColor == 16L) defaults.a else contentColor,
                    if (unspecified != 16L) unspecified else defaults.b,
                    if (unspecified != 16L) unspecified else defaults.c,
                    if (unspecified != 16L) unspecified else defaults.d,
                    if (fixedColor != 16L) fixedColor else defaults.e,
                    if (fixedColor != 16L) fixedColor else defaults.f,
                    if (fixedColor != 16L) fixedColor else defaults.g,
                    if (unspecified != 16L) unspecified else defaults.h,
                    if (unspecified != 16L) unspecified else defaults.i,
                    if (unspecified != 16L) unspecified else defaults.j,
                    defaults.k,
                    if (fixedColor != 16L) fixedColor else defaults.l,
                    if (fixedColor == 16L) defaults.m else fixedColor,
                    if (unspecified != 16L) unspecified else defaults.n,
                    if (unspecified != 16L) unspecified else defaults.o,
                    if (unspecified != 16L) unspecified else defaults.p,
                    if (unspecified != 16L) unspecified else defaults.q,
                    if (unspecified != 16L) unspecified else defaults.r,
                    if (unspecified != 16L) unspecified else defaults.s,
                    if (unspecified != 16L) unspecified else defaults.t,
                    if (unspecified != 16L) unspecified else defaults.u,
                    if (unspecified != 16L) unspecified else defaults.v,
                    if (unspecified != 16L) unspecified else defaults.w,
                    if (unspecified != 16L) unspecified else defaults.x,
                    if (unspecified != 16L) unspecified else defaults.y,
                    if (unspecified != 16L) unspecified else defaults.z,
                    if (unspecified != 16L) unspecified else defaults.A,
                    if (unspecified != 16L) unspecified else defaults.B,
                    if (unspecified != 16L) unspecified else defaults.C,
                    if (unspecified != 16L) unspecified else defaults.D,
                    if (unspecified != 16L) unspecified else defaults.E,
                    if (unspecified != 16L) unspecified else defaults.F,
                    if (unspecified != 16L) unspecified else defaults.G,
                    if (unspecified != 16L) unspecified else defaults.H,
                    if (unspecified != 16L) unspecified else defaults.I,
                    if (unspecified != 16L) unspecified else defaults.J,
                    if (unspecified != 16L) unspecified else defaults.K,
                    if (unspecified != 16L) unspecified else defaults.L,
                    if (unspecified != 16L) unspecified else defaults.M,
                    if (unspecified != 16L) unspecified else defaults.N,
                    if (unspecified != 16L) unspecified else defaults.O,
                    if (unspecified != 16L) unspecified else defaults.P,
                    if (unspecified != 16L) unspecified else defaults.Q,
            )
            val thisChanged = composer.h(this)
            var onValueChange = composer.K()
            // Rebuilt when the receiver changes or nothing is remembered, so the callback always
            // refers to the current this.
            if (thisChanged || onValueChange == empty) {
                onValueChange = K9.J_2(this)
                composer.h0(onValueChange)
            }
            L0_2.a(value, onValueChange as Ia.k, fieldModifier, false, null,
                    n0.c_2.e(-310130884, O8.b_2(this, 1), composer),
                    n0.c_2.e(413159549, O8.b_2(this, 2), composer), null, keyboardOptions, keyboardActions,
                    true, 0, 0, null, textFieldColors, composer, 113246208)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = O8.c_2(this, changed, 1)
        }
    }

    fun drawSearchIcon(changed: Int, composer: r_2) {
        composer.Y(360153662)
        // Unlike drawSlider, the receiver check is ORed in even when the caller already set bits
        // in 0x6.
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val components = third as UiComponents
            components.buildIcon("ic_media_picker_search.png",
                    androidx.compose.foundation.layout.c_2.j(o_2.r, AppSizes.icon),
                    AppColors.current.foreground, composer, 6, 0)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = O8.b_2(this, changed, 0)
        }
    }

    /** Renders the "Search" label. */
    fun drawSearchLabel(changed: Int, composer: r_2) {
        composer.Y(1086752441)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val components = third as UiComponents
            components.buildTitle("Search", AppTypography.regularLarge, AppColors.current.foreground,
                    0, 0, null, 0L, composer, 48, 120)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = O8.b_2(this, changed, 3)
        }
    }
}
