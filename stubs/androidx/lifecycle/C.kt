// Stands in for androidx.lifecycle.MutableLiveData under its shrunk name C: g(value) is postValue
// (ExportService.stopExport and BillingManager's refreshes call it from IO coroutines, where
// setValue would throw), and value (or c()) reads back what was last delivered (never null, since it starts
// with a value).
package androidx.lifecycle

class C<T>(initial: T) : MutableLiveData<T>(initial) {
    fun g(value: T) {
        postValue(value)
    }

    fun c(): T = value

    @Suppress("UNCHECKED_CAST")
    override fun getValue(): T = super.getValue() as T
}
