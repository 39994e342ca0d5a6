package app.audio.editor

import app.model.Track
import app.state.ObservableValue

/** The audio editor's selected track; a track counts as selected when its label matches (LambdaDispatcher kind 10). */
class AudioTrackHolder(@JvmField val selectedTrack: ObservableValue<Track?>)
