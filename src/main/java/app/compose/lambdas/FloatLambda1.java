/*
 * Turns a Float value into an update of the owner panel's BlurViewModel, with classId choosing the
 * target. Some ids set the blur radius directly. The rest rebuild the current BlurModel through
 * copy, put the value in one float slot and store the new model back. Each branch returns y_2.a
 * when done.
 */
package app.compose.lambdas;

import app.editor2.ColorPickerPanel;

import kotlin.jvm.functions.Function1;

import videoeditor.blur.state.BlurModel;

import videoeditor.blur.BlurViewModel;

import ua.y_2;

public final class FloatLambda1 implements Function1 {
   public final int classId;
   public final ColorPickerPanel owner;

   public FloatLambda1(ColorPickerPanel owner, int classId) {
      this.classId = classId;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object input) {
      // Unboxing fails on a null or non-Float input, and each branch also needs getViewModel to
      // return a BlurViewModel.
      float value = (Float)input;
      BlurViewModel viewModel;
      // The int passed to copy marks which fields keep their current value.
      switch (this.classId) {
         // Cases 0, 2 and 3 act the same way: each sets the blur radius on the view model.
         case 0:
            ((BlurViewModel)this.owner.getViewModel()).setBlurRadius(value);
            break;
         case 1:
            // Case 1 puts the value in copy's second float. Cases 5, 6, default and 4 use the
            // third, fourth, fifth and sixth floats, each with its own int.
            viewModel = (BlurViewModel)this.owner.getViewModel();
            viewModel.setBlurModel(BlurModel.copy(viewModel.getBlurModel(), 0.0F, value, 0.0F, 0.0F, 0.0F, 0.0F, 507));
            break;
         case 2:
            ((BlurViewModel)this.owner.getViewModel()).setBlurRadius(value);
            break;
         case 3:
            ((BlurViewModel)this.owner.getViewModel()).setBlurRadius(value);
            break;
         case 4:
            viewModel = (BlurViewModel)this.owner.getViewModel();
            viewModel.setBlurModel(BlurModel.copy(viewModel.getBlurModel(), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, value, 255));
            break;
         case 5:
            viewModel = (BlurViewModel)this.owner.getViewModel();
            viewModel.setBlurModel(BlurModel.copy(viewModel.getBlurModel(), 0.0F, 0.0F, value, 0.0F, 0.0F, 0.0F, 503));
            break;
         case 6:
            viewModel = (BlurViewModel)this.owner.getViewModel();
            viewModel.setBlurModel(BlurModel.copy(viewModel.getBlurModel(), 0.0F, 0.0F, 0.0F, value, 0.0F, 0.0F, 495));
            break;
         default:
            viewModel = (BlurViewModel)this.owner.getViewModel();
            viewModel.setBlurModel(BlurModel.copy(viewModel.getBlurModel(), 0.0F, 0.0F, 0.0F, 0.0F, value, 0.0F, 479));
      }

      return y_2.a;
   }
}
