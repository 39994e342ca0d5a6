package model

/** A feature kind's name as the timeline panel (ColorPickerPanel) titles its chips with. */
val FeatureTimelineType.title: String
    get() = name

/** A feature kind's chip colour (ARGB) on the timeline panel: one of six, by kind, so neighbouring kinds differ. */
val FeatureTimelineType.color: Int
    get() = FEATURE_COLORS[ordinal % FEATURE_COLORS.size]

private val FEATURE_COLORS = intArrayOf(
    0xFF5C6BC0.toInt(), 0xFF26A69A.toInt(), 0xFFEF6C00.toInt(), 0xFF8E24AA.toInt(), 0xFF43A047.toInt(), 0xFFD81B60.toInt(),
)
