package preview

/** What the timeline panel (ColorPickerPanel kind 0) keeps of the editor's preview source. */
class PreviewState(@JvmField val source: Any?)
