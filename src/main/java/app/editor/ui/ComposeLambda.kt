/*
 * Sends one untyped three-argument call to the body that kind selects. Most kinds cast target to a
 * panel, sheet or loader and call one of its content methods with the composer taken from p2. Kind
 * 9 measures and places a child, kind 10 updates a text selection and returns a Boolean, and kinds
 * 14 and 15 call into a kc target. Each branch casts p1, p2 and p3 to the types it expects, so
 * other types throw ClassCastException. Several kinds repeat one body, and else takes every kind
 * not listed.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.editor.ui

import E0.A_2
import E0.u_2
import F.g0_2
import F.v_2
import F.x_2
import M.E_2
import M.k0_2
import O0.N_2
import O0.O_2
import O0.Q_2
import O0.Z
import Q0.C
import X.T_2
import app.audio.AudioPanel
import app.dialogs.SheetBody
import app.editor.state.SelectionState
import app.editor.views.EditorControlsView
import app.editor3.EditorAction
import app.editor3.EditorValueAction
import app.editor3.EditorViewModel
import app.effects.EffectsPanel
import app.home.HomeHeader
import app.model2.AppStrings
import app.panels.SidePanel
import app.refresh.RefreshModel
import app.resources.Strings
import app.sheets.SheetContent
import app.sheets.model.SheetModel
import app.ui.dimens.Dimens
import app.tools.ToolPanels
import app.types.RefreshState
import runtime.getValue
import f0.P0_2
import f0.U_2
import f0.l0_2
import g1.w_2
import kotlin.jvm.internal.F_2
import w.t_2
import y0.M_2
import y0.s_2

// Each kind selects one of the merged content or callback bodies.
class ComposeLambda(
    val target: Any,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Kinds 11 and 19 compare the value from K with empty by identity. On a match, or when h
        // or f reports a change, they build a new callback and pass it to h0.
        val empty: U_2 = f0.m_2.a
        // This is the base modifier that kinds 3, 17 and 19 extend.
        val modifier = r0.o_2.r
        // result is written only by kind 10. Kind 9 returns what measureScope.Q returns, and every
        // other kind returns Unit.
        var result = true
        return when (kind) {
            0 -> {
                val panel = target as SidePanel
                p1 as t_2
                val composer = p2 as f0.r_2
                p3 as Int
                // Among the kinds that make a single content call, only this one passes 8 as the
                // first argument; the rest pass 0.
                panel.Content(8, composer)
                Unit
            }
            1 -> {
                val loader = target as AnnotationLoader
                p1 as t_2
                val composer = p2 as f0.r_2
                p3 as Int
                loader.Content(0, composer)
                Unit
            }
            2 -> {
                val panels = target as ToolPanels
                p1 as t_2
                val composer = p2 as f0.r_2
                p3 as Int
                panels.ToolContent(0, composer)
                Unit
            }
            // Kind 3 writes measurePolicy, localMap and materialized through b_2.v after a0(),
            // then calls the sheet's Header and Body before p(true). Kind 17 reuses this sequence.
            3 -> {
                val sheet = target as SheetContent
                p1 as F.y_2
                val composer = p2 as f0.r_2
                val changed = p3 as Int
                // The bits of changed drive this test. 0x10 gives (0x10 and 0x11) = 16, so N gets
                // false as its second argument, while 0x11 gives 17 and true. The low bit is
                // passed first. When N returns false, only Q runs. Kinds 6, 8, 17 and 19 use the
                // same test.
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    sheet.model as SheetModel
                    // The chain starts from d(modifier, 1.0f) and wraps it in o. Then q gets
                    // Dimens.sheetBottomPadding as its fourth value, with the other three at 0.
                    val columnModifier = androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)),
                        0.0f, 0.0f, 0.0f, Dimens.sheetBottomPadding, 7
                    )
                    val measurePolicy: x_2 = v_2.a(F.k.c, r0.c_2.D, composer, 0)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap: l0_2 = composer.l()
                    val materialized = r0.a_2.c(composer, columnModifier)
                    val constructor: C = Q0.i_2.b
                    composer.a0()
                    // When S is true, k(constructor) runs, otherwise k0(); both paths then do the
                    // same writes.
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
                    f0.b_2.v(Q0.i_2.d, composer, localMap)
                    val setHash: Q0.h_2 = Q0.i_2.f
                    // setHash is applied when S is true or when K() returns something other than
                    // compositeKeyHash. With S false and an equal value, this step is left out.
                    if (composer.S || composer.K() != compositeKeyHash) {
                        s2.a_2.q(compositeKeyHash, composer, compositeKeyHash, setHash)
                    }
                    f0.b_2.v(Q0.i_2.c, composer, materialized)
                    // Header is called before Body, which fixes their order within this sequence.
                    sheet.Header(0, composer)
                    sheet.Body(0, composer)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                Unit
            }
            4 -> {
                val panel = target as EffectsPanel
                p1 as t_2
                val composer = p2 as f0.r_2
                p3 as Int
                // Kind 4 delegates to EffectsPanel.Content; kind 11 builds controls from the same
                // panel type.
                panel.Content(0, composer)
                Unit
            }
            5 -> {
                val panel = target as BottomPanel
                p1 as t_2
                val composer = p2 as f0.r_2
                p3 as Int
                // Kinds 18, 20 and 23 repeat this BottomPanel body.
                panel.Content(0, composer)
                Unit
            }
            6 -> {
                val header = target as HomeHeader
                // Kind 6 expects p1 to be androidx.compose.foundation.lazy.a_2 rather than t_2.
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as f0.r_2
                val changed = p3 as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    header.Content(0, composer)
                } else {
                    composer.Q()
                }
                Unit
            }
            7 -> {
                val panels = target as ToolPanels
                p1 as t_2
                val composer = p2 as f0.r_2
                p3 as Int
                // Kinds 24 and 25 repeat this OptionsContent body.
                panels.OptionsContent(0, composer)
                Unit
            }
            8 -> {
                val body = target as SheetBody
                // Kinds 3 and 8 expect F.y_2 in p1, and kind 17 expects F.Y_2.
                p1 as F.y_2
                val composer = p2 as f0.r_2
                val changed = p3 as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    body.Content(0, composer)
                } else {
                    composer.Q()
                }
                Unit
            }
            // Kind 9 takes the measure scope, the measurable and the constraints in that order. It
            // measures with constraints derived from node.f, then reports the placeable's own
            // width and height to Q along with F.l_2(placeable, 8).
            9 -> {
                val node = target as k0_2
                val measureScope = p1 as Q_2
                val measurable = p2 as N_2
                val constraints = p3 as n1.a_2
                // node.f packs two values: the high 32 bits feed the width argument below and the
                // low 32 bits feed the height argument.
                val size = node.f
                val packedConstraints = constraints.a
                val minWidth = n1.a_2.j(packedConstraints)
                val bounds = constraints.a
                // Example: node.f = (120L shl 32) or 80L gives 120, which goes to F3.c_2.p with
                // minWidth and h(bounds). It also gives 80, which goes with i(bounds) and
                // g(bounds). Both results, two zeros, 10 and the original packed value are passed
                // to n1.a_2.a.
                val placeable: Z = measurable.B(
                    n1.a_2.a(
                        F3.c_2.p((size shr 32).toInt(), minWidth, n1.a_2.h(bounds)),
                        0,
                        F3.c_2.p((size and 0xffffffffL).toInt(), n1.a_2.i(bounds), n1.a_2.g(bounds)),
                        0,
                        10,
                        packedConstraints
                    )
                )
                val width = placeable.r
                val height = placeable.s
                val placement = F.l_2(placeable, 8)
                measureScope.Q(width, height, va.v_2.r, placement)
            }
            // Kind 10 maps both offsets through L.a unless isOriginal is true. It acts only when K
            // is true and the offsets differ from the current selection and fall within the text.
            // Every other case leaves result false.
            10 -> {
                val selectionManager = target as V.e_2
                var start = p1 as Int
                var end = p2 as Int
                val isOriginal = p3 as Boolean
                if (!isOriginal) {
                    start = selectionManager.L.a(start)
                }
                if (!isOriginal) {
                    end = selectionManager.L.a(end)
                }
                // Result tells whether the selection was updated.
                if (selectionManager.K) {
                    val selection = selectionManager.I.b
                    // selection packs start in its high 32 bits and end in its low 32. With (3L
                    // shl 32) or 7L, a call with start 3 and end 7 changes nothing and returns
                    // false.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        // Both offsets must lie in 0..length of selectionManager.I.a.s, in either
                        // order. With length 10, start 2 and end 12 fail, so the toolbar is reset
                        // and false is returned.
                        if (Math.min(start, end) >= 0 && Math.max(start, end) <= selectionManager.I.a.s.length) {
                            // A non-empty range built from mapped offsets calls M.h(true). An
                            // original or collapsed range calls s(false) and p(E_2.None) instead.
                            if (!isOriginal && start != end) {
                                selectionManager.M.h(true)
                            } else {
                                val toolbar: T_2 = selectionManager.M
                                toolbar.s(false)
                                toolbar.p(E_2.None)
                            }
                            // The new value is built from the current I.a and the range from
                            // b1.E_2.b(start, end), then passed through J.v. result stays true on
                            // this path.
                            selectionManager.J.v.invoke(w_2(selectionManager.I.a, b1.E_2.b(start, end), null))
                        } else {
                            val toolbar: T_2 = selectionManager.M
                            toolbar.s(false)
                            toolbar.p(E_2.None)
                            result = false
                        }
                    } else {
                        result = false
                    }
                } else {
                    result = false
                }
                result
            }
            // Kind 11 calls EditorControlsView for the panel's editor with three callbacks. Each
            // callback is read back from K and recreated only when h(panel) reports a change or K
            // returns empty.
            11 -> {
                val panel = target as EffectsPanel
                p1 as t_2
                val composer = p2 as f0.r_2
                p3 as Int
                val editor = panel.editor as EditorViewModel
                val selection: SelectionState = editor.selectionState
                // The three blocks run in a fixed order: open as EditorAction kind 3, value as
                // EditorValueAction kind 3, and close as EditorAction kind 4. Each rebuilt
                // callback is passed to h0.
                val openChanged = composer.h(panel)
                var onOpenRemembered = composer.K()
                if (openChanged || onOpenRemembered === empty) {
                    onOpenRemembered = EditorAction(panel, 3)
                    composer.h0(onOpenRemembered)
                }
                val onOpen = onOpenRemembered as () -> Unit
                val valueChanged = composer.h(panel)
                var onValueRemembered = composer.K()
                if (valueChanged || onValueRemembered === empty) {
                    onValueRemembered = EditorValueAction(panel, 3)
                    composer.h0(onValueRemembered)
                }
                val onValue = onValueRemembered as (Any?) -> Unit
                val closeChanged = composer.h(panel)
                var onCloseRemembered = composer.K()
                if (closeChanged || onCloseRemembered === empty) {
                    onCloseRemembered = EditorAction(panel, 4)
                    composer.h0(onCloseRemembered)
                }
                val onClose = onCloseRemembered as () -> Unit
                val isEditing = editor.isEditing
                EditorControlsView(editor, selection, onOpen, onValue, onClose, isEditing).Content(8, composer)
                Unit
            }
            12 -> {
                val sheet = target as SheetContent
                p1 as t_2
                val composer = p2 as f0.r_2
                p3 as Int
                sheet.Content(0, composer)
                Unit
            }
            13 -> {
                val panels = target as ToolPanels
                p1 as t_2
                val composer = p2 as f0.r_2
                p3 as Int
                // Kind 21 repeats this DetailsContent body.
                panels.DetailsContent(0, composer)
                Unit
            }
            14 -> {
                // Kind 14 sets kc.c_2.y on the mutex to null and then calls g(null). Its three
                // arguments are cast to nullable types, so nulls pass.
                val mutex = target as kc.c_2
                p1 as Throwable?
                p2 as Unit?
                p3 as ya.h_2?
                kc.c_2.y.set(mutex, null)
                mutex.g(null)
                Unit
            }
            15 -> {
                // Kind 15 only calls d() on the kc.h_2 target; its arguments are also cast to
                // nullable types.
                val semaphore = target as kc.h_2
                p1 as Throwable?
                p2 as Unit?
                p3 as ya.h_2?
                semaphore.d()
                Unit
            }
            16 -> {
                val panel = target as AudioPanel
                p1 as t_2
                val composer = p2 as f0.r_2
                p3 as Int
                // Kind 27 repeats this AudioPanel body; kind 22 calls SettingsContent instead.
                panel.Content(0, composer)
                Unit
            }
            17 -> {
                val sheet = target as SheetContent
                p1 as F.Y_2
                val composer = p2 as f0.r_2
                val changed = p3 as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    // The state is read through getValue up to three times per call. Each read is
                    // cast to RefreshState, which picks one of three branches.
                    val state: P0_2 = com.bumptech.glide.c_2.C((sheet.model as RefreshModel).refreshState, composer)
                    if (state.getValue() as RefreshState == RefreshState.REFRESHING) {
                        // Each branch starts with W and its own key and ends with p(false).
                        // NEED_REFRESH also runs kind 3's a0 to p(true) sequence around
                        // NeedRefreshContent and NeedRefreshAction.
                        composer.W(-131929538)
                        sheet.RefreshingContent(8, composer)
                        composer.p(false)
                    } else if (state.getValue() as RefreshState == RefreshState.NEED_REFRESH) {
                        composer.W(-131820294)
                        val measurePolicy: O_2 = F.q.d(r0.c_2.r, false)
                        val compositeKeyHash = composer.T.hashCode()
                        val localMap: l0_2 = composer.l()
                        val materialized = r0.a_2.c(composer, modifier)
                        val constructor: C = Q0.i_2.b
                        composer.a0()
                        if (composer.S) {
                            composer.k(constructor)
                        } else {
                            composer.k0()
                        }
                        f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
                        f0.b_2.v(Q0.i_2.d, composer, localMap)
                        val setHash: Q0.h_2 = Q0.i_2.f
                        if (composer.S || composer.K() != compositeKeyHash) {
                            s2.a_2.q(compositeKeyHash, composer, compositeKeyHash, setHash)
                        }
                        f0.b_2.v(Q0.i_2.c, composer, materialized)
                        sheet.NeedRefreshContent(8, composer)
                        sheet.NeedRefreshAction(8, composer)
                        composer.p(true)
                        composer.p(false)
                    } else {
                        composer.W(-131671029)
                        val strings: AppStrings = Strings.current
                        // Any state other than REFRESHING or NEED_REFRESH lands here. The third
                        // argument is true only for NONE.
                        sheet.StatusContent(
                            strings.statusTitle,
                            strings.statusMessage,
                            state.getValue() as RefreshState == RefreshState.NONE,
                            composer,
                            4096,
                            0
                        )
                        composer.p(false)
                    }
                } else {
                    composer.Q()
                }
                Unit
            }
            18 -> {
                val panel = target as BottomPanel
                p1 as t_2
                val composer = p2 as f0.r_2
                p3 as Int
                panel.Content(0, composer)
                Unit
            }
            19 -> {
                // Kind 19 calls c0.m_2.b with the Filled.Refresh vector and the description
                // "Reset". It uses a 24f size modifier, with a layer block built from resetState
                // applied.
                val resetState = target as P0_2
                p1 as g0_2
                val composer = p2 as f0.r_2
                val changed = p3 as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    // The vector is built only while a.a_2.a is null and is then stored there, so
                    // later calls reuse it.
                    var icon: E0.f_2? = a.a_2.a
                    if (icon == null) {
                        val builder = E0.e_2("Filled.Refresh", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = M_2(s_2.b)
                        val path = ArrayList<Any>(32)
                        path.add(E0.n_2(17.65f, 6.35f))
                        path.add(E0.k(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f))
                        path.add(E0.s_2(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f))
                        path.add(E0.x_2(3.57f, 8.0f, 7.99f, 8.0f))
                        path.add(E0.s_2(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f))
                        path.add(E0.t_2(-2.08f))
                        path.add(E0.s_2(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f))
                        path.add(E0.s_2(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f))
                        path.add(E0.x_2(2.69f, -6.0f, 6.0f, -6.0f))
                        path.add(E0.s_2(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f))
                        path.add(E0.m_2(13.0f, 11.0f))
                        path.add(E0.t_2(7.0f))
                        path.add(A_2(4.0f))
                        path.add(u_2(-2.35f, 2.35f))
                        path.add(E0.j.c)
                        E0.e_2.a(builder, path, fill)
                        icon = builder.b()
                        a.a_2.a = icon
                    }
                    val tint = s_2.d
                    val sizeModifier = androidx.compose.foundation.layout.c_2.j(modifier, 24.0f)
                    // layerBlock becomes a new F_2(resetState, 8) only when f(resetState) reports
                    // a change or K returns empty; otherwise the earlier one is reused.
                    val stateChanged = composer.f(resetState)
                    var layerBlock = composer.K()
                    if (stateChanged || layerBlock === empty) {
                        layerBlock = F_2(resetState, 8)
                        composer.h0(layerBlock)
                    }
                    c0.m_2.b(
                        icon,
                        "Reset",
                        androidx.compose.ui.graphics.a_2.a(sizeModifier, layerBlock as Function1<Any?, Unit>),
                        tint,
                        composer,
                        3120,
                        0
                    )
                } else {
                    composer.Q()
                }
                Unit
            }
            20 -> {
                val panel = target as BottomPanel
                p1 as t_2
                val composer = p2 as f0.r_2
                p3 as Int
                panel.Content(0, composer)
                Unit
            }
            21 -> {
                val panels = target as ToolPanels
                p1 as t_2
                val composer = p2 as f0.r_2
                p3 as Int
                panels.DetailsContent(0, composer)
                Unit
            }
            22 -> {
                val panel = target as AudioPanel
                p1 as t_2
                val composer = p2 as f0.r_2
                p3 as Int
                panel.SettingsContent(0, composer)
                Unit
            }
            23 -> {
                val panel = target as BottomPanel
                p1 as t_2
                val composer = p2 as f0.r_2
                p3 as Int
                panel.Content(0, composer)
                Unit
            }
            24 -> {
                val panels = target as ToolPanels
                p1 as t_2
                val composer = p2 as f0.r_2
                p3 as Int
                panels.OptionsContent(0, composer)
                Unit
            }
            25 -> {
                val panels = target as ToolPanels
                p1 as t_2
                val composer = p2 as f0.r_2
                p3 as Int
                panels.OptionsContent(0, composer)
                Unit
            }
            26 -> {
                val loader = target as AnnotationLoader
                p1 as t_2
                val composer = p2 as f0.r_2
                p3 as Int
                loader.Content(0, composer)
                Unit
            }
            27 -> {
                val panel = target as AudioPanel
                p1 as t_2
                val composer = p2 as f0.r_2
                p3 as Int
                panel.Content(0, composer)
                Unit
            }
            else -> {
                // Any kind outside 0 to 27, including negative values, ends here with the same
                // body as kind 12.
                val sheet = target as SheetContent
                p1 as t_2
                val composer = p2 as f0.r_2
                p3 as Int
                sheet.Content(0, composer)
                Unit
            }
        }
    }

    /**
     * Only the mutex is kept, as target, and kind is fixed at 14; waiter is not stored.
     */
    constructor(mutex: kc.c_2, waiter: kc.b_2) : this(mutex, 14)
}
