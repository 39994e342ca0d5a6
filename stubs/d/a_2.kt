@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

// Stands in for activity-compose's ActivityResultLauncherHolder (internal to it) under its shrunk name d.a_2.
package d

typealias a_2 = androidx.activity.compose.ActivityResultLauncherHolder<*>
