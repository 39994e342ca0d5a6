package dialogs

import androidx.compose.runtime.Composable
import app.editor.ui.AnnotationLoader

/** The music panel's dialog body (AnnotationLoader.DialogScreen): the panel's section. */
@Composable
fun DialogContent(owner: AnnotationLoader) {
    owner.Section()
}
