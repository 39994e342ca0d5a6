// Shrunk name of Room's InvalidationTracker (BillingDb_Impl.createInvalidationTracker).
package A2

typealias l_2 = androidx.room.InvalidationTracker
