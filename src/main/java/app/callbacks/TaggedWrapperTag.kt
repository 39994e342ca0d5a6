package app.callbacks

/**
 * TaggedWrapper(tag = n), the form AppStartTracker builds its version check's client with (which
 * VersionUpdateFetcher never reads): the wrapper of kind n, made by the (kind, tag) constructor. The
 * tag is a Byte as in that constructor; an Int would clash with the tableCount one.
 */
fun TaggedWrapper(tag: Byte): TaggedWrapper = TaggedWrapper(tag.toInt(), 0.toByte())
