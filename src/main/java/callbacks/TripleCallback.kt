package callbacks

/**
 * The media picker panel's answer to an add (ColorPickerPanel.addMedia, kind 29): hands its
 * PickResult on to the caller's onResult; the panel and the added list are what it was built with.
 */
class TripleCallback(
    @JvmField val onResult: Function1<*, *>,
    @JvmField val panel: Any?,
    @JvmField val mediaList: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?): Any? = (onResult as (Any?) -> Any?).invoke(result)
}
