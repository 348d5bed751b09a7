/*
 * Carries a flag and two binders across a Parcel; writeToParcel writes them as fields 1 to 3, and
 * CREATOR is the Parcelable.Creator the platform uses to rebuild one.
 */
package holder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.base.ParcelableBase;
import app.parcel.ParcelCreator;
import reader.ParcelWriter;

public final class BinderHolder extends ParcelableBase {
    public static final Parcelable.Creator<BinderHolder> CREATOR = new ParcelCreator(4);
    public final boolean flag;
    public final IBinder binder;
    public final IBinder secondBinder;

    public BinderHolder(boolean flag, IBinder binder, IBinder secondBinder) {
        this.flag = flag;
        this.binder = binder;
        this.secondBinder = secondBinder;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // end needs the position that beginObject returned, so every field write must sit between
        // these two calls.
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeBoolean(parcel, 1, this.flag);
        ParcelWriter.writeBinder(parcel, 2, this.binder);
        ParcelWriter.writeBinder(parcel, 3, this.secondBinder);
        ParcelWriter.end(start, parcel);
    }
}
