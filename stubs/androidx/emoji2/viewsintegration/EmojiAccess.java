// Reaches emoji2's package-private text watcher and editable factory for emoji.EmojiWatcher and emoji.EmojiEditableFactory.
package androidx.emoji2.viewsintegration;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class EmojiAccess {
    private EmojiAccess() {}

    public static TextWatcher newWatcher(EditText editText) { return new EmojiTextWatcher(editText, true); }

    public static Editable.Factory factory() { return EmojiEditableFactory.getInstance(); }
}
