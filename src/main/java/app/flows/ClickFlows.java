package app.flows;

import fc.L_2;
import fc.M_2;

/**
 * Both flows are built once in the static initializer and stay fixed because the fields are final.
 */
public abstract class ClickFlows {
   public static final L_2 clickFlow;
   public static final L_2 longClickFlow;

   static {
      L_2 clicks = M_2.a(7, null);
      clickFlow = clicks;
      L_2 longClicks = M_2.a(7, null);
      longClickFlow = longClicks;
   }
}
