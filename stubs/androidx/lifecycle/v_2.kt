// Stands in for androidx.lifecycle's LifecycleOwner (R8 name v_2).
package androidx.lifecycle

typealias v_2 = LifecycleOwner
