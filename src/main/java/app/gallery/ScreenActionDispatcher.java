/*
 * Composer callback that draws one part of the gallery panel, picked by kind: the toolbar, the
 * grid, the selection bar or the empty placeholder.
 */
package app.gallery;

import editor.compose.EditorPanelHolder;

import f0.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ScreenActionDispatcher implements Function2 {
  public final int kind;
  public final EditorPanelHolder screen;
  public final int flags;

  public ScreenActionDispatcher(final EditorPanelHolder screen, final int flags, final int kind) {
      this.kind = kind;
      this.screen = screen;
      this.flags = flags;
  }

  @Override
  public final Object invoke(final Object composerArg, final Object changedArg) {
      int value = kind;
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Kinds 0, 1 and 2 select the toolbar, grid and selection bar; every other value, negatives
      // included, draws the empty placeholder.
      switch (value) {
         case 0 :
            // Each branch passes the changed value, with the lowest bit of flags set, before the
            // composer, so flags 0 becomes 1.
            value = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            screen.drawGalleryToolbar(value, composer);
            break;
         case 1 :
            value = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            screen.drawGalleryGrid(value, composer);
            break;
         case 2 :
            value = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            screen.drawSelectionBar(value, composer);
            break;
         default :
            value = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            screen.drawEmptyPlaceholder(value, composer);
            break;
      }
      return Unit.INSTANCE;
   }
}
