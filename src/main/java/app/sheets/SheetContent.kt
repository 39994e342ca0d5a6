package app.sheets

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import f0.compose
import f0.r_2

/**
 * A sheet (ComposeLambda kinds 3, 12, 17): its model (a SheetModel for kind 3, a RefreshModel for 17) and its parts;
 * nothing tells what the parts without arguments hold, so they draw nothing; the status shows its title and message.
 */
@Suppress("UNUSED_PARAMETER")
class SheetContent(val model: Any?) {
    fun Header(changed: Int, composer: r_2) {}

    fun Body(changed: Int, composer: r_2) {}

    fun Content(changed: Int, composer: r_2) {}

    fun RefreshingContent(changed: Int, composer: r_2) {}

    fun NeedRefreshContent(changed: Int, composer: r_2) {}

    fun NeedRefreshAction(changed: Int, composer: r_2) {}

    fun StatusContent(title: String, message: String, isNone: Boolean, composer: r_2, changed: Int, defaults: Int) = composer.compose(0) {
        Column {
            Text(title)
            Text(message)
        }
    }
}
