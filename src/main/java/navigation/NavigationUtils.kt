package navigation

/** PendingNavigationStore under the name the older root's callbacks (ActionHandler) push and pop screens through. */
typealias NavigationUtils = PendingNavigationStore
