/*
 * Saves and restores a side sheet's state int across a Parcel, on top of the base saved state.
 * writeToParcel appends sheetState after the base fields, and the Parcel constructor reads it back
 * in the same order, so the two must be changed together.
 */
package sidesheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

import common.SavedStateCreator;

import viewstate.SavedStateBase;

public final class SheetSavedState extends SavedStateBase {
	public static final Parcelable.Creator<SheetSavedState> CREATOR = new SavedStateCreator(7);
	public final int sheetState;

	public SheetSavedState(final Parcel source, final ClassLoader loader) {
		super(source, loader);
		sheetState = source.readInt();
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(sheetState);
	}

	/**
	 * Starts from AbsSavedState.EMPTY_STATE, not a view's own state, and copies behavior.h into
	 * sheetState.
	 */
	public SheetSavedState(final SideSheetBehavior sSB) {
		super(AbsSavedState.EMPTY_STATE);
		sheetState = sSB.h;
	}
}
