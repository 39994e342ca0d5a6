/*
 * Holds text-related shared flows, created once at class initialization, plus two emit helpers in
 * suspend-function form. Fields with their own initializers, such as the pip and overlay flows,
 * are built in textual order before the static block runs, and the block then fills the remaining
 * final fields. emitText and emitList each emit on one flow and pass COROUTINE_SUSPENDED back when
 * the emit suspends, otherwise returning y_2.a.
 */
package app.flows;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableSharedFlow;
import fc.M_2;

import java.util.ArrayList;

import ua.y_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * The booleans here are plain fields with no flow behind them; only the MutableSharedFlow fields carry values to
 * collectors.
 */
public abstract class TextFlows {
   public static final MutableSharedFlow errorFlow;
   public static boolean focused;
   public static final MutableSharedFlow hintFlow;
   public static boolean loading;
   public static boolean dirty;
   public static boolean expanded;
   public static boolean editing;
   public static final MutableSharedFlow labelFlow;
   public static final MutableSharedFlow listFlow;
   public static final MutableSharedFlow messageFlow;
   /**
    * These five initializers run before the static block below, because Java runs static
    * initializers in the order they appear.
    */
   public static final MutableSharedFlow loadPipButtonSelectionFlow = M_2.a(7, null), addPipOverlaySuccessFlow = M_2.a(7, null), editPipOverlaySuccessFlow = M_2.a(7, null), deletePipOverlaySuccessFlow = M_2.a(7, null), pipOverlayUpdateFlow = M_2.a(7, null);
   public static final MutableSharedFlow searchFlow;
   public static final MutableSharedFlow subtitleFlow;
   public static final MutableSharedFlow tagFlow;
   public static final MutableSharedFlow textFlow;
   public static final MutableSharedFlow titleFlow;
   // The overlays' layer's drag and selection flows (StickerLoadCoroutine 6/7).
   public static final MutableSharedFlow dragFlow = M_2.a(7, null), selectionFlow = M_2.a(7, null);

   static {
      MutableSharedFlow text = M_2.a(7, null);
      textFlow = text;
      M_2.a(7, null);
      MutableSharedFlow list = M_2.a(7, null);
      listFlow = list;
      MutableSharedFlow title = M_2.a(7, null);
      titleFlow = title;
      MutableSharedFlow subtitle = M_2.a(7, null);
      subtitleFlow = subtitle;
      MutableSharedFlow error = M_2.a(7, null);
      errorFlow = error;
      MutableSharedFlow hint = M_2.a(7, null);
      hintFlow = hint;
      MutableSharedFlow label = M_2.a(7, null);
      labelFlow = label;
      MutableSharedFlow search = M_2.a(7, null);
      searchFlow = search;
      MutableSharedFlow tag = M_2.a(7, null);
      tagFlow = tag;
      MutableSharedFlow message = M_2.a(7, null);
      messageFlow = message;
   }

   /**
    * Publishes the string on errorFlow, so only collectors of errorFlow receive it.
    */
   public static Object emitText(String text, Continuation continuation) {
      // A suspended emit returns COROUTINE_SUSPENDED, which must reach the caller unchanged so its
      // coroutine waits for the resume.
      Object result = errorFlow.emit(text, continuation);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : y_2.a;
   }

   /**
    * The list object itself is what the emit hands to listFlow.
    */
   public static Object emitList(ArrayList list, Continuation continuation) {
      Object result = listFlow.emit(list, continuation);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : y_2.a;
   }
}
