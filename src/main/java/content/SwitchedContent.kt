package content

import androidx.compose.runtime.internal.ComposableLambda

/**
 * The content slot of an option tile (LazyItemRenderer kind 8 hands it to MediaHelper.attributeButton,
 * kind 3, with the tile's entry and panel), in compiled form: it gets the tile's icon as a
 * composable and draws it.
 */
class SwitchedContent(val kind: Int, val item: Any?, val owner: Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(icon: Any?, composer: Any?, changed: Any?): Any? =
        n0.b_2.of(icon as ComposableLambda).invoke(composer as f0.r_2, 0)
}
