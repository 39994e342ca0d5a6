package app.flows;

import fc.L_2;
import fc.M_2;

/**
 * The boolean fields are plain fields; changing enabled or pressed emits nothing on enabledFlow or
 * pressedFlow.
 */
public abstract class ToggleFlows {
   public static final L_2 enabledFlow;
   public static boolean enabled;
   public static final L_2 pressedFlow;
   public static boolean pressed;
   public static final L_2 resultFlow;
   public static final L_2 stateFlow;

   static {
      L_2 enabledValues = M_2.a(7, null);
      enabledFlow = enabledValues;
      L_2 pressedValues = M_2.a(7, null);
      pressedFlow = pressedValues;
      L_2 results = M_2.a(7, null);
      resultFlow = results;
      L_2 states = M_2.a(7, null);
      stateFlow = states;
   }
}
