package base

/** Base of the sound-list API models: each names the asset file it stands for. */
abstract class SoundModelBase {
    abstract val asset: String
}
