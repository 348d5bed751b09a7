/*
 * Immutable, possibly nested record of a name, four ints, nine booleans and an array of child
 * records of the same type, serialized as one parcel object. Field ids run from 2 to 16, and no
 * field uses id 1. Children are written recursively, and each child emits its own object header
 * inside field 8.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.ParcelableBase;
import app.parcel.ParcelCreator;
import reader.ParcelWriter;

public final class SpecRecord extends ParcelableBase {
    public static final Parcelable.Creator<SpecRecord> CREATOR = new ParcelCreator(23);
    public final String name;
    public final int intField3;
    public final int intField4;
    public final boolean boolField5;
    public final int intField6;
    public final int intField7;
    /**
     * Null means no children field is written at all, while an empty array still writes field 8.
     */
    public final SpecRecord[] children;
    public final boolean boolField9;
    public final boolean boolField10;
    public final boolean boolField11;
    public final boolean boolField12;
    public final boolean boolField13;
    public final boolean boolField14;
    public final boolean boolField15;
    public final boolean boolField16;

    /**
     * Parameter suffixes match the field ids used in writeToParcel, apart from name, which goes
     * out as id 2, and children, which goes out as id 8.
     */
    public SpecRecord(String name, int intField3, int intField4, boolean boolField5, int intField6, int intField7, SpecRecord[] children, boolean boolField9, boolean boolField10, boolean boolField11, boolean boolField12, boolean boolField13, boolean boolField14, boolean boolField15, boolean boolField16) {
        this.name = name;
        this.intField3 = intField3;
        this.intField4 = intField4;
        this.boolField5 = boolField5;
        this.intField6 = intField6;
        this.intField7 = intField7;
        this.children = children;
        this.boolField9 = boolField9;
        this.boolField10 = boolField10;
        this.boolField11 = boolField11;
        this.boolField12 = boolField12;
        this.boolField13 = boolField13;
        this.boolField14 = boolField14;
        this.boolField15 = boolField15;
        this.boolField16 = boolField16;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeString(parcel, 2, this.name, false);
        ParcelWriter.writeInt(parcel, 3, this.intField3);
        ParcelWriter.writeInt(parcel, 4, this.intField4);
        ParcelWriter.writeBoolean(parcel, 5, this.boolField5);
        ParcelWriter.writeInt(parcel, 6, this.intField6);
        ParcelWriter.writeInt(parcel, 7, this.intField7);
        // Parcel.writeTypedArray writes the length and then, for each element, a null marker or
        // the element through its writeToParcel, which reopens an object header for every child.
        ParcelWriter.writeTypedArray(parcel, 8, this.children, flags);
        ParcelWriter.writeBoolean(parcel, 9, this.boolField9);
        ParcelWriter.writeBoolean(parcel, 10, this.boolField10);
        ParcelWriter.writeBoolean(parcel, 11, this.boolField11);
        ParcelWriter.writeBoolean(parcel, 12, this.boolField12);
        ParcelWriter.writeBoolean(parcel, 13, this.boolField13);
        ParcelWriter.writeBoolean(parcel, 14, this.boolField14);
        ParcelWriter.writeBoolean(parcel, 15, this.boolField15);
        ParcelWriter.writeBoolean(parcel, 16, this.boolField16);
        // The size written here includes the whole child subtree, so deep nesting yields one large
        // object.
        ParcelWriter.end(start, parcel);
    }
}
