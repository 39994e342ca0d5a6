package app.registry

/** A holder of a registry that a disposal takes its entry back out of (StickerDisposable kind 5; no caller names one). */
interface RegistryOwner {
    val registry: Registry

    interface Registry {
        fun unregister(entry: Any?)
    }
}
