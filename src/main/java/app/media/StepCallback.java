/*
 * Replays one of eight StickerPanelComposer drawing calls, chosen by kind, as a two-argument
 * function of a composer and a changed value. The changed value is only checked for null; each
 * call gets f0.b_2.y(1), except kinds 3 and 4, which get f0.b_2.y(9). Any kind above 6 calls
 * drawPanel.
 */
package app.media;

import app.sticker.StickerPanelComposer;

import f0.r_2;

import ua.y_2;

public final class StepCallback implements kotlin.jvm.functions.Function2 {
   public final int kind;
   public final StickerPanelComposer panel;

   /**
    * The middle int is not stored, so it has no effect on any call.
    */
   public StepCallback(StickerPanelComposer panel, int ignored, int kind) {
      this.kind = kind;
      this.panel = panel;
   }

   public final Object invoke(Object composerObject, Object changedObject) {
      r_2 composer = (r_2)composerObject;
      ((Integer)changedObject).getClass();
      switch(this.kind) {
      case 0: {
         int flags = f0.b_2.y(1);
         this.panel.setValue(flags, composer);
         break;
      }
      case 1: {
         int flags = f0.b_2.y(1);
         this.panel.createWithPool(flags, composer);
         break;
      }
      case 2: {
         int flags = f0.b_2.y(1);
         this.panel.showList(flags, composer);
         break;
      }
      case 3: {
         // Kinds 3 and 4 pass 9 rather than 1 into f0.b_2.y.
         int flags = f0.b_2.y(9);
         this.panel.logMessage(flags, composer);
         break;
      }
      case 4: {
         int flags = f0.b_2.y(9);
         this.panel.getItem(flags, composer);
         break;
      }
      case 5: {
         int flags = f0.b_2.y(1);
         this.panel.drawControls(flags, composer);
         break;
      }
      case 6: {
         int flags = f0.b_2.y(1);
         this.panel.getList(flags, composer);
         break;
      }
      default: {
         int flags = f0.b_2.y(1);
         this.panel.drawPanel(flags, composer);
      }
      }

      return y_2.a;
   }
}
