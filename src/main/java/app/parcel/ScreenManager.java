package app.parcel;

// The measurement service client under the name the host's screen reporting uses.
public final class ScreenManager extends ServiceClient {

    public ScreenManager(AdsManager manager) {
        super(manager);
    }
}
