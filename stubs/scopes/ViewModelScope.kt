// Stands in for kotlinx.coroutines' CoroutineScope under the name scopes.ViewModelScope (GestureState's eventFlow).
package scopes

typealias ViewModelScope = kotlinx.coroutines.CoroutineScope
