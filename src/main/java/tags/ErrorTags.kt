package tags

import errortypes.ErrorType

/** Where a report of an error type goes. */
object ErrorTags {
    fun forType(type: ErrorType): List<String> = listOf(type.name)
}
