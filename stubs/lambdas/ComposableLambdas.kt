// Stands in for androidx.compose.runtime.internal.rememberComposableLambda under the name
// lambdas.ComposableLambdas (app.editor.ui.AnnotationLoader): remember hands on to n0.c_2.e.
package lambdas

import f0.r_2

object ComposableLambdas {
    @JvmStatic
    fun remember(key: Int, block: Any, composer: r_2): n0.b_2 = n0.c_2.e(key, block, composer)
}
