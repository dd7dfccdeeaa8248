/*
 * Saves five BottomSheetBehavior settings across state restoration as a Parcelable. One
 * constructor copies them from a live behavior through its getters. writeToParcel writes the super
 * state followed by the five values, and the Parcel constructor reads them back in the same order,
 * so any change to the write order must be mirrored in the reader.
 */
package ui.sheet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetSavedState extends AbsSavedState {
    public static final Parcelable.Creator<BottomSheetSavedState> CREATOR = new Parcelable.ClassLoaderCreator<BottomSheetSavedState>() {
        @Override
        public BottomSheetSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new BottomSheetSavedState(parcel, classLoader);
        }

        @Override
        public BottomSheetSavedState createFromParcel(Parcel parcel) {
            // Without a class loader, null is passed on to AbsSavedState.
            return new BottomSheetSavedState(parcel, null);
        }

        @Override
        public BottomSheetSavedState[] newArray(int size) {
            return new BottomSheetSavedState[size];
        }
    };

    public final int state;
    public final int peekHeight;
    public final boolean fitToContents;
    public final boolean hideable;
    public final boolean skipCollapsed;

    public BottomSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.state = parcel.readInt();
        this.peekHeight = parcel.readInt();
        boolean z = true;
        // Booleans travel as ints, and only 1 reads back as true, so any other stored value gives
        // false.
        this.fitToContents = parcel.readInt() == 1;
        this.hideable = parcel.readInt() == 1;
        this.skipCollapsed = parcel.readInt() != 1 ? false : z;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The super state goes first because AbsSavedState's Parcel constructor reads it before
        // the ints below.
        parcel.writeParcelable(getSuperState(), i);
        parcel.writeInt(this.state);
        parcel.writeInt(this.peekHeight);
        parcel.writeInt(this.fitToContents ? 1 : 0);
        parcel.writeInt(this.hideable ? 1 : 0);
        parcel.writeInt(this.skipCollapsed ? 1 : 0);
    }

    public BottomSheetSavedState(AbsSavedState absSavedState, BottomSheetBehavior bottomSheetBehavior) {
        super(absSavedState);
        this.state = bottomSheetBehavior.getState();
        this.peekHeight = bottomSheetBehavior.getPeekHeight();
        this.fitToContents = bottomSheetBehavior.isFitToContents();
        this.hideable = bottomSheetBehavior.isHideable();
        this.skipCollapsed = bottomSheetBehavior.getSkipCollapsed();
    }
}
