package panel

/** What kind 8's panel box draws (EditorContext.RenderPanel): its sheet host's overlay and its toolbar. */
class PanelState(val sheetHost: Any?, val toolbar: Any?) {
    /** The kind-only form WatermarkPanel's generic kinds keep as their auxiliary (no member of it read). */
    constructor(@Suppress("UNUSED_PARAMETER") kind: Int) : this(null, null)
}
