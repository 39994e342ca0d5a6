// Stands in for dagger's InstanceFactory (a provider of one given value) under the name WrapperHandler uses.
package holders

class ValueHolder(val value: Any?)
