/*
 * Shows the host's action button inside a box node when the second argument is true, using a
 * modifier built from fraction 1f and spacer level 6. When it is false, W is called with a
 * different integer and no node is emitted. The first and fourth arguments are ignored.
 */
package app.chart

import app.dimens.spacerSize
import components.ActionButtonHost
import app.theme.SpacerLevel
import attribute.IconTextAttribute
import f0.l0_2

class AnimatedContentItem(
    val contentHost: ActionButtonHost,
    val style: IconTextAttribute
) : Ia.p_2 {
    override fun f(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        // Only p2 and p3 are read. p2 must be a Boolean and p3 the composer, or these casts throw
        // ClassCastException.
        val visible = p2 as Boolean
        val composer = p3 as f0.r_2
        if (visible) {
            composer.W(-1309768432)
            val modifier = androidx.compose.foundation.layout.a_2.q(
                androidx.compose.foundation.layout.c_2.c(r0.o_2.r, 1f),
                0f,
                0f,
                0f,
                spacerSize(SpacerLevel.SPACER_LEV_6),
                7
            )
            // Box node wrapping the action button
            val boxPolicy = F.q.d(r0.c_2.y, false)
            // The hash is captured before the node starts, so the later comparison with K() can
            // tell whether the stored value still matches.
            val keyHash = composer.T.hashCode()
            val localMap: l0_2 = composer.l()
            val nodeModifier = r0.a_2.c(composer, modifier)
            val factory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, boxPolicy)
            f0.b_2.v(Q0.i_2.d, composer, localMap)
            val setKeyHash = Q0.i_2.f
            // The key hash is written only when S is set or K() returns a different value, so an
            // unchanged node skips the write.
            if (composer.S || composer.K() != keyHash) {
                s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, nodeModifier)
            // A null click handler is passed, so this button has no onClick of its own.
            contentHost.showActionButton(style, null, composer, 8, 2)
            composer.p(true)
        } else {
            composer.W(-1362987186)
        }
        // Runs on both branches. The visible branch has already called p(true) for its node.
        composer.p(false)

        return Unit
    }

}
