package panel

/** What kind 8's panel box draws (EditorContext.RenderPanel): its sheet host's overlay and its toolbar. */
class PanelState(val sheetHost: Any?, val toolbar: Any?)
