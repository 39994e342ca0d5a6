package blur

/** The background's blur (app.blur.BlurModel) under the name the background panel's view model uses. */
typealias BlurSettings = app.blur.BlurModel
