package playback

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import app.core2.EditorContext
import f0.compose
import f0.r_2

/** The content of EditorContext.PlaybackDialog: a Close that hides it (its ComposeRoot's showDialog). */
class PlaybackDialogContent(val owner: EditorContext) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) = (composer as r_2).compose(0) {
        TextButton({ (owner.source as ComposeRoot).showDialog.value = false }) { Text("Close") }
    }
}
