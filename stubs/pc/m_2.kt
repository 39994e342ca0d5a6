// Stands in for kotlin's lazy(mode, initializer) (LazyKt), under its shrunk name pc.m_2.I.
package pc

object m_2 {
    fun <T> I(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)
}
