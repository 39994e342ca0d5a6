/*
 * Adapts three PaywallScreen product-drawing calls to a two-argument function. The $r8$classId,
 * fixed at construction, picks drawProductOptions, drawProductItems or drawProductSection for the
 * stored product list. invoke needs a Composer first and a Number second; the number is unboxed
 * and then dropped.
 */
package app.init;

import kotlin.jvm.functions.Function2;

import app.paywall.PaywallScreen;

import androidx.compose.runtime.Composer;
import f0.b_2;

import java.util.List;

import kotlin.Unit;

public final class ListActionHandler implements Function2 {
		/**
		 * Any value other than 0 or 1, negatives included, reaches drawProductSection.
		 */
		public final int $r8$classId;
		public final PaywallScreen handler;
		public final List $products;
		public final int $flags;

		public ListActionHandler(final PaywallScreen handler, final List $products, final int flags, final int classId) {
				$r8$classId = classId;
				this.handler = handler;
				this.$products = $products;
				this.$flags = flags;
		  }

		  @Override
		  public final Object invoke(final Object p1, final Object p2) {
					switch ($r8$classId) {
						case 0:
							final Composer composer8 = (Composer) p1;
							((Number) p2).intValue();
							// $flags | 1 sets the lowest bit before b_2.y sees it, so flags 6
							// arrive as 7, while 7 stays 7.
							this.handler.drawProductOptions(this.$products, composer8, b_2.y($flags | 1));
							return Unit.INSTANCE;
						case 1:
							final Composer composer7 = (Composer) p1;
							((Number) p2).intValue();
							this.handler.drawProductItems(this.$products, composer7, b_2.y($flags | 1));
							return Unit.INSTANCE;
						default:
							final Composer composer6 = (Composer) p1;
							((Number) p2).intValue();
							this.handler.drawProductSection(this.$products, composer6, b_2.y($flags | 1));
							return Unit.INSTANCE;
					}
				}

}
