package app.scope

/** The page scope VideoListHandler launches its collectors in: a CoroutineScope (as scope.ViewModelScope). */
typealias ViewModelScope = kotlinx.coroutines.CoroutineScope
