// Stands in for constraintlayout-core's PriorityGoalRow and a goal row's variable under the names PaywallScreen kind 28 uses.
package solver

import androidx.constraintlayout.core.SolverAccess
import androidx.constraintlayout.core.SolverVariable

typealias GoalRow = androidx.constraintlayout.core.PriorityGoalRow

/** A solver variable in a goal row: its goal strengths. */
class GoalVariable(val variable: SolverVariable) {
    val strengths: FloatArray get() = SolverAccess.goalStrengths(variable)

    override fun toString(): String = variable.toString()
}
