/*
 * Runs one of several panel actions, chosen by kind, as a no-argument function on a
 * StickerPanelComposer and its StickerViewModel. Kind 0 clears loadingFlag and adds the selected
 * draft, kind 1 passes a new EditorSuspendLambda to z_2.A, kinds 2 and 3 both call onApply, kind 4
 * calls onCancel, and any other kind only clears loadingFlag. Every kind returns y_2.a.
 */
package app.media;

import app.draft2.StickerDraftModel;

import app.editor.EditorSuspendLambda;

import app.state.ObservableValue;

import app.sticker.StickerPanelComposer;

import androidx.lifecycle.P_2;

import cc.J_2;
import cc.z_2;

import ua.y_2;

public final class ActionThunk implements kotlin.jvm.functions.Function0 {
   public final int kind;
   public final StickerPanelComposer panel;

   public ActionThunk(StickerPanelComposer panel, int kind) {
      this.kind = kind;
      this.panel = panel;
   }

   public final Object invoke() {
      switch(this.kind) {
      case 0: {
         // loadingFlag is cleared before selectedState is read, so it is already false while
         // addStickerDraft runs.
         StickerPanelComposer panel = this.panel;
         ((ObservableValue)((StickerViewModel)panel.viewModel).loadingFlag).setValue(false);
         StickerViewModel viewModel = (StickerViewModel)panel.viewModel;
         StickerDraftModel draft = (StickerDraftModel)((ObservableValue)viewModel.selectedState).getValue();
         viewModel.addStickerDraft(draft);
         break;
      }
      case 1: {
         StickerViewModel viewModel = (StickerViewModel)this.panel.viewModel;
         // The view model is passed both to P_2.h and into the lambda, with 3 as the lambda's own
         // selector.
         z_2.A(P_2.h(viewModel), J_2.a, null, new EditorSuspendLambda(viewModel, null, 3), 2);
         break;
      }
      case 2:
         ((kotlin.jvm.functions.Function0)this.panel.onApply).invoke();
         break;
      case 3:
         ((kotlin.jvm.functions.Function0)this.panel.onApply).invoke();
         break;
      case 4:
         ((kotlin.jvm.functions.Function0)this.panel.onCancel).invoke();
         break;
      default:
         ((ObservableValue)((StickerViewModel)this.panel.viewModel).loadingFlag).setValue(false);
      }

      return y_2.a;
   }
}
