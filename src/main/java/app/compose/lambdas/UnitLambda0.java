/*
 * Runs one of the owner panel's callbacks, the cancel handler for classId 0 and the confirm
 * handler for any other id, then returns y_2.a.
 */
package app.compose.lambdas;

import app.editor2.ColorPickerPanel;

import kotlin.jvm.functions.Function0;

import ua.y_2;

public final class UnitLambda0 implements Function0 {
   public final int classId;
   public final ColorPickerPanel owner;

   public UnitLambda0(ColorPickerPanel owner, int classId) {
      this.classId = classId;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      int classId = this.classId;
      // Each handler is cast to Function0 and invoked without a null check.
      switch (classId) {
         case 0:
            ((Function0)this.owner.getOnTappedCancel()).invoke();
            break;
         default:
            ((Function0)this.owner.getOnTappedConfirm()).invoke();
      }

      return y_2.a;
   }
}
