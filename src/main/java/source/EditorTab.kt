package source

/** The photo grid's pick mode as WatermarkPanel.ModeContent names it (ordinal 1 the empty badge, 2 the count): picker.BatchMode, which renderPhotoCell reads as PickMode. */
typealias EditorTab = picker.BatchMode
