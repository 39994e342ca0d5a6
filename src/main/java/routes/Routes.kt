package routes

import model.EditorFeature

/** The feature views the panel navigates to (BackgroundPanel.renderAudioRecorder). */
object Routes {
    val audioRecorder: EditorFeature get() = EditorFeature.AUDIO_RECORD
}
