/*
 * Supplies edge-specific drag geometry for a SideSheetBehavior, so one class serves sheets on
 * either side. Every override switches on mode and computes its answer for the left edge (mode 0)
 * or the right edge from the child view, the parent layout or fields of behavior. Several answers
 * are built on s() and u(), so E and h stay consistent only while those two do.
 */
package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.d_2;
import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SheetDragCallback extends d_2 {
	public final SideSheetBehavior behavior;
	// 0 for a sheet on the left edge, any other value for the right edge
	public final int mode;

	public SheetDragCallback(final SideSheetBehavior behavior, final int mode) {
		this.mode = mode;
		this.behavior = behavior;
	}

	@Override
	public boolean D(final float velocityX) {
		switch (this.mode) {
			case 0: return velocityX > 0;
			default: return velocityX < 0.0F;
		}
	}

	@Override
	public boolean E(final View releasedChild) {
		switch (this.mode) {
			// Integer division truncates: with s() 300 and u() -320, the left-edge test is
			// getRight() < 310.
			case 0: return releasedChild.getRight() < (this.s() - this.u()) / 2;
			default: return releasedChild.getLeft() > (this.s() + this.behavior.m) / 2;
		}
	}

	@Override
	public boolean G(final float xvel, final float yvel) {
		switch (this.mode) {
			// Both modes apply the same test: xvel -600 with yvel 100 passes, while xvel 400 fails
			// the 500 threshold.
			default: return Math.abs(xvel) > Math.abs(yvel) && Math.abs(xvel) > 500;
			case 0: return Math.abs(xvel) > Math.abs(yvel) && Math.abs(xvel) > 500;
		}
	}

	@Override
	public boolean O(final View releasedChild, final float yvel) {
		switch (this.mode) {
			default: {
				final float currentPosition = (float)(releasedChild.getRight());
				final float predictedPosition = yvel * behavior.k;
				// Adds yvel times behavior.k to the edge position and compares the absolute value
				// with 0.5; an edge at 0 with yvel 0 gives false.
				final float distance = Math.abs(currentPosition + predictedPosition);

				return distance > 0.5F;
			}
			case 0: {
				final float currentPosition = (float)(releasedChild.getLeft());
				final float predictedPosition = yvel * behavior.k;
				final float distance = Math.abs(currentPosition + predictedPosition);

				return distance > 0.5F;
			}
		}
	}

	@Override
	public void V(final ViewGroup.MarginLayoutParams lParams, final int left, final int sidePadding) {
		switch (this.mode) {
			default: {
				// When left exceeds behavior.m, neither mode touches the margins.
				if (left <= behavior.m) {
					lParams.rightMargin = this.behavior.m - left;
				}
				return;
			}
			case 0: {
				if (left <= behavior.m) {
					lParams.leftMargin = sidePadding;
				}
				return;
			}
		}
	}

	@Override
	public int g(final ViewGroup.MarginLayoutParams lParams) {
		switch (this.mode) {
			default: return lParams.rightMargin;
			case 0: return lParams.leftMargin;
		}
	}

	@Override
	public float h(final int newLeft) {
		switch (this.mode) {
			default: {
				final float hiddenOffset = this.behavior.m;
				// Maps newLeft linearly, giving 0 at behavior.m and 1 at s(); if the two are
				// equal, float division yields infinity or NaN instead of throwing.
				return (hiddenOffset - newLeft) / (hiddenOffset - this.s());
			}
			case 0: {
				final float hiddenOffset = this.u();
				// Gives 0 when newLeft equals u() and 1 when it equals s().
				return (newLeft - hiddenOffset) / (this.s() - hiddenOffset);
			}
		}
	}

	@Override
	public int s() {
		switch (this.mode) {
			// Both modes clamp the result at 0, so negative sums never come out.
			default: return Math.max(0, behavior.m - behavior.l - behavior.o);
			case 0: return Math.max(0, behavior.n + behavior.o);
		}
	}

	@Override
	public int u() {
		switch (this.mode) {
			default: return this.behavior.m;
			case 0: return -behavior.l - behavior.o;
		}
	}

	@Override
	public int v() {
		switch (this.mode) {
			default: return this.behavior.m;
			case 0: return behavior.o;
		}
	}

	@Override
	public int w() {
		switch (this.mode) {
			default: return this.s();
			case 0: return -behavior.l;
		}
	}

	@Override
	public int x(final View child) {
		switch (this.mode) {
			default: return child.getLeft() - behavior.o;
			// Both modes shift the child's edge outward by behavior.o, left edge to the left and
			// right edge to the right.
			case 0: return child.getRight() + behavior.o;
		}
	}

	@Override
	public int y(final CoordinatorLayout parent) {
		switch (this.mode) {
			default: return parent.getRight();
			case 0: return parent.getLeft();
		}
	}

	@Override
	public int z() {
		switch (this.mode) {
			default: return 0;
			// Returns 1 for the left edge and 0 for the right edge.
			case 0: return 1;
		}
	}
}
