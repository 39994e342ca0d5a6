/*
 * A coroutine body of arity 2, built on j, that tests whether a value has arrived or the
 * ByteReadChannel reports h(). invoke builds a fresh copy through create, stores the first
 * argument in its value field and runs invokeSuspend on that copy with y_2.a. Both classId values
 * take the same path, and the id is only carried into the copy.
 */
package app.net.text;

import Aa.j;

import kotlin.jvm.functions.Function2;

import io.ktor.utils.io.ByteReadChannel;

import ua.y_2;

public final class ChannelCheckLambda extends j implements Function2 {
   public final int classId;
   public Object value;
   public final ByteReadChannel channel;

   public ChannelCheckLambda(ByteReadChannel channel, ya.c_2 completion, int classId) {
      super(2, completion);
      this.classId = classId;
      this.channel = channel;
   }

   /**
    * Returns a new instance bound to the given completion and the same channel, so the receiver's
    * own value is never changed.
    */
   @Override
   public final ya.c_2 create(Object value, ya.c_2 completion) {
      switch (this.classId) {
         case 0:
            ChannelCheckLambda first = new ChannelCheckLambda(this.channel, completion, 0);
            first.value = value;
            return first;
         default:
            ChannelCheckLambda second = new ChannelCheckLambda(this.channel, completion, 1);
            second.value = value;
            return second;
      }
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      switch (this.classId) {
         case 0:
            return ((ChannelCheckLambda)this.create(value, (ya.c_2)completion)).invokeSuspend(y_2.a);
         default:
            return ((ChannelCheckLambda)this.create(value, (ya.c_2)completion)).invokeSuspend(y_2.a);
      }
   }

   // True once a value is present or the channel can no longer be read.
   @Override
   public final Object invokeSuspend(Object result) {
      za.a_2 suspended;
      switch (this.classId) {
         case 0:
            suspended = za.a_2.COROUTINE_SUSPENDED;
            // The resumption result goes through q0.b_2.m before the test.
            q0.b_2.m(result);
            return this.value != null || this.channel.h();
         default:
            suspended = za.a_2.COROUTINE_SUSPENDED;
            q0.b_2.m(result);
            return this.value != null || this.channel.h();
      }
   }
}
