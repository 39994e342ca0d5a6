package app.callbacks

/**
 * TaggedWrapper(tag = n), the form AppStartTracker builds its version check's client with (which
 * VersionUpdateFetcher never reads): the wrapper of kind n with nothing wrapped. The tag is a Byte
 * as in the (kind, tag) constructor; an Int would clash with the tableCount one.
 */
fun TaggedWrapper(tag: Byte): TaggedWrapper = TaggedWrapper(null, tag.toInt())
