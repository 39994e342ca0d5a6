/*
 * Implements one three-argument function type whose body is chosen by which, set to 0 or 1 by the
 * constructor used. Body 0 draws a context menu item from a label lambda, a leading icon lambda
 * and a click action, and sends a blank label to E.a_2.c. Body 1 drops null entries, keeps alpha
 * and scale holders starting at 0.0 and 0.8 with specs whose delay depends on how many entries
 * remain, and emits a node that wraps the content lambda with those values and a content
 * description. Both bodies fold argument checks into changed first and run only when composer.N
 * returns true.
 */
package app.denoise

import F.q
import V.p_2
import V6.G_2
import Y.V_2
import f0.r_2
import x.h0_2
import x.v_2

/** Three-argument composable lambdas grouped in one class; [which] selects the body. */
class ContentLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * which is 0 for the label, icon and click constructor and 1 for the items, state and
     * description one; invoke treats any value other than 0 as 1.
     */
    val which: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(label: (Any?, Any?) -> Any?, leadingIcon: (Any?, Any?, Any?) -> Any?, onClick: () -> Any?) {
        which = 0
        first = label
        second = leadingIcon
        third = onClick
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (which) {
            0 -> {
                val colors = p1 as ContextMenuColors
                val composer = p2 as r_2
                var changed = (p3 as Number).toInt()
                // When bits 1 and 2 of changed are both clear, one of them is set from
                // composer.f(colors): 4 when it returns true, 2 otherwise.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(colors)) 4 else 2)
                }
                // The mask 0x13 keeps bits 0, 1 and 4, and the test is false only when the result
                // is 18. Example: changed 18 gives false, while 20 masks to 16 and gives true.
                if (composer.N(changed and 1, (changed and 0x13) != 18)) {
                    val label = (first as (Any?, Any?) -> Any?).invoke(composer, 0) as String
                    if (label.isBlank()) {
                        E.a_2.c("Label must not be blank")
                    }
                    // The flags passed on are (changed shl 6) and 0x380, which moves bits 1 to 3
                    // up to bits 7 to 9; changed 4 becomes 256.
                    val leadingIcon = second as (Any?, Any?, Any?) -> Any?
                    val onClick = third as () -> Any?
                    ContextMenuItems.Item(label, colors, r0.o_2.r, leadingIcon, onClick, composer, (changed shl 6) and 0x380)
                } else {
                    composer.Q()
                }
                return Unit
            }
            else -> {
                val content = p1 as (Any?, Any?) -> Any?
                val composer = p2 as r_2
                var changed = (p3 as Number).toInt()
                val contentDescription = third as String
                val state = second as V_2
                // This is the same fold as in body 0, checked with composer.h(content).
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.h(content)) 4 else 2)
                }
                if (composer.N(changed and 1, (changed and 0x13) != 18)) {
                    val items = first as ArrayList<*>
                    // present keeps the non-null items in order. Only its size picks the delay, so
                    // an empty list also gets 75.
                    val present = ArrayList<Any>(items.size)
                    val size = items.size
                    for (index in 0 until size) {
                        val item = items[index]
                        if (item != null) {
                            present.add(item)
                        }
                    }
                    // A single entry animates without delay
                    val delay: Int = if (present.size != 1) {
                        75
                    } else {
                        0
                    }
                    val fadeEasing = v_2.c
                    // The alpha and scale specs use 150 and the same delay; they differ only in
                    // easing, v_2.c for alpha and v_2.a for scale.
                    val fadeSpec = h0_2(150, delay, fadeEasing)
                    val finishChanged = composer.h(null) or composer.h(state)
                    var onFinished = composer.K()
                    val empty = f0.m_2.a
                    if (finishChanged || onFinished === empty) {
                        onFinished = p_2(state, 3)
                        composer.h0(onFinished)
                    }
                    val finishCallback = onFinished as () -> Any?
                    var alphaHolder = composer.K()
                    if (alphaHolder === empty) {
                        // Each holder is created only when its slot holds the f0.m_2.a marker, and
                        // it is never rebuilt because inputs changed.
                        alphaHolder = x.d_2.a(0.0f)
                        composer.h0(alphaHolder)
                    }
                    val alpha = alphaHolder as x.c_2
                    val effectKey = true
                    // On Boolean, or does not short-circuit, so every check in this expression
                    // runs even after one returns true.
                    val alphaChanged = composer.h(alpha) or composer.g(true) or composer.h(fadeSpec) or composer.f(finishCallback)
                    var alphaEffect = composer.K()
                    if (alphaChanged || alphaEffect === empty) {
                        alphaEffect = B.l_2(alpha, fadeSpec, finishCallback, null, 26)
                        composer.h0(alphaEffect)
                    }
                    f0.b_2.e(alphaEffect as (Any?, Any?) -> Any?, composer, effectKey)
                    val alphaValue = alpha.c
                    val scaleEasing = v_2.a
                    val scaleSpec = h0_2(150, delay, scaleEasing)
                    var scaleHolder = composer.K()
                    if (scaleHolder === empty) {
                        scaleHolder = x.d_2.a(0.8f)
                        composer.h0(scaleHolder)
                    }
                    val scale = scaleHolder as x.c_2
                    val scaleChanged = composer.h(scale) or composer.g(true) or composer.h(scaleSpec)
                    var scaleEffect = composer.K()
                    if (scaleChanged || scaleEffect === empty) {
                        scaleEffect = G_2(scale, scaleSpec, null, 10)
                        composer.h0(scaleEffect)
                    }
                    f0.b_2.e(scaleEffect as (Any?, Any?) -> Any?, composer, effectKey)
                    val scaleValue = scale.c
                    // The current scale value fills the first two arguments and alpha the third.
                    val layered = androidx.compose.ui.graphics.a_2.b(
                        (scaleValue.s.value as Number).toFloat(),
                        (scaleValue.s.value as Number).toFloat(),
                        (alphaValue.s.value as Number).toFloat(),
                        0.0f,
                        null,
                        131064,
                    )
                    val semanticsChanged = composer.g(true) or composer.f(contentDescription) or composer.h(null)
                    var semanticsBlock = composer.K()
                    if (semanticsChanged || semanticsBlock === empty) {
                        semanticsBlock = Q7.e_2(contentDescription, 3)
                        composer.h0(semanticsBlock)
                    }
                    val modifier = Y0.l_2.a(layered, false, semanticsBlock as (Any?) -> Any?)
                    val measurePolicy = q.d(r0.c_2.r, false)
                    val compositeKey = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = r0.a_2.c(composer, modifier)
                    val factory = Q0.i_2.b
                    // composer.k(factory) runs when composer.S is true, and composer.k0() runs
                    // otherwise. After that, the measure policy, locals, composite key and
                    // materialized modifier are set in that order.
                    composer.a0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
                    f0.b_2.v(Q0.i_2.d, composer, locals)
                    val setCompositeKey = Q0.i_2.f
                    // The composite key is passed on only when composer.S is true or the stored
                    // value differs from it.
                    if (composer.S || composer.K() != compositeKey) {
                        s2.a_2.q(compositeKey, composer, compositeKey, setCompositeKey)
                    }
                    f0.b_2.v(Q0.i_2.c, composer, materialized)
                    // changed and 0xe keeps only bits 1 to 3 for the content call.
                    W.d_2.r(changed and 0xe, content, composer, true)
                } else {
                    composer.Q()
                }
                return Unit
            }
        }
    }

    /**
     * Selects body 1; items may hold nulls, and body 1 skips them.
     */
    constructor(items: ArrayList<*>, state: V_2, contentDescription: String) {
        which = 1
        first = items
        second = state
        third = contentDescription
    }
}
