// Stands in for R8's merged kotlin.NoWhenBranchMatchedException (thrown by the else of a `when` over
// an enum's ordinals); [kind] is the merged class's id.
package app.errors

class IllegalEnumException(val kind: Int) : NoWhenBranchMatchedException()
