// Shrunk names of Decompose's main-thread check: b_2.a is the main thread's id (CheckMainThread's
// private lazy, read through its getter), c_2 makes its NotOnMainThreadException (internal to
// Decompose, made by K3.MainThreadAccess from Java).
package K3

fun c_2(message: String): Exception = MainThreadAccess.notOnMainThread(message)

object b_2 {
    @JvmField
    val a: Lazy<Long?> = lazy {
        Class.forName("com.arkivanov.decompose.mainthread.CheckMainThreadKt")
            .getDeclaredMethod("getMainThreadId").apply { isAccessible = true }.invoke(null) as Long?
    }
}
