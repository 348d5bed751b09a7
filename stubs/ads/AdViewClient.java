// Stand-in for the ads SDK's ad view client: keeps the ad requests it is given.
package ads;

import java.util.ArrayList;
import java.util.List;

public final class AdViewClient {
    public String adUnitId;
    public final List<RequestParcel> requests = new ArrayList<>();

    public void loadAd(RequestParcel request) {
        if (this.adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        this.requests.add(request);
    }
}
