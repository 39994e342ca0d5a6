/*
 * Sends a composer callback to one of eleven no-argument render methods of the owner timeline
 * view, chosen by the kind fixed at construction. Each branch derives the same changed value from
 * the stored flags and passes it first, with the composer second. Apart from kind, the only
 * captured state is the owner and the flags.
 */
package app.editor.timeline;

import f0.r_2;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class PlayerCommandDispatcher implements Function2 {
  public final int kind;
  public final EditorTimelineView owner;
  public final int flags;

  public PlayerCommandDispatcher(final EditorTimelineView owner, final int flags, final int kind) {
      this.kind = kind;
      this.owner = owner;
      this.flags = flags;
  }

  @Override
  public final Object invoke(final Object composerArg, final Object changedArg) {
      // kind is read once per call, and values 0 to 9 each name exactly one render method.
      int value = kind;
      r_2 composer = (r_2)composerArg;
      ((Integer)changedArg).intValue();
      // Any kind outside 0 to 9, negatives included, falls to renderEmptyState instead of failing.
      switch (value) {
         case 0 :
            // Every branch sets the lowest bit of flags before updateChangedFlags, so flags 0
            // becomes 1 and flags 6 becomes 7.
            value = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            this.owner.renderControlsPanel(value, composer);
            break;
         case 1 :
            value = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            this.owner.renderPlaybackBar(value, composer);
            break;
         case 2 :
            value = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            this.owner.renderTimelineRuler(value, composer);
            break;
         case 3 :
            value = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            this.owner.renderTrackHeader(value, composer);
            break;
         case 4 :
            value = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            this.owner.renderZoomSlider(value, composer);
            break;
         case 5 :
            value = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            this.owner.renderToolbar(value, composer);
            break;
         case 6 :
            value = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            this.owner.renderBottomBar(value, composer);
            break;
         case 7 :
            value = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            this.owner.renderPreviewArea(value, composer);
            break;
         case 8 :
            value = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            this.owner.renderLayerList(value, composer);
            break;
         case 9 :
            value = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            this.owner.renderTopBar(value, composer);
            break;
         default :
            value = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            this.owner.renderEmptyState(value, composer);
            break;
      }
      return Unit.INSTANCE;
   }
}
