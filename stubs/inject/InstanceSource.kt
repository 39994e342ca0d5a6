// Stands in for javax.inject.Provider under the name WrapperHandler reads its context from.
package inject

typealias InstanceSource = javax.inject.Provider<*>
