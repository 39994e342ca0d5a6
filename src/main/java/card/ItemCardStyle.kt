package card

/** The card style WatermarkPanel's photo option row holds as its delegate (no member of it is read there). */
interface ItemCardStyle
