// Stands in for kotlin-reflect's Name under the name WrapperHandler uses.
package names

typealias EntryName = kotlin.reflect.jvm.internal.impl.name.Name
