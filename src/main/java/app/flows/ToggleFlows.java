/*
 * Holds toggle-related shared flows and plain booleans, each flow made once at class
 * initialization. ClickFlows.stateFlow is assigned from stateFlow here, so both names reach one
 * flow object, and reading ClickFlows.stateFlow first initializes this class. The booleans have no
 * flow behind them in this class.
 */
package app.flows;

import kotlinx.coroutines.flow.MutableSharedFlow;
import fc.M_2;

public abstract class ToggleFlows {
   public static final MutableSharedFlow enabledFlow;
   public static boolean isFromButton;
   public static boolean enabled;
   public static final MutableSharedFlow pressedFlow;
   public static boolean pressed;
   public static final MutableSharedFlow resultFlow;
   public static final MutableSharedFlow stateFlow;
   /** The effect preview's toggle (effect.EffectCoroutine kind 0 closes the effect panel's overlay on each). */
   public static final MutableSharedFlow toggleFlow = M_2.a(7, null);

   static {
      MutableSharedFlow enabledValues = M_2.a(7, null);
      enabledFlow = enabledValues;
      MutableSharedFlow pressedValues = M_2.a(7, null);
      pressedFlow = pressedValues;
      MutableSharedFlow results = M_2.a(7, null);
      resultFlow = results;
      MutableSharedFlow states = M_2.a(7, null);
      stateFlow = states;
   }
}
