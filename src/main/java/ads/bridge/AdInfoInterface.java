package ads.bridge;

import android.os.IInterface;

public interface AdInfoInterface extends IInterface {
    String getAdSource();

    String getAdUnitId();
}
