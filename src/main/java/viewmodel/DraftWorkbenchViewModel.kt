package viewmodel

/** The projects view model under the name the draft workbench gives it. */
typealias DraftWorkbenchViewModel = ProjectsViewModel
