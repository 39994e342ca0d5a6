/*
 * Holds shared event flows as static fields, each made once by M_2.a(7, null) when the class first
 * initializes, plus emit helpers written in suspend-function form. Each helper takes a
 * Continuation, boxes its argument, emits it on one flow, and hands COROUTINE_SUSPENDED straight
 * back when the emit suspends so the caller's coroutine resumes later; otherwise it returns y_2.a.
 * emitToggle also changes the static toggled field before emitting, so the value it sends depends
 * on how many times it has already run.
 */
package app.flows;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableSharedFlow;
import fc.M_2;

import model.ToggleItem;

import kotlin.Pair;

import ua.y_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class EmitFlows {
   public static final MutableSharedFlow dismissFlow;
   public static final MutableSharedFlow dragFlow;
   public static final MutableSharedFlow resetFlow;
   public static final MutableSharedFlow scrollFlow;
   public static final MutableSharedFlow selectionFlow;
   public static final MutableSharedFlow swipeFlow;
   public static boolean toggled;
   public static final MutableSharedFlow zoomFlow;
   // The overlays' layer's preview size and update flows (StickerLoadCoroutine 2/3).
   public static final MutableSharedFlow previewSizeFlow = M_2.a(7, null), updateFlow = M_2.a(7, null);
   // The player's events, as the editor page's list effects (VideoListHandler 1) collect them.
   public static final MutableSharedFlow eventFlow = M_2.a(7, null);

   static {
      MutableSharedFlow scroll = M_2.a(7, null);
      scrollFlow = scroll;
      MutableSharedFlow zoom = M_2.a(7, null);
      zoomFlow = zoom;
      MutableSharedFlow drag = M_2.a(7, null);
      dragFlow = drag;
      MutableSharedFlow dismiss = M_2.a(7, null);
      dismissFlow = dismiss;
      MutableSharedFlow swipe = M_2.a(7, null);
      swipeFlow = swipe;
      MutableSharedFlow selection = M_2.a(7, null);
      selectionFlow = selection;
      // toggled starts true, so the first emitToggle call emits false, the second true, and so on.
      toggled = true;
      MutableSharedFlow reset = M_2.a(7, null);
      resetFlow = reset;
      M_2.a(7, null);
   }

   /**
    * Publishes on swipeFlow; x = 1.5f reaches that flow's collectors as Float 1.5.
    */
   public static Object emitScroll(float x, Continuation continuation) {
      Float value = x;
      Object result = swipeFlow.emit(value, continuation);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : y_2.a;
   }

   public static Object emitZoom(float x, Continuation continuation) {
      Float value = x;
      Object result = zoomFlow.emit(value, continuation);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : y_2.a;
   }

   public static Object emitDismiss(float x, Continuation continuation) {
      Float value = new Float(x);
      Object result = dismissFlow.emit(value, continuation);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : y_2.a;
   }

   // Flips the toggle and emits it together with the item.
   public static Object emitToggle(ToggleItem item, Continuation continuation) {
      // The flip comes before the emit and stays if emit throws, so the next call flips again from
      // the new value.
      toggled = toggled ^ true;
      Pair pair = new Pair(item, toggled);
      Object result = selectionFlow.emit(pair, continuation);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : y_2.a;
   }
}
