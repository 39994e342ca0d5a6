// Stands in for emoji2's EmojiTextWatcher and EmojiEditableFactory under the names PaywallScreen kind 4 uses.
package emoji

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.emoji2.viewsintegration.EmojiAccess

/** emoji2's watcher of [editText]: each call hands on to it. */
class EmojiWatcher(editText: EditText) : TextWatcher by EmojiAccess.newWatcher(editText)

/** The editable factory PaywallScreen publishes once; its editables are emoji2's. */
class EmojiEditableFactory : Editable.Factory() {
    override fun newEditable(source: CharSequence?): Editable = EmojiAccess.factory().newEditable(source)

    companion object {
        @JvmField val lock = Any()
        @JvmField @Volatile var instance: Editable.Factory? = null
        @JvmField var watcherClass: Class<*>? = null
    }
}
