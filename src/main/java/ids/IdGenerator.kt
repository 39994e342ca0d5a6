package ids

import java.util.UUID

/** A random id: a new UUID's text (the label names the checked expression, "toString(...)"). */
object IdGenerator {
    fun randomId(label: String): String = UUID.randomUUID().toString()
}
