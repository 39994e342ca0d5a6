/*
 * Composer callback that draws the pick mode section of the captured panel for a fixed layout mode
 * and batch mode; kind does not change the path.
 */
package app.gallery;

import picker.BatchMode;
import app.layout.LayoutMode;

import editor.compose.EditorPanelHolder;

import f0.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ModeStateDispatcher implements Function2 {
  public final int kind;
  public final EditorPanelHolder screen;
  public final LayoutMode mode;
  public final BatchMode state;
  public final int flags;

  public ModeStateDispatcher(final EditorPanelHolder screen, final LayoutMode mode, final BatchMode state, final int flags, final int kind) {
      this.kind = kind;
      this.screen = screen;
      this.mode = mode;
      this.state = state;
      this.flags = flags;
  }

  @Override
  public final Object invoke(final Object composerArg, final Object changedArg) {
      int value = kind;
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Kind 0 and every other value reach the same call.
      switch (value) {
         case 0 :
         default :
            // The lowest bit of flags is set before updateChangedFlags, for example 6 becomes 7;
            // the incoming changed value is unboxed and otherwise ignored.
            value = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            screen.drawPickModeSection(mode, state, composer, value);
            break;
      }
      return Unit.INSTANCE;
   }
}
