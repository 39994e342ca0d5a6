/*
 * Adapts six TextContainerUtils draw methods to a two-argument function. The $r8$classId, fixed at
 * construction, chooses drawContent, drawLayout, drawControls, drawHeader or drawItems, and
 * drawOverlay for any id outside 0 to 4.
 */
package app.input;

import kotlin.jvm.functions.Function2;

import app.editor.ui.TextContainerUtils;

import f0.Composer;
import f0.b_2;

import kotlin.Unit;

public final class ActionHandler implements Function2 {
    public final int $r8$classId;
    public final TextContainerUtils handler;

    public ActionHandler(TextContainerUtils handler, int flags, int classId) {
        this.$r8$classId = classId;
        this.handler = handler;
    }

		@Override
		public final Object invoke(final Object p1, final Object p2) {
					// Every branch casts only the first argument to Composer and passes b_2.y(1),
					// the same value each time. The second argument is never read, so null or any
					// type is accepted there.
					switch ($r8$classId) {
						case 0:
							final int y0 = b_2.y(1);
							this.handler.drawContent(y0, (Composer)p1);
							return Unit.INSTANCE;

						case 1:
							final int y1 = b_2.y(1);
							this.handler.drawLayout(y1, (Composer)p1);
							return Unit.INSTANCE;

						case 2:
							final int y2 = b_2.y(1);
							this.handler.drawControls(y2, (Composer)p1);
							return Unit.INSTANCE;

						case 3:
							final int y3 = b_2.y(1);
							this.handler.drawHeader(y3, (Composer)p1);
							return Unit.INSTANCE;

						case 4:
							final int y4 = b_2.y(1);
							this.handler.drawItems(y4, (Composer)p1);
							return Unit.INSTANCE;

						default:
							final int y5 = b_2.y(1);
							this.handler.drawOverlay(y5, (Composer)p1);
							return Unit.INSTANCE;

					}
				}

}
