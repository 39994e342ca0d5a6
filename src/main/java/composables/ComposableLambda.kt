package composables

/** A composable lambda as lambdas.ComposeUpdateScope calls it (kind 1: call(argument, composer, changed)); n0.b_2, the runtime's, is one. */
interface ComposableLambda {
    fun call(p1: Any?, composer: f0.r_2, changed: Int): Any?
}
