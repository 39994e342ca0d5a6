// Stands in for runtime-saveable's SaveableHolder (rememberSaveable's holder, package-private to Compose) by its public face, the
// SaverScope it implements, under the R8 name saving.LazyValue (app/render/TaskDispatcher kind 17: its valueProvider).
package saving

typealias LazyValue = androidx.compose.runtime.saveable.SaverScope
