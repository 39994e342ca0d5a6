/*
 * Replays one of three drawing calls as a two-argument function of a composer and a changed value.
 * Kinds 0 and 1 treat target as a StickerPanelComposer and argument as an AssetRepository; every
 * other kind treats them as a PaywallScreen and a Modifier. The stored index and changed are
 * always used, and the changed value passed in only goes through a cast.
 */
package app.media;

import app.paywall.PaywallScreen;

import app.sticker.StickerPanelComposer;

import f0.r_2;

import ua.y_2;

public final class IndexedCallback implements kotlin.jvm.functions.Function2 {
   public final int kind;
   public final Object target;
   public final Object argument;
   public final int index;
   public final int changed;

   public IndexedCallback(int index, int changed, int kind, Object target, Object argument) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
      this.index = index;
      this.changed = changed;
   }

   public final Object invoke(Object composerObject, Object changedObject) {
      switch(this.kind) {
      case 0: {
         StickerPanelComposer panel = (StickerPanelComposer)this.target;
         AssetRepository assets = (AssetRepository)this.argument;
         int index = this.index;
         r_2 composer = (r_2)composerObject;
         ((Integer)changedObject).intValue();
         // ORs 1 into the stored changed before f0.b_2.y, so stored 6 is passed in as 7 and bit 0
         // is always set.
         int flags = f0.b_2.y(this.changed | 1);
         panel.drawItemList(assets, index, composer, flags);
         break;
      }
      case 1: {
         StickerPanelComposer panel = (StickerPanelComposer)this.target;
         AssetRepository assets = (AssetRepository)this.argument;
         int index = this.index;
         r_2 composer = (r_2)composerObject;
         ((Integer)changedObject).intValue();
         int flags = f0.b_2.y(this.changed | 1);
         panel.drawContent(assets, index, composer, flags);
         break;
      }
      default: {
         PaywallScreen screen = (PaywallScreen)this.target;
         androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier)this.argument;
         int index = this.index;
         r_2 composer = (r_2)composerObject;
         ((Integer)changedObject).getClass();
         int flags = f0.b_2.y(this.changed | 1);
         // The paywall call takes index and flags before composer and modifier, unlike the panel
         // calls above.
         screen.drawDiscountBadge(index, flags, composer, modifier);
      }
      }

      return y_2.a;
   }
}
