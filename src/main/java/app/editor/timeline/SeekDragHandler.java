/*
 * Turns a drag fraction into an absolute seek position on the editor view model, which is reached
 * through the loader's state holder.
 */
package app.editor.timeline;

import app.editor.ui.AnnotationLoader;

import app.editor3.EditorViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SeekDragHandler implements Function1 {
  public final long basePosition;
  public final long trackWidth;
  public final AnnotationLoader controller;

  public SeekDragHandler(final long basePosition, final long trackWidth, final AnnotationLoader controller) {
      this.basePosition = basePosition;
      this.trackWidth = trackWidth;
      this.controller = controller;
  }

  @Override
  public final Object invoke(final Object fraction) {
      // Example: fraction 0.5 and trackWidth 1000 give 500, and dividing by 200 gives 2.5, which
      // truncates to 2, so basePosition 100 seeks to 102; negative results truncate toward zero.
      float scaled = (Float)fraction * (float)trackWidth;
      ((EditorViewModel)controller.getStateHolder()).seekTo(basePosition + (long)(scaled / 200.0F));
      return Unit.INSTANCE;
   }
}
