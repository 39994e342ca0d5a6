package app.flows;

import fc.L_2;
import fc.M_2;

/**
 * flag is a plain field, so changing it emits nothing on flagFlow.
 */
public abstract class FlagFlows {
   public static final L_2 flagFlow;
   public static boolean flag;

   static {
      L_2 flow = M_2.a(7, null);
      flagFlow = flow;
   }
}
