@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")
// androidx.datastore's InitDataStore initData block (R8 name X1.j) for the InitDataStore R8 merged into
// app.core2.EditorContext (kind 25: its store in delegate, its init tasks in model): the library's own
// block (private: by reflection) on an InitDataStore holding those tasks, which are cleared after, as
// the block clears its own.
package X1

import app.core2.EditorContext
import kotlin.coroutines.Continuation

fun j(store: A_2, holder: EditorContext, completion: Continuation<*>?): suspend () -> Any? = {
    val initClass = Class.forName("androidx.datastore.core.DataStoreImpl\$InitDataStore")
    val init = initClass.getDeclaredConstructor(androidx.datastore.core.DataStoreImpl::class.java, List::class.java)
        .also { it.isAccessible = true }.newInstance(store, holder.model as List<*>)
    @Suppress("UNCHECKED_CAST")
    val block = Class.forName("androidx.datastore.core.DataStoreImpl\$InitDataStore\$doRun\$initData\$1").declaredConstructors[0]
        .also { it.isAccessible = true }.newInstance(store, init, completion) as suspend () -> Any?
    block().also { holder.model = null }
}
