/*
 * Creates two shared flows, scrollOffsetFlow and scrollResetFlow, once at class initialization
 * with the same M_2.a(7, null) call; nothing else is kept here.
 */
package app.flows;

import kotlinx.coroutines.flow.MutableSharedFlow;
import fc.M_2;

public abstract class ScrollFlows {
   public static final MutableSharedFlow scrollOffsetFlow;
   public static final MutableSharedFlow scrollResetFlow;

   static {
      MutableSharedFlow offset = M_2.a(7, null);
      scrollOffsetFlow = offset;
      MutableSharedFlow reset = M_2.a(7, null);
      scrollResetFlow = reset;
   }
}
