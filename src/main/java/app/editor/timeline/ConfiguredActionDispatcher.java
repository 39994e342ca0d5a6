/*
 * Composer callback bound to an EditorTimelineView. On each invoke it takes a composer and a
 * changed value, then, by kind, re-runs either the editor content or the editor overlay with the
 * captured config and callback.
 */
package app.editor.timeline;

import f0.r_2;
import androidx.compose.runtime.RecomposeScopeImplKt;

import n0.b_2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ConfiguredActionDispatcher implements Function2 {
  public final int kind;
  public final EditorTimelineView owner;
  public final b_2 config;
  public final Function2 callback;
  public final int flags;

  public ConfiguredActionDispatcher(final EditorTimelineView owner, final b_2 config, final Function2 callback, final int flags, final int kind) {
      this.kind = kind;
      this.owner = owner;
      this.config = config;
      this.callback = callback;
      this.flags = flags;
  }

  @Override
  public final Object invoke(final Object composerArg, final Object changedArg) {
      int value = kind;
      // The second argument must be an Integer because it is unboxed, but its value is discarded;
      // the changed value passed on is rebuilt from the stored flags.
      r_2 composer = (r_2)composerArg;
      ((Integer)changedArg).intValue();
      // Kind 0 selects renderEditorContent; 1 and every other value fall to renderEditorOverlay.
      switch (value) {
         case 0 :
            // flags | 1 sets the lowest bit, so flags 4 becomes 5 before Compose's
            // updateChangedFlags adjusts it.
            value = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            this.owner.renderEditorContent(config, callback, composer, value);
            break;
         case 1 :
         default :
            value = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            this.owner.renderEditorOverlay(config, callback, composer, value);
            break;
      }
      return Unit.INSTANCE;
   }
}
