package app.request

/** What the picker config (BackgroundPanel.buildConfig2) is built for: the media asked for, in the order its ordinals map them. */
class PickerRequest(val kind: Kind) {
    enum class Kind { AUDIO, PHOTO, VIDEO, PHOTO_VIDEO, AUDIO_VIDEO, ALL }
}
