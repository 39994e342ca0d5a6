package app.flows;

import Aa.j;

import fc.L_2;
import fc.M_2;

import java.util.ArrayList;

import ua.y_2;

import za.a_2;

/**
 * The booleans here are plain fields with no flow behind them; only the L_2 fields carry values to
 * collectors.
 */
public abstract class TextFlows {
   public static final L_2 errorFlow;
   public static boolean focused;
   public static final L_2 hintFlow;
   public static boolean loading;
   public static boolean dirty;
   public static boolean expanded;
   public static boolean editing;
   public static final L_2 labelFlow;
   public static final L_2 listFlow;
   public static final L_2 messageFlow;
   public static final L_2 searchFlow;
   public static final L_2 subtitleFlow;
   public static final L_2 tagFlow;
   public static final L_2 textFlow;
   public static final L_2 titleFlow;

   static {
      L_2 text = M_2.a(7, null);
      textFlow = text;
      M_2.a(7, null);
      L_2 list = M_2.a(7, null);
      listFlow = list;
      L_2 title = M_2.a(7, null);
      titleFlow = title;
      L_2 subtitle = M_2.a(7, null);
      subtitleFlow = subtitle;
      L_2 error = M_2.a(7, null);
      errorFlow = error;
      L_2 hint = M_2.a(7, null);
      hintFlow = hint;
      L_2 label = M_2.a(7, null);
      labelFlow = label;
      L_2 search = M_2.a(7, null);
      searchFlow = search;
      L_2 tag = M_2.a(7, null);
      tagFlow = tag;
      L_2 message = M_2.a(7, null);
      messageFlow = message;
   }

   public static Object emitText(String text, j continuation) {
      Object result = errorFlow.emit(text, continuation);
      // COROUTINE_SUSPENDED is passed through so the caller suspends; any other result means emit
      // completed, and y_2.a is returned.
      return result == a_2.COROUTINE_SUSPENDED ? result : y_2.a;
   }

   public static Object emitList(ArrayList list, j continuation) {
      Object result = listFlow.emit(list, continuation);
      // Same rule as emitText: pass the suspension marker through, otherwise return y_2.a.
      return result == a_2.COROUTINE_SUSPENDED ? result : y_2.a;
   }
}
