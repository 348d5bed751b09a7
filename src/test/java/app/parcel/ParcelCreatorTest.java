/*
 * Verifies ParcelCreator, which uses its type number to choose which model class to read from a
 * Parcel, together with the models' own writers and CREATORs. Most tests round-trip a value: write
 * it with writeToParcel, rewind, read it back, and require that reading consumed exactly the bytes
 * written. Other tests assemble a parcel field by field through ParcelWriter to reach cases no
 * writer produces. These include absent fields, zero-size fields, wrongly sized fields and broken
 * headers. Type numbers outside the handled set fall back to StringTriple.
 */
package app.parcel;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import action.PendingAction;
import action.PendingIntentAction;
import ads.bridge.FlagSet;
import ads.bridge.TokenHolder;
import androidx.versionedparcelable.ParcelImpl;
import bundle.BundleHolder;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.common.internal.ResolveAccountRequest;
import holder.BinderHolder;
import holder.BooleanHolder;
import model.CodeHolder;
import model.CodedMessage;
import ads.bridge.EventInfo;
import model.EventRecord;
import model.IntHolder;
import model.IntPair;
import model.LongEntry;
import model.SessionInfo;
import model.SessionRequest;
import model.SpecRecord;
import model.StringPair;
import reader.ParcelWriter;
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

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorTest {
    private static final List<String> LIST = Arrays.asList("a", "b");

    /**
     * The method is generic so callers can assign the result straight to a model type; the cast is
     * unchecked, so a wrong creator only fails at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<?> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, and without this rewind the creator
        // would start reading past it.
        parcel.setDataPosition(0);
        T result = (T) creator.createFromParcel(parcel);
        // Requires the reader to stop exactly where the writer stopped, so a reader that skips or
        // leaves a trailing field fails here.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return result;
    }

    /**
     * Writes an object header, lets the caller add raw fields, closes the header, and then reads
     * the bytes with the ParcelCreator of the given type; this reaches layouts that no model
     * writer emits.
     */
    private static Object read(int type, java.util.function.Consumer<Parcel> fields) {
        Parcel parcel = Parcel.obtain();
        int start = ParcelWriter.beginObject(parcel);
        fields.accept(parcel);
        // end takes the offset that beginObject returned and closes the object opened there.
        ParcelWriter.end(start, parcel);
        parcel.setDataPosition(0);
        return new ParcelCreator(type).createFromParcel(parcel);
    }

    @Test
    public void type0ReadsEntryListAndNullWhenAbsent() {
        EntryList list = roundTrip(new EntryList(Arrays.asList(new Entry("k", "v"))), EntryList.CREATOR);
        assertEquals("v", list.entries.get(0).value);
        // An object written with no fields leaves entries null rather than an empty list.
        assertNull(((EntryList) read(0, p -> { })).entries);
    }

    @Test
    public void type1AndStaticWriterRoundTripWithoutFloat() {
        TrackState state = roundTrip(new TrackState(3, "n", 9L, 5L, 1.5f, "s", "o", 2.5), TrackState.CREATOR);
        assertEquals(3, state.versionCode);
        assertEquals("n", state.name);
        assertEquals(9L, state.timestamp);
        assertEquals(Long.valueOf(5), state.longValue);
        // 1.5f was passed in, yet floatValue reads back null, so TrackState's writer does not emit
        // field 5.
        assertNull(state.floatValue);
        assertEquals("o", state.origin);
        assertEquals(Double.valueOf(2.5), state.doubleValue);
    }

    @Test
    public void type1FloatFieldSizeZeroIsNullAndOtherSizesMustBeFour() {
        // Field 5 written as a 4-byte float reads back as 0.5f.
        TrackState state = (TrackState) read(1, p -> ParcelWriter.writeFloat(p, 5, 0.5f));
        assertEquals(Float.valueOf(0.5f), state.floatValue);
        // A header for field 5 with size 0 yields null instead of a value.
        assertNull(((TrackState) read(1, p -> ParcelWriter.fieldHeader(p, 5, 0))).floatValue);
        // An 8-byte long under id 5 has the wrong size for a float, so the read is rejected.
        assertThrows(BadParcelableException.class, () -> read(1, p -> ParcelWriter.writeLong(p, 5, 1L)));
    }

    @Test
    public void type2ReadsConfigRecordWithItsDefaults() {
        // Only field 13 is written, so the fields checked below keep the reader's starting
        // defaults: 100, true, true, -2147483648 (Integer.MIN_VALUE), an empty string and a null
        // Boolean.
        ConfigRecord empty = (ConfigRecord) read(2, p -> ParcelWriter.writeString(p, 13, "skipped", false));
        assertEquals(100, empty.intField30);
        assertTrue(empty.boolField9);
        assertTrue(empty.boolField16);
        assertEquals(-2147483648L, empty.longField11);
        assertEquals("", empty.stringField25);
        assertNull(empty.boolField21);
        // Arguments follow constructor order; appId comes first, and the int 6 comes back as the
        // long sinceMillis 6L.
        ConfigRecord full = roundTrip(new ConfigRecord("app", "3", "4", "5", 6, 7, "8", false, true, 11, "12", 14, 15, false,
                true, "19", true, 22, LIST, "24", "25", "26", "27", true, 29, 30, "31", 32, 34, "35", "36", 37, 38), ConfigRecord.CREATOR);
        assertEquals("app", full.appId);
        assertEquals(6L, full.sinceMillis);
        // boolField21 is a nullable Boolean: it is null when absent and Boolean.TRUE when written
        // as true.
        assertEquals(Boolean.TRUE, full.boolField21);
        assertEquals(LIST, full.listField23);
        assertEquals(38, full.intField38);
    }

    @Test
    public void types3To8ReadHolderAndResultRecords() {
        assertTrue(((BooleanHolder) roundTrip(new BooleanHolder(true), BooleanHolder.CREATOR)).value);
        IBinder binder = new Binder();
        BinderHolder binders = roundTrip(new BinderHolder(true, binder, null), BinderHolder.CREATOR);
        assertNotNull(binders.binder);
        // A null second binder stays null after the round trip, while the real binder survives.
        assertNull(binders.secondBinder);
        IntentResult intent = roundTrip(new IntentResult(1, 2, new Intent("x")), IntentResult.CREATOR);
        assertEquals("x", intent.intent.getAction());
        StringListResult strings = roundTrip(new StringListResult("v", LIST), StringListResult.CREATOR);
        assertEquals("v", strings.value);
        assertEquals(LIST, strings.values);
        // The request and response records carry nested parcelables, so these checks also cover
        // reading an embedded object.
        RequestRecord request = roundTrip(new RequestRecord(7, new ResolveAccountRequest("acct")), RequestRecord.CREATOR);
        assertEquals("acct", request.request.accountName);
        ResponseRecord response = roundTrip(new ResponseRecord(8, new ParcelableValue("pv"), new ResolveAccountResponse(4)), ResponseRecord.CREATOR);
        assertEquals("pv", response.value.value);
        assertEquals(4, response.response.resultCode);
    }

    @Test
    public void types9To11ReadPositionalLayouts() {
        assertEquals(5, ((SignalInfo) roundTrip(new SignalInfo("wifi", 5), SignalInfo.CREATOR)).strength);
        assertEquals("ok", ((StatusInfo) roundTrip(new StatusInfo(0, "ok"), StatusInfo.CREATOR)).message);
        PendingIntentAction action = roundTrip(new PendingIntentAction(null, true), PendingIntentAction.CREATOR);
        assertTrue(action.enabled);
        // PendingIntentAction's CREATOR builds arrays of the PendingAction type.
        assertTrue(PendingIntentAction.CREATOR.newArray(1) instanceof PendingAction[]);
    }

    @Test
    public void type12FloatMustBeFourBytesAndAbsentIsZero() {
        SettingsRecord record = roundTrip(new SettingsRecord(true, false, "n", true, 0.25f, 7, false, true, false), SettingsRecord.CREATOR);
        assertEquals(0.25f, record.value, 0f);
        assertEquals(7, record.count);
        // Unlike TrackState's nullable float, an absent float here reads as the primitive 0.
        assertEquals(0f, ((SettingsRecord) read(12, p -> { })).value, 0f);
        // An 8-byte long under id 6 is rejected, because the float at that id must be 4 bytes.
        assertThrows(BadParcelableException.class, () -> read(12, p -> ParcelWriter.writeLong(p, 6, 1L)));
    }

    @Test
    public void types13To19ReadSmallModels() {
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        assertEquals("v", ((BundleHolder) roundTrip(new BundleHolder(bundle), BundleHolder.CREATOR)).bundle.getString("k"));
        // Writing only field 1 leaves the bundle null; the reader does not substitute an empty
        // Bundle.
        assertNull(((BundleHolder) read(13, p -> ParcelWriter.writeInt(p, 1, 1))).bundle);
        assertEquals("b", ((StringPair) roundTrip(new StringPair("a", "b"), StringPair.CREATOR)).second);
        assertEquals(15, ((IntHolder) roundTrip(new IntHolder(15), IntHolder.CREATOR)).value);
        assertEquals("m", ((CodedMessage) roundTrip(new CodedMessage(1, 2, "m"), CodedMessage.CREATOR)).message);
        // The cause is itself an EventInfo and is read recursively, and the inner one's null cause
        // must stay null.
        EventInfo event = roundTrip(new EventInfo(1, "outer", "d", new EventInfo(2, "inner", null, null, null), null), EventInfo.CREATOR);
        assertEquals("inner", event.cause.message);
        assertNull(event.cause.cause);
        // SessionRequest nests a SessionInfo, which in turn nests a TokenHolder, so three levels
        // of embedded objects are read here.
        SessionRequest request = roundTrip(new SessionRequest("s", 2, session(), 4), SessionRequest.CREATOR);
        assertEquals("token", request.info.tokenHolder10.value);
        assertEquals(4, request.flags);
        assertEquals(20, ((IntPair) roundTrip(new IntPair(19, 20), IntPair.CREATOR)).second);
    }

    @Test
    public void types20And21BuildTheBridgeClasses() {
        assertEquals("t", ((TokenHolder) roundTrip(new TokenHolder("t"), TokenHolder.CREATOR)).value);
        FlagSet flags = roundTrip(new FlagSet(true, false, true), FlagSet.CREATOR);
        assertTrue(flags.adsEnabled);
        assertFalse(flags.personalizedAds);
        assertTrue(flags.testMode);
        // newArray must return an array typed FlagSet[], not Object[].
        assertTrue(FlagSet.CREATOR.newArray(2) instanceof FlagSet[]);
    }

    /**
     * Each argument's position equals the field id the tests read. For example, argument 2 is
     * longField2 (2L) and argument 19 is stringPair19. The nulls at positions 3, 11, 13 to 15 and
     * 22 cover absent objects.
     */
    private static SessionInfo session() {
        return new SessionInfo(1, 2L, null, 4, LIST, true, 7, false, "9", new TokenHolder("token"), null, "12", null, null, null,
                "16", "17", true, new StringPair("x", "y"), 20, "21", null, 23, "24", 25, 26L);
    }

    @Test
    public void type22ReadsSessionInfoInIdOrder() {
        SessionInfo info = roundTrip(session(), SessionInfo.CREATOR);
        assertEquals(2L, info.longField2);
        assertEquals(LIST, info.listField5);
        assertEquals("y", info.stringPair19.second);
        assertEquals(26L, info.longField26);
        assertNull(info.listField22);
    }

    @Test
    public void type23ReadsNestedSpecArrayAndNullWhenAbsent() {
        // The child has no children array and has its last flag, boolField16, set; only the parent
        // carries a non-null children array.
        SpecRecord child = new SpecRecord("c", 3, 4, true, 6, 7, null, false, false, false, false, false, false, false, true);
        SpecRecord spec = roundTrip(new SpecRecord("p", 3, 4, true, 6, 7, new SpecRecord[]{child},
                true, false, false, false, false, false, false, false), SpecRecord.CREATOR);
        assertEquals("c", spec.children[0].name);
        assertTrue(spec.children[0].boolField16);
        // A child written without an array reads back null, not an empty array.
        assertNull(spec.children[0].children);
    }

    @Test
    public void types24To26ReadEntriesAndRecords() {
        LongEntry entry = roundTrip(new LongEntry(1, 2, 4L, "three"), LongEntry.CREATOR);
        assertEquals(4L, entry.value);
        assertEquals("three", entry.name);
        EventRecord record = roundTrip(new EventRecord("n", 2L, new EventInfo(1, "m", null, null, null), new Bundle(), "5", "6", "7", "8"),
                EventRecord.CREATOR);
        assertEquals("m", record.info.message);
        assertEquals("8", record.stringField8);
        assertEquals(26, ((CodeHolder) roundTrip(new CodeHolder(26), CodeHolder.CREATOR)).code);
    }

    @Test
    public void types27And28ReadSavedStateAndParcelImpl() {
        // Using AbsSavedState.EMPTY_STATE as the super state keeps the check limited to
        // SavedState's own field.
        SavedState state = new SavedState(AbsSavedState.EMPTY_STATE);
        state.savedValue = 42;
        assertEquals(42, ((SavedState) roundTrip(state, SavedState.CREATOR)).savedValue);
        // Passing ParcelCreator(28) directly shows that type 28 rebuilds a ParcelImpl from what
        // ParcelImpl wrote, payload bytes included.
        ParcelImpl impl = roundTrip(new ParcelImpl(new byte[]{1, 2}), new ParcelCreator(28));
        assertArrayEquals(new byte[]{1, 2}, impl.payload);
    }

    @Test
    public void anyOtherTypeReadsStringTriple() {
        // -5 matches no handled type and falls to the StringTriple default, and 99 does the same
        // for newArray.
        assertEquals("c", ((StringTriple) roundTrip(new StringTriple("a", "b", "c"), new ParcelCreator(-5))).third);
        assertTrue(new ParcelCreator(99).newArray(1) instanceof StringTriple[]);
    }

    @Test
    public void readerRejectsMissingHeaderAndOverread() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(7);
        parcel.setDataPosition(0);
        // A parcel that starts with the int 7 has no valid object header, so reading fails before
        // any field is read.
        assertThrows(BadParcelableException.class, () -> new ParcelCreator(15).createFromParcel(parcel));
        // The object claims 4 bytes, but its one field takes 8.
        Parcel overread = Parcel.obtain();
        // The header is written by hand so that the following size int can be smaller than the
        // field written after it.
        overread.writeInt(0xFFFF0000 | 20293);
        overread.writeInt(4);
        ParcelWriter.writeInt(overread, 2, 9);
        overread.setDataPosition(0);
        // The reader must notice that the field runs past the object's claimed end, rather than
        // returning a record.
        assertThrows(BadParcelableException.class, () -> new ParcelCreator(15).createFromParcel(overread));
    }
}
