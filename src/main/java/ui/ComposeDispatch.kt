package ui

/**
 * The block of the Compose compiler's singleton holder app.compose.lambdas.ComposableSingletons: kind 29 of a merged
 * composable lambda class declared nowhere. Nothing reads the holder's lambda and nothing tells what the kind draws,
 * so it draws nothing (rule 3).
 */
class ComposeDispatch(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = Unit
}
