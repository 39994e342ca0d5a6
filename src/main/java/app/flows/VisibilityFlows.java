package app.flows;

import fc.L_2;
import fc.M_2;

/**
 * visible is a plain field, so writing it emits nothing on visibleFlow.
 */
public abstract class VisibilityFlows {
   public static boolean visible;
   public static final L_2 visibleFlow;

   static {
      L_2 flow = M_2.a(7, null);
      visibleFlow = flow;
   }
}
