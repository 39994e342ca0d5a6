package app.media

/** A picked video file under the name IconComposeLambda's mode 1 casts to (FileCompressionLambda's videoFile). */
typealias VideoEntry = filemodels.VideoFileModel
