// Stands in for rememberComposableLambda (as n0.c_2.e hands it on) under the name
// composable.ComposableLambdas.rememberLambda (app.media.LazyItemRenderer) and create (WatermarkPanel).
package composable

object ComposableLambdas {
    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: f0.r_2) = n0.c_2.e(key, block, composer)

    @JvmStatic
    fun create(key: Int, block: Any, composer: f0.r_2) = rememberLambda(key, block, composer)
}

/** ComposableLambdaImpl (n0.b_2: key, block, tracked) under the name app.callbacks.DispatchLambda builds it by. */
typealias ComposableBlock = n0.b_2
