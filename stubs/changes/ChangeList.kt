// Stands in for androidx.compose.runtime.changelist.ChangeList (internal there), the change list MultiCaseLambda kind 7 swaps in.
package changes

class ChangeList
