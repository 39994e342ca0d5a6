/*
 * Replays one of three drawing calls as a two-argument function of a composer and a changed value,
 * using a stored target, argument and boolean. Kind 0 draws a SelectionItem on a
 * StickerPanelComposer, kind 1 draws a FontModel row on a WatermarkPanel, and every other kind
 * shows a labelled icon on ComposeComponents with a Function1. The changed value passed in is only
 * checked for null.
 */
package app.media;

import app.chart.ComposeComponents;

import app.editor.overlay.WatermarkPanel;

import app.editor.shadow.FontModel;

import app.sticker.SelectionItem;

import app.sticker.StickerPanelComposer;

import f0.r_2;

import ua.y_2;

public final class ValueCallback implements kotlin.jvm.functions.Function2 {
   public final int kind;
   public final Object target;
   public final boolean flag;
   public final Object argument;

   /**
    * The fourth int is ignored; target and argument must fit the types that kind casts them to, or
    * invoke throws ClassCastException.
    */
   public ValueCallback(Object target, Object argument, boolean flag, int ignored, int kind) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
      this.flag = flag;
   }

   /**
    * Fixes kind at 2, which invoke's default branch handles with argument taken as the change
    * callback.
    */
   public ValueCallback(ComposeComponents target, boolean flag, kotlin.jvm.functions.Function1 argument, int ignored) {
      this.kind = 2;
      this.target = target;
      this.flag = flag;
      this.argument = argument;
   }

   public final Object invoke(Object composerObject, Object changedObject) {
      switch(this.kind) {
      case 0: {
         StickerPanelComposer panel = (StickerPanelComposer)this.target;
         boolean flag = this.flag;
         SelectionItem item = (SelectionItem)this.argument;
         r_2 composer = (r_2)composerObject;
         ((Integer)changedObject).getClass();
         int flags = f0.b_2.y(1);
         panel.drawSelection(item, flag, composer, flags);
         break;
      }
      case 1: {
         WatermarkPanel panel = (WatermarkPanel)this.target;
         boolean flag = this.flag;
         FontModel font = (FontModel)this.argument;
         r_2 composer = (r_2)composerObject;
         ((Integer)changedObject).getClass();
         // Only this kind passes 9 rather than 1 into f0.b_2.y.
         int flags = f0.b_2.y(9);
         panel.FolderRow(font, flag, composer, flags);
         break;
      }
      default: {
         ComposeComponents components = (ComposeComponents)this.target;
         kotlin.jvm.functions.Function1 onChange = (kotlin.jvm.functions.Function1)this.argument;
         boolean flag = this.flag;
         r_2 composer = (r_2)composerObject;
         ((Integer)changedObject).getClass();
         int flags = f0.b_2.y(1);
         // Here flag comes before the callback, while the two calls above put the item or font
         // first.
         components.showLabelledIcon(flag, onChange, composer, flags);
      }
      }

      return y_2.a;
   }
}
