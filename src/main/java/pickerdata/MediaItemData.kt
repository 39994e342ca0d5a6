package pickerdata

/** The data a picker row is drawn with beside its entry (ContentCallback's handle); nothing tells what it holds. */
class MediaItemData
