package presets

/** The effect presets' media list and the media type picked to filter it (DispatchCallable kind 12). */
interface EffectPresetState {
    val mediaList: List<*>
    val selectedMediaType: String?
}

/** The thumbnail presets' media list and the media type picked to filter it (kind 15). */
interface ThumbnailPresetState {
    val mediaList: List<*>
    val selectedMediaType: String?
}
