// Stands in for R8's merged lambda class F.t_2; kind 0 is BoxWithConstraints' subcompose block: its content run on the scope.
package F

class t_2(val kind: Int, val content: n0.b_2, val scope: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as f0.r_2
        val flags = changed as Int
        if (c.N(flags and 1, (flags and 3) != 2)) content.lambda.invoke(scope, c.composer, 0) else c.Q()
        return Unit
    }
}
