package strings

import android.content.Context

/** A string resource read through the given context. */
object ContextStrings {
    fun getString(context: Context, id: Int): String = context.getString(id)
}
