package draft

/** The projects view model under the name draftList gives it. */
typealias DraftComponent = viewmodel.ProjectsViewModel
