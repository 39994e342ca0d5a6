package app.drafts

/** The projects view model under the name the rename dialog gives it: visible, draft. */
typealias RenameState = viewmodel.ProjectsViewModel
