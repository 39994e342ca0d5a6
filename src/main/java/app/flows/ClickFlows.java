package app.flows;

import kotlinx.coroutines.flow.MutableSharedFlow;
import fc.M_2;

/**
 * Both flows are built once in the static initializer and stay fixed because the fields are final.
 */
public abstract class ClickFlows {
   public static final MutableSharedFlow clickFlow;
   public static final MutableSharedFlow longClickFlow;
   /** The player's state (4: playback ended), as the effect preview and the editor page read it here: ToggleFlows' state flow. */
   public static final MutableSharedFlow stateFlow = ToggleFlows.stateFlow;

   static {
      MutableSharedFlow clicks = M_2.a(7, null);
      clickFlow = clicks;
      MutableSharedFlow longClicks = M_2.a(7, null);
      longClickFlow = longClicks;
   }
}
