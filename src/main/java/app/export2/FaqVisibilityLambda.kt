/*
 * Supplies two composable bodies on a shared ExportDialog, chosen by callbackIndex; only p2, cast
 * to the composer, is read. Index 0 collects controller.uiState and draws a column over the scrim
 * colour with a pointer handler, then, for the first ScreenState, the settings and an overlay with
 * a second handler. Any other index hands config, state.options and three cached callbacks to an
 * OptionsPanel.
 */
package app.export2

import androidx.compose.ui.input.pointer.PointerInputEventHandler

import data.AppDefaults

import f0.b_2
import f0.r_2

import helpers.NodeUpdates

import panel.OptionsPanel

import state.ScreenState

import support.WhenErrors

class FaqVisibilityLambda(
    private val faqState: ExportDialog,
    private val callbackIndex: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * p1 and p3 are never read; any index other than 0 takes the OptionsPanel branch.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (callbackIndex) {
        0 -> {
            val composer = p2 as r_2
            val path = faqState
            val flow = path.controller.uiState
            // controller.uiState must be an fc.W_2, or the cast throws ClassCastException before
            // anything is drawn.
            val stateValue = b_2.j(fc.I_2(flow as fc.W_2), composer, 0)
            val companion = r0.o_2.r
            val fillModifier = androidx.compose.foundation.layout.c_2.c(companion, 1f)
            val scrimColor = AppDefaults.defaultLocale.scrim
            val rectangle = y0.o_2.a
            val background = androidx.compose.foundation.a_2.b(fillModifier, scrimColor, rectangle)
            val changed = composer.h(path)
            var handler = composer.K()
            val empty = f0.m_2.a
            // PointerHandler(path, 0) is built and handed to composer.h0 only when
            // composer.h(path) returns true or the sentinel is held; otherwise the held handler is
            // reused.
            if (changed || handler === empty) {
                handler = PointerHandler(path, 0)
                composer.h0(handler)
            }
            val pointerModifier = K0.G_2.a(background, Unit, handler as PointerInputEventHandler)
            val columnPolicy = F.v_2.a(F.k.c, r0.c_2.E, composer, 54)
            val columnHash = java.lang.Long.hashCode(
                composer.T
            )
            val columnLocals = composer.l()
            val columnModifier = r0.a_2.c(composer, pointerModifier)
            val constructor = Q0.i_2.b
            // Opens the column node; the composer.p(true) at the end of the first-state branch
            // closes it.
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            b_2.v(Q0.i_2.e, composer, columnPolicy)
            b_2.v(Q0.i_2.d, composer, columnLocals)
            val setHash = Q0.i_2.f
            if (composer.S || composer.K() != columnHash) {
                NodeUpdates.setCompositeKeyHash(columnHash, composer, columnHash, setHash)
            }
            b_2.v(Q0.i_2.c, composer, columnModifier)
            val value = stateValue.value as ScreenState
            // Only the first state has content; any other value is an unmatched branch
            if (value.ordinal == 0) {
                // composer.W(714259611) is paired with the composer.p(false) right after
                // renderSettings.
                composer.W(714259611)
                path.renderSettings(0, composer)
                composer.p(false)
                val overlayModifier = androidx.compose.foundation.layout.c_2.c(companion, 1f)
                val changed2 = composer.h(path)
                var overlayHandler = composer.K()
                if (changed2 || overlayHandler === empty) {
                    overlayHandler = PointerHandler(path, 1)
                    composer.h0(overlayHandler)
                }
                // The overlay starts from the same c_2.c(companion, 1f) modifier as the
                // background, uses colour y0.s_2.k and gets PointerHandler(path, 1), cached like
                // the first handler.
                F.q.a(androidx.compose.foundation.a_2.b(K0.G_2.a(overlayModifier, Unit, overlayHandler as PointerInputEventHandler),
                    y0.s_2.k, rectangle), composer, 0)
                composer.p(true)
                Unit
            } else {
                throw WhenErrors.noMatchingBranch(-1639529412, composer, false)
            }
        }
        else -> {
            val composer = p2 as r_2
            val path = faqState
            val path2 = path.config
            val flow2 = path.state.options
            val changed = composer.h(path)
            var firstCallback = composer.K()
            val empty = f0.m_2.a
            // Callback(path, 6), 7 and 8 are each rebuilt only when composer.h(path) returns true
            // or the sentinel is held, and go to OptionsPanel in that order.
            if (changed || firstCallback === empty) {
                firstCallback = Callback(path, 6)
                composer.h0(firstCallback)
            }
            val localTimelineHeader = firstCallback as () -> Unit
            val changed2 = composer.h(path)
            var secondCallback = composer.K()
            if (changed2 || secondCallback === empty) {
                secondCallback = Callback(path, 7)
                composer.h0(secondCallback)
            }
            val localDynamicSnake = secondCallback as () -> Unit
            val changed3 = composer.h(path)
            var thirdCallback = composer.K()
            if (changed3 || thirdCallback === empty) {
                thirdCallback = Callback(path, 8)
                composer.h0(thirdCallback)
            }
            // OptionsPanel is built anew on each pass from the dialog's config and state.options,
            // then drawn with Content(0, composer).
            OptionsPanel(path2, flow2, localTimelineHeader, localDynamicSnake, thirdCallback as () -> Unit).Content(0, composer)
            Unit
        }
    }

}
