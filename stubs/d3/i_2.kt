// Stands in for kotlin-reflect's NotFoundClasses (R8 name d3.i_2); same members.
package d3

typealias i_2 = kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
