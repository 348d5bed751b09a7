/*
 * View saved state that adds one integer after the superclass state.
 */
package state;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.parcel.ParcelCreator;

public final class SavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new ParcelCreator(27);
    public int savedValue;

    public SavedState(Parcelable superState) {
        super(superState);
    }

    public SavedState(Parcel parcel) {
        super(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The superclass state must be written first, so a reader sees it before savedValue.
        // Writing the int earlier would shift everything the superclass reads.
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.savedValue);
    }
}
