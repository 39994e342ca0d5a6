// Stands in for androidx.lifecycle.LifecycleOwner under its shrunk name n_2 (ComposeContentLambda 14).
package androidx.lifecycle

typealias n_2 = LifecycleOwner
