/*
 * Turns a value into a coroutine for one sticker draft and passes it to z_2.A with P_2.h of the
 * view model. Kind 0 treats the value as a Float and builds a kind-0 LaunchCoroutine, which writes
 * it into the draft's progress state; every other kind treats it as a String and builds a
 * MediaLoadCoroutine.
 */
package app.media;

import androidx.lifecycle.P_2;

import cc.z_2;

import app.draft2.StickerDraftModel;

import ua.y_2;

public final class ValueSetter implements kotlin.jvm.functions.Function1<Object, Object> {
   public final int kind;
   public final StickerViewModel viewModel;
   public final StickerDraftModel draft;

   public ValueSetter(StickerViewModel viewModel, StickerDraftModel draft, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.draft = draft;
   }

   public final Object invoke(Object value) {
      switch(this.kind) {
      case 0: {
         // A null value throws NullPointerException on unboxing, and a non-Float throws
         // ClassCastException.
         float progress = (Float)value;
         z_2.A(P_2.h(this.viewModel), null, null, new LaunchCoroutine(this.draft, progress, null, 0), 3);
         break;
      }
      default: {
         String text = (String)value;
         StickerViewModel viewModel = this.viewModel;
         z_2.A(P_2.h(viewModel), null, null, new MediaLoadCoroutine(text, this.draft, viewModel, null, 0), 3);
      }
      }

      return y_2.a;
   }
}
