// Stands in for CardView's package-private shadow padding math (RoundRectDrawableWithShadow.calculate*Padding), handing on to it.
package androidx.cardview.widget;

public final class CardMath {
    private CardMath() {}

    public static float horizontalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return RoundRectDrawableWithShadow.calculateHorizontalPadding(maxShadowSize, cornerRadius, addPaddingForCorners);
    }

    public static float verticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return RoundRectDrawableWithShadow.calculateVerticalPadding(maxShadowSize, cornerRadius, addPaddingForCorners);
    }
}
