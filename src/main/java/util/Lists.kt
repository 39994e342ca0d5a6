package util

/** List builders under the name the preset tables call them by (EditorModelProvider). */
object Lists {
    fun <T> arrayListOf(vararg elements: T): ArrayList<T> = kotlin.collections.arrayListOf(*elements)
}
