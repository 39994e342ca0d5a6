// Stands in for kotlin.Unit (the value a Kotlin lambda without a result returns) under the name common.Completion.
package common

typealias Completion = Unit
