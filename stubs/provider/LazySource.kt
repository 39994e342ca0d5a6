// Stands in for javax.inject.Provider (dagger's providers that datatransport builds) under the name
// WrapperHandler implements.
package provider

typealias LazySource = javax.inject.Provider<Any?>
