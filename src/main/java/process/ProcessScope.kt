package process

/** A process's scope (scope type and the item's id) under the name the background panel's view model uses. */
typealias ProcessScope = app.fenberen.ProcessScopeModel
