package app.blur

/** The background's blur settings: the blur editor's model (videoeditor.blur.state.BlurModel). */
typealias BlurModel = videoeditor.blur.state.BlurModel

val BlurModelSerializer = BlurModel.serializer()
