// Stands in for androidx.compose.runtime.Composer.Companion under the names runtime.Composers and (in
// app/runtime/ComposeHelpers.kt) app.runtime.ComposerDefaults: empty is Composer.Empty.
package runtime

object Composers {
    @JvmField
    val empty: Any = androidx.compose.runtime.Composer.Empty

    @JvmField
    val EMPTY: Any = empty
}
