// Stands in for kotlin-reflect's Name and ClassId under the names names.Identifier and
// names.ClassReference (BackgroundPanel's annotation-argument visitor kind).
package names

typealias Identifier = kotlin.reflect.jvm.internal.impl.name.Name

typealias ClassReference = kotlin.reflect.jvm.internal.impl.name.ClassId
