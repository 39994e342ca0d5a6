package drafts

import viewmodel.ProjectsViewModel

/**
 * The projects' state the home screen's draft list starts from: AnnotationLoader's draft list
 * (variant 6) keeps it as state, where the rename dialog and its confirmation (MultiCaseLambda kind
 * 9, which the first commit has read it as drafts.DraftCardState) find the draft and the dialog's
 * visibility that the draft menu sets. One for the app, as the draft store is.
 */
object DraftDefaults {
    @JvmField
    val INITIAL = ProjectsViewModel()
}
