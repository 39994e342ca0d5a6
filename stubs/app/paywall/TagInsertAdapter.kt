// Stands in for WorkManager's WorkTagDao_Impl insertion adapter (R8-merged, kind 6 there) that PaywallScreen kind 0 holds.
package app.paywall

class TagInsertAdapter(val database: Any, val kind: Int)
