/*
 * Action taking no arguments that either resets the owner's listener or toggles its playback,
 * depending on kind.
 */
package app.editor.timeline;

import app.editor3.EditorViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PlayerResetAction implements Function0 {
  public final int kind;
  public final EditorTimelineView owner;

  public PlayerResetAction(final EditorTimelineView owner, final int kind) {
      this.kind = kind;
      this.owner = owner;
  }

  @Override
  public final Object invoke() {
      // owner.listener is read on each call; kind 0 resets it, and any other kind calls
      // togglePlayback with 3.
      switch (kind) {
         case 0 :
            owner.listener.reset();
            break;
         default :
            EditorViewModel.togglePlayback(owner.listener, 3);
            break;
      }
      return Unit.INSTANCE;
   }
}
