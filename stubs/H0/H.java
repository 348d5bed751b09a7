// Stand-in for a shrunk media-source event listener: load and format events of a window's period.
package H0;

import java.io.IOException;

public interface H {
    void B(int windowIndex, B_2 mediaPeriodId, t_2 loadEventInfo, E0.MediaLoadData mediaLoadData, IOException error, boolean canceled);

    void C(int windowIndex, B_2 mediaPeriodId, E0.MediaLoadData mediaLoadData);

    void E(int windowIndex, B_2 mediaPeriodId, t_2 loadEventInfo, E0.MediaLoadData mediaLoadData);

    void m(int windowIndex, B_2 mediaPeriodId, t_2 loadEventInfo, E0.MediaLoadData mediaLoadData);

    void x(int windowIndex, B_2 mediaPeriodId, t_2 loadEventInfo, E0.MediaLoadData mediaLoadData);

    void z(int windowIndex, B_2 mediaPeriodId, E0.MediaLoadData mediaLoadData);
}
