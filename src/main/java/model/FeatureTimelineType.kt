package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Kind of a timeline item (track) and of the editor's feature views. */
@Serializable
@SerialName("com.draranor.editor.data.enums.FeatureTimelineType")
enum class FeatureTimelineType {
    None,
    DEFAULT,
    ALL,
    BASIC,
    EXTRA,
    VIDEO,
    Audio,
    AddAudio,
    SoundCollection,
    VOLUME,
    Filter,
    Adjust,
    EFFECTS,
    TEXT,
    Text,
    Sticker,
    BACKGROUND,
    CROP,
    SCALE,
    FLIP,
    ROTATION,
    POSITION,
    DRAG,
    RATIO,
    TRANSFORM,
    SPEED,
    INTERMEDIATE_AUDIO,
    INTERMEDIATE_BACKGROUND,
    INTERMEDIATE_EDIT,
}
