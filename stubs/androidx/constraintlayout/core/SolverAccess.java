// Reaches constraintlayout-core's package-private goal strength vector of a SolverVariable for solver.GoalVariable.
package androidx.constraintlayout.core;

public final class SolverAccess {
    private SolverAccess() {}

    public static float[] goalStrengths(SolverVariable variable) { return variable.mGoalStrengthVector; }
}
