package routes

import model.FeatureTimelineType

/** The feature views the panel navigates to (BackgroundPanel.renderAudioRecorder). */
object Routes {
    val audioRecorder: FeatureTimelineType get() = FeatureTimelineType.AUDIO_RECORD
}
