package startup

/** The object LazyInitializer (id 7) touches only to have it initialised; nothing tells of any content. */
object StartupHook
