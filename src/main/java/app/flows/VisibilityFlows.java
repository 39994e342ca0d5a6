/*
 * Pairs a plain visible boolean with visibleFlow, made once at class load; nothing in this class
 * keeps the two in step.
 */
package app.flows;

import kotlinx.coroutines.flow.MutableSharedFlow;
import fc.M_2;

public abstract class VisibilityFlows {
   public static boolean visible;
   public static final MutableSharedFlow visibleFlow;

   static {
      MutableSharedFlow flow = M_2.a(7, null);
      visibleFlow = flow;
   }
}
