package app.editor.timeline;

import f0.Composer;
import f0.RecomposeScopeImplKt;

import n0.ComposableLambda;

import Ia.Function2;

import ua.Unit;

public final class ConfiguredActionDispatcher implements Function2 {
  public final int kind;
  public final EditorTimelineView owner;
  public final ComposableLambda config;
  public final Function2 callback;
  public final int flags;

  public ConfiguredActionDispatcher(final EditorTimelineView owner, final ComposableLambda config, final Function2 callback, final int flags, final int kind) {
      this.kind = kind;
      this.owner = owner;
      this.config = config;
      this.callback = callback;
      this.flags = flags;
  }

  @Override
  public final Object invoke(final Object composerArg, final Object changedArg) {
      int value = kind;
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Kind 0 draws the editor content. Kind 1 and every other value draw the overlay. Both get
      // the same config and callback.
      switch (value) {
         case 0 :
            // The low bit of flags is always set before they reach the render call.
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
