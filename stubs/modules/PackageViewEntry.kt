// Stands in for kotlin-reflect's PackageViewDescriptor under the name WrapperHandler uses.
package modules

typealias PackageViewEntry = kotlin.reflect.jvm.internal.impl.descriptors.PackageViewDescriptor
