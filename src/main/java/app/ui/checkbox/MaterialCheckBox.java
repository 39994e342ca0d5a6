/*
 * A checkbox built on n.B_2 that can tint its button from theme colours.
 * setUseMaterialThemeColors(true) installs a lazily built ColorStateList, and false clears the
 * tint. onAttachedToWindow applies the theme tint again when the flag is on and no tint is set.
 */
package app.ui.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import Ka.a_2;

import n.B_2;

public final class MaterialCheckBox extends B_2 {
   /**
    * The colors array fills these four rows in order, and a negative entry means that state must
    * be absent.
    */
   public static final int[][] enabledStates = new int[][]{{16842910, 16842912}, {16842910, -16842912}, {-16842910, 16842912}, {-16842910, -16842912}};
   public ColorStateList tintList;
   public boolean useMaterialThemeColors;

   private ColorStateList getMaterialThemeColorsTintList() {
      // The list is built once and cached in tintList, so later calls reuse it without reading the
      // attributes again.
      if (this.tintList == null) {
         int[] colors = new int[4];
         int primaryColor = a_2.x(this, 2130968828);
         int secondaryColor = a_2.x(this, 2130968847);
         int surfaceColor = a_2.x(this, 2130968870);
         // Each entry comes from a_2.F with a factor, the surface colour and one other colour. Row
         // 0 uses 1.0 with primaryColor, and rows 1 to 3 use secondaryColor at 0.54, 0.38 and
         // 0.38.
         colors[0] = a_2.F(1.0F, surfaceColor, primaryColor);
         colors[1] = a_2.F(0.54F, surfaceColor, secondaryColor);
         colors[2] = a_2.F(0.38F, surfaceColor, secondaryColor);
         colors[3] = a_2.F(0.38F, surfaceColor, secondaryColor);
         this.tintList = new ColorStateList(enabledStates, colors);
      }

      return this.tintList;
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      if (this.useMaterialThemeColors && this.getButtonTintList() == null) {
         this.setUseMaterialThemeColors(true);
      }

   }

   public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
      this.useMaterialThemeColors = useMaterialThemeColors;
      if (this.useMaterialThemeColors) {
         this.setButtonTintList(this.getMaterialThemeColorsTintList());
      } else {
         this.setButtonTintList((ColorStateList)null);
      }

   }

   public MaterialCheckBox(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
