package app.promo

/** The label match TimelineEventHandler's reorder removes the dragged clip with: ItemMatcher (config, kind). */
typealias ConfigPredicate = ItemMatcher
