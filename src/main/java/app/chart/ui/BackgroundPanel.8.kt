package app.chart.ui

import F.q
import F.v_2
import Ia.k
import Q0.i_2
import actions.ActionButton
import android.text.Layout
import b1.t_2
import app.ui5.UiComponents
import dialog.ConfirmDialog
import app.export.ui.ExportViewModel
import f0.m_2
import f0.r_2
import media.MediaType
import panel.ExportPanel
import picker.MediaPicker
import qb.n_2
import request.MediaPickRequest
import ua.y_2
import y0.o_2

class BackgroundPanel(
    val kind: Int,
) : F4.b_2, t_2, n_2 {
    var textLayout: Any? = null
    var adapter: Any? = null
    var host: Any? = null
    var binding: Any? = null

    fun composeByKind(changed: Int, composer: r_2) {
        when (kind) {
            4 -> {
                composer.Y(-1966669423)
                // The body runs unless the low two bits of dirty are exactly 2. For example,
                // changed 0 with h false gives dirty 2, so Q is called instead. changed 1 gives
                // dirty 3, so it renders.
                val dirty = changed or (if (composer.h(this)) 4 else 2)
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    (host as UiComponents).RenderFadeIn(0, n0.c_2.e(952516123, A7.k(this, 12), composer), composer, 48)
                    observeFlow(dirty and 0xe, composer)
                } else {
                    composer.Q()
                }
                val scope = composer.r()
                if (scope != null) {
                    // Stores the original changed value, not dirty.
                    scope.d = X6.b_2(this, changed, 3)
                }
            }

            8 -> {
                composer.Y(-463910195)
                val dirty = changed or (if (composer.h(this)) 4 else 2)
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    (host as UiComponents).RenderFadeOut(0, n0.c_2.e(1671690624, d7.a_2(this, 0), composer), composer, 48)
                    // Bits 1–3 of dirty go to both children, in this order.
                    val flags = dirty and 0xe
                    observeEvents(flags, composer)
                    renderEmptyState(flags, composer)
                } else {
                    composer.Q()
                }
                val scope = composer.r()
                if (scope != null) {
                    scope.d = d7.b_2(this, changed, 3)
                }
            }

            19 -> {
                // Requires binding to hold an ExportViewModel and, further down, adapter to hold
                // an ActionButton. Either cast fails otherwise.
                val exportVm = binding as ExportViewModel
                composer.Y(-1135860092)
                val dirty = changed or (if (composer.h(this)) 4 else 2)
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val isRunningState = com.bumptech.glide.c_2.C(exportVm.isExportRunningDisplay, composer)
                    val baseModifier = r0.o_2.r
                    // The tint switches between two colour values on isExportRunningDisplay, read
                    // through the composer so it follows that flow.
                    val backgroundModifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.b(
                            androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f),
                            1.0f,
                        ),
                        o_2.d(if (isRunningState.value as Boolean) 4283256141L else 4279112215L),
                        o_2.a,
                    )
                    val paddedModifier = androidx.compose.foundation.layout.a_2.l(
                        backgroundModifier,
                        F.e_2.d(F.d_2.e(composer).g, composer),
                    )
                    val outerArrangement = F.k.g(W5.b_2.a(32.0f))
                    val horizontalAlignment = r0.c_2.D
                    val outerPolicy = v_2.a(outerArrangement, horizontalAlignment, composer, 0)
                    val outerKeyHash = composer.T.hashCode()
                    val outerLocals = composer.l()
                    val outerModifier = r0.a_2.c(composer, paddedModifier)
                    val nodeConstructor = i_2.b
                    // Outer column: 32-unit spacing, full size, tinted by the running state
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = i_2.e
                    f0.b_2.v(setMeasurePolicy, composer, outerPolicy)
                    val setLocals = i_2.d
                    f0.b_2.v(setLocals, composer, outerLocals)
                    val setKeyHash = i_2.f
                    // The key hash is written only when S is set or the stored value differs from
                    // the current one.
                    if (composer.S || composer.K() != outerKeyHash) {
                        s2.a_2.q(outerKeyHash, composer, outerKeyHash, setKeyHash)
                    }
                    val setModifier = i_2.c
                    f0.b_2.v(setModifier, composer, outerModifier)
                    // Inner column with 12-unit spacing
                    val innerPolicy = v_2.a(F.k.g(W5.b_2.a(12.0f)), horizontalAlignment, composer, 0)
                    val innerKeyHash = composer.T.hashCode()
                    val innerLocals = composer.l()
                    val innerModifier = r0.a_2.c(composer, baseModifier)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(setMeasurePolicy, composer, innerPolicy)
                    f0.b_2.v(setLocals, composer, innerLocals)
                    if (composer.S || composer.K() != innerKeyHash) {
                        s2.a_2.q(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    f0.b_2.v(setModifier, composer, innerModifier)
                    val flags = dirty and 0xe
                    renderHeader(flags, composer)
                    showProgress(flags, composer)
                    showInfoCard(flags, composer)
                    // Matches the inner a0. The header, progress and info card go inside the inner
                    // column, and ExportPanel goes after it.
                    composer.p(true)
                    val changedForPanel = composer.h(this)
                    var onPanelAction = composer.K()
                    val empty = m_2.a
                    // The callback is rebuilt only when h(this) is true or the slot still holds
                    // the m_2.a sentinel. Otherwise the cached instance is reused. The same rule
                    // applies to onConfirm, onDismiss and onAction.
                    if (changedForPanel || onPanelAction === empty) {
                        onPanelAction = x9.g_2(this, 0)
                        composer.h0(onPanelAction)
                    }
                    ExportPanel(exportVm, onPanelAction as k).Content(8, composer)
                    // Matches the outer a0, so the dialog, overlay and action button follow the
                    // outer column.
                    composer.p(true)
                    if (com.bumptech.glide.c_2.C(exportVm.isDialogVisible, composer).value as Boolean) {
                        // Both branches open a group with W, so the p(false) after them always has
                        // a partner. The empty branch reuses key 1634600510 in both conditionals.
                        composer.W(1640381235)
                        val dialog = ConfirmDialog(13)
                        val changedForConfirm = composer.h(this)
                        var onConfirm = composer.K()
                        if (changedForConfirm || onConfirm === empty) {
                            // The confirm and dismiss callbacks come from the same factory and
                            // differ only by the int argument.
                            onConfirm = x9.e_2(this, 3)
                            composer.h0(onConfirm)
                        }
                        val confirmCallback = onConfirm as Ia.a_2
                        val changedForDismiss = composer.h(this)
                        var onDismiss = composer.K()
                        if (changedForDismiss || onDismiss === empty) {
                            onDismiss = x9.e_2(this, 6)
                            composer.h0(onDismiss)
                        }
                        dialog.Content(confirmCallback, onDismiss as Ia.a_2, composer, 0)
                    } else {
                        composer.W(1634600510)
                    }
                    composer.p(false)
                    if (com.bumptech.glide.c_2.C(exportVm.isOverlayVisible, composer).value as Boolean) {
                        composer.W(1640732558)
                        renderOptions(flags, composer)
                    } else {
                        composer.W(1634600510)
                    }
                    composer.p(false)
                    showProgressButton(flags, composer)
                    val actionButton = adapter as ActionButton
                    val changedForAction = composer.h(this)
                    var onAction = composer.K()
                    if (changedForAction || onAction === empty) {
                        onAction = x9.e_2(this, 7)
                        composer.h0(onAction)
                    }
                    actionButton.Content(onAction as Ia.a_2, composer, 0)
                    renderEffect(flags, composer)
                } else {
                    composer.Q()
                }
                val scope = composer.r()
                if (scope != null) {
                    scope.d = x9.f_2(this, changed, 10)
                }
            }

            else -> {
                composer.Y(1412938396)
                val dirty = changed or (if (composer.h(this)) 4 else 2)
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    (binding as UiComponents).RenderFadeOut(0, n0.c_2.e(-640033719, A7.k(this, 28), composer), composer, 48)
                } else {
                    composer.Q()
                }
                val scope = composer.r()
                if (scope != null) {
                    scope.d = z7.b_2(this, changed, 0)
                }
            }
        }
    }

    fun composeEffect(changed: Int, composer: r_2) {
        composer.Y(-617788106)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            // Rebuilds the effect when bits 1–3 of dirty are exactly 4, or when a second h(this)
            // call returns true.
            val invalid = (dirty and 0xe) == 4 || composer.h(this)
            var effect = composer.K()
            if (invalid || effect === m_2.a) {
                effect = n9.d_2(this, 0)
                composer.h0(effect)
            }
            // The effect is keyed on y_2.a. Passing the cached instance means it is not replaced
            // on recomposition unless rebuilt above.
            f0.b_2.c(y_2.a, effect as k, composer)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = n9.c_2(this, changed, 2)
        }
    }

    fun composeBox(changed: Int, composer: r_2) {
        composer.Y(-1063222380)
        // Unlike the other methods, h(this) is never consulted here. Only bit 0 of changed decides
        // whether the box is emitted.
        val forceFlag = changed and 1
        if (composer.N(forceFlag, forceFlag != 0)) {
            val fillModifier = androidx.compose.foundation.layout.c_2.c(r0.o_2.r, 1.0f)
            val boxPolicy = q.d(r0.c_2.v, false)
            val keyHash = composer.T.hashCode()
            val locals = composer.l()
            val modifier = r0.a_2.c(composer, fillModifier)
            val nodeConstructor = i_2.b
            // Full-size box holding a progress indicator
            composer.a0()
            if (composer.S) {
                composer.k(nodeConstructor)
            } else {
                composer.k0()
            }
            f0.b_2.v(i_2.e, composer, boxPolicy)
            f0.b_2.v(i_2.d, composer, locals)
            val setKeyHash = i_2.f
            if (composer.S || composer.K() != keyHash) {
                s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
            }
            f0.b_2.v(i_2.c, composer, modifier)
            Y.o0_2.a(null, W5.b_2.a.p, 4, 0L, 0, composer, 384, 25)
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = n9.c_2(this, changed, 3)
        }
    }

    // Walks back from end while the preceding character is whitespace; returns the trimmed end index.
    fun findWordBoundary(end: Int, start: Int): Int {
        var index = end
        while (index > start) {
            // Throws if textLayout is not a Layout. The cast only runs while index > start, so an
            // empty range returns end without touching it.
            val ch = (textLayout as Layout).text[index - 1]
            // Whitespace here means space, newline, U+1680, U+2000–U+200A except U+2007 (a
            // no-break figure space), U+205F and U+3000. Tab and carriage return count as content.
            // Example: text "ab  " with end 4 and start 0 returns 2.
            if (ch != ' ' &&
                ch != '\n' &&
                ch != '\u1680' &&
                (ch < '\u2000' || ch > '\u200a' || ch == '\u2007') &&
                ch != '\u205f' &&
                ch != '\u3000'
            ) {
                return index
            }
            index--
        }
        // Reached when the whole range is whitespace, so the result is never below start.
        return index
    }

    fun composeAudioPlayer(changed: Int, composer: r_2) {
        composer.Y(-2041804744)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            // Built fresh on every pass rather than cached, unlike the three callbacks.
            val request = MediaPickRequest(MediaType.AUDIO, false, false)
            val changedForPick = composer.h(this)
            var onAudioPicked = composer.K()
            val empty = m_2.a
            if (changedForPick || onAudioPicked === empty) {
                onAudioPicked = X6.c_2(this, 0)
                composer.h0(onAudioPicked)
            }
            val pickCallback = onAudioPicked as k
            val changedForPrimary = composer.h(this)
            var onPrimaryAction = composer.K()
            if (changedForPrimary || onPrimaryAction === empty) {
                // The primary and secondary callbacks differ only by the int passed to X6.a_2.
                onPrimaryAction = X6.a_2(this, 1)
                composer.h0(onPrimaryAction)
            }
            val primaryCallback = onPrimaryAction as Ia.a_2
            val changedForSecondary = composer.h(this)
            var onSecondaryAction = composer.K()
            if (changedForSecondary || onSecondaryAction === empty) {
                onSecondaryAction = X6.a_2(this, 2)
                composer.h0(onSecondaryAction)
            }
            val secondaryCallback = onSecondaryAction as Ia.a_2
            MediaPicker(request, null, null, pickCallback, primaryCallback, secondaryCallback).Content(0, composer)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = X6.b_2(this, changed, 1)
        }
    }
}
