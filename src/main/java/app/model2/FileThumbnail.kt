package app.model2

/** A clip's thumbnail, as the timeline panel (ColorPickerPanel.fileThumbnail) takes it: the timeline's ThumbAttributeModel. */
typealias FileThumbnail = ThumbAttributeModel
