package process

/** The background process (blur, type, colour, gradient, pattern, image, id, track type, times, row, data, scope) under the name the background panel's view model uses. */
typealias BackgroundProcess = app.fenberen.BackgroundProcessModel
