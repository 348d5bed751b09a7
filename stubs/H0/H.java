// Stand-in for a shrunk media-source event listener: load and format events of a window's period.
package H0;

import java.io.IOException;

public interface H {
    void B(int windowIndex, B_2 mediaPeriodId, t_2 loadEventInfo, E0.g mediaLoadData, IOException error, boolean canceled);

    void C(int windowIndex, B_2 mediaPeriodId, E0.g mediaLoadData);

    void E(int windowIndex, B_2 mediaPeriodId, t_2 loadEventInfo, E0.g mediaLoadData);

    void m(int windowIndex, B_2 mediaPeriodId, t_2 loadEventInfo, E0.g mediaLoadData);

    void x(int windowIndex, B_2 mediaPeriodId, t_2 loadEventInfo, E0.g mediaLoadData);

    void z(int windowIndex, B_2 mediaPeriodId, E0.g mediaLoadData);
}
