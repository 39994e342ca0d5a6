package app.picker

import java.io.File

/** A row item of the picker's list (EditorContext.drawItemContent keeps it; drawThumbnail draws its file). */
class PickerMediaItem(val file: File)
