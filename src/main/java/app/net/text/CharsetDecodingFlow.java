package app.net.text;

import X1.p_2;

import fc.h_2;
import fc.i_2;

import io.ktor.utils.io.ByteReadChannel;

import ua.y_2;

import java.nio.charset.Charset;

/**
 * An h_2 flow that collects source through a TextDecodingFlow built from the downstream collector,
 * charset, TypeInfo and channel, with classId passed on. collect returns COROUTINE_SUSPENDED
 * unchanged when source suspends and y_2.a otherwise. The two branches differ only in the id they
 * give TextDecodingFlow.
 */
public final class CharsetDecodingFlow implements h_2 {
   public final int classId;
   public final p_2 source;
   public final Charset charset;
   public final io.ktor.util.reflect.TypeInfo decoder;
   public final ByteReadChannel channel;

   public CharsetDecodingFlow(p_2 source, Charset charset, io.ktor.util.reflect.TypeInfo decoder, ByteReadChannel channel, int classId) {
      this.classId = classId;
      this.source = source;
      this.charset = charset;
      this.decoder = decoder;
      this.channel = channel;
   }

   @Override
   public final Object collect(i_2 collector, ya.c_2 completion) {
      TextDecodingFlow decoding;
      Object result;
      switch (this.classId) {
         case 0:
            decoding = new TextDecodingFlow(collector, this.charset, this.decoder, this.channel, 0);
            result = this.source.collect(decoding, completion);
            // Passing the marker back as it is lets the caller suspend. Returning y_2.a here would
            // report completion before the source finished.
            if (result == za.a_2.COROUTINE_SUSPENDED) {
               return result;
            }

            return y_2.a;
         default:
            decoding = new TextDecodingFlow(collector, this.charset, this.decoder, this.channel, 1);
            result = this.source.collect(decoding, completion);
            if (result == za.a_2.COROUTINE_SUSPENDED) {
               return result;
            }

            return y_2.a;
      }
   }
}
