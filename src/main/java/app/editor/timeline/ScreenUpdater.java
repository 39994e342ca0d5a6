/*
 * Composer callback that redraws the file progress of an AnnotationLoader, whatever kind it was
 * built with.
 */
package app.editor.timeline;

import app.editor.ui.AnnotationLoader;

import f0.r_2;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ScreenUpdater implements Function2 {
  public final int kind;
  public final AnnotationLoader holder;

  public ScreenUpdater(final AnnotationLoader owner, final int flags, final int kind) {
      this.kind = kind;
      this.holder = owner;
  }

  @Override
  public final Object invoke(final Object composerArg, final Object changedArg) {
      int value = kind;
      r_2 composer = (r_2)composerArg;
      ((Integer)changedArg).intValue();
      // Every kind, including values outside 0 and 1, takes the same path.
      switch (value) {
         case 0 :
         case 1 :
         default :
            // The changed value comes from the constant 9, not from any constructor argument, so
            // each call passes the same flags.
            value = RecomposeScopeImplKt.updateChangedFlags(9);
            holder.drawFileProgress(value, composer);
            break;
      }
      return Unit.INSTANCE;
   }
}
