/*
 * A Function2 that takes a composer r_2 and calls one of the owner panel's update methods, chosen
 * by classId: title, subtitle, body, footer, or actions for any other id. Each call passes
 * b_2.y(1) as its changed value together with the composer, and y_2.a is returned afterwards.
 */
package app.compose.lambdas;

import app.editor2.ColorPickerPanel;

import kotlin.jvm.functions.Function2;

import f0.b_2;
import f0.r_2;

import ua.y_2;

public final class ViewModelLambda2 implements Function2 {
   public final int classId;
   public final ColorPickerPanel owner;

   public ViewModelLambda2(ColorPickerPanel owner, int flags, int classId) {
      this.classId = classId;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // A first argument that is not an r_2 fails this cast.
      r_2 composer = (r_2)composerArg;
      int changed;
      switch (this.classId) {
         case 0:
            changed = b_2.y(1);
            this.owner.updateTitle(changed, composer);
            break;
         case 1:
            changed = b_2.y(1);
            this.owner.updateSubtitle(changed, composer);
            break;
         case 2:
            changed = b_2.y(1);
            this.owner.updateBody(changed, composer);
            break;
         case 3:
            changed = b_2.y(1);
            this.owner.updateFooter(changed, composer);
            break;
         default:
            changed = b_2.y(1);
            this.owner.updateActions(changed, composer);
      }

      return y_2.a;
   }
}
