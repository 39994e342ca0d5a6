/*
 * Composer callback that renders either the player frame or the timeline items of the owner view
 * for a captured Pair range, chosen by kind.
 */
package app.editor.timeline;

import f0.r_2;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Pair;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class RangeActionDispatcher implements Function2 {
  public final int kind;
  public final EditorTimelineView owner;
  public final Pair range;
  public final int flags;

  public RangeActionDispatcher(final EditorTimelineView owner, final Pair range, final int flags, final int kind) {
      this.kind = kind;
      this.owner = owner;
      this.range = range;
      this.flags = flags;
  }

  @Override
  public final Object invoke(final Object composerArg, final Object changedArg) {
      int value = kind;
      // The changed argument must be an Integer; it is unboxed and ignored.
      r_2 composer = (r_2)composerArg;
      ((Integer)changedArg).intValue();
      // Kinds 0 and 2 both draw the player frame; 1, 3, 4 and any other value, negatives included,
      // draw the timeline items.
      switch (value) {
         case 0 :
            // The lowest bit of flags is set before updateChangedFlags, so flags 2 becomes 3; the
            // range goes first, then the composer, then the changed value.
            value = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            this.owner.renderPlayerFrame(range, composer, value);
            break;
         case 1 :
            value = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            this.owner.renderTimelineItems(range, composer, value);
            break;
         case 2 :
            value = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            this.owner.renderPlayerFrame(range, composer, value);
            break;
         case 3 :
         case 4 :
         default :
            value = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            this.owner.renderTimelineItems(range, composer, value);
            break;
      }
      return Unit.INSTANCE;
   }
}
