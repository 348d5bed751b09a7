/*
 * A parcelable settings record made of several boolean flags, a name, a float value and a count,
 * written as numbered ParcelWriter fields.
 */
package settings;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.ParcelableBase;
import app.parcel.ParcelCreator;
import reader.ParcelWriter;

public final class SettingsRecord extends ParcelableBase {
    public static final Parcelable.Creator<SettingsRecord> CREATOR = new ParcelCreator(12);
    public final boolean flag2;
    public final boolean flag3;
    public final String name;
    public final boolean flag5;
    public final float value;
    public final int count;
    public final boolean flag8;
    public final boolean flag9;
    public final boolean flag10;

    /**
     * The arguments come in the same order as field ids 2 through 10 in writeToParcel. Each flag
     * field's name carries the id it is written under.
     */
    public SettingsRecord(boolean flag2, boolean flag3, String name, boolean flag5, float value, int count, boolean flag8, boolean flag9, boolean flag10) {
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.name = name;
        this.flag5 = flag5;
        this.value = value;
        this.count = count;
        this.flag8 = flag8;
        this.flag9 = flag9;
        this.flag10 = flag10;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Ids run from 2 to 10 in declaration order, and no field 1 is written. A reader must use
        // the same ids, so renumbering any field breaks existing readers of the parcel, and a new
        // field needs an unused id.
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeBoolean(parcel, 2, this.flag2);
        ParcelWriter.writeBoolean(parcel, 3, this.flag3);
        ParcelWriter.writeString(parcel, 4, this.name, false);
        ParcelWriter.writeBoolean(parcel, 5, this.flag5);
        ParcelWriter.writeFloat(parcel, 6, this.value);
        ParcelWriter.writeInt(parcel, 7, this.count);
        ParcelWriter.writeBoolean(parcel, 8, this.flag8);
        ParcelWriter.writeBoolean(parcel, 9, this.flag9);
        ParcelWriter.writeBoolean(parcel, 10, this.flag10);
        ParcelWriter.end(start, parcel);
    }
}
