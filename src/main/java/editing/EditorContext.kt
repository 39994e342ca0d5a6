package editing

import android.graphics.Typeface
import app.core2.CustomTypeface
import app.draft2.TextDraftModel

/** EditorContext's typeface loader under the name OverlayPresenter calls it (createTypeface): app.core2.CustomTypeface's. */
object EditorContext {
    @JvmStatic
    fun createTypeface(draft: TextDraftModel): Typeface = CustomTypeface.loadCustomTypeface(draft)
}
