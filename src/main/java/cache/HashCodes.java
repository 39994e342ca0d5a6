/*
 * Keeps one static b_2, built once at class initialisation from fixed arguments.
 */
package cache;

import geometry.AbsoluteQuadSegment;

import n0.b_2;

public abstract class HashCodes {
    public static final b_2 composableLambda = new b_2(-1651634184, new AbsoluteQuadSegment(16), false);
}
