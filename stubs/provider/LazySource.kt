// Stands in for javax.inject.Provider (dagger's providers that datatransport builds) under the names
// WrapperHandler implements (LazySource) and DispatchCallable reads a style model from (ValueProvider).
package provider

typealias LazySource = javax.inject.Provider<Any?>
typealias ValueProvider = javax.inject.Provider<*>
