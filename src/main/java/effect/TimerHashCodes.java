/*
 * Keeps one static b_2, built once at class initialisation from fixed arguments.
 */
package effect;

import geometry.AbsoluteQuadSegment;

import n0.b_2;

public abstract class TimerHashCodes {
    public static final b_2 composableLambda = new b_2(671264061, new AbsoluteQuadSegment(17), false);
}
