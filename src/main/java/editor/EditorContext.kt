package editor

import android.graphics.Typeface

/**
 * The editor context as AppDefaults.sharedState's readers use it: the sticker overlay view
 * (EditorLoadJob rescales it) and the typeface cache by text uuid (OverlayPresenter fills it).
 * The editor hub app.core2.EditorContext (not in the build yet) is that context.
 */
interface EditorContext {
    val stickerView: Any
    val typefaces: MutableList<Pair<String, Typeface?>>?
}
