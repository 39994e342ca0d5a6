package ids

import java.util.UUID

/** A random id: a new UUID's text (the label names the checked expression, "toString(...)"). */
object IdGenerator {
    fun randomId(label: String): String = UUID.randomUUID().toString()

    /** randomId under the name the background panel's view model gives a new background its id by. */
    fun create(label: String): String = randomId(label)
}
