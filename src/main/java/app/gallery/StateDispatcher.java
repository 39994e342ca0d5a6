/*
 * Composer callback that draws the pick mode options of the captured panel for one batch mode,
 * making the same call for every kind.
 */
package app.gallery;

import picker.BatchMode;

import editor.compose.EditorPanelHolder;

import f0.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class StateDispatcher implements Function2 {
  public final int kind;
  public final EditorPanelHolder screen;
  public final BatchMode state;
  public final int flags;

  public StateDispatcher(final EditorPanelHolder screen, final BatchMode state, final int flags, final int kind) {
      this.kind = kind;
      this.screen = screen;
      this.state = state;
      this.flags = flags;
  }

  @Override
  public final Object invoke(final Object composerArg, final Object changedArg) {
      int value = kind;
      // The changed argument must be an Integer; it is unboxed and ignored.
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      switch (value) {
         case 0 :
         default :
            // Setting the lowest bit turns flags 0 into 1; the state goes first, then the
            // composer, then the changed value.
            value = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            screen.drawPickModeOptions(state, composer, value);
            break;
      }
      return Unit.INSTANCE;
   }
}
