package errorlog

import errortypes.ErrorType

object ErrorLogBuilder {
    /**
     * One line per error: its type's name.
     */
    fun build(vararg types: ErrorType): List<String> = types.map { it.name }

    /** The lines a report of one [type] is filed under (the editor's session task names it ErrorTargets). */
    fun forType(type: ErrorType): List<String> = build(type)
}
