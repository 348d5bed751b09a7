/*
 * Turns Parcel bytes into model objects, and writes one of them back. Each instance is fixed to
 * one integer type code, and both createFromParcel and newArray switch on that code. Most branches
 * share one pattern: ParcelReader.readHeader gives an end position, a loop reads one header int
 * per field, routes it by the id in its low 16 bits to a typed reader or to skipField, and
 * ParcelReader.finishObject closes the object. A few branches hand the Parcel straight to a class
 * constructor, or read raw values in a fixed order. writeToParcel produces the same framed layout
 * for TrackState that type 1 decodes.
 */
package app.parcel;

import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import android.support.v4.media.session.MergedHelpers;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.common.internal.ResolveAccountRequest;

import java.util.ArrayList;

import action.PendingAction;
import action.PendingIntentAction;
import bundle.BundleHolder;
import holder.BinderHolder;
import holder.BooleanHolder;
import model.CodeHolder;
import model.CodedMessage;
import ads.bridge.EventInfo;
import model.EventRecord;
import ads.bridge.FlagSet;
import model.IntHolder;
import model.IntPair;
import model.LongEntry;
import model.SessionInfo;
import model.SessionRequest;
import model.SpecRecord;
import ads.bridge.TokenHolder;
import model.StringPair;
import reader.ParcelReader;
import result.IntentResult;
import result.RequestRecord;
import result.ResponseRecord;
import result.StringListResult;
import settings.SettingsRecord;
import state.SavedState;
import status.SignalInfo;
import status.StatusInfo;
import text.StringTriple;
import value.ParcelableValue;

/**
 * A single creator class serves every layout. Codes 0 to 28 each have their own branch, and any
 * other code, negative ones included, falls to the StringTriple branch in both switches.
 */
public final class ParcelCreator implements Parcelable.Creator {
  /**
   * Chooses the layout for this creator instance. createFromParcel and newArray must agree on it,
   * so a code always yields objects and arrays of matching classes. Being final, it cannot change
   * after construction.
   */
  public final int type;

  /**
   * Stores the code without checking it, because an unknown value is still valid and selects the
   * default StringTriple layout.
   */
  public ParcelCreator(int type) {
    this.type = type;
  }

  // Writes a TrackState in the layout that type 1 of createFromParcel reads.
  public static void writeToParcel(TrackState trackState, Parcel parcel) {
    // The version code is copied to a local first and then written raw after its own field header.
    int versionCode = trackState.versionCode;
    // The returned start position is the only link to finishObjectHeader at the end, so every
    // field write must sit between these two calls.
    int headerStart = MergedHelpers.beginObjectHeader(ParcelReader.OBJECT_HEADER, parcel);
    // An int field gets its header with id 1 and size 4 here, followed by the bare int. The
    // reader's readIntField on id 1 consumes exactly this pair.
    MergedHelpers.writeFieldHeader(parcel, 1, 4);
    parcel.writeInt(versionCode);
    // Field 2 is the name, which type 1 reads back with readStringField.
    MergedHelpers.writeString(parcel, 2, trackState.name, false);
    // This is the same header-then-value pattern as id 1, but with size 8 for the long timestamp
    // that follows.
    MergedHelpers.writeFieldHeader(parcel, 3, 8);
    parcel.writeLong(trackState.timestamp);
    // The boxed Long goes under id 4 through a helper, matching readLongObjectField in the reader.
    MergedHelpers.writeLongObject(parcel, 4, trackState.longValue);
    // Ids jump from 4 to 6 because floatValue is not written. A TrackState decoded from this
    // output therefore keeps the reader's default null for field 5.
    MergedHelpers.writeString(parcel, 6, trackState.stringValue, false);
    MergedHelpers.writeString(parcel, 7, trackState.origin, false);
    // The boxed Double takes id 8, the highest id the type 1 reader knows.
    MergedHelpers.writeDoubleObject(parcel, 8, trackState.doubleValue);
    // This call must come last so the object header covers every field written above it. The
    // reader's end position is derived from that header.
    MergedHelpers.finishObjectHeader(headerStart, parcel);
  }

