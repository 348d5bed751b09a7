/*
 * A parcelable that holds one string together with a list of strings, written as two numbered
 * ParcelWriter fields.
 */
package result;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.ParcelableBase;
import app.parcel.ParcelCreator;
import reader.ParcelWriter;

import java.util.List;

public final class StringListResult extends ParcelableBase {
    public static final Parcelable.Creator<StringListResult> CREATOR = new ParcelCreator(6);
    public final List<String> values;
    public final String value;

    /**
     * The constructor takes the single value first, but writeToParcel writes the list as field 1
     * and the single value as field 2.
     */
    public StringListResult(String value, List<String> values) {
        this.value = value;
        this.values = values;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeStringList(parcel, 1, this.values);
        ParcelWriter.writeString(parcel, 2, this.value, false);
        ParcelWriter.end(start, parcel);
    }
}
