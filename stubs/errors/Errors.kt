// Compose's checkPrecondition failure under the name errors.Errors (app.editor.MultiCaseLambda kind 4).
package errors

object Errors {
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
