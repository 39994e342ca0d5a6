package errorlog

import errortypes.ErrorType

object ErrorLogBuilder {
    /**
     * One line per error: its type's name.
     */
    fun build(vararg types: ErrorType): List<String> = types.map { it.name }
}
