package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Kind of a timeline item (track) and of the editor's feature views (also named EditorFeature and SpeedPreset). */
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
    Filter,
    // Ordinals 10 to 16 as EditorStateManager.createDefaultTrack and setEditorFeatureViewType dispatch on them.
    SCALE,
    ROTATION,
    POSITION,
    Adjust,
    VOLUME,
    FLIP,
    CROP,
    EFFECTS,
    TEXT,
    Text,
    Sticker,
    BACKGROUND,
    DRAG,
    RATIO,
    TRANSFORM,
    SPEED,
    INTERMEDIATE_AUDIO,
    INTERMEDIATE_BACKGROUND,
    INTERMEDIATE_EDIT,
    // The feature views that the editor's menu actions open (EditorActionHandler) and the speed panel's.
    ENHANCE_VOICE,
    CAPTIONS,
    OVERLAY,
    INTERMEDIATE_EFFECTS,
    AUDIO,
    FILTER,
    ADJUST,
    STICKER,
    INTERMEDIATE_OVERLAY,
    INTERMEDIATE_SPEED,
    EXPORT,
    // The background, local adjustment/filter and transition tools the timeline (TimelineViewModel) opens.
    BgIMAGE,
    BgPATTERN,
    BgCOLOR,
    LOCAL_ADJUST,
    LOCAL_FILTER,
    TRANSITION,
    // The speed panel's two modes (AnnotationLoader.Content reads them from the editor's feature state).
    SPEED_NORMAL,
    SPEED_CURVE,
    // The background's blur tool (the background panel's blur row opens it).
    BgBLUR,
    // The text and sticker tools' overview (OverlayPresenter's state between edits) and the audio menu's tools (EditorActionLambda).
    INTERMEDIATE_TEXT_STICKER,
    AUDIO_SOUND,
    AUDIO_EXTRACT,
    AUDIO_VOLUME,
    AUDIO_RECORD,
    // The filter and adjust tools' overview (AdjustFilterController's view between edits).
    INTERMEDIATE_FILTER_ADJUST;

    /** The name that the feature-view open event is logged with. */
    val featureName = com.bumptech.glide.d_2.b(name)
}
