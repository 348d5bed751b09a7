// Stand-in for a shrunk event runnable: delivers a translated load error to the playlist's listener.
package H0

import android.util.Pair
import app.plugin.bridge.MultiHandler
import java.io.IOException

class LoadErrorEventRunnable(
    private val owner: MultiHandler,
    private val ids: Pair<Int, MediaPeriodId?>,
    private val info: LoadEventInfo,
    private val data: E0.MediaLoadData,
    private val error: IOException,
    private val canceled: Boolean,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        (owner.secondary as D5.MediaSourceList).eventListener.B(ids.first, ids.second, info, data, error, canceled)
    }
}
