/*
 * Continuation frame for TextDecodingFlow.emit with a collector field. invokeSuspend saves the
 * result, sets the sign bit of state and calls emit again with null and itself.
 */
package app.net.text;

import fc.i_2;

public final class CollectingContinuation extends Aa.c_2 {
   public int state;
   public Object result;
   public i_2 collector;
   public final TextDecodingFlow owner;

   public CollectingContinuation(TextDecodingFlow owner, ya.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
