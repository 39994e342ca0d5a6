package util

/** List builders under the name the preset tables call them by (EditorModelProvider). */
object Lists {
    fun <T> arrayListOf(vararg elements: T): ArrayList<T> = kotlin.collections.arrayListOf(*elements)

    /** Two coroutine contexts joined (GestureState's scope: the main dispatcher and a job). */
    fun combine(first: kotlin.coroutines.CoroutineContext, second: kotlin.coroutines.CoroutineContext) = first + second
}
