package app.util

/** String helpers of the project's compiled code. */
object StringUtils {
    /** The parts joined in order (ExportStarter's output file name). */
    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString("")
}
