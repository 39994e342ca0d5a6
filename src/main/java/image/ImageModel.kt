package image

/** A background's image (filemodels.ImageFileModel) under the name the background panel's view model uses. */
typealias ImageModel = filemodels.ImageFileModel
