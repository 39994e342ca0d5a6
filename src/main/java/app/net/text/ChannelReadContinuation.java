/*
 * A continuation frame that holds a channel and TypeInfo across suspension. invokeSuspend stores
 * the result, sets the sign bit of state and re-enters C3.a_2.s with itself.
 */
package app.net.text;

import io.ktor.utils.io.ByteReadChannel;

public final class ChannelReadContinuation extends Aa.c_2 {
   public Object value;
   public int state;
   public ByteReadChannel channel;
   public io.ktor.util.reflect.TypeInfo decoder;

   @Override
   public final Object invokeSuspend(Object value) {
      this.value = value;
      this.state |= Integer.MIN_VALUE;
      return C3.a_2.s(null, null, null, null, this);
   }

   public ChannelReadContinuation(ya.c_2 completion) {
      super(completion);
   }
}
