// Stands in for lifecycle's CloseableCoroutineScope (a view model's viewModelScope) under the name app.coroutine.ViewModelScope (scope.ViewModelScope).
package app.coroutine

typealias ViewModelScope = scope.ViewModelScope
