/*
 * Acts as a two-argument composable callback whose tag, fixed at construction, picks which
 * WatermarkPanel method runs. Tags 0–3 and 5 forward with f0.b_2.y(1), tag 4 emits a row node
 * around renderActions, and any other tag calls HslSliders.
 */
package ui.screen

import F.d0_2
import F.k
import Q0.i_2
import app.editor.overlay.WatermarkPanel
import f0.r_2
import r0.o_2

class ScreenLambda private constructor(
    private val tag: Int,
    private val t: WatermarkPanel,
) : Function2<r_2, Int, Unit> {

    /**
     * This public constructor always selects tag 4, the row branch.
     */
    constructor(t: WatermarkPanel) : this(4, t)

    /**
     * The middle Int is ignored, and only tag matters.
     */
    constructor(t: WatermarkPanel, unused: Int, tag: Int) : this(tag, t)

    override fun invoke(p1: r_2, p2: Int) {
        when (tag) {
            0 -> t.showBanner(f0.b_2.y(1), p1)
            1 -> t.renderActions(f0.b_2.y(1), p1)
            2 -> t.renderVariant(f0.b_2.y(1), p1)
            3 -> t.renderContent3(f0.b_2.y(1), p1)
            4 -> {
                // Passes p2's low bit and whether its low two bits differ from 2: p2 = 2 gives 0
                // and false, and p2 = 3 gives 1 and true.
                if (p1.N(p2 and 1, (p2 and 3) != 2)) {
                    // Row node that hosts the action content
                    val measurePolicy = d0_2.a(k.g, r0.c_2.B, p1, 54)
                    val keyHash = p1.T.hashCode()
                    val locals = p1.l()
                    val modifier = r0.a_2.c(p1, o_2.r)
                    val factory = i_2.b
                    p1.a0()
                    if (p1.S) {
                        p1.k(factory)
                    } else {
                        p1.k0()
                    }
                    f0.b_2.v(i_2.e, p1, measurePolicy)
                    f0.b_2.v(i_2.d, p1, locals)
                    val setKeyHash = i_2.f
                    // The key-hash setter runs when p1.S is set or p1.K() differs from keyHash.
                    if (p1.S || p1.K() != keyHash) {
                        s2.a_2.q(keyHash, p1, keyHash, setKeyHash)
                    }
                    f0.b_2.v(i_2.c, p1, modifier)
                    t.renderActions(0, p1)
                    p1.p(true)
                } else {
                    p1.Q()
                }
            }
            5 -> t.renderPage(f0.b_2.y(1), p1)
            else -> t.HslSliders(f0.b_2.y(1), p1)
        }

    }
}
