package app.flows;

import kotlinx.coroutines.flow.MutableSharedFlow;
import fc.M_2;

/**
 * Both flows are built once in the static initializer and stay fixed because the fields are final.
 */
public abstract class ClickFlows {
   public static final MutableSharedFlow clickFlow;
   public static final MutableSharedFlow longClickFlow;
   // The player's state (4: ended), as the editor page's list effects (VideoListHandler 1) collect it.
   public static final MutableSharedFlow stateFlow = M_2.a(7, null);

   static {
      MutableSharedFlow clicks = M_2.a(7, null);
      clickFlow = clicks;
      MutableSharedFlow longClicks = M_2.a(7, null);
      longClickFlow = longClicks;
   }
}
