@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package resources

import android.content.Context
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import kotlinx.coroutines.CoroutineScope

/**
 * R8's merged one-argument lambdas (first, second, third, which). Kind 18, the only one a caller makes
 * (app.denoise.ComposeLambda kind 22), is foundation's own block adding a text field's default Cut/Copy/Paste/
 * Select all items to a context menu builder for (manager, scope, context): handed on to it (private there).
 */
class ResourceLambda(val first: Any?, val second: Any?, val third: Any?, val which: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        Class.forName("androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt")
            .getDeclaredMethod("addBasicTextFieldTextContextMenuComponents\$lambda\$0\$3", TextFieldSelectionManager::class.java,
                CoroutineScope::class.java, Context::class.java, TextContextMenuBuilderScope::class.java)
            .apply { isAccessible = true }.invoke(null, first, second, third, p1)
        return Unit
    }
}
