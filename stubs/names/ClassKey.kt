// Stands in for kotlin-reflect's ClassId and Name under the names PaywallScreen uses.
package names

typealias ClassKey = kotlin.reflect.jvm.internal.impl.name.ClassId

typealias MemberName = kotlin.reflect.jvm.internal.impl.name.Name
