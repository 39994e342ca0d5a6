// Stands in for datatransport's DefaultScheduler (R8 name I4.b_2), built as its Dagger factory builds it
// (BackgroundPanel.get, the factory's merged copy); the work scheduler comes untyped, as the copy reads it.
package I4

import com.google.android.datatransport.runtime.backends.BackendRegistry
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import java.util.concurrent.Executor

fun b_2(executor: Executor, registry: BackendRegistry, workScheduler: Any, store: EventStore, guard: SynchronizationGuard) =
    DefaultScheduler(executor, registry, workScheduler as WorkScheduler, store, guard)
