/*
 * Holds a fixed set of configuration values and writes them into a Parcel as tagged fields. Every
 * field is final and set once by the constructor. writeToParcel opens the object with
 * ParcelWriter.beginObject, writes each field under its own tag number with the writer call that
 * matches its type, and closes it with end. ConfigRunnable hands such a record to the service.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.ParcelableBase;
import reader.ParcelWriter;

import java.util.List;

public final class ConfigRecord extends ParcelableBase {
    /**
     * Parcelable classes must expose a public static CREATOR for reading records back; this one is
     * a ParcelCreator built with the argument 2.
     */
    public static final Parcelable.Creator<ConfigRecord> CREATOR = new ParcelCreator(2);
    /**
     * appId is written first, under tag 2.
     */
    public final String appId;
    public final String stringField3;
    public final String stringField4;
    public final String stringField5;
    /**
     * sinceMillis is written as a long under tag 6, between the tag 5 string and the tag 7 long.
     */
    public final long sinceMillis;
    public final long longField7;
    public final String stringField8;
    public final boolean boolField9;
    public final boolean boolField10;
    public final long longField11;
    public final String stringField12;
    /**
     * Tag numbers are not contiguous: after 12 the next tag written is 14, and likewise 16 to 18,
     * 19 to 21 and 32 to 34. A field is identified by its tag, not by its position in the parcel.
     */
    public final long longField14;
    public final int intField15;
    public final boolean boolField16;
    public final boolean boolField18;
    public final String stringField19;
    /**
     * boolField21 is the only boxed Boolean, so unlike the primitive flags it can be null; it is
     * written with writeBooleanObject instead of writeBoolean.
     */
    public final Boolean boolField21;
    public final long longField22;
    /**
     * listField23 is the only list field and is written with writeStringList under tag 23.
     */
    public final List<String> listField23;
    public final String stringField24;
    public final String stringField25;
    public final String stringField26;
    public final String stringField27;
    public final boolean boolField28;
    public final long longField29;
    public final int intField30;
    public final String stringField31;
    public final int intField32;
    public final long longField34;
    public final String stringField35;
    public final String stringField36;
    public final long longField37;
    public final int intField38;

    /**
     * Takes all 33 values by position, in field order. Many neighbouring parameters share a type,
     * such as the three Strings after appId or the longs sinceMillis and longField7, so a swapped
     * argument still compiles; callers must follow this order exactly.
     */
    public ConfigRecord(String appId, String stringField3, String stringField4, String stringField5, long sinceMillis, long longField7, String stringField8, boolean boolField9, boolean boolField10, long longField11, String stringField12, long longField14, int intField15, boolean boolField16, boolean boolField18, String stringField19, Boolean boolField21, long longField22, List<String> listField23, String stringField24, String stringField25, String stringField26, String stringField27, boolean boolField28, long longField29, int intField30, String stringField31, int intField32, long longField34, String stringField35, String stringField36, long longField37, int intField38) {
        this.appId = appId;
        this.stringField3 = stringField3;
        this.stringField4 = stringField4;
        this.stringField5 = stringField5;
        this.sinceMillis = sinceMillis;
        this.longField7 = longField7;
        this.stringField8 = stringField8;
        this.boolField9 = boolField9;
        this.boolField10 = boolField10;
        this.longField11 = longField11;
        this.stringField12 = stringField12;
        this.longField14 = longField14;
        this.intField15 = intField15;
        this.boolField16 = boolField16;
        this.boolField18 = boolField18;
        this.stringField19 = stringField19;
        this.boolField21 = boolField21;
        this.longField22 = longField22;
        this.listField23 = listField23;
        this.stringField24 = stringField24;
        this.stringField25 = stringField25;
        this.stringField26 = stringField26;
        this.stringField27 = stringField27;
        this.boolField28 = boolField28;
        this.longField29 = longField29;
        this.intField30 = intField30;
        this.stringField31 = stringField31;
        this.intField32 = intField32;
        this.longField34 = longField34;
        this.stringField35 = stringField35;
        this.stringField36 = stringField36;
        this.longField37 = longField37;
        this.intField38 = intField38;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginObject returns a start value that must be passed to end after the last field; every
        // field write has to come between the two calls.
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeString(parcel, 2, this.appId, false);
        ParcelWriter.writeString(parcel, 3, this.stringField3, false);
        ParcelWriter.writeString(parcel, 4, this.stringField4, false);
        ParcelWriter.writeString(parcel, 5, this.stringField5, false);
        ParcelWriter.writeLong(parcel, 6, this.sinceMillis);
        ParcelWriter.writeLong(parcel, 7, this.longField7);
        ParcelWriter.writeString(parcel, 8, this.stringField8, false);
        ParcelWriter.writeBoolean(parcel, 9, this.boolField9);
        ParcelWriter.writeBoolean(parcel, 10, this.boolField10);
        ParcelWriter.writeLong(parcel, 11, this.longField11);
        ParcelWriter.writeString(parcel, 12, this.stringField12, false);
        ParcelWriter.writeLong(parcel, 14, this.longField14);
        ParcelWriter.writeInt(parcel, 15, this.intField15);
        ParcelWriter.writeBoolean(parcel, 16, this.boolField16);
        ParcelWriter.writeBoolean(parcel, 18, this.boolField18);
        ParcelWriter.writeString(parcel, 19, this.stringField19, false);
        // The boxed boolField21 needs its own writer call so that a null value can be written.
        ParcelWriter.writeBooleanObject(parcel, 21, this.boolField21);
        ParcelWriter.writeLong(parcel, 22, this.longField22);
        // The string list is written by one call under tag 23, not as a field per element.
        ParcelWriter.writeStringList(parcel, 23, this.listField23);
        ParcelWriter.writeString(parcel, 24, this.stringField24, false);
        ParcelWriter.writeString(parcel, 25, this.stringField25, false);
        ParcelWriter.writeString(parcel, 26, this.stringField26, false);
        ParcelWriter.writeString(parcel, 27, this.stringField27, false);
        ParcelWriter.writeBoolean(parcel, 28, this.boolField28);
        ParcelWriter.writeLong(parcel, 29, this.longField29);
        ParcelWriter.writeInt(parcel, 30, this.intField30);
        ParcelWriter.writeString(parcel, 31, this.stringField31, false);
        ParcelWriter.writeInt(parcel, 32, this.intField32);
        ParcelWriter.writeLong(parcel, 34, this.longField34);
        ParcelWriter.writeString(parcel, 35, this.stringField35, false);
        ParcelWriter.writeString(parcel, 36, this.stringField36, false);
        ParcelWriter.writeLong(parcel, 37, this.longField37);
        ParcelWriter.writeInt(parcel, 38, this.intField38);
        // end comes last and takes the start value from beginObject, closing the record around all
        // the fields written above it.
        ParcelWriter.end(start, parcel);
    }
}
