/*
 * Holds one shared flow, flagFlow, and a separate static boolean, flag, with no link between them
 * in this class.
 */
package app.flows;

import kotlinx.coroutines.flow.MutableSharedFlow;
import fc.M_2;

public abstract class FlagFlows {
   public static final MutableSharedFlow flagFlow;
   public static boolean flag;

   static {
      MutableSharedFlow flow = M_2.a(7, null);
      flagFlow = flow;
   }
}
