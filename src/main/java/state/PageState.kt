package state

/** A page's state held in WatermarkPanel's slots (its SelectedPage casts them to it); no member of it is read there. */
interface PageState
