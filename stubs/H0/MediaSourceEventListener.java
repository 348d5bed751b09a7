// Stand-in for a shrunk media-source event listener: load and format events of a window's period.
package H0;

import java.io.IOException;

public interface MediaSourceEventListener {
    void B(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, E0.MediaLoadData mediaLoadData, IOException error, boolean canceled);

    void C(int windowIndex, MediaPeriodId mediaPeriodId, E0.MediaLoadData mediaLoadData);

    void E(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, E0.MediaLoadData mediaLoadData);

    void m(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, E0.MediaLoadData mediaLoadData);

    void x(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, E0.MediaLoadData mediaLoadData);

    void z(int windowIndex, MediaPeriodId mediaPeriodId, E0.MediaLoadData mediaLoadData);
}
