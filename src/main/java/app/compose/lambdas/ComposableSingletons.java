/*
 * Holds one static b_2 wrapping a ComposeDispatch, made at class load.
 */
package app.compose.lambdas;

import n0.b_2;

import ui.ComposeDispatch;

public abstract class ComposableSingletons {
   public static final b_2 lambda = new b_2(-654748515, new ComposeDispatch(29), false);
}
