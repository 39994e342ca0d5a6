/*
 * Adapts nine argument-free PaywallScreen draw methods to a two-argument function. A $r8$classId
 * chosen at construction selects one branch, and each invoke passes the stored flags, with the low
 * bit forced on, through b_2.y and then the Composer. Unlike the list-based handler, these calls
 * take the flags before the Composer and carry no product data.
 */
package app.init;

import kotlin.jvm.functions.Function2;

import app.paywall.PaywallScreen;

import f0.Composer;
import f0.b_2;

import kotlin.Unit;

public final class VisibilityHandler implements Function2 {
    /**
     * Values 0 through 7 map to one draw method each; anything else, including 8 or a negative id,
     * falls to drawNoInternetMessage.
     */
    public final int $r8$classId;
    public final PaywallScreen handler;
    /**
     * Passed as $flags | 1, so the lowest bit is always on when it reaches b_2.y; for example, 4
     * becomes 5.
     */
    public final int $flags;

        public VisibilityHandler(final PaywallScreen handler, final int flags, final int classId) {
            this.$r8$classId = classId;
            this.handler = handler;
            this.$flags = flags;
        }

        @Override
        public final Object invoke(final Object p1, final Object p2) {
            switch ($r8$classId) {
               case 0:
                  // Both casts run before any drawing: a non-Composer first argument or a
                  // non-Number second one throws ClassCastException, and the unboxed int itself is
                  // not used.
                  final Composer composer = (Composer) p1;
                  ((Number) p2).intValue();
                  this.handler.drawGradientButton(b_2.y($flags | 1), composer);
                  return Unit.INSTANCE;
               case 1:
                  final Composer composer8 = (Composer) p1;
                  ((Number) p2).intValue();
                  this.handler.drawPremiumBanner(b_2.y($flags | 1), composer8);
                  return Unit.INSTANCE;
               case 2:
                  final Composer composer7 = (Composer) p1;
                  ((Number) p2).intValue();
                  this.handler.drawSubscribeButton(b_2.y($flags | 1), composer7);
                  return Unit.INSTANCE;
               case 3:
                  final Composer composer6 = (Composer) p1;
                  ((Number) p2).intValue();
                  this.handler.drawProceedWithAd(b_2.y($flags | 1), composer6);
                  return Unit.INSTANCE;
               case 4:
                  final Composer composer5 = (Composer) p1;
                  ((Number) p2).intValue();
                  this.handler.drawPriceDetails(b_2.y($flags | 1), composer5);
                  return Unit.INSTANCE;
                case 5:
                   final Composer composer9 = (Composer) p1;
                   ((Number) p2).intValue();
                   this.handler.drawMainScreen(b_2.y($flags | 1), composer9);
                   return Unit.INSTANCE;
                case 6:
                   final Composer composer4 = (Composer) p1;
                   ((Number) p2).intValue();
                   this.handler.drawProgress(b_2.y($flags | 1), composer4);
                   return Unit.INSTANCE;
                case 7:
                   final Composer composer3 = (Composer) p1;
                   ((Number) p2).intValue();
                   this.handler.drawAnimatedHeader(b_2.y($flags | 1), composer3);
                   return Unit.INSTANCE;
               // Catch-all branch. A new case needs an id from 8 upward, since lower ones are
               // taken, and once assigned that id no longer reaches drawNoInternetMessage.
               default:
                  final Composer composer2 = (Composer) p1;
                  ((Number) p2).intValue();
                  this.handler.drawNoInternetMessage(b_2.y($flags | 1), composer2);
                  return Unit.INSTANCE;
            }
        }

}
