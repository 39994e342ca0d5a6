package model

/**
 * The editor's feature views, in the order the first commit's ordinal dispatches read them: renderContent
 * (EditorContext), the snapping views (EditorViewModel.setEditorFeatureViewType), the background panel's
 * sections (4-7), the audio editor's screens (8, 25-27, 29), the text/sticker panel's (9, 10, 37) and the
 * filter/adjust tools' hidden-UI views (12-15).
 */
enum class EditorFeature {
    ALL,
    INTERMEDIATE_EDIT,
    TRANSFORM,
    CROP,
    BgCOLOR,
    BgPATTERN,
    BgIMAGE,
    BgBLUR,
    AUDIO,
    TEXT,
    STICKER,
    VOLUME,
    FILTER,
    ADJUST,
    LOCAL_FILTER,
    LOCAL_ADJUST,
    INTERMEDIATE_BACKGROUND,
    TRANSITION,
    INTERMEDIATE_EFFECTS,
    INTERMEDIATE_OVERLAY,
    OVERLAY,
    EFFECTS,
    CAPTIONS,
    ENHANCE_VOICE,
    EXPORT,
    AUDIO_SOUND,
    AUDIO_RECORD,
    AUDIO_VOLUME,
    INTERMEDIATE_FILTER_ADJUST,
    AUDIO_EXTRACT,
    INTERMEDIATE_AUDIO,
    SPEED,
    BASIC,
    SPEED_NORMAL,
    INTERMEDIATE_SPEED,
    RATIO,
    SPEED_CURVE,
    INTERMEDIATE_TEXT_STICKER;

    /** The name that the feature-view open event is logged with. */
    val featureName = com.bumptech.glide.d_2.b(name)
}
