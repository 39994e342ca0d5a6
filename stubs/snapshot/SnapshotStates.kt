// Stands in for Compose's MutableState under the names snapshot.MutableValue (a typed state) and snapshot.FileConfigModel (the selected index, Int or null), as app/drag/DragGestureHandler reads them.
package snapshot

typealias MutableValue<T> = androidx.compose.runtime.MutableState<T>

typealias FileConfigModel = androidx.compose.runtime.MutableState<Any?>
