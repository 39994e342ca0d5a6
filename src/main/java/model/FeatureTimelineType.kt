package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Kind of a timeline item (track); EditorStateManager.createDefaultTrack builds SCALE (10) to CROP (16) by ordinal. */
@Serializable
@SerialName("com.draranor.editor.data.enums.FeatureTimelineType")
enum class FeatureTimelineType {
    None,
    DEFAULT,
    EXTRA,
    VIDEO,
    Audio,
    AddAudio,
    SoundCollection,
    Filter,
    EFFECTS,
    Sticker,
    SCALE,
    ROTATION,
    POSITION,
    Adjust,
    VOLUME,
    FLIP,
    CROP,
    TEXT,
    Text,
    BACKGROUND,
    DRAG,
    SPEED;
}
