package cards

/** An icon and a text on a background (attribute.IconTextAttribute), as the export screen's status card (BackgroundPanel) builds it. */
typealias CardModel = attribute.IconTextAttribute
