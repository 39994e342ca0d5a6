// Stands in for androidx.activity's Cancellable (R8 name c.b_2), which the activity library now keeps
// as an AutoCloseable (its cancel() is close(), in app/ui/lifecycle/RenamedMembers.kt).
package c

typealias b_2 = AutoCloseable
