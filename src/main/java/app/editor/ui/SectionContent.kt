package app.editor.ui

import androidx.compose.runtime.Composable

/** The music panel's section body (AnnotationLoader.Section, kinds 1 and 26 alike): its state content. */
@Composable
fun SectionContent(owner: AnnotationLoader, kind: Int) {
    owner.StateContent()
}
