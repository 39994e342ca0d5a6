package model

import kotlinx.coroutines.flow.StateFlow
import sound.model.SoundAudioModel

/** One tile of the music track list (AnnotationLoader.TrackRow): the sound (id -1: none) and its download's state. */
class TrackItem(val track: SoundAudioModel, val isLoading: StateFlow<Boolean>, val progress: StateFlow<Float>)
