// Stands in for lifecycle's CloseableCoroutineScope (a view model's viewModelScope) under the name scope.ViewModelScope.
package scope

typealias ViewModelScope = kotlinx.coroutines.CoroutineScope
