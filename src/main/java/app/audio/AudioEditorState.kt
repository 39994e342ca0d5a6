package app.audio

import kotlinx.coroutines.flow.MutableStateFlow
import model.FeatureTimelineType

/** The audio editor's state (the panel's axisHelper in its audio editor: BackgroundPanel.renderStateContent, AudioEditorCallback/AudioEditorAction). */
class AudioEditorState {
    /** The view the audio editor shows (a feature view), which its screen switches on; its actions return it to INTERMEDIATE_AUDIO. */
    val screen = MutableStateFlow(FeatureTimelineType.INTERMEDIATE_AUDIO)
}
