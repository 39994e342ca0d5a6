/*
 * Composer callback that draws one colored row of the owner timeline between a fixed pair of long
 * offsets, using the composer it is given.
 */
package app.editor.timeline;

import f0.r_2;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class OffsetUpdateHandler implements Function2 {
  public final EditorTimelineView owner;
  public final long startOffset;
  public final long endOffset;
  public final int flags;
  public final int mask;

  public OffsetUpdateHandler(final EditorTimelineView owner, final long startOffset, final long endOffset, final int flags, final int mask) {
      this.owner = owner;
      this.startOffset = startOffset;
      this.endOffset = endOffset;
      this.flags = flags;
      this.mask = mask;
  }

  @Override
  public final Object invoke(final Object composerArg, final Object changedArg) {
      // The incoming changed value is unboxed, so it must be an Integer, and then dropped.
      r_2 composer = (r_2)composerArg;
      ((Integer)changedArg).intValue();
      // Only flags gets its lowest bit set, for example 2 becomes 3; mask is forwarded to
      // renderColoredRow unchanged as the last argument.
      int value = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
      this.owner.renderColoredRow(startOffset, endOffset, composer, value, mask);
      return Unit.INSTANCE;
   }
}
