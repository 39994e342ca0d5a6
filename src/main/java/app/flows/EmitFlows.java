package app.flows;

import Aa.j;

import fc.L_2;
import fc.M_2;

import model.ToggleItem;

import kotlin.Pair;

import ua.y_2;

import za.a_2;

public abstract class EmitFlows {
   public static final L_2 dismissFlow;
   public static final L_2 dragFlow;
   public static final L_2 resetFlow;
   public static final L_2 scrollFlow;
   public static final L_2 selectionFlow;
   public static final L_2 swipeFlow;
   public static boolean toggled;
   public static final L_2 zoomFlow;

   static {
      L_2 scroll = M_2.a(7, null);
      scrollFlow = scroll;
      L_2 zoom = M_2.a(7, null);
      zoomFlow = zoom;
      L_2 drag = M_2.a(7, null);
      dragFlow = drag;
      L_2 dismiss = M_2.a(7, null);
      dismissFlow = dismiss;
      L_2 swipe = M_2.a(7, null);
      swipeFlow = swipe;
      L_2 selection = M_2.a(7, null);
      selectionFlow = selection;
      // Starts true, so the first emitToggle pairs the item with false.
      toggled = true;
      L_2 reset = M_2.a(7, null);
      resetFlow = reset;
      M_2.a(7, null);
   }

   public static Object emitScroll(float x, j continuation) {
      Float value = x;
      Object result = swipeFlow.emit(value, continuation);
      // COROUTINE_SUSPENDED must go back unchanged so the caller suspends; any other result means
      // the emit finished, and y_2.a is returned instead.
      return result == a_2.COROUTINE_SUSPENDED ? result : y_2.a;
   }

   public static Object emitDismiss(float x, j continuation) {
      // Boxes x so it can be passed to emit, which takes an object.
      Float value = new Float(x);
      Object result = dismissFlow.emit(value, continuation);
      return result == a_2.COROUTINE_SUSPENDED ? result : y_2.a;
   }

   // Flips the toggle and emits it together with the item.
   public static Object emitToggle(ToggleItem item, j continuation) {
      // x ^ true negates toggled, and the flip happens before the emit, so the pair carries the
      // new value.
      toggled = toggled ^ true;
      Pair pair = new Pair(item, toggled);
      Object result = selectionFlow.emit(pair, continuation);
      return result == a_2.COROUTINE_SUSPENDED ? result : y_2.a;
   }
}
