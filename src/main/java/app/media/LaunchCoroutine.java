/*
 * Writes a stored float into a target's progress state from inside a coroutine. create builds a
 * fresh copy with the same target, value and kind but the given continuation, and invoke creates
 * that copy and runs its invokeSuspend at once with y_2.a. invokeSuspend has no suspension point:
 * it hands the resume result to q0.b_2.m, then stores the value and returns y_2.a. Any kind
 * outside 0 to 4 is rebuilt by create as kind 5 and takes the MutableState path.
 */
package app.media;

import app.draft2.BackgroundPatternDraftModel;
import app.draft2.FilterDraftModel;
import app.draft2.StickerDraftModel;

import app.editor.shadow.FontModel;

import app.styletext.StyleTextModel;

import androidx.compose.runtime.MutableState;

import ua.y_2;

/**
 * kind sets the target type: 0 is a StickerDraftModel, 1 a FontModel, 2 a StyleTextModel, 3 a
 * BackgroundPatternDraftModel, 4 a FilterDraftModel, and anything else a MutableState. Every kind stores
 * value into its target.
 */
public final class LaunchCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final int kind;
   public final float value;
   public final Object target;

   public LaunchCoroutine(Object target, float value, kotlin.coroutines.Continuation continuation, int kind) {
      // Arity 2 matches the two invoke arguments, scope and continuation.
      super(2, continuation);
      this.kind = kind;
      this.target = target;
      this.value = value;
   }

   /**
    * Fixes kind at 5, which every switch in this class sends to its default branch.
    */
   public LaunchCoroutine(float value, MutableState state, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.kind = 5;
      this.value = value;
      this.target = state;
   }

   /**
    * input is ignored; only the continuation differs from this instance, and the cast in each
    * branch throws ClassCastException if target has the wrong type for kind.
    */
   public final kotlin.coroutines.Continuation create(Object input, kotlin.coroutines.Continuation continuation) {
      switch(this.kind) {
      case 0:
         return new LaunchCoroutine((StickerDraftModel)this.target, this.value, continuation, 0);
      case 1:
         return new LaunchCoroutine((FontModel)this.target, this.value, continuation, 1);
      case 2:
         return new LaunchCoroutine((StyleTextModel)this.target, this.value, continuation, 2);
      case 3:
         return new LaunchCoroutine((BackgroundPatternDraftModel)this.target, this.value, continuation, 3);
      case 4:
         return new LaunchCoroutine((FilterDraftModel)this.target, this.value, continuation, 4);
      // A kind of 7, for example, comes back from here as a kind-5 copy that still writes into the
      // MutableState.
      default:
         MutableState state = (MutableState)this.target;
         return new LaunchCoroutine(this.value, state, continuation);
      }
   }

   /**
    * The result of invokeSuspend is not checked before y_2.a is returned; every path through
    * invokeSuspend here also ends with y_2.a.
    */
   public final Object invoke(Object scope, Object continuation) {
      switch(this.kind) {
      case 0: {
         LaunchCoroutine coroutine = (LaunchCoroutine)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)continuation);
         kotlin.Unit unit = y_2.a;
         coroutine.invokeSuspend(unit);
         return unit;
      }
      case 1: {
         LaunchCoroutine coroutine = (LaunchCoroutine)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)continuation);
         kotlin.Unit unit = y_2.a;
         coroutine.invokeSuspend(unit);
         return unit;
      }
      case 2: {
         LaunchCoroutine coroutine = (LaunchCoroutine)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)continuation);
         kotlin.Unit unit = y_2.a;
         coroutine.invokeSuspend(unit);
         return unit;
      }
      case 3: {
         LaunchCoroutine coroutine = (LaunchCoroutine)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)continuation);
         kotlin.Unit unit = y_2.a;
         coroutine.invokeSuspend(unit);
         return unit;
      }
      case 4: {
         LaunchCoroutine coroutine = (LaunchCoroutine)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)continuation);
         kotlin.Unit unit = y_2.a;
         coroutine.invokeSuspend(unit);
         return unit;
      }
      default: {
         LaunchCoroutine coroutine = (LaunchCoroutine)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)continuation);
         kotlin.Unit unit = y_2.a;
         coroutine.invokeSuspend(unit);
         return unit;
      }
      }
   }

   public final Object invokeSuspend(Object result) {
      switch(this.kind) {
      case 0: {
         kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         // q0.b_2.m gets the resume result before the write, so if it throws, the progress keeps
         // its old value.
         q0.b_2.m(result);
         ((StickerDraftModel)this.target).getProgress().setValue(new Float(this.value));
         break;
      }
      case 1: {
         kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         q0.b_2.m(result);
         ((FontModel)this.target).getProgress().setValue(new Float(this.value));
         break;
      }
      case 2: {
         kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         q0.b_2.m(result);
         ((StyleTextModel)this.target).getProgress().setValue(new Float(this.value));
         break;
      }
      case 3: {
         kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         q0.b_2.m(result);
         ((BackgroundPatternDraftModel)this.target).getProgress().setValue(new Float(this.value));
         break;
      }
      case 4: {
         kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         q0.b_2.m(result);
         ((FilterDraftModel)this.target).getProgress().setValue(new Float(this.value));
         break;
      }
      default: {
         kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         q0.b_2.m(result);
         ((MutableState)this.target).setValue(this.value);
      }
      }

      return y_2.a;
   }
}
