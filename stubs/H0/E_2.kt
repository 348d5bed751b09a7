// Stand-in for a shrunk event runnable: delivers a translated load error to the playlist's listener.
package H0

import android.util.Pair
import app.plugin.bridge.MultiHandler
import java.io.IOException

class E_2(
    private val owner: MultiHandler,
    private val ids: Pair<Int, B_2?>,
    private val info: t_2,
    private val data: E0.MediaLoadData,
    private val error: IOException,
    private val canceled: Boolean,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        (owner.secondary as D5.MediaSourceList).eventListener.B(ids.first, ids.second, info, data, error, canceled)
    }
}
