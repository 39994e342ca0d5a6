// Stands in for Decompose's Child.Created and Child.Destroyed under the names EditorContext.mapEntries
// builds them by (a created child's configuration and instance; a destroyed child's configuration).
package D3

import com.arkivanov.decompose.Child

typealias ValueEntry = Child.Created<Any, Any>

typealias KeyEntry = Child.Destroyed<Any>
