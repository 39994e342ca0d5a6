// Stands in for kotlin-reflect's KotlinClassFinder under the name PaywallScreen uses.
package finders

typealias ClassFinder = kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder
