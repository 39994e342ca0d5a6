package model

/** A feature kind's name as the timeline panel (ColorPickerPanel) titles its chips with. */
val FeatureTimelineType.title: String
    get() = name