  /**
   * Dispatches on type to one decoder. In the header-based branches a field that never appears
   * keeps its initial value. A repeated id overwrites the earlier value, and an unknown id is
   * skipped, so newer writers with extra fields still decode.
   */
  @Override // android.os.Parcelable.Creator
  public final Object createFromParcel(Parcel parcel) {
    switch (this.type) {
      case 0: {
        // The returned end is an absolute data position that bounds the field loop. Everything up
        // to it belongs to this object.
        int end = ParcelReader.readHeader(parcel);
        ArrayList entries = null;
        while (parcel.dataPosition() < end) {
          // Every field starts with one header int. The mask keeps its low 16 bits as the field
          // id, and the whole header is passed on to the readers.
          int header = parcel.readInt();
          // Type 0 knows only id 1. Any other id is skipped so that the next readInt lands on the
          // next header, not inside a payload.
          if (('\uffff' & header) != 1) {
            ParcelReader.skipField(header, parcel);
          } else {
            // The list elements are built through Entry.CREATOR. If id 1 is absent, entries stays
            // null and EntryList receives null rather than an empty list.
            entries = ParcelReader.createArrayList(parcel, header, Entry.CREATOR);
          }
        }
        // This is called once, after the loop reaches end, to close the object that readHeader
        // opened.
        ParcelReader.finishObject(end, parcel);
        // The result is built only after the whole object has been consumed, so the Parcel stays
        // positioned just past it for any outer reader.
        return new EntryList(entries);
      }
      case 1: {
        int end = ParcelReader.readHeader(parcel);
        String name = null;
        Long longValue = null;
        Float floatValue = null;
        String stringValue = null;
        String origin = null;
        Double doubleValue = null;
        // The primitives default to 0 when their ids are missing. The boxed fields above default
        // to null, so the caller can tell "absent" from zero.
        long timestamp = 0;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          // Ids 1 to 8 map one-to-one to TrackState fields. The writer above emits all of them
          // except 5.
          switch ('\uffff' & header) {
            case 1:
              versionCode = ParcelReader.readIntField(header, parcel);
              break;
            case 2:
              name = ParcelReader.readStringField(header, parcel);
              break;
            case 3:
              timestamp = ParcelReader.readLongField(header, parcel);
              break;
            case 4:
              longValue = ParcelReader.readLongObjectField(header, parcel);
              break;
            case 5:
              // The float has no dedicated helper. The field's size is read first, and a size of 0
              // stands for a null Float instead of a value.
              int size = ParcelReader.readSizeField(header, parcel);
              if (size == 0) {
                floatValue = null;
                break;
              } else {
                // For a non-zero size, the size is checked against 4 bytes before the raw float is
                // read, so a malformed size is caught before readFloat misreads the stream.
                ParcelReader.validateSize(parcel, size, 4);
                floatValue = Float.valueOf(parcel.readFloat());
                break;
              }
            case 6:
              stringValue = ParcelReader.readStringField(header, parcel);
              break;
            case 7:
              origin = ParcelReader.readStringField(header, parcel);
              break;
            case 8:
              doubleValue = ParcelReader.readDoubleObjectField(header, parcel);
              break;
            default:
              ParcelReader.skipField(header, parcel);
              break;
          }
        }
        ParcelReader.finishObject(end, parcel);
        // The constructor takes the values in id order (1, 2, 3, 4, 5, 6, 7, 8), with floatValue
        // in the fifth position.
        return new TrackState(versionCode, name, timestamp, longValue, floatValue, stringValue, origin, doubleValue);
      }
      case 2: {
        int end = ParcelReader.readHeader(parcel);
        boolean boolField10 = false;
        int intField15 = 0;
        boolean boolField18 = false;
        boolean boolField28 = false;
        int intField32 = 0;
        int intField38 = 0;
        long longField6 = 0;
        long longField7 = 0;
        long longField14 = 0;
        long longField22 = 0;
        long longField29 = 0;
        long longField34 = 0;
        long longField37 = 0;
        // These four strings default to "" instead of null. A ConfigRecord decoded without ids 25,
        // 26, 31 or 36 gets empty strings for them, unlike the other string fields.
        String stringField25 = "";
        String stringField26 = "";
        String stringField31 = "";
        String stringField36 = "";
        String stringField2 = null;
        String stringField3 = null;
        String stringField4 = null;
        String stringField5 = null;
        String stringField8 = null;
        String stringField12 = null;
        String stringField19 = null;
        Boolean boolField21 = null;
        ArrayList<String> listField23 = null;
        String stringField24 = null;
        String stringField27 = null;
        String stringField35 = null;
        // When id 30 is absent, this int defaults to 100 rather than 0.
        int intField30 = 100;
        // Ids 9 and 16 default to true, so only an explicit false in the data turns them off.
        boolean boolField9 = true;
        boolean boolField16 = true;
        // This is Integer.MIN_VALUE widened to long, -2147483648. It stays the value of field 11
        // unless id 11 is present.
        long longField11 = -2147483648L;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          // Ids 1, 13, 17, 20 and 33 have no case here. They go to skipField like any unknown id,
          // so their data never reaches the ConfigRecord.
          switch ('\uffff' & header) {
            case 2:
              stringField2 = ParcelReader.readStringField(header, parcel);
              break;
            case 3:
              stringField3 = ParcelReader.readStringField(header, parcel);
              break;
            case 4:
              stringField4 = ParcelReader.readStringField(header, parcel);
              break;
            case 5:
              stringField5 = ParcelReader.readStringField(header, parcel);
              break;
            case 6:
              longField6 = ParcelReader.readLongField(header, parcel);
              break;
            case 7:
              longField7 = ParcelReader.readLongField(header, parcel);
              break;
            case 8:
              stringField8 = ParcelReader.readStringField(header, parcel);
              break;
            case 9:
              boolField9 = ParcelReader.readBooleanField(header, parcel);
              break;
            case 10:
              boolField10 = ParcelReader.readBooleanField(header, parcel);
              break;
            case 11:
              longField11 = ParcelReader.readLongField(header, parcel);
              break;
            case 12:
              stringField12 = ParcelReader.readStringField(header, parcel);
              break;
            case 14:
              longField14 = ParcelReader.readLongField(header, parcel);
              break;
            case 15:
              intField15 = ParcelReader.readIntField(header, parcel);
              break;
            case 16:
              boolField16 = ParcelReader.readBooleanField(header, parcel);
              break;
            case 18:
              boolField18 = ParcelReader.readBooleanField(header, parcel);
              break;
            case 19:
              stringField19 = ParcelReader.readStringField(header, parcel);
              break;
            case 21:
              boolField21 = ParcelReader.readBooleanObjectField(header, parcel);
              break;
            case 22:
              longField22 = ParcelReader.readLongField(header, parcel);
              break;
            case 23:
              // The string list for id 23 stays null when absent, not an empty list.
              listField23 = ParcelReader.readStringList(header, parcel);
              break;
            case 24:
              stringField24 = ParcelReader.readStringField(header, parcel);
              break;
            case 25:
              stringField25 = ParcelReader.readStringField(header, parcel);
              break;
            case 26:
              stringField26 = ParcelReader.readStringField(header, parcel);
              break;
            case 27:
              stringField27 = ParcelReader.readStringField(header, parcel);
              break;
            case 28:
              boolField28 = ParcelReader.readBooleanField(header, parcel);
              break;
            case 29:
              longField29 = ParcelReader.readLongField(header, parcel);
              break;
            case 30:
              intField30 = ParcelReader.readIntField(header, parcel);
              break;
            case 31:
              stringField31 = ParcelReader.readStringField(header, parcel);
              break;
            case 32:
              intField32 = ParcelReader.readIntField(header, parcel);
              break;
            case 34:
              longField34 = ParcelReader.readLongField(header, parcel);
              break;
            case 35:
              stringField35 = ParcelReader.readStringField(header, parcel);
              break;
            case 36:
              stringField36 = ParcelReader.readStringField(header, parcel);
              break;
            case 37:
              longField37 = ParcelReader.readLongField(header, parcel);
              break;
            case 38:
              intField38 = ParcelReader.readIntField(header, parcel);
              break;
            default:
              ParcelReader.skipField(header, parcel);
              break;
          }
        }
        ParcelReader.finishObject(end, parcel);
        // The arguments follow ascending field id, skipping the ids that have no case. A reorder
        // here would silently assign values to the wrong ConfigRecord fields.
        return new ConfigRecord(stringField2, stringField3, stringField4, stringField5, longField6, longField7, stringField8, boolField9, boolField10, longField11, stringField12, longField14, intField15, boolField16, boolField18, stringField19, boolField21, longField22, listField23, stringField24, stringField25, stringField26, stringField27, boolField28, longField29, intField30, stringField31, intField32, longField34, stringField35, stringField36, longField37, intField38);
      }
      case 3: {
        int end = ParcelReader.readHeader(parcel);
        // A missing id 1 yields a BooleanHolder holding false.
        boolean field = false;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          if (('\uffff' & header) != 1) {
            ParcelReader.skipField(header, parcel);
          } else {
            field = ParcelReader.readBooleanField(header, parcel);
          }
        }
        ParcelReader.finishObject(end, parcel);
        return new BooleanHolder(field);
      }
      case 4: {
        int end = ParcelReader.readHeader(parcel);
        IBinder binderField = null;
        boolean booleanField = false;
        IBinder binderField2 = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          // Casting to char keeps the same low 16 bits as the mask in the switch-based branches,
          // because char is an unsigned 16-bit type. Both forms give the same field id.
          char fieldId = (char) header;
          if (fieldId == 1) {
            booleanField = ParcelReader.readBooleanField(header, parcel);
          } else if (fieldId == 2) {
            binderField = ParcelReader.readBinderField(header, parcel);
          } else if (fieldId != 3) {
            ParcelReader.skipField(header, parcel);
          } else {
            binderField2 = ParcelReader.readBinderField(header, parcel);
          }
        }
        ParcelReader.finishObject(end, parcel);
        // Both binders default to null and the boolean to false when their ids are missing.
        return new BinderHolder(booleanField, binderField, binderField2);
      }
      case 5: {
        int end = ParcelReader.readHeader(parcel);
        Intent intentField = null;
        int intField = 0;
        int intField2 = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          if (fieldId == 1) {
            intField = ParcelReader.readIntField(header, parcel);
          } else if (fieldId == 2) {
            intField2 = ParcelReader.readIntField(header, parcel);
          } else if (fieldId != 3) {
            ParcelReader.skipField(header, parcel);
          } else {
            // The Intent at id 3 is rebuilt through Intent.CREATOR, nested inside this object's
            // frame.
            intentField = (Intent) ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
          }
        }
        ParcelReader.finishObject(end, parcel);
        // The arguments are in id order: the two ints for ids 1 and 2, then the Intent for id 3.
        return new IntentResult(intField, intField2, intentField);
      }
      case 6: {
        int end = ParcelReader.readHeader(parcel);
        ArrayList<String> stringList = null;
        String stringField = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          if (fieldId == 1) {
            // Id 1 carries the string list and id 2 a single string.
            stringList = ParcelReader.readStringList(header, parcel);
          } else if (fieldId != 2) {
            ParcelReader.skipField(header, parcel);
          } else {
            stringField = ParcelReader.readStringField(header, parcel);
          }
        }
        ParcelReader.finishObject(end, parcel);
        // The constructor takes the string (id 2) before the list (id 1), the reverse of the id
        // order.
        return new StringListResult(stringField, stringList);
      }
      case 7: {
        int end = ParcelReader.readHeader(parcel);
        ResolveAccountRequest request = null;
        int intField = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          if (fieldId == 1) {
            intField = ParcelReader.readIntField(header, parcel);
          } else if (fieldId != 2) {
            ParcelReader.skipField(header, parcel);
          } else {
            // Id 2 holds a ResolveAccountRequest decoded by its own CREATOR. Without it, the
            // request is null.
            request = (ResolveAccountRequest) ParcelReader.readParcelable(parcel, header, ResolveAccountRequest.CREATOR);
          }
        }
        ParcelReader.finishObject(end, parcel);
        return new RequestRecord(intField, request);
      }
      case 8: {
        int end = ParcelReader.readHeader(parcel);
        ParcelableValue parcelableValue = null;
        int intField = 0;
        ResolveAccountResponse response = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          if (fieldId == 1) {
            intField = ParcelReader.readIntField(header, parcel);
          } else if (fieldId == 2) {
            // The id 2 value is decoded by ParcelableValue.CREATOR, so its bytes must be in that
            // class's layout.
            parcelableValue = (ParcelableValue) ParcelReader.readParcelable(parcel, header, ParcelableValue.CREATOR);
          } else if (fieldId != 3) {
            ParcelReader.skipField(header, parcel);
          } else {
            // The final else handles id 3, a ResolveAccountResponse. Ids above 3 are skipped.
            response = (ResolveAccountResponse) ParcelReader.readParcelable(parcel, header, ResolveAccountResponse.CREATOR);
          }
        }
        ParcelReader.finishObject(end, parcel);
        // The arguments are in id order: int (1), ParcelableValue (2), response (3).
        return new ResponseRecord(intField, parcelableValue, response);
      }
      case 9:
        // Types 9 and 10 do not use the header loop. The constructor reads the Parcel itself, so
        // the position afterwards depends entirely on that class.
        return new SignalInfo(parcel);
      case 10:
        return new StatusInfo(parcel);
      case 11:
        // This reads raw values in a fixed sequence: first a PendingIntent, resolved with
        // PendingAction's class loader, then an int used as a flag. 0 gives false, and any other
        // value, such as 1 or 5, gives true. The writer must use the same order.
        return new PendingIntentAction((PendingIntent) parcel.readParcelable(PendingAction.class.getClassLoader()), parcel.readInt() != 0);
      case 12: {
        int end = ParcelReader.readHeader(parcel);
        // Type 12 starts at id 2, so an id 1 in the data is skipped. Every boolean defaults to
        // false, the float to 0.0f and the string to null.
        boolean field2 = false;
        boolean field3 = false;
        boolean field5 = false;
        int field7 = 0;
        boolean field8 = false;
        boolean field9 = false;
        boolean field10 = false;
        float field6 = 0.0f;
        String field4 = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ('\uffff' & header) {
            case 2:
              field2 = ParcelReader.readBooleanField(header, parcel);
              break;
            case 3:
              field3 = ParcelReader.readBooleanField(header, parcel);
              break;
            case 4:
              field4 = ParcelReader.readStringField(header, parcel);
              break;
            case 5:
              field5 = ParcelReader.readBooleanField(header, parcel);
              break;
            case 6:
              // The float at id 6 has no null case. The header is checked for a fixed 4-byte
              // payload and then read as a raw float.
              ParcelReader.validateFixedSize(parcel, header, 4);
              field6 = parcel.readFloat();
              break;
            case 7:
              field7 = ParcelReader.readIntField(header, parcel);
              break;
            case 8:
              field8 = ParcelReader.readBooleanField(header, parcel);
              break;
            case 9:
              field9 = ParcelReader.readBooleanField(header, parcel);
              break;
            case 10:
              field10 = ParcelReader.readBooleanField(header, parcel);
              break;
            default:
              ParcelReader.skipField(header, parcel);
              break;
          }
        }
        ParcelReader.finishObject(end, parcel);
        // The arguments follow the ids 2 through 10, with the float for id 6 in the fifth
        // position.
        return new SettingsRecord(field2, field3, field4, field5, field6, field7, field8, field9, field10);
      }
      case 13: {
        int end = ParcelReader.readHeader(parcel);
        Bundle bundleField = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          // Only id 2 holds the Bundle. Id 1 and all other ids are skipped, and an absent Bundle
          // is passed on as null.
          if (('\uffff' & header) != 2) {
            ParcelReader.skipField(header, parcel);
          } else {
            bundleField = ParcelReader.readBundleField(header, parcel);
          }
        }
        ParcelReader.finishObject(end, parcel);
        return new BundleHolder(bundleField);
      }
      case 14: {
        int end = ParcelReader.readHeader(parcel);
        String firstString = null;
        String secondString = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          if (fieldId == 1) {
            // Id 1 fills the first string and id 2 the second. Either one stays null if missing.
            firstString = ParcelReader.readStringField(header, parcel);
          } else if (fieldId != 2) {
            ParcelReader.skipField(header, parcel);
          } else {
            secondString = ParcelReader.readStringField(header, parcel);
          }
        }
        ParcelReader.finishObject(end, parcel);
        return new StringPair(firstString, secondString);
      }
      case 15: {
        int end = ParcelReader.readHeader(parcel);
        int field = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          // Id 2 is the only field read. Type 26 below uses the identical layout but builds a
          // CodeHolder instead of an IntHolder.
          if (('\uffff' & header) != 2) {
            ParcelReader.skipField(header, parcel);
          } else {
            field = ParcelReader.readIntField(header, parcel);
          }
        }
        ParcelReader.finishObject(end, parcel);
        return new IntHolder(field);
      }
      case 16: {
        int end = ParcelReader.readHeader(parcel);
        String stringField = null;
        int intField = 0;
        int intField2 = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          if (fieldId == 1) {
            intField = ParcelReader.readIntField(header, parcel);
          } else if (fieldId == 2) {
            intField2 = ParcelReader.readIntField(header, parcel);
          } else if (fieldId != 3) {
            ParcelReader.skipField(header, parcel);
          } else {
            stringField = ParcelReader.readStringField(header, parcel);
          }
        }
        ParcelReader.finishObject(end, parcel);
        // The arguments are in id order: the ints from ids 1 and 2, then the string from id 3.
        return new CodedMessage(intField, intField2, stringField);
      }
      case 17: {
        int end = ParcelReader.readHeader(parcel);
        String stringField = null;
        String stringField2 = null;
        EventInfo nestedEvent = null;
        IBinder binderField = null;
        int intField = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          if (fieldId == 1) {
            intField = ParcelReader.readIntField(header, parcel);
          } else if (fieldId == 2) {
            stringField = ParcelReader.readStringField(header, parcel);
          } else if (fieldId == 3) {
            stringField2 = ParcelReader.readStringField(header, parcel);
          } else if (fieldId == 4) {
            // Id 4 is itself an EventInfo decoded through EventInfo.CREATOR inside this frame.
            // Events can therefore nest, each level with its own header and end position.
            nestedEvent = (EventInfo) ParcelReader.readParcelable(parcel, header, EventInfo.CREATOR);
          } else if (fieldId != 5) {
            ParcelReader.skipField(header, parcel);
          } else {
            binderField = ParcelReader.readBinderField(header, parcel);
          }
        }
        ParcelReader.finishObject(end, parcel);
        // The binder from id 5 goes last, and every field that is missing stays 0 or null.
        return new EventInfo(intField, stringField, stringField2, nestedEvent, binderField);
      }
      case 18: {
        int end = ParcelReader.readHeader(parcel);
        int intField = 0;
        String stringField = null;
        SessionInfo sessionInfo = null;
        int intField2 = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          if (fieldId == 1) {
            // In type 18, id 1 is a string and id 2 an int, unlike the int-first order in most
            // other branches.
            stringField = ParcelReader.readStringField(header, parcel);
          } else if (fieldId == 2) {
            intField = ParcelReader.readIntField(header, parcel);
          } else if (fieldId == 3) {
            // The nested SessionInfo is decoded by SessionInfo.CREATOR. Its bytes must follow the
            // type 22 layout decoded further down.
            sessionInfo = (SessionInfo) ParcelReader.readParcelable(parcel, header, SessionInfo.CREATOR);
          } else if (fieldId != 4) {
            ParcelReader.skipField(header, parcel);
          } else {
            intField2 = ParcelReader.readIntField(header, parcel);
          }
        }
        ParcelReader.finishObject(end, parcel);
        // The arguments are in id order: string (1), int (2), SessionInfo (3), int (4).
        return new SessionRequest(stringField, intField, sessionInfo, intField2);
      }
      case 19: {
        int end = ParcelReader.readHeader(parcel);
        int intField = 0;
        int intField2 = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          if (fieldId == 1) {
            intField = ParcelReader.readIntField(header, parcel);
          } else if (fieldId != 2) {
            ParcelReader.skipField(header, parcel);
          } else {
            // Id 2 fills the second int of the pair. With both ids missing, IntPair gets (0, 0).
            intField2 = ParcelReader.readIntField(header, parcel);
          }
        }
        ParcelReader.finishObject(end, parcel);
        return new IntPair(intField, intField2);
      }
      case 20: {
        int end = ParcelReader.readHeader(parcel);
        String stringField = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          // Only id 15 is read. Ids 1 to 14 and all others are skipped, so a TokenHolder built
          // from data without id 15 holds null.
          if (('\uffff' & header) != 15) {
            ParcelReader.skipField(header, parcel);
          } else {
            stringField = ParcelReader.readStringField(header, parcel);
          }
        }
        ParcelReader.finishObject(end, parcel);
        return new TokenHolder(stringField);
      }
      case 21: {
        int end = ParcelReader.readHeader(parcel);
        boolean field2 = false;
        boolean field3 = false;
        boolean field4 = false;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          // Flags use ids 2 to 4. An id 1 is skipped, and each missing flag is false.
          if (fieldId == 2) {
            field2 = ParcelReader.readBooleanField(header, parcel);
          } else if (fieldId == 3) {
            field3 = ParcelReader.readBooleanField(header, parcel);
          } else if (fieldId != 4) {
            ParcelReader.skipField(header, parcel);
          } else {
            field4 = ParcelReader.readBooleanField(header, parcel);
          }
        }
        ParcelReader.finishObject(end, parcel);
        return new FlagSet(field2, field3, field4);
      }
      case 22: {
        int end = ParcelReader.readHeader(parcel);
        // All 26 ids from 1 to 26 have a case, and the local names carry their ids. Each unset
        // object field is null, and each unset number or flag is 0 or false.
        long longField2 = 0;
        long longField26 = 0;
        int intField1 = 0;
        int intField4 = 0;
        boolean boolField6 = false;
        int intField7 = 0;
        boolean boolField8 = false;
        boolean boolField18 = false;
        int intField20 = 0;
        int intField23 = 0;
        int intField25 = 0;
        Bundle bundleField3 = null;
        ArrayList<String> listField5 = null;
        String stringField9 = null;
        TokenHolder stringHolder10 = null;
        Location location11 = null;
        String stringField12 = null;
        Bundle bundleField13 = null;
        Bundle bundleField14 = null;
        ArrayList<String> listField15 = null;
        String stringField16 = null;
        String stringField17 = null;
        StringPair stringPair19 = null;
        String stringField21 = null;
        ArrayList<String> listField22 = null;
        String stringField24 = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ('\uffff' & header) {
            case 1:
              intField1 = ParcelReader.readIntField(header, parcel);
              break;
            case 2:
              longField2 = ParcelReader.readLongField(header, parcel);
              break;
            case 3:
              bundleField3 = ParcelReader.readBundleField(header, parcel);
              break;
            case 4:
              intField4 = ParcelReader.readIntField(header, parcel);
              break;
            case 5:
              listField5 = ParcelReader.readStringList(header, parcel);
              break;
            case 6:
              boolField6 = ParcelReader.readBooleanField(header, parcel);
              break;
            case 7:
              intField7 = ParcelReader.readIntField(header, parcel);
              break;
            case 8:
              boolField8 = ParcelReader.readBooleanField(header, parcel);
              break;
            case 9:
              stringField9 = ParcelReader.readStringField(header, parcel);
              break;
            case 10:
              // Nested objects are decoded through their own CREATORs, so the bytes for id 10 must
              // be in TokenHolder's layout and id 19 in StringPair's.
              stringHolder10 = (TokenHolder) ParcelReader.readParcelable(parcel, header, TokenHolder.CREATOR);
              break;
            case 11:
              // Id 11 is an android.location.Location, rebuilt through Location.CREATOR.
              location11 = (Location) ParcelReader.readParcelable(parcel, header, Location.CREATOR);
              break;
            case 12:
              stringField12 = ParcelReader.readStringField(header, parcel);
              break;
            case 13:
              bundleField13 = ParcelReader.readBundleField(header, parcel);
              break;
            case 14:
              bundleField14 = ParcelReader.readBundleField(header, parcel);
              break;
            case 15:
              listField15 = ParcelReader.readStringList(header, parcel);
              break;
            case 16:
              stringField16 = ParcelReader.readStringField(header, parcel);
              break;
            case 17:
              stringField17 = ParcelReader.readStringField(header, parcel);
              break;
            case 18:
              boolField18 = ParcelReader.readBooleanField(header, parcel);
              break;
            case 19:
              // If id 19 is absent, the pair is null rather than a StringPair holding two nulls.
              stringPair19 = (StringPair) ParcelReader.readParcelable(parcel, header, StringPair.CREATOR);
              break;
            case 20:
              intField20 = ParcelReader.readIntField(header, parcel);
              break;
            case 21:
              stringField21 = ParcelReader.readStringField(header, parcel);
              break;
            case 22:
              listField22 = ParcelReader.readStringList(header, parcel);
              break;
            case 23:
              intField23 = ParcelReader.readIntField(header, parcel);
              break;
            case 24:
              stringField24 = ParcelReader.readStringField(header, parcel);
              break;
            case 25:
              intField25 = ParcelReader.readIntField(header, parcel);
              break;
            case 26:
              longField26 = ParcelReader.readLongField(header, parcel);
              break;
            default:
              ParcelReader.skipField(header, parcel);
              break;
          }
        }
        ParcelReader.finishObject(end, parcel);
        // The constructor receives all 26 values in id order from 1 to 26. Keep that order when
        // adding or moving a field.
        return new SessionInfo(intField1, longField2, bundleField3, intField4, listField5, boolField6, intField7, boolField8, stringField9, stringHolder10, location11, stringField12, bundleField13, bundleField14, listField15, stringField16, stringField17, boolField18, stringPair19, intField20, stringField21, listField22, intField23, stringField24, intField25, longField26);
      }
      case 23: {
        int end = ParcelReader.readHeader(parcel);
        int intField3 = 0;
        int intField4 = 0;
        boolean boolField5 = false;
        int intField6 = 0;
        int intField7 = 0;
        boolean boolField9 = false;
        boolean boolField10 = false;
        boolean boolField11 = false;
        boolean boolField12 = false;
        boolean boolField13 = false;
        boolean boolField14 = false;
        boolean boolField15 = false;
        boolean boolField16 = false;
        String stringField2 = null;
        // Type 23 starts at id 2, and id 1 is skipped.
        SpecRecord[] nestedSpecs = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ('\uffff' & header) {
            case 2:
              stringField2 = ParcelReader.readStringField(header, parcel);
              break;
            case 3:
              intField3 = ParcelReader.readIntField(header, parcel);
              break;
            case 4:
              intField4 = ParcelReader.readIntField(header, parcel);
              break;
            case 5:
              boolField5 = ParcelReader.readBooleanField(header, parcel);
              break;
            case 6:
              intField6 = ParcelReader.readIntField(header, parcel);
              break;
            case 7:
              intField7 = ParcelReader.readIntField(header, parcel);
              break;
            case 8:
              // Id 8 is an array of SpecRecord decoded with SpecRecord.CREATOR. A SpecRecord can
              // therefore contain further SpecRecords, each read as a framed object in its own
              // right.
              nestedSpecs = (SpecRecord[]) ParcelReader.readTypedArray(parcel, header, SpecRecord.CREATOR);
              break;
            case 9:
              boolField9 = ParcelReader.readBooleanField(header, parcel);
              break;
            case 10:
              boolField10 = ParcelReader.readBooleanField(header, parcel);
              break;
            case 11:
              boolField11 = ParcelReader.readBooleanField(header, parcel);
              break;
            case 12:
              boolField12 = ParcelReader.readBooleanField(header, parcel);
              break;
            case 13:
              boolField13 = ParcelReader.readBooleanField(header, parcel);
              break;
            case 14:
              boolField14 = ParcelReader.readBooleanField(header, parcel);
              break;
            case 15:
              boolField15 = ParcelReader.readBooleanField(header, parcel);
              break;
            case 16:
              boolField16 = ParcelReader.readBooleanField(header, parcel);
              break;
            default:
              ParcelReader.skipField(header, parcel);
              break;
          }
        }
        ParcelReader.finishObject(end, parcel);
        // The arguments follow ids 2 to 16, with the nested array for id 8 in the seventh
        // position.
        return new SpecRecord(stringField2, intField3, intField4, boolField5, intField6, intField7, nestedSpecs, boolField9, boolField10, boolField11, boolField12, boolField13, boolField14, boolField15, boolField16);
      }
      case 24: {
        int end = ParcelReader.readHeader(parcel);
        long longField = 0;
        String stringField = null;
        int intField = 0;
        int intField2 = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          if (fieldId == 1) {
            intField = ParcelReader.readIntField(header, parcel);
          } else if (fieldId == 2) {
            intField2 = ParcelReader.readIntField(header, parcel);
          } else if (fieldId == 3) {
            stringField = ParcelReader.readStringField(header, parcel);
          } else if (fieldId != 4) {
            ParcelReader.skipField(header, parcel);
          } else {
            // The final else reads id 4 as the long value.
            longField = ParcelReader.readLongField(header, parcel);
          }
        }
        ParcelReader.finishObject(end, parcel);
        // The constructor order differs from the id order: int (1), int (2), long (4), then string
        // (3).
        return new LongEntry(intField, intField2, longField, stringField);
      }
      case 25: {
        int end = ParcelReader.readHeader(parcel);
        String stringField1 = null;
        EventInfo eventInfo = null;
        Bundle bundleField = null;
        String stringField5 = null;
        String stringField6 = null;
        String stringField7 = null;
        String stringField8 = null;
        long longField = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ('\uffff' & header) {
            case 1:
              stringField1 = ParcelReader.readStringField(header, parcel);
              break;
            case 2:
              longField = ParcelReader.readLongField(header, parcel);
              break;
            case 3:
              // Id 3 is an EventInfo decoded through EventInfo.CREATOR, the same layout that type
              // 17 reads.
              eventInfo = (EventInfo) ParcelReader.readParcelable(parcel, header, EventInfo.CREATOR);
              break;
            case 4:
              bundleField = ParcelReader.readBundleField(header, parcel);
              break;
            case 5:
              stringField5 = ParcelReader.readStringField(header, parcel);
              break;
            case 6:
              stringField6 = ParcelReader.readStringField(header, parcel);
              break;
            case 7:
              stringField7 = ParcelReader.readStringField(header, parcel);
              break;
            case 8:
              stringField8 = ParcelReader.readStringField(header, parcel);
              break;
            default:
              ParcelReader.skipField(header, parcel);
              break;
          }
        }
        ParcelReader.finishObject(end, parcel);
        // The long from id 2 comes second, matching the id order 1 to 8.
        return new EventRecord(stringField1, longField, eventInfo, bundleField, stringField5, stringField6, stringField7, stringField8);
      }
      case 26: {
        int end = ParcelReader.readHeader(parcel);
        int field = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          if (('\uffff' & header) != 2) {
            ParcelReader.skipField(header, parcel);
          } else {
            // Only id 2 is read, exactly as in type 15.
            field = ParcelReader.readIntField(header, parcel);
          }
        }
        ParcelReader.finishObject(end, parcel);
        return new CodeHolder(field);
      }
      case 27: {
        // The SavedState constructor consumes its own part of the Parcel first. Only then is the
        // trailing int read into savedValue, so swapping these two steps would misread both.
        SavedState savedState = new SavedState(parcel);
        savedState.savedValue = parcel.readInt();
        return savedState;
      }
      case 28:
        // ParcelImpl reads the Parcel in its own constructor, without the header loop.
        return new ParcelImpl(parcel);
      // Any code outside 0 to 28 lands here and decodes three strings from ids 1, 2 and 3, each
      // null if absent.
      default: {
        int end = ParcelReader.readHeader(parcel);
        String stringField = null;
        String stringField2 = null;
        String stringField3 = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          if (fieldId == 1) {
            stringField = ParcelReader.readStringField(header, parcel);
          } else if (fieldId == 2) {
            stringField2 = ParcelReader.readStringField(header, parcel);
          } else if (fieldId != 3) {
            ParcelReader.skipField(header, parcel);
          } else {
            stringField3 = ParcelReader.readStringField(header, parcel);
          }
        }
        ParcelReader.finishObject(end, parcel);
        // The strings are passed in id order.
        return new StringTriple(stringField, stringField2, stringField3);
      }
    }
  }

  /**
   * Allocates an array of length i whose element class matches what createFromParcel builds for
   * the same type. A size of 0 gives an empty array of that class.
   */
  @Override // android.os.Parcelable.Creator
  public final Object[] newArray(int i) {
    // The case list mirrors createFromParcel. A new type code needs a branch in both switches, or
    // it falls to StringTriple here.
    switch (this.type) {
      case 0:
        return new EntryList[i];
      case 1:
        return new TrackState[i];
      case 2:
        return new ConfigRecord[i];
      case 3:
        return new BooleanHolder[i];
      case 4:
        return new BinderHolder[i];
      case 5:
        return new IntentResult[i];
      case 6:
        return new StringListResult[i];
      case 7:
        return new RequestRecord[i];
      case 8:
        return new ResponseRecord[i];
      case 9:
        return new SignalInfo[i];
      case 10:
        return new StatusInfo[i];
      case 11:
        // For type 11 the array element class is PendingAction, the class whose loader
        // createFromParcel uses for the PendingIntent.
        return new PendingAction[i];
      case 12:
        return new SettingsRecord[i];
      case 13:
        return new BundleHolder[i];
      case 14:
        return new StringPair[i];
      case 15:
        return new IntHolder[i];
      case 16:
        return new CodedMessage[i];
      case 17:
        return new EventInfo[i];
      case 18:
        return new SessionRequest[i];
      case 19:
        return new IntPair[i];
      case 20:
        return new TokenHolder[i];
      case 21:
        return new FlagSet[i];
      case 22:
        return new SessionInfo[i];
      case 23:
        return new SpecRecord[i];
      case 24:
        return new LongEntry[i];
      case 25:
        return new EventRecord[i];
      case 26:
        return new CodeHolder[i];
      case 27:
        return new SavedState[i];
      case 28:
        return new ParcelImpl[i];
      // The default matches createFromParcel's default, so unknown codes produce StringTriple
      // arrays.
      default:
        return new StringTriple[i];
    }
  }
}
