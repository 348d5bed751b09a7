package app.parcel;

/** One-character consent codes: 'g' granted, 'd' denied (either case); any other is uninitialized. */
public final class ConsentCodes {

    public static ConsentState fromChar(char code) {
        switch (Character.toLowerCase(code)) {
            case 'g':
                return ConsentState.GRANTED;
            case 'd':
                return ConsentState.DENIED;
            default:
                return ConsentState.UNINITIALIZED;
        }
    }
}
