// Stands in for androidx.lifecycle.MutableLiveData under its shrunk name C: g(value) is setValue,
// and value reads back what was set (never null, since it starts with a value).
package androidx.lifecycle

class C<T>(initial: T) : MutableLiveData<T>(initial) {
    fun g(value: T) {
        setValue(value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(): T = super.getValue() as T
}
