package lambdas

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * A lazy list's item content (app.callbacks.DispatchLambda 26: the items of its row holder's snapshot):
 * no caller tells the row's layout, so each item shows as its text (rule 3, the plainest form).
 */
class ItemContentLambda(val items: List<*>, val owner: Any?, val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (row(items[index as Int].toString()) as (Composer, Int) -> Unit).invoke((composer as f0.r_2).composer, 0)
        return Unit
    }

    private fun row(text: String): @Composable () -> Unit = { BasicText(text) }
}
