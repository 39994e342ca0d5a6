// Stands in for code R8 outlined into one holder (snippets.Snippets, as app.editor.ui.AnnotationLoader
// names it): join3 is the string concatenation a + b + c; unexpectedBranch closes the replace group
// a compiled-form `when` opened for a branch it has no case for and gives the
// NoWhenBranchMatchedException the caller throws.
package snippets

import f0.r_2

object Snippets {
    @JvmStatic
    fun join3(a: String, b: String, c: String): String = a + b + c

    @JvmStatic
    fun unexpectedBranch(key: Int, composer: r_2, isNode: Boolean): Throwable {
        composer.W(key)
        composer.p(isNode)
        return NoWhenBranchMatchedException()
    }
}
