package items

/** A track of the project's background list under the name the background panel's view model reads the list by. */
typealias BackgroundItem = app.model.Track
