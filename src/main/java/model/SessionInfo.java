/*
 * Immutable record of 26 values that serializes itself as one parcel object: ints, longs,
 * booleans, strings, string lists, bundles and three nested parcelables. Each field's numeric
 * suffix is also its field id, and fields are written in ascending order from 1 to 26 between
 * beginObject and end. Reference fields that are null are left out, so their ids do not appear in
 * the output. Nested values reuse the same header scheme through ParcelWriter.writeParcelable.
 */
package model;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import ads.bridge.TokenHolder;
import app.base.ParcelableBase;
import app.parcel.ParcelCreator;
import reader.ParcelWriter;

import java.util.List;

public final class SessionInfo extends ParcelableBase {
    public static final Parcelable.Creator<SessionInfo> CREATOR = new ParcelCreator(22);
    public final int intField1;
    public final long longField2;
    public final Bundle bundleField3;
    public final int intField4;
    public final List<String> listField5;
    public final boolean boolField6;
    public final int intField7;
    public final boolean boolField8;
    public final String stringField9;
    public final TokenHolder tokenHolder10;
    public final Location location11;
    public final String stringField12;
    public final Bundle bundleField13;
    public final Bundle bundleField14;
    public final List<String> listField15;
    public final String stringField16;
    public final String stringField17;
    public final boolean boolField18;
    public final StringPair stringPair19;
    public final int intField20;
    public final String stringField21;
    public final List<String> listField22;
    public final int intField23;
    public final String stringField24;
    public final int intField25;
    public final long longField26;

    /**
     * Stores every argument by reference. The bundles, lists and Location are not copied, so later
     * changes by the caller show up in what gets written.
     */
    public SessionInfo(int intField1, long longField2, Bundle bundleField3, int intField4, List<String> listField5, boolean boolField6, int intField7, boolean boolField8, String stringField9, TokenHolder tokenHolder10, Location location11, String stringField12, Bundle bundleField13, Bundle bundleField14, List<String> listField15, String stringField16, String stringField17, boolean boolField18, StringPair stringPair19, int intField20, String stringField21, List<String> listField22, int intField23, String stringField24, int intField25, long longField26) {
        this.intField1 = intField1;
        this.longField2 = longField2;
        this.bundleField3 = bundleField3;
        this.intField4 = intField4;
        this.listField5 = listField5;
        this.boolField6 = boolField6;
        this.intField7 = intField7;
        this.boolField8 = boolField8;
        this.stringField9 = stringField9;
        this.tokenHolder10 = tokenHolder10;
        this.location11 = location11;
        this.stringField12 = stringField12;
        this.bundleField13 = bundleField13;
        this.bundleField14 = bundleField14;
        this.listField15 = listField15;
        this.stringField16 = stringField16;
        this.stringField17 = stringField17;
        this.boolField18 = boolField18;
        this.stringPair19 = stringPair19;
        this.intField20 = intField20;
        this.stringField21 = stringField21;
        this.listField22 = listField22;
        this.intField23 = intField23;
        this.stringField24 = stringField24;
        this.intField25 = intField25;
        this.longField26 = longField26;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The returned start marks where field content begins. end uses it to patch the object
        // size, so it must stay unchanged until the final call.
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeInt(parcel, 1, this.intField1);
        ParcelWriter.writeLong(parcel, 2, this.longField2);
        ParcelWriter.writeBundle(parcel, 3, this.bundleField3);
        ParcelWriter.writeInt(parcel, 4, this.intField4);
        ParcelWriter.writeStringList(parcel, 5, this.listField5);
        // Booleans go out as 4-byte ints, 1 or 0, each under its own field id.
        ParcelWriter.writeBoolean(parcel, 6, this.boolField6);
        ParcelWriter.writeInt(parcel, 7, this.intField7);
        ParcelWriter.writeBoolean(parcel, 8, this.boolField8);
        // Passing false means a null string writes nothing at all, not a zero-size placeholder.
        ParcelWriter.writeString(parcel, 9, this.stringField9, false);
        // The outer flags are forwarded so nested parcelables are written with the same write
        // flags. A null TokenHolder or Location is skipped.
        ParcelWriter.writeParcelable(parcel, 10, this.tokenHolder10, flags);
        ParcelWriter.writeParcelable(parcel, 11, this.location11, flags);
        ParcelWriter.writeString(parcel, 12, this.stringField12, false);
        ParcelWriter.writeBundle(parcel, 13, this.bundleField13);
        ParcelWriter.writeBundle(parcel, 14, this.bundleField14);
        ParcelWriter.writeStringList(parcel, 15, this.listField15);
        ParcelWriter.writeString(parcel, 16, this.stringField16, false);
        ParcelWriter.writeString(parcel, 17, this.stringField17, false);
        ParcelWriter.writeBoolean(parcel, 18, this.boolField18);
        // StringPair nests a complete object, with its own header, inside the sized field 19.
        ParcelWriter.writeParcelable(parcel, 19, this.stringPair19, flags);
        ParcelWriter.writeInt(parcel, 20, this.intField20);
        ParcelWriter.writeString(parcel, 21, this.stringField21, false);
        ParcelWriter.writeStringList(parcel, 22, this.listField22);
        ParcelWriter.writeInt(parcel, 23, this.intField23);
        ParcelWriter.writeString(parcel, 24, this.stringField24, false);
        ParcelWriter.writeInt(parcel, 25, this.intField25);
        // Field 26 is a long, so its header declares 8 bytes rather than 4.
        ParcelWriter.writeLong(parcel, 26, this.longField26);
        // Patches the object size from start to the current position, which covers every field
        // written above.
        ParcelWriter.end(start, parcel);
    }
}
