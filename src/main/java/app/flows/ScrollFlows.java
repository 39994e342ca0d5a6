package app.flows;

import fc.L_2;
import fc.M_2;

/**
 * Each flow is created once when the class initializes and is never reassigned.
 */
public abstract class ScrollFlows {
   public static final L_2 scrollOffsetFlow;
   public static final L_2 scrollResetFlow;

   static {
      L_2 offset = M_2.a(7, null);
      scrollOffsetFlow = offset;
      L_2 reset = M_2.a(7, null);
      scrollResetFlow = reset;
   }
}
